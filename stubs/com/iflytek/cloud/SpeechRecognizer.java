// Stand-in for the iFlytek MSC speech SDK: push-to-talk recognition. It hands on to Android's recogniser
// (android.speech.SpeechRecognizer, free form, the best text of each result as a plain result string); where the
// device has no recognition service, startListening reports an error to the listener.
package com.iflytek.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** iFlytek's code for "no engine to recognise with". */
    private static final int ERROR_NO_ENGINE = 21001;

    private final Context context;
    private final Map<String, String> params = new HashMap<>();
    private android.speech.SpeechRecognizer recognizer;

    private SpeechRecognizer(Context context) {
        this.context = context;
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer speechRecognizer = new SpeechRecognizer(context);
        if (listener != null) {
            listener.onInit(android.speech.SpeechRecognizer.isRecognitionAvailable(context) ? 0 : ERROR_NO_ENGINE);
        }
        return speechRecognizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        if (!android.speech.SpeechRecognizer.isRecognitionAvailable(context)) {
            listener.onError(new SpeechError(ERROR_NO_ENGINE));
            return ERROR_NO_ENGINE;
        }
        if (recognizer == null) {
            recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context);
        }
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
            }

            @Override
            public void onBeginningOfSpeech() {
                listener.onBeginOfSpeech();
            }

            @Override
            public void onRmsChanged(float rms) {
                // The level passed on is Android's RMS in decibels, rounded, with no audio bytes;
                // iFlytek reports a volume from 0 to 30 together with the recorded data.
                listener.onVolumeChanged(Math.round(rms), null);
            }

            @Override
            public void onBufferReceived(byte[] bytes) {
            }

            @Override
            public void onEndOfSpeech() {
                listener.onEndOfSpeech();
            }

            @Override
            public void onError(int error) {
                listener.onError(new SpeechError(error));
            }

            @Override
            public void onResults(Bundle results) {
                ArrayList<String> texts = results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
                // There is always one final result holding the best text as plain text; iFlytek's
                // engine gives JSON by default and may send several results with isLast false
                // first.
                listener.onResult(new RecognizerResult(texts == null || texts.isEmpty() ? null : texts.get(0)), true);
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onEvent(int eventType, Bundle bundle) {
                listener.onEvent(eventType, 0, 0, bundle);
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (params.get("language") != null && !params.get("language").isEmpty()) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, params.get("language"));
        }
        recognizer.startListening(intent);
        return 0;
    }

    public void stopListening() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }
}
