/*
 * Base adapter for lists whose subclasses supply the view types; it offers a layout inflation
 * helper and a holder that can show or hide a view with id line.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;

public abstract class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected View inflate(ViewGroup parent, int layoutId) {
        // Passing false leaves attaching to RecyclerView while still using the parent's layout
        // parameters.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subclasses must override this for every view type they return; otherwise creation
        // throws.
        throw new RuntimeException("unknown view type: " + viewType);
    }

    class ListItemHolder extends RecyclerView.ViewHolder {

        public ListItemHolder(View itemView) {
            super(itemView);
        }

        public void showLine(boolean show) {
            View line_ = itemView.findViewById(R.id.line);
            if (line_ == null) {
                return;
            }
            // GONE also removes the view's space from the layout, and a layout without the view
            // makes this a no-op.
            line_.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
