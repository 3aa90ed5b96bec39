/*
 * Holds the channel_program root and its seven child views: badge, image, info text, info frame,
 * progress bar, time icon and title. The imports tie the short names ImageView to carbon and
 * TextView to Android, so the other variant of each is written out in full. bind looks up the
 * seven IDs in a fixed order and stops at the first missing one, naming it in the exception. Both
 * inflate methods end in bind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ProgressBar;

/**
 * A view binding class for the layout <code>channel_program</code>.
 */
public final class ChannelProgramBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BadgeView badgeView;

    /**
     * Through the import this is carbon.widget.ImageView.
     */
    @NonNull
    public final ImageView image;

    /**
     * Through the import this is android.widget.TextView, unlike the carbon title below.
     */
    @NonNull
    public final TextView info;

    @NonNull
    public final LinearLayout infoFrame;

    /**
     * This is the ProgressBar from the app's views package, as imported.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * Written in full because the short name ImageView refers to carbon's class in this file.
     */
    @NonNull
    public final android.widget.ImageView timeIcon;

    /**
     * Written in full because the short name TextView refers to the Android class in this file.
     */
    @NonNull
    public final carbon.widget.TextView title;

    private ChannelProgramBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeView,
            @NonNull ImageView image, @NonNull TextView info, @NonNull LinearLayout infoFrame,
            @NonNull ProgressBar progress, @NonNull android.widget.ImageView timeIcon,
            @NonNull carbon.widget.TextView title) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.image = image;
        this.info = info;
        this.infoFrame = infoFrame;
        this.progress = progress;
        this.timeIcon = timeIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelProgramBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the program view itself; attaching follows when
        // requested.
        View root = inflater.inflate(R.layout.channel_program, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelProgramBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id holding the ID just tried.
        missingId: {
            // The layout IDs use underscores (badge_view, info_frame, time_icon) while the fields
            // use camel case; the lookups must use the layout names.
            id = R.id.badge_view;
            BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info_frame;
            LinearLayout infoFrame = ViewBindings.findChildViewById(rootView, id);
            if (infoFrame == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.time_icon;
            android.widget.ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
            if (timeIcon == null) {
                break missingId;
            }

            id = R.id.title;
            // The looked-up view is assigned to the carbon type; another class under that ID
            // throws ClassCastException.
            carbon.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The argument order must match the private constructor; the cast throws if the root
            // is not a RelativeLayout.
            return new ChannelProgramBinding((RelativeLayout) rootView, badgeView, image, info,
                    infoFrame, progress, timeIcon, title);
        }
        // The exception names the first missing view in lookup order, so a layout missing both
        // info and title reports info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
