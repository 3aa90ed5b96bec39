/*
 * Spaces items in a horizontal list: full spacing at the two outer ends, half on each side that
 * faces a neighbour.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceHorizontal extends RecyclerView.ItemDecoration {

    protected int spaceSize;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Item count serves as span, so column equals position.
        final int spanCount = ((LinearLayoutManager)parent.getLayoutManager()).getItemCount();
        final int position = parent.getChildAdapterPosition(view);
        final int column = position % spanCount;
        outRect.right = outRect.left = spaceSize;
        outRect.bottom = 0;
        outRect.top = 0;
        boolean left = column == 0;
        boolean right = column == spanCount - 1;
        // E.g. spaceSize 16: first item gets 16/8, middle items 8/8, last 8/16; a single item
        // keeps 16 on both sides.
        if (!left) {
            outRect.left -= spaceSize / 2;
        }
        if (!right) {
            outRect.right -= spaceSize / 2;
        }
    }
}
