package net.dravator.handshoot.mvp.model.event;

/**
 * 手报登录成功事件
 */
public class ActionHandShootLoginSuccess {
}
