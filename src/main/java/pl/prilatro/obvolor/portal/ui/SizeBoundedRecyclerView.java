/*
 * A RecyclerView that caps its own measured height when maxHeight is positive; otherwise it
 * measures exactly like a plain RecyclerView.
 */
package pl.prilatro.obvolor.portal.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SizeBoundedRecyclerView extends RecyclerView {
        public SizeBoundedRecyclerView(Context context) {
            this(context, null);
        }

        public SizeBoundedRecyclerView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SizeBoundedRecyclerView(Context context, AttributeSet attrs, int defStyleAttrs) {
            super(context, attrs, defStyleAttrs);
        }

        private int maxHeight;
        /**
         * With maxHeight 600, the parent's height spec is replaced by AT_MOST 600, so content
         * needing 900 px is measured at 600 px; zero or a negative value keeps the parent's spec.
         */
        @Override
        public void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec,
                    maxHeight >0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightSpec);

        }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Takes effect on the next measure pass; the setter itself does not request a layout.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
