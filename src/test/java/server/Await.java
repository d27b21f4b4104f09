package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for a stand-in server's answer to reach the main thread: runs the main looper until done (10 s at most). */
public class Await {
    /**
     * Each round idles the main looper and sleeps 10 ms so that answers from other threads can be
     * posted; 1000 rounds is about 10 s.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
