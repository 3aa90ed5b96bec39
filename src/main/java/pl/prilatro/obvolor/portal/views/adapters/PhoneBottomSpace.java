/*
 * Adds spaceSize pixels below every item of a RecyclerView and leaves the other edges unchanged.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PhoneBottomSpace extends RecyclerView.ItemDecoration {

    protected int spaceSize;

    @Override
    public void getItemOffsets (Rect outRect, View view,
                                RecyclerView parent, RecyclerView.State state){
        // Zero until a subclass sets spaceSize.
        outRect.bottom = spaceSize;
    }

}
