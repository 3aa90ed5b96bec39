/*
 * Binds item_sort_order_dropdown, whose whole layout is one TextView, so the binding holds only
 * that root. Both inflate overloads inflate the layout without attaching it, add it to parent only
 * when attachToParent is true, and pass it to bind, which null-checks and casts it.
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

public final class ItemSortOrderDropdownBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemSortOrderDropdownBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

     @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

     @NonNull
    public static ItemSortOrderDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     @NonNull
    public static ItemSortOrderDropdownBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent lends layout params but the view is attached only by addView; a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_sort_order_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     @NonNull
    public static ItemSortOrderDropdownBinding bind(@NonNull View rootView) {
         // Rejects null up front with the message rootView, before the cast.
         Objects.requireNonNull(rootView, "rootView");

        // The root itself is the only view, so no child lookup happens; a non-TextView throws
        // ClassCastException.
        TextView view = (TextView) rootView;
        return new ItemSortOrderDropdownBinding(view);
    }
}
