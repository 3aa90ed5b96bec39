/*
 * Spaces the cells of a grid RecyclerView from one spacing value, splitting each item's left and
 * right insets by column so that neighbouring gaps add up to the full spacing; the four-argument
 * getItemOffsets finds the span count and position and hands them to the overload that does the
 * arithmetic.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceGrid extends RecyclerView.ItemDecoration {

    protected int spaceSize;

    boolean includeEdge = true;

    public  void configure(RecyclerView recyclerView) {
        // Removing first keeps repeated calls from attaching this decoration twice.
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int mSpanCount, int child) {
        int column = child % mSpanCount; // item column

        int spacing = spaceSize;

        outRect.top = 0;
        if (includeEdge) {
            // Integer math, e.g. spacing 12 and 3 columns: left/right come out as 12/4, 8/8 and
            // 4/12, so every inner gap is 12.
            outRect.left = spacing - column * spacing / mSpanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / mSpanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (child < mSpanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the same example gives 0/8, 4/4 and 8/0, so outer borders get nothing
            // and inner gaps stay 12.
            outRect.left = column * spacing / mSpanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / mSpanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // Only rows after the first get top spacing here, so each gap between rows is counted
            // once.
            if (child >= mSpanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a GridLayoutManager the item count serves as span count, which puts every item
        // in one row.
        getItemOffsets(outRect, view, parent, state, parent.getLayoutManager() instanceof GridLayoutManager
                        ? ((GridLayoutManager)parent.getLayoutManager()).getSpanCount()
                        : parent.getLayoutManager().getItemCount(), parent.getChildAdapterPosition(view));
    }

    public int getSpaceSize() {
        return spaceSize;
    }

    public void setIncludeEdge(boolean edge) {
        includeEdge = edge;
    }
}
