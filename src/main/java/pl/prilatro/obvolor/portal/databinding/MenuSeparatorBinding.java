/*
 * Wraps the menu separator layout, whose LinearLayout root holds one required TextView, and
 * exposes that TextView as a field. inflate inflates R.layout.menu_separator and hands the view to
 * bind, which checks for the text child before it builds the binding.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class MenuSeparatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    private MenuSeparatorBinding(@NonNull final LinearLayout rootView, @NonNull final TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSeparatorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSeparatorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so the view
        // passed to bind is the layout root and not the parent.
        final var view = inflater.inflate(R.layout.menu_separator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MenuSeparatorBinding bind(@NonNull final View rootView) {
        final var text = ViewBindings.findChildViewById(rootView, R.id.text);
        // A missing text child throws a NullPointerException naming R.id.text, so the method never
        // returns a binding whose field is null.
        if (text == null) {
            final var id = R.id.text;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; any other root type fails this cast.
        return new MenuSeparatorBinding((LinearLayout) rootView, (TextView) text);
    }
}
