/*
 * Base adapter for menu lists: subclasses create the holders, while MenuItemHolder looks up the
 * image, text and background views of a menu row once and tints the icon with the drawer_item_text
 * color state list.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.content.ContextCompat;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.uimodel.MenuItemUi;

public abstract class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates without attaching; RecyclerView adds the view itself.
     */
    protected View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reached only for view types a subclass does not handle itself.
        throw new RuntimeException("unknown view type: " + viewType);
    }

    public static class MenuItemHolder extends RecyclerView.ViewHolder {
        protected final View view;

        protected final ImageView image;
        protected final TextView text;
        protected final View background;
        protected MenuItemUi menuItemUi;

        public MenuItemHolder(View view) {
            super(view);
            this.view = view;
            // Views are found once here so binding code can reuse the fields instead of searching
            // the view tree on every bind.
            image = (ImageView) view.findViewById(R.id.image);
            text = (TextView) view.findViewById(R.id.text);
            background = view.findViewById(R.id.background);

            ImageViewCompat.setImageTintList(image, ContextCompat.getColorStateList(view.getContext(), R.color.drawer_item_text));
        }

        public View getView() {
            return view;
        }
    }
}
