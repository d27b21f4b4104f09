// Stand-in for DCloud's HTML5+ SDK (AMap map feature): the map view container the overlays are added to; holds the AMap.
package io.dcloud.js.map.amap.adapter;

import com.amap.api.maps.AMap;

public class MapContainer {
    private final AMap map;

    public MapContainer(AMap map) {
        this.map = map;
    }

    public AMap getMap() {
        return map;
    }
}
