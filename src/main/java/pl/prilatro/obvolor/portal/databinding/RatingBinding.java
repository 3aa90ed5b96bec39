/*
 * Wraps the rating layout, whose root view is itself a RatingView, so the rating field and getRoot
 * return the same object.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.RatingView;

public final class RatingBinding implements ViewBinding {
    @NonNull
    private final RatingView rootView;

    @NonNull
    public final RatingView rating;

    private RatingBinding(@NonNull RatingView rootView, @NonNull RatingView rating) {
        this.rootView = rootView;
        this.rating = rating;
    }

    @Override
    @NonNull
    public RatingView getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent can still supply layout parameters, then added
        // explicitly; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingBinding bind(@NonNull View rootView) {
        // Beyond this null check, a root of any class other than RatingView fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RatingView rating = (RatingView) rootView;

        return new RatingBinding((RatingView) rootView, rating);
    }
}
