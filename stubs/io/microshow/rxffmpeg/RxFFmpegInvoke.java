// Stand-in for RxFFmpeg (native ffmpeg, not served): runs a "-i <input> ... <output>" command by copying
// the input to the output, without re-encoding, on an I/O thread, and reports the end to the subscriber on the
// main thread.
package io.microshow.rxffmpeg;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        // nothing is logged here
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] commands) {
        return Flowable.fromCallable(() -> {
            int input = Arrays.asList(commands).indexOf("-i") + 1;
            if (input == 0 || input >= commands.length - 1) {
                throw new IllegalArgumentException("no input or output in " + String.join(" ", commands));
            }
            File out = new File(commands[commands.length - 1]);
            Files.copy(new File(commands[input]).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Only one value, at 100, in this stub; RxFFmpeg emits progress while ffmpeg runs.
            return new RxFFmpegProgress(100, 0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
