/*
 * Wraps the fat_line root view without any child lookups. inflate creates the view unattached and
 * adds it to the parent only when asked. bind just checks the view for null and stores it.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

/**
 * Binding for the fat_line separator, a single view with no children.
 */
public final class FatLineBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private FatLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FatLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FatLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching false and then calling addView keeps the parent's layout params on the root
        // and returns the root itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fat_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FatLineBinding bind(@NonNull View rootView) {
        // Any non-null view is accepted; a null argument fails here with a NullPointerException
        // whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");
        return new FatLineBinding(rootView);
    }
}
