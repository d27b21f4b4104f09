package net.dravator.handshoot.mvp.model.entity.param;

import net.dravator.handshoot.mvp.model.entity.base.HSBaseParam;

/**
 * Asks for every topic of the lessee; only lesseeId is sent.
 */
public class HandShootTopicDictParam extends HSBaseParam {
}
