/*
 * Source-only int codes choosing whether a submission is an event (0) or a topic (1).
 */
package net.dravator.handshoot.mvp.model.entity.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubmitType {
    int EVENT = 0;
    int TOPIC = 1;
}
