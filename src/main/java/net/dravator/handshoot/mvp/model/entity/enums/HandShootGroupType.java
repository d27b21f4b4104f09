/*
 * Source-only int codes telling whether a group is a category (0) or a topic (1).
 */
package net.dravator.handshoot.mvp.model.entity.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HandShootGroupType {

    //分类
    int TYPE_CATEGORY = 0;
    //专题
    int TYPE_TOPIC = 1;
}
