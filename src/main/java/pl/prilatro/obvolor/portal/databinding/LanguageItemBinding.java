/*
 * View binding for the language_item layout, whose root is itself a RadioButton, so the binding
 * holds only that root. Both inflate overloads inflate without attaching, optionally add the view
 * to the parent themselves, and then call bind, which casts the view.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class LanguageItemBinding implements ViewBinding {

    @NonNull
    private final RadioButton rootView;

    private LanguageItemBinding(@NonNull RadioButton radioButton) {
        this.rootView = radioButton;
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // RadioButton throws ClassCastException on the cast below.
        Objects.requireNonNull(view, "rootView");
        return new LanguageItemBinding((RadioButton) view);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RadioButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false still lets the inflater build layout params
        // from that parent. When z is true, viewGroup must be non-null for the addView call below.
        View inflate = layoutInflater.inflate(R.layout.language_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
