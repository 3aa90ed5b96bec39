/*
 * Inflates or wraps the profiles_item layout and gives typed access to its five children, all of
 * which are required. bind looks each child up by id in a fixed order. At the first child not
 * found, it throws a NullPointerException naming that id's resource, and it never returns a
 * partial binding. The root is cast to ConstraintLayout, and getRoot returns it.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;
/**
 * View binding for profiles_item: the root must be a android.view.View, and all five children are
 * required.
 */
public final class ProfilesItemBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.ImageView editable;

    @NonNull
    public final TextView name;

    /**
     * Typed only as View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View plus;

    @NonNull
    public final android.widget.ImageView plusIcon;

    private ProfilesItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView avatar,
            @NonNull android.widget.ImageView editable, @NonNull TextView name, @NonNull View plus,
            @NonNull android.widget.ImageView plusIcon) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.editable = editable;
        this.name = name;
        this.plus = plus;
        this.plusIcon = plusIcon;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent can still supply layout parameters, then added
        // by hand; with attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.profiles_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilesItemBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the missing view; for
        // example, with avatar and editable found but name absent, the message names R.id.name.
        int id;
        missingId: {
            id = R.id.avatar;
            // findChildViewById searches the children of rootView, not rootView itself.
            android.widget.ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.editable;
            android.widget.ImageView editable = ViewBindings.findChildViewById(rootView, id);
            if (editable == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.plus;
            View plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.plus_icon;
            android.widget.ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
            if (plusIcon == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a android.view.View.
            return new ProfilesItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatar, editable, name,
                    plus, plusIcon);
        }
        // getResourceName returns the full package:type/entry form of the id, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
