package net.dravator.handshoot.app.utils;

import java.util.regex.Pattern;

/**
 * Checks on what the user typed into forms.
 */
public class InputCheckUtil {

    /**
     * A mainland China mobile number: 11 digits, starting with 1 and a second digit 3 to 9.
     */
    private static final Pattern PHONE_NUM = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null never matches; spaces, dashes or a leading +86 also make the number fail.
     */
    public static boolean isMatchPhoneNum(String phoneNum) {
        return phoneNum != null && PHONE_NUM.matcher(phoneNum).matches();
    }
}
