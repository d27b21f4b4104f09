package net.dravator.handshoot.app.base.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty horizontal gaps between the rows of a vertical list: space pixels under every row but the
 * last, plus one above the first row and one under the last when asked for. The gaps show the
 * RecyclerView's background.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final boolean showFirstDivider;
    public final boolean showLastDivider;

    public HorizontalDividerItemDecoration(Builder builder) {
        this.space = builder.space;
        this.showFirstDivider = builder.showFirstDivider;
        this.showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0 && showFirstDivider) {
            // Only position 0 takes a top gap, so inner gaps are not doubled.
            outRect.top = space;
        }
        // With 5 items, positions 0 to 3 get a bottom gap, and position 4 only with
        // showLastDivider.
        if (position < state.getItemCount() - 1 || showLastDivider) {
            outRect.bottom = space;
        }
    }

    public static class Builder {
        public Context context;
        public int space;
        public boolean showFirstDivider;
        public boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Height of each gap in pixels.
         */
        public Builder space(int space) {
            // space defaults to 0, which makes no gaps.
            this.space = space;
            return this;
        }

        public Builder showFirstDivider() {
            this.showFirstDivider = true;
            return this;
        }

        public Builder showLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
