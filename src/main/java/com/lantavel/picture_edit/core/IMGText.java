/*
 * Immutable pair of a sticker's text and its colour int; XyTextEditDialog builds it and
 * IMGView.addStickerText draws it.
 */
package com.lantavel.picture_edit.core;

/**
 * A text sticker: its text and colour.
 */
public class IMGText {

    private final String text;
    private final int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
