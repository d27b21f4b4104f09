/*
 * Contract for selectable items: a display name, an id, and a checked state that callers read and
 * set.
 */
package net.dravator.handshoot.mvp.model.entity;

public interface HSSelectData {
    /**
     * 获取数据显示名称接口
     */
    String getName();

    String getId();
    /**
     * 获取选择状态接口
     */
    boolean isChecked();

    /**
     * 设置选择状态接口
     * @param checked
     */
    void setChecked(boolean checked);
}
