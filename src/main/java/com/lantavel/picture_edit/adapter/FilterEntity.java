/*
 * Pairs a display title with the GPUImage filter it names, plus a bitmap slot. The adapter in this
 * package reads only the title and filter and keeps its rendered previews in its own map, not in
 * this bitmap field.
 */
package com.lantavel.picture_edit.adapter;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FilterEntity {

    private String title;
    private Bitmap bitmap;
    private GPUImageFilter gpuImageFilter;

    /**
     * Leaves title, bitmap and filter all null.
     */
    public FilterEntity() {
    }

    /**
     * The bitmap stays null until setBitmap is called.
     */
    public FilterEntity(String title, GPUImageFilter gpuImageFilter) {
        this.title = title;
        this.gpuImageFilter = gpuImageFilter;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public GPUImageFilter getGpuImageFilter() {
        return gpuImageFilter;
    }

    public String getTitle() {
        return title;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setGpuImageFilter(GPUImageFilter gpuImageFilter) {
        this.gpuImageFilter = gpuImageFilter;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
