// Stand-in for the iFlytek MSC speech SDK (see SpeechRecognizer): an error reported to a listener.
package com.iflytek.cloud;

public class SpeechError {
    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
