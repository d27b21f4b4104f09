/*
 * Extracts a query parameter value from a URL string by splitting on "&". It returns an empty
 * string when the name is absent, and when a name repeats, the last match wins.
 */
package com.nornevan.jiangxiannews.util;

/*URL处理工具类*/
public class UrlUtils {

    //获取得参数的值
    public static String getValueByName(String url, String name) {
        String result = "";
        // Without "?", indexOf gives -1, so the whole string is scanned. For example, "a?x=1&y=2"
        // with name "y" returns "2".
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("\\&");
        for (String str : keyValue) {
            if (str.startsWith(name + "=")) {
                result = str.substring(name.length() + 1);
            }
        }
        return result;
    }

    //截取参数返回的且没有 ？ 下面的参数！
    public static String getValueByParam(String url, String name) {
        String result = "";
        String[] keyValue = url.split("\\&");
        for (String str : keyValue) {
            if (str.startsWith(name + "=")) {
                result = str.substring(name.length() + 1);
            }
        }
        return result;
    }
}
