// Stand-in for the iFlytek MSC speech SDK: text to speech. It hands on to Android's android.speech.tts.TextToSpeech
// (speed and pitch 0-100, 50 = normal); text given before the engine is ready is spoken once it is. Where the device
// has no engine, startSpeaking answers 21001 (no speech component), as iFlytek does.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final int ERROR_NO_ENGINE = 21001;

    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextToSpeech tts;
    /** null until the engine has answered, then whether it is usable. */
    private Boolean ready;
    private String pending;
    private SynthesizerListener listener;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (initListener != null) {
                initListener.onInit(ready ? 0 : ERROR_NO_ENGINE);
            }
            if (ready && pending != null) {
                speak(pending);
            }
            pending = null;
        });
        // Only begin and completion reach the listener; iFlytek also calls the buffer and speaking
        // progress callbacks.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                main.post(() -> listener.onSpeakBegin());
            }

            @Override
            public void onDone(String id) {
                main.post(() -> listener.onCompleted(null));
            }

            @Override
            public void onError(String id) {
                // Every engine error is reported as 21001.
                main.post(() -> listener.onCompleted(new SpeechError(ERROR_NO_ENGINE)));
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (Boolean.FALSE.equals(ready)) {
            return ERROR_NO_ENGINE;
        }
        this.listener = listener;
        if (ready == null) {
            pending = text;
        } else {
            speak(text);
        }
        return 0;
    }

    public void stopSpeaking() {
        pending = null;
        tts.stop();
    }

    private void speak(String text) {
        tts.setSpeechRate(rate("speed"));
        tts.setPitch(rate("pitch"));
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "robot");
    }

    /** An iFlytek 0-100 setting as Android's factor, 1 at 50. */
    private float rate(String key) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? 1f : Integer.parseInt(value) / 50f;
    }
}
