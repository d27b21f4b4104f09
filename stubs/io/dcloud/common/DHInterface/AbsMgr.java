// Stand-in for DCloud's HTML5+ SDK: the manager that owns the features.
package io.dcloud.common.DHInterface;

public abstract class AbsMgr {
}
