// Stand-in for DCloud's HTML5+ SDK: opens a resource bundled with the runtime (looked up on the class path).
package io.dcloud.common.adapter.util;

import java.io.InputStream;

public class PlatformUtil {
    /** The resource's stream, or null when it isn't there. */
    public static InputStream getResInputStream(String name) {
        return PlatformUtil.class.getClassLoader().getResourceAsStream(name);
    }
}
