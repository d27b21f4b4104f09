/*
 * Converts a date string to seconds by integer-dividing the result of TimeUtils.date2TimeStamp by
 * 1000.
 */
package com.nornevan.jiangxiannews.util;

public class TimeUtil {

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间串转为秒级时间戳，解析失败返回 0
     */
    public static Long Date2TimeStamp(String dateStr) {
        return TimeUtils.date2TimeStamp(dateStr) / 1000;
    }
}
