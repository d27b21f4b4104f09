/*
 * Compares dotted numeric version strings part by part and returns 1, 0 or -1 as the first is
 * newer than, equal to or older than the second.
 */
package com.nornevan.jiangxiannews.util;

/**
 * android应用版本比较工具
 */

public class VersionUtil {
    
    public static int compareVersion(String version1, String version2) {

        if (version1.equals(version2)) {
            return 0;
        }
        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        // Stops at the first part that differs and keeps that difference in diff. "1.2.10" against
        // "1.2.9" gives 10 - 9 = 1, so the result is 1. A non-numeric part throws
        // NumberFormatException.
        while (idx < minLength
                && (diff = Integer.parseInt(versionArray1[idx]) - Integer.parseInt(versionArray2[idx])) == 0) {//按数值比较
            ++idx;
        }
        //如果未分出大小，则剩余子版本中有大于0的一方为大，否则相等
        if (diff == 0) {
            for (int i = idx; i < versionArray1.length; i++) {
                if (Integer.parseInt(versionArray1[i]) > 0) {
                    return 1;
                }
            }
            for (; idx < versionArray2.length; idx++) {
                if (Integer.parseInt(versionArray2[idx]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }

}
