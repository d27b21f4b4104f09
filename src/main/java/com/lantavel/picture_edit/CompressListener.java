package com.lantavel.picture_edit;

import java.io.File;

/**
 * Result of {@link KLuBanUtil#compress}: the compressed file, then the end of the run.
 */
public interface CompressListener {
    void onSuccess(File file);

    /**
     * Called last on every run, after onSuccess or alone when no file was written.
     */
    void onCompletion();
}
