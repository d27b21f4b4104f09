package com.lantavel.picture_edit.core;

/**
 * What a touch on {@link com.lantavel.picture_edit.view.IMGView} does; with no mode set it moves
 * the stickers.
 */
public enum IMGMode {
    /**
     * Entering CLIP resets the frame to the whole picture.
     */
    CLIP,
    DOODLE,
    MOSAIC
}
