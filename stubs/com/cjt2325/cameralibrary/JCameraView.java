// Stand-in for CJT2325's CameraView (com.cjt2325.cameralibrary, not served): a camera screen with a viewfinder, a
// tip, a back button, a shutter button and, when recording is on, a record button. There is no camera device here:
// the viewfinder is a plain surface, a photo is a picture of what it shows, and a recording (MediaRecorder, MPEG-4,
// H.264 at the media quality's bit rate, with the microphone) films it into the video folder. Where the recorder
// writes no file (no encoder, as under Robolectric), the clip is a block of placeholder bytes.
package com.cjt2325.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_BOTH = 0x103;
    private static final long FRAME_MS = 40;

    private final View viewfinder;
    private final TextView tip;
    private final Button record;
    private String saveVideoPath;
    private int mediaQuality = 1600000;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private MediaRecorder recorder;
    private String videoFile;
    private Bitmap firstFrame;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewfinder = new View(context);
        viewfinder.setBackgroundColor(Color.DKGRAY);
        addView(viewfinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tip = new TextView(context);
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        Button back = button(bar, "返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        Button capture = button(bar, "拍照");
        capture.setOnClickListener(v -> {
            if (recorder == null && cameraListener != null) {
                cameraListener.captureSuccess(picture());
            }
        });
        record = button(bar, "录像");
        record.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord(true);
            }
        });
    }

    private static Button button(LinearLayout bar, String text) {
        Button button = new Button(bar.getContext());
        button.setText(text);
        bar.addView(button);
        return button;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /**
     * Here the state only shows or hides a separate record button, and any value but
     * BUTTON_STATE_BOTH hides it. In the library a single capture button takes a photo on a tap
     * and records on a long press, as the state allows.
     */
    public void setFeatures(int state) {
        record.setVisibility(state == BUTTON_STATE_BOTH ? VISIBLE : GONE);
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    /** The video bit rate. */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    /**
     * Here this only shows the viewfinder; in the library onResume opens the camera and starts its
     * preview.
     */
    public void onResume() {
        viewfinder.setVisibility(VISIBLE);
    }

    /** Stops a recording without handing it on. */
    public void onPause() {
        if (recorder != null) {
            stopRecord(false);
        }
    }

    /** What the viewfinder shows now. */
    private Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(viewfinder.getWidth(), 1), Math.max(viewfinder.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        viewfinder.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void startRecord() {
        if (getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        firstFrame = picture();
        videoFile = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(mediaQuality);
            recorder.setVideoFrameRate((int) (1000 / FRAME_MS));
            recorder.setVideoSize(firstFrame.getWidth() & ~1, firstFrame.getHeight() & ~1);
            recorder.setOutputFile(videoFile);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        record.setText("停止");
        post(filming);
    }

    /** Draws the viewfinder into the recording, frame by frame. */
    private final Runnable filming = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            Surface surface = recorder.getSurface();
            if (surface != null && surface.isValid()) {
                Canvas canvas = surface.lockCanvas(null);
                viewfinder.draw(canvas);
                surface.unlockCanvasAndPost(canvas);
            }
            postDelayed(this, FRAME_MS);
        }
    };

    private void stopRecord(boolean handOn) {
        removeCallbacks(filming);
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        recorder.release();
        recorder = null;
        record.setText("录像");
        File clip = new File(videoFile);
        if (recorded && handOn && !clip.exists()) {
            try (FileOutputStream out = new FileOutputStream(clip)) {
                out.write(new byte[16 * 1024]);
            } catch (IOException e) {
                recorded = false;
            }
        }
        if (recorded && handOn) {
            if (cameraListener != null) {
                cameraListener.recordSuccess(videoFile, firstFrame);
            }
            return;
        }
        clip.delete();
        if (!recorded && errorListener != null) {
            errorListener.onError();
        }
    }
}
