package net.dravator.handshoot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.function.BooleanSupplier;

import net.dravator.handshoot.mvp.model.db.AppDataBase;

import server.HandShootApi;
import server.StandInServer;

/** What the HandShoot screen tests share: the stand-in API from its seed, waiting for its answers, finding a screen's fragments. */
public class HandShootScreens {

    /** The stand-in API back at its seed, the SDK's database opened again in the test's app. */
    public static void startServer() {
        StandInServer.start();
        HandShootApi.reset();
        AppDataBase.INSTANCE = null;
    }

    /** Runs the main thread until the stand-in's answers have been shown, up to 10 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** The first fragment of the type under manager, at any depth; null while there is none. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
