package net.dravator.handshoot.mvp.model.event;

/**
 * 退出登录成功事件
 */
public class ActionHandShootLoginOutSuccess {
}
