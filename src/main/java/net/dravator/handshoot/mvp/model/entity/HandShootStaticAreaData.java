/*
 * A recursive area tree node: each node has a code and a name, and nodes holds its children of the
 * same type, so a whole hierarchy nests inside one root; nothing here initializes nodes, so a leaf
 * may have it null.
 */
package net.dravator.handshoot.mvp.model.entity;

import java.util.List;

public class HandShootStaticAreaData {

    public String code;
    public String name;
    public List<HandShootStaticAreaData> nodes;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<HandShootStaticAreaData> getNodes() {
        return nodes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodes(List<HandShootStaticAreaData> nodes) {
        this.nodes = nodes;
    }
}
