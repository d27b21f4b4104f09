package net.dravator.handshoot.mvp.model.entity.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 事件状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventHandleStatus {

    // 待受理
    int TO_BE_HANDLE = 1;
    // 跟踪处理中
    int HANDLING = 2;
    // 已结束
    int END = 8;

}
