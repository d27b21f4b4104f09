/*
 * Converts between time forms for display: it parses a fixed-pattern date string into epoch
 * milliseconds, shows how long ago a millisecond timestamp was as a Chinese relative phrase, and
 * formats a count of seconds as a zero-padded mm:ss or hh:mm:ss clock string. The three static
 * methods share no state and can be called in any order.
 */
package com.nornevan.jiangxiannews.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {


    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间串转为毫秒时间戳，解析失败返回 0
     *
     * @param dateString 时间串
     * @return 毫秒时间戳
     */
    public static long date2TimeStamp(String dateString) {
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // It parses in the device's default time zone, and any parse failure, including a null
            // input, ends in the catch and the 0 return.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(dateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取距离现在间隔的时间串
     *
     * @param millis The time in milliseconds.
     * @return 刚刚 / 2小时前 / 3月前 / 6月前 / 1年前
     */
    public static String getRecentTimeSpanByNow(final long millis) {
        // For a future timestamp the span is negative, so it falls into the first branch.
        long span = System.currentTimeMillis() - millis;
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60 * 1000) {
            // Division truncates, so a span of 59,999 ms gives "59秒前".
            return String.format(Locale.getDefault(), "%d秒前", span / (1000));
        } else if (span < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%d分钟前", span / (60 * 1000));
        } else if (span < 24 * 60 * 60 * 1000L) {
            return String.format(Locale.getDefault(), "%d小时前", span / (60 * 60 * 1000));
        } else if (span < 30 * 24 * 60 * 60 * 1000L) {
            return String.format(Locale.getDefault(), "%d天前", span / (24 * 60 * 60 * 1000));
        } else if (span < 12 * 30 * 24 * 60 * 60 * 1000L) {
            return String.format(Locale.getDefault(), "%d月前", span / (30 * 24 * 60 * 60 * 1000L));
        } else if (span > 12 * 30 * 24 * 60 * 60 * 1000L) {
            return String.format(Locale.getDefault(), "%d年前", span / (12 * 30 * 24 * 60 * 60 * 1000L));
        } else {
            // Reached only when the span is exactly 360 days, and it prints the timestamp as a
            // yyyy-MM-dd date through %tF.
            return String.format("%tF", millis);
        }
    }


    /**
     * Picks the layout from the size of the seconds count. Under 60 it gives 00:ss, under 3600 it
     * gives mm:ss, and from 3600 up it gives hh:mm:ss. For example, 3725 gives hourTmp 1, hourLeft
     * 125, minTmp 2 and secTmp 5, which yields "01:02:05".
     */
    public static String getTime(int time) {
        String date = "";
        if (time < 10) {
            // For example, 7 becomes "00:07".
            date = "00:0" + time;
        } else if (time < 60) {
            date = "00:" + time;
        } else if (time < 3600) {
            // 计算有几分
            int minTmp = time / 60;
            // 计算剩余秒数
            int secTmp = time - minTmp * 60;
            // 计算小于十之前拼接两位
            if (minTmp < 10) {
                // 秒是否小于十的判断
                if (secTmp < 10) {
                    date = "0" + minTmp + ":0" + secTmp;
                } else {
                    date = "0" + minTmp + ":" + secTmp;
                }
            } else {
                // Minutes already have two digits here, so only the seconds may need a leading
                // zero: 605 gives "10:05".
                if (secTmp < 10) {
                    date = minTmp + ":0" + secTmp;
                } else {
                    date = minTmp + ":" + secTmp;
                }
            }
        } else {
            // 计算小时
            int hourTmp = time / 3600;
            // 计算剩余秒数
            int hourLeft = time - hourTmp * 3600;
            // 计算有几分
            int minTmp = hourLeft / 60;
            // 计算剩余秒数
            int secTmp = hourLeft - minTmp * 60;
            // 计算小于十之前拼接两位
            if (hourTmp < 10) {
                if (minTmp < 10) {
                    if (secTmp < 10) {
                        // 1:01:01
                        date = "0" + hourTmp + ":0" + minTmp + ":0" + secTmp;
                    } else {
                        // 1:01:11
                        date = "0" + hourTmp + ":0" + minTmp + ":" + secTmp;
                    }
                } else {
                    if (secTmp < 10) {
                        // 1:11:01
                        date = "0" + hourTmp + ":" + minTmp + ":0" + secTmp;
                    } else {
                        // 1:11:11
                        date = "0" + hourTmp + ":" + minTmp + ":" + secTmp;
                    }
                }
            } else {
                // Hours of ten or more are printed without padding and are not capped, so 360000
                // seconds gives "100:00:00".
                if (minTmp < 10) {
                    if (secTmp < 10) {
                        // 11:01:01
                        date = hourTmp + ":0" + minTmp + ":0" + secTmp;
                    } else {
                        // 11:01:11
                        date = hourTmp + ":0" + minTmp + ":" + secTmp;
                    }
                } else {
                    if (secTmp < 10) {
                        // 11:11:01
                        date = hourTmp + ":" + minTmp + ":0" + secTmp;
                    } else {
                        // 11:11:11
                        date = hourTmp + ":" + minTmp + ":" + secTmp;
                    }
                }

            }
        }

        return date;
    }
}
