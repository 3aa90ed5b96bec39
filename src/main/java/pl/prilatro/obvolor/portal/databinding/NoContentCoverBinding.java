/*
 * Wraps the no_content_cover layout, whose root view is itself the only exposed view, so rootView
 * and noContentCover hold the same object. inflate inflates the layout and passes it to bind,
 * which looks up no children.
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

public final class NoContentCoverBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View noContentCover;

    private NoContentCoverBinding(@NonNull final View rootView, @NonNull final View noContentCover) {
        this.rootView = rootView;
        this.noContentCover = noContentCover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NoContentCoverBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoContentCoverBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so bind receives
        // the layout root rather than the parent.
        final var view = inflater.inflate(R.layout.no_content_cover, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NoContentCoverBinding bind(@NonNull final View rootView) {
        // The only check is for null. Any view type is accepted, since the root itself serves as
        // the cover and no cast is made.
        Objects.requireNonNull(rootView, "rootView");
        return new NoContentCoverBinding(rootView, rootView);
    }
}
