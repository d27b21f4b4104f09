/*
 * Formats counts compactly: 1000 and above become thousands with one decimal plus k (1500 gives
 * "1.5k"), 1 to 999 stay as they are, and zero or negative counts give "".
 */
package net.dravator.handshoot.app.utils;

public class NumberUtils {

    /**
     *
     * @param num
     *        格式化数字
     */
    public static String formatNum(long num){
        String result = "";
        if (num >= 1000){
            float n = 1.0f*num/1000;
            result = String.format("%.1f",n)+"k";
        } else if (num > 0){
            result = String.valueOf(num);
        }
        return result;
    }

}
