/*
 * Holds the RelativeLayout root of channel_grid_item, a plain mask view and a carbon ImageView.
 * Both inflate methods go through bind, which looks up imageMask and then img and throws naming
 * the first one that is missing.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;

/**
 * A view binding class for the layout <code>channel_grid_item</code>.
 */
public final class ChannelGridItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View imageMask;

    /**
     * The import makes this carbon.widget.ImageView, not the Android widget, so a different widget
     * class under that ID fails when the lookup result is assigned.
     */
    @NonNull
    public final ImageView img;

    private ChannelGridItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View imageMask, @NonNull ImageView img) {
        this.rootView = rootView;
        this.imageMask = imageMask;
        this.img = img;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the item view itself; attaching is done on the next line
        // when requested.
        View root = inflater.inflate(R.layout.channel_grid_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelGridItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the ID just tried, so the error names the
        // first missing view.
        missingId: {
            id = R.id.imageMask;
            View imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ChannelGridItemBinding((RelativeLayout) rootView, imageMask, img);
        }
        // For example, a missing img gives a message ending in the resource name of R.id.img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
