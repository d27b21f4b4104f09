/*
 * Static string helpers that append query parameters to a URL, add a missing scheme, strip
 * substrings and phone-number prefixes, format ratios and counts as short display text, and list
 * character codes. The URL helpers all go through the three-argument addCommonArgs4Link, which is
 * the only place query text is built. The other methods are independent of each other and keep no
 * state.
 */
package net.dravator.handshoot.app.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class StringTools {

    /**
     * Values are URL-encoded by default; see the three-argument overload.
     */
    public static String addCommonArgs4Link(String url, Map<String, Object> args) {
        return addCommonArgs4Link(url, args, true);
    }

    /**
     * 向url中添加一个参数
     */
    public static String addOneArg2Link(String url, String name, Object value) {
        // A null or empty name returns the URL unchanged. A null value still yields name= with an
        // empty value.
        if (TextUtils.isEmpty(name)) return url;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(name, value);
        return addCommonArgs4Link(url, paramsMap, true);
    }

    // 帮助给没有协议头的链接加上http
    public static String addProtocol2Url(String link) {
        if (link != null && !link.contains("://")) {
            link = "http://" + link;
        }
        return link;
    }

    public static String delChars(String s, String del) {
        if (TextUtils.isEmpty(del)) {
            return s;
        }

        if (TextUtils.isEmpty(s)) {
            return s;
        }
        // Replacement is literal, not regex, and removes every occurrence: delChars("a-b-c", "-")
        // gives abc.
        return s.replace(del, "");
    }

    // 去掉号码中某些不需要的符号，比如空格，短线
    public static String delNotNumsInPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return phone;

        // Only spaces and dashes are dropped; other symbols such as parentheses stay. The prefix
        // checks below run one after another, so "+86 138-0000-0000" becomes 13800000000, and
        // "8601012" first loses 86 and then its leading 0, giving 1012.
        String rs = phone.trim().replaceAll(" ", "").replaceAll("-", "");
        // 只去掉开头的前缀
        if (rs.startsWith("86")) {
            rs = rs.substring(2);
        }

        if (rs.startsWith("086")) {
            rs = rs.substring(3);
        }

        if (rs.startsWith("+86")) {
            rs = rs.substring(3);
        }

        if (rs.startsWith("0")) {
            rs = rs.substring(1);
        }

        return rs;
    }

    public static String f2percent(float num) {
        String s = "";
        // 0 gives 0%, and 0.1234 gives 12.34% (two decimals in default-locale format). Anything
        // negative or at least 1 gives 100%.
        if (num == 0) {
            s = "0%";
            return s;
        } else if (num > 0 && num < 1) {
            s = String.format("%.2f", num * 100.0f) + "%";
        } else {
            s = "100%";
        }
        return s;
    }

    public static String formatCommentCount(int commentCount) {
        return formatCommentCount(commentCount, false);
    }

    /**
     * 将字符串转为以逗号分隔的字符编码
     *
     * @param str 要转换的字符串
     */
    public static String string2AsciiCode(String str) {
        // Each char is one UTF-16 unit, so "AB" gives 65,66. Null or empty gives 0.
        if (str == null || str.equals("")) {
            return "0";
        }
        StringBuffer sb = new StringBuffer();
        char[] ch = str.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (i == ch.length - 1) {
                sb.append((int) ch[i]);
            } else {
                sb.append((int) ch[i]);
                sb.append(",");
            }

        }
        return sb.toString();
    }

    /**
     * 向url中添加参数
     *
     * @param url        链接
     * @param paramsMap  参数map
     * @param isEncodeYn 参数值是否需要编码
     */
    public static String addCommonArgs4Link(String url, Map<String, Object> paramsMap, boolean isEncodeYn) {
        if (paramsMap == null || paramsMap.size() == 0 || TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuffer sb = new StringBuffer(url);
        if (!url.contains("?")) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        boolean hasParam = false;
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            try {
                if (!isEncodeYn) {
                    sb.append(entry.getValue() != null ? entry.getValue().toString() : "");
                } else {
                    sb.append(URLEncoder.encode(entry.getValue() != null ? entry.getValue().toString() : "", "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            sb.append("&");
            hasParam = true;
        }

        if (hasParam) {
            // Removes the trailing & left by the last pair. The empty-map check above guarantees
            // at least one pair was written.
            sb.deleteCharAt(sb.length() - 1); //要求是删除最后一个字符
            url = sb.toString();
        }
        return url;
    }

    public static String formatCommentCount(int commentCount, boolean dontZeroWhenCommentIsZero) {
        String rs = "";
        // Zero shows as empty text unless the flag asks for "0".
        if (commentCount == 0) {
            if (dontZeroWhenCommentIsZero) {
                rs = "0";
            } else {
                rs = "";
            }
        } else if (commentCount < 1000) {
            // Negative counts also land here and are printed as is.
            rs = "" + commentCount;
        } else {
            // Counts from 1000 up are shown in thousands with one decimal and any ".0" removed:
            // 1500 gives 1.5k, and 2000 gives 2.0k, then 2k.
            float cc = commentCount * 1.0f / 1000;
            rs = String.format("%.1f", cc) + "k";
            rs = rs.replace(".0", "");
        }
        return rs;
    }
}
