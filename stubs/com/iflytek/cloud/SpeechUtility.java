// Stand-in for the iFlytek MSC speech SDK: the SDK's start-up with the app's parameters ("appid=..."). There is no
// iFlytek cloud here; SpeechRecognizer and SpeechSynthesizer hand on to Android's own speech services.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    /**
     * The parameters go unused here; iFlytek's SDK reads the appid from them.
     */
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
