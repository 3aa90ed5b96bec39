/*
 * View binding for the loading layout, whose root is a RelativeLayout that is also exposed as the
 * loading field. bind only checks for null and casts, so no child lookups can fail. The inflate
 * overloads inflate unattached, add the view to the parent when asked, and call bind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class LoadingBinding implements ViewBinding {

    /**
     * The same object as rootView; bind passes the one RelativeLayout for both.
     */
    @NonNull
    public final RelativeLayout loading;

    @NonNull
    private final RelativeLayout rootView;

    private LoadingBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.loading = relativeLayout2;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // RelativeLayout fails on the cast below.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) view;
        return new LoadingBinding(relativeLayout, relativeLayout);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent only shapes layout params; z true needs a non-null
        // viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.loading, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
