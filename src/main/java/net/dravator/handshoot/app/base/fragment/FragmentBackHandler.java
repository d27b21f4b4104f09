/*
 * Lets child fragments receive back-press events that the system fragment manager does not route
 * to them.
 */
package net.dravator.handshoot.app.base.fragment;

/**
 * <Pre>
 *
 * 系统的fragment管理无法管理子Fragment的返回事件，添加此接口提供给子fragment进行处理
 *
 * </Pre>
 */

public interface FragmentBackHandler  {
    public boolean onBackPressed();
}
