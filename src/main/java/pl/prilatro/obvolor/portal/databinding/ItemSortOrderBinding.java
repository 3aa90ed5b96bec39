/*
 * Binds item_sort_order, a layout that is a single TextView with no children, so bind only checks
 * the view for null and casts it. inflate inflates the layout detached, adds it to parent when
 * asked, and wraps the result.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class ItemSortOrderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSortOrderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

     @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

     @NonNull
    public static ItemSortOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     @NonNull
    public static ItemSortOrderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_sort_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     @NonNull
    public static ItemSortOrderBinding bind(@NonNull View rootView) {
         // A null view fails here with a message naming rootView rather than later at the cast.
         Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the view passed in is not a TextView.
        TextView view = (TextView) rootView;
        return new ItemSortOrderBinding(view);
    }
}
