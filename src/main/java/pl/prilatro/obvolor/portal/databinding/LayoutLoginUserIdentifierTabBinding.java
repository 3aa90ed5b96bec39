/*
 * View binding for the layout_login_user_identifier_tab layout, giving typed access to its icon
 * and title text view and to the ConstraintLayout root. bind looks up each required child by id
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads inflate without attaching, add the view to
 * the parent themselves when asked, and then call bind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class LayoutLoginUserIdentifierTabBinding implements ViewBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView titleTextView;

    private LayoutLoginUserIdentifierTabBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView labelView) {
        this.rootView = rootLayout;
        this.icon = iconView;
        this.titleTextView = labelView;
    }

    @NonNull
    public static LayoutLoginUserIdentifierTabBinding bind(@NonNull View view) {
        // i always holds the id being searched for, so the exception names the first view not
        // found. If icon is found but title_text_view is not, i is R.id.title_text_view when the
        // throw is reached.
        int i = R.id.icon;
        android.widget.ImageView iconView = (android.widget.ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (iconView != null) {
            i = R.id.title_text_view;
            android.widget.TextView labelView = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.title_text_view);
            if (labelView != null) {
                // The root must be a android.view.View or this cast throws.
                return new LayoutLoginUserIdentifierTabBinding((androidx.constraintlayout.widget.ConstraintLayout) view, iconView, labelView);
            }
        }
        // The message uses the full resource name of the missing id, as returned by
        // Resources.getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutLoginUserIdentifierTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLoginUserIdentifierTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params; when z is true, viewGroup must be non-null
        // for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_login_user_identifier_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
