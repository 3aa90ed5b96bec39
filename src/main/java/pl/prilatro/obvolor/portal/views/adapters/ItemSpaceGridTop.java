/*
 * Gives grid items vertical space only at the ends: the first row gets half the spacing on top and
 * the last row half on the bottom, with no horizontal insets.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceGridTop extends RecyclerView.ItemDecoration {

    protected int spaceSize;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 0;
        outRect.top = 0;
        outRect.right = 0;
        outRect.left = 0;

        // Assumes a GridLayoutManager; any other layout manager fails this cast.
        final int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        final int position = parent.getChildAdapterPosition(view);
        int rows = parent.getAdapter().getItemCount() / spanCount;
        // E.g. 7 items in 3 columns: rows 2 plus rem 1 makes row 2 (position 6) the last; with 6
        // items rem is 0 and row 1 (positions 3 to 5) is last.
        int rem = parent.getAdapter().getItemCount() % spanCount > 0 ? 1 : 0;
        final int row = position / spanCount;

        boolean top = position < spanCount;
        boolean bottom = row == rows + rem - 1;
        if (top) {
            outRect.top = spaceSize / 2;
        }
        if (bottom) {
            outRect.bottom = spaceSize / 2;
        }
    }
}
