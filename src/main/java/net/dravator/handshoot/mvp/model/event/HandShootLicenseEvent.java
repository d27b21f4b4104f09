package net.dravator.handshoot.mvp.model.event;

/**
 * 许可证事件
 */
public class HandShootLicenseEvent {
}
