// Stand-in for DCloud's HTML5+ SDK: helpers for values handed back to a page's script.
package io.dcloud.common.util;

import org.json.JSONObject;

public class JSUtil {
    /** The value as a JavaScript string literal. */
    public static String wrapJsVar(String value) {
        return JSONObject.quote(value);
    }
}
