/*
 * View binding for the layout_phone_input layout, exposing a country code card, its text view, the
 * phone EditText and the ConstraintLayout root. The root also appears as parentLayout. bind looks
 * up the three required children in order, casts the root, and throws a NullPointerException
 * naming the first id it cannot find. inflate always inflates unattached, optionally adds the view
 * to the given parent, and then binds it.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class LayoutPhoneInputBinding implements ViewBinding {

    @NonNull
    public final FrameLayout countryCodeCard;

    @NonNull
    public final android.widget.TextView countryCodeTextView;

    /**
     * Holds the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final android.view.View parentLayout;

    @NonNull
    public final android.widget.EditText phoneEditText;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    private LayoutPhoneInputBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout, @NonNull android.widget.TextView labelView, @NonNull android.view.View rootLayout2, @NonNull android.widget.EditText editTextField) {
        this.rootView = rootLayout;
        this.countryCodeCard = frameLayout;
        this.countryCodeTextView = labelView;
        this.parentLayout = rootLayout2;
        this.phoneEditText = editTextField;
    }

    @NonNull
    public static LayoutPhoneInputBinding bind(@NonNull View view) {
        // i tracks the id currently being searched for, so the exception reports the first missing
        // one: country_code_card, then country_code_text_view, then phone_edit_text.
        int i = R.id.country_code_card;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.country_code_card);
        if (frameLayout != null) {
            i = R.id.country_code_text_view;
            android.widget.TextView labelView = (android.widget.TextView) ViewBindings.findChildViewById(view, R.id.country_code_text_view);
            if (labelView != null) {
                // The root is cast after the first two lookups succeed and before the third. A
                // root that is not a ConstraintLayout therefore throws ClassCastException here
                // rather than the missing-view exception.
                androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
                i = R.id.phone_edit_text;
                android.widget.EditText editTextField = (android.widget.EditText) ViewBindings.findChildViewById(view, R.id.phone_edit_text);
                if (editTextField != null) {
                    return new LayoutPhoneInputBinding(rootLayout, frameLayout, labelView, rootLayout, editTextField);
                }
            }
        }
        // Reached only when a lookup returns null; the message carries that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates unattached so that addView below is the only attach step, and only when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.layout_phone_input, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
