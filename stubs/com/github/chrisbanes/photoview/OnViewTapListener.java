// Stand-in for the PhotoView library (com.github.chrisbanes:PhotoView), which no registry here serves:
// the tap callback of a PhotoView.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    /** A single tap anywhere on the view, at x/y in the view's coordinates. */
    void onViewTap(View view, float x, float y);
}
