/*
 * A DialogFragment bottom sheet that offers photo, video or album, and reports the choice to a
 * listener as a type code after the sheet is dismissed. onCreateView wires the four buttons.
 * onStart runs once the dialog window exists and pins that window to the bottom at full width.
 */
package net.dravator.handshoot.mvp.ui.widgets.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import net.dravator.handshoot.R;

/**
 * Bottom sheet that asks how to add media: take a photo (1), record a video (2) or pick from the
 * album (3). The choice goes to the camera listener and the sheet closes.
 */
public class HandShootCameraDialog extends DialogFragment {

    /**
     * Fragment tag used by show(FragmentManager).
     */
    public static final String TAG = "HandShootCameraDialog";

    /**
     * Public and optional; while it is null, a choice still closes the sheet.
     */
    public CameraListener cameraListener;

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public boolean isShowing() {
        // False while no dialog exists, for instance before the fragment has been shown.
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hand_shoot_dialog_camera, container, false);
        // Codes passed to onCamera are 1 for photo, 2 for video and 3 for album. Cancel only
        // dismisses and reports nothing.
        view.findViewById(R.id.tv_photo).setOnClickListener(v -> choose(1));
        view.findViewById(R.id.tv_video).setOnClickListener(v -> choose(2));
        view.findViewById(R.id.tv_album).setOnClickListener(v -> choose(3));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // Full width with wrapped height, anchored at the bottom, turns the default centred
            // dialog into a strip along the screen's lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void choose(int type) {
        // Dismisses first, so the sheet is closing when the listener reacts. A missing listener
        // just drops the choice.
        dismiss();
        if (cameraListener != null) {
            cameraListener.onCamera(type);
        }
    }

    public interface CameraListener {
        void onCamera(int type);
    }
}
