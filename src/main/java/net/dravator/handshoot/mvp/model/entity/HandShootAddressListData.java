/*
 * Node in an address tree: it extends the base address data with its depth, a selected flag and
 * child nodes of the same type, so a whole hierarchy nests through children.
 */
package net.dravator.handshoot.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class HandShootAddressListData extends HSBaseAddressData implements Serializable {
    public int currentLevel = 0;
    public boolean select;
    public List<HandShootAddressListData> children;

    public HandShootAddressListData() {
    }

    /**
     * Sets code and name through the inherited setters; the level stays 0, select stays false and
     * children stays null until set.
     */
    public HandShootAddressListData(String code, String name) {
        setCode(code);
        setName(name);
    }

    public List<HandShootAddressListData> getChildren() {
        return children;
    }

    public void setChildren(List<HandShootAddressListData> children) {
        this.children = children;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
