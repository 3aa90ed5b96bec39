/*
 * Binds the item_login_method layout, whose root is a MaterialCardView holding an icon ImageView,
 * a background View behind it and a TextView for the method type. Callers get an instance from
 * inflate, which inflates and optionally attaches the layout before calling bind, or from bind
 * directly on an already inflated view. bind checks children in the fixed order icon, background,
 * text, and the first absent one stops it with an exception that names its resource.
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
 * Holds the views of the login method item. The root must be a android.view.View.
 */
public final class ItemLoginMethodBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView so getRoot returns the card without a cast by callers.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

     @NonNull
    public final android.widget.ImageView icon;

     @NonNull
    public final View iconRoundBgView;

     @NonNull
    public final TextView methodTypeTextView;

    private ItemLoginMethodBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
                                   @NonNull android.widget.ImageView icon, @NonNull View iconRoundBgView,
                                   @NonNull TextView methodTypeTextView) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconRoundBgView = iconRoundBgView;
        this.methodTypeTextView = methodTypeTextView;
    }

     @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

     @NonNull
    public static ItemLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     @NonNull
    public static ItemLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added with addView only when asked; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_login_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     @NonNull
    public static ItemLoginMethodBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id set to that lookup's id; only when all
        // three are found does the method return from inside it.
        missingId: {
            id = R.id.icon;
            android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_round_bg_view;
            View iconRoundBgView = ViewBindings.findChildViewById(rootView, id);
            if (iconRoundBgView == null) {
                break missingId;
            }

            id = R.id.method_type_text_view;
            TextView methodTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (methodTypeTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a MaterialCardView.
            return new ItemLoginMethodBinding((com.google.android.material.card.MaterialCardView) rootView, icon, iconRoundBgView,
                    methodTypeTextView);
        }
        // For example, a layout lacking icon_round_bg_view reports that name here even though icon
        // was found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
