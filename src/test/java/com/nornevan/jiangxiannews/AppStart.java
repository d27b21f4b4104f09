package com.nornevan.jiangxiannews;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nornevan.jiangxiannews.activity.MyPandoraEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInServer;

/**
 * Starts the app on this machine (README: "Start the app"): the stand-in server, then the launcher found in the
 * manifest, launched under Robolectric as a phone's launcher would, followed to the activity it starts. Prints what
 * started and saves what the main activity shows as target/start.png. Not a test (surefire's default includes skip
 * it): run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server starts before the launcher, since the app reaches it while starting.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started application " + app.getClass().getName());
        // The host's part: an installed app is signed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1})};
        // The manifest's launcher, as a phone's home screen would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("started launcher " + launcher.getClass().getName());
        // The first activity the launcher asked for is taken as the main activity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The cast holds only if the launcher routes to MyPandoraEntryActivity.
        System.out.println("started " + main.getClass().getName() + " showing "
                + ((MyPandoraEntryActivity) main).getWebView().getUrl());
        // About 5 s of looper time, with short real sleeps so background threads can post their
        // results.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View screen = main.getWindow().getDecorView();
        // The last dialog still showing is taken as what is on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("showing a dialog");
                screen = dialog.getWindow().getDecorView();
            }
        }
        // createBitmap rejects a zero width or height, so a view not yet laid out still yields a 1
        // x 1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, the project root under Maven.
        File out = new File("target", "start.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("saved what it shows as " + out.getPath());
    }
}
