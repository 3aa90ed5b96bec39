/*
 * Sets grid item spacing from sizes given by subclasses: top space for the first row, bottom space
 * for every item, start space for the first column, between-element space before each later column
 * and end space after the last one.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ParametrizedItemDecorator extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else {
            // Without a grid the item count serves as the span, treating all items as one row.
            spanCount = parent.getLayoutManager().getItemCount();
        }
        int childPosition = parent.getChildAdapterPosition(view);
        // For span 3, position 5 is column 2, the last, so left gets between space and right gets
        // end space. With span 1 every item is column 0 and gets start space only.
        int columnPosition = spanCount > 0 ? childPosition % spanCount : 1;
        if (childPosition < spanCount) {
            outRect.top = getSpaceSizeTop();
        } else {
            outRect.top = 0;
        }
        outRect.bottom = getSpaceSizeBottom();
        if (columnPosition == 0) {
            outRect.left = getSpaceSizeStart();
            outRect.right = 0;
        } else if (columnPosition == spanCount - 1) {
            outRect.left = getSpaceSizeBetweenElements();
            outRect.right = getSpaceSizeEnd();
        } else {
            outRect.left = getSpaceSizeBetweenElements();
            outRect.right = 0;
        }
    }


    public abstract int getSpaceSizeTop();

    public abstract int getSpaceSizeBottom();

    public abstract int getSpaceSizeStart();

    public abstract int getSpaceSizeBetweenElements();

    public abstract int getSpaceSizeEnd();
}
