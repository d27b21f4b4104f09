/*
 * Source-only string codes naming list orderings: newest or most followed in the event library,
 * most commented, or combined.
 */
package net.dravator.handshoot.mvp.model.entity.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HotTabType {

    // 事件库最新
    String NEW = "NEW";
    // 事件库最热
    String FOCUS = "FOCUS";
    // 互动最热
    String COMMENT = "COMMENT";
    // 综合排序
    String COMPLEX = "COMPLEX";

}
