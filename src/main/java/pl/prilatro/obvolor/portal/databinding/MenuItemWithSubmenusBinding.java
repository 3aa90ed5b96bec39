/*
 * Wraps a menu item layout that has a LinearLayout root and a nested submenu list, and exposes its
 * six child views as typed fields. The inflate methods inflate R.layout.menu_item_with_submenus
 * and pass the result to bind; callers can also call bind on a view they inflated themselves. bind
 * looks up each child by ID in a fixed order. It throws a NullPointerException naming the first ID
 * it cannot find, so a binding that is returned has no null view fields.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class MenuItemWithSubmenusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as carbon.widget.LinearLayout, a different class from the android LinearLayout used
     * for the root and the submenu, so the layout must declare that widget for bind's cast to
     * succeed.
     */
    @NonNull
    public final carbon.widget.LinearLayout background;

    /**
     * Plain View, so bind needs no cast here and the layout may use any widget type for it.
     */
    @NonNull
    public final android.view.View image;

    @NonNull
    public final RecyclerView items;

    @NonNull
    public final LinearLayout submenu;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textHeaderArrow;

    /**
     * Private, so only bind creates instances, and bind has already checked every view for null.
     */
    private MenuItemWithSubmenusBinding(@NonNull final LinearLayout rootView, @NonNull final carbon.widget.LinearLayout background,
            @NonNull final android.view.View image, @NonNull final RecyclerView items, @NonNull final LinearLayout submenu,
            @NonNull final TextView text, @NonNull final TextView textHeaderArrow) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.items = items;
        this.submenu = submenu;
        this.text = text;
        this.textHeaderArrow = textHeaderArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemWithSubmenusBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemWithSubmenusBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passes false and attaches by hand afterwards. With true, LayoutInflater would return the
        // parent instead of the layout root, and bind would then search and cast the wrong view.
        final var view = inflater.inflate(R.layout.menu_item_with_submenus, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MenuItemWithSubmenusBinding bind(@NonNull final View rootView) {
        // Holds the ID of the most recent lookup, so the exception names the view that failed. For
        // example, if background and image exist but items does not, id is R.id.items when the
        // throw runs.
        int id;
        missingId: {
            final var background = ViewBindings.findChildViewById(rootView, id = R.id.background);
            if (background != null) {
                final var image = ViewBindings.findChildViewById(rootView, id = R.id.image);
                if (image != null) {
                    final var items = ViewBindings.findChildViewById(rootView, id = R.id.items);
                    if (items != null) {
                        final var submenu = ViewBindings.findChildViewById(rootView, id = R.id.submenu);
                        if (submenu != null) {
                            final var text = ViewBindings.findChildViewById(rootView, id = R.id.text);
                            if (text != null) {
                                final var textHeaderArrow = ViewBindings.findChildViewById(rootView, id = R.id.text_header_arrow);
                                if (textHeaderArrow != null) {
                                    // The casts assume the layout declares these widget types; a
                                    // mismatch raises ClassCastException rather than the
                                    // NullPointerException below.
                                    return new MenuItemWithSubmenusBinding((LinearLayout) rootView, (carbon.widget.LinearLayout) background, image, (RecyclerView) items, (LinearLayout) submenu, (TextView) text, (TextView) textHeaderArrow);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null; it leaves the block and falls through to
            // the throw.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
