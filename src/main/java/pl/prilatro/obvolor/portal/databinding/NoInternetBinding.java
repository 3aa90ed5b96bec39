/*
 * Wraps the no_internet layout, whose FrameLayout root holds eight required child views, and
 * exposes them as typed fields. The inflate methods inflate R.layout.no_internet and hand the root
 * to bind; bind can also be called on a view inflated elsewhere. bind looks up each child by ID in
 * a fixed order and stops at the first one missing. It then throws a NullPointerException naming
 * that ID, so a binding that is returned never holds a null view.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class NoInternetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * formOuterEnd, formOuterStart and topGuideline are plain Views, so bind casts nothing for
     * them and any widget type in the layout works.
     */
    @NonNull
    public final android.view.View formOuterEnd;

    @NonNull
    public final android.view.View formOuterStart;

    @NonNull
    public final TextView infoLabel;

    /**
     * Declared as a LinearLayout rather than a Button, so the layout must use a LinearLayout for
     * bind's cast to succeed.
     */
    @NonNull
    public final LinearLayout openDownloadsButton;

    @NonNull
    public final Button tapToRetryButton;

    @NonNull
    public final android.view.View topGuideline;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final TextView youReOfflineLabel;

    /**
     * Private, so only bind creates instances, and bind has already checked every view for null.
     */
    private NoInternetBinding(@NonNull final FrameLayout rootView, @NonNull final android.view.View formOuterEnd,
            @NonNull final android.view.View formOuterStart, @NonNull final TextView infoLabel,
            @NonNull final LinearLayout openDownloadsButton, @NonNull final Button tapToRetryButton,
            @NonNull final android.view.View topGuideline, @NonNull final View topSeparator,
            @NonNull final TextView youReOfflineLabel) {
        this.rootView = rootView;
        this.formOuterEnd = formOuterEnd;
        this.formOuterStart = formOuterStart;
        this.infoLabel = infoLabel;
        this.openDownloadsButton = openDownloadsButton;
        this.tapToRetryButton = tapToRetryButton;
        this.topGuideline = topGuideline;
        this.topSeparator = topSeparator;
        this.youReOfflineLabel = youReOfflineLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passes false and attaches by hand afterwards. With true, LayoutInflater would return the
        // parent, and bind would then search and cast the wrong view.
        final var view = inflater.inflate(R.layout.no_internet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NoInternetBinding bind(@NonNull final View rootView) {
        // Holds the ID of the most recent lookup, so the exception reports the view that failed.
        int id;
        missingId: {
            // Lookups run in this order, and only the first missing view is reported. For example,
            // if both info_label and top_separator are absent, the message names info_label, and
            // top_separator is never looked up.
            final var formOuterEnd = ViewBindings.findChildViewById(rootView, id = R.id.form_outer_end);
            if (formOuterEnd != null) {
                final var formOuterStart = ViewBindings.findChildViewById(rootView, id = R.id.form_outer_start);
                if (formOuterStart != null) {
                    final var infoLabel = ViewBindings.findChildViewById(rootView, id = R.id.info_label);
                    if (infoLabel != null) {
                        final var openDownloadsButton = ViewBindings.findChildViewById(rootView, id = R.id.open_downloads_button);
                        if (openDownloadsButton != null) {
                            final var tapToRetryButton = ViewBindings.findChildViewById(rootView, id = R.id.tap_to_retry_button);
                            if (tapToRetryButton != null) {
                                final var topGuideline = ViewBindings.findChildViewById(rootView, id = R.id.topGuideline);
                                if (topGuideline != null) {
                                    final var topSeparator = ViewBindings.findChildViewById(rootView, id = R.id.top_separator);
                                    if (topSeparator != null) {
                                        final var youReOfflineLabel = ViewBindings.findChildViewById(rootView, id = R.id.you_re_offline_label);
                                        if (youReOfflineLabel != null) {
                                            // The root must be a FrameLayout and the other cast
                                            // children must have their declared types; otherwise a
                                            // ClassCastException is thrown instead of the
                                            // NullPointerException below.
                                            return new NoInternetBinding((FrameLayout) rootView, formOuterEnd, formOuterStart, (TextView) infoLabel, (LinearLayout) openDownloadsButton, (Button) tapToRetryButton, topGuideline, topSeparator, (TextView) youReOfflineLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a lookup returned null; it leaves the block and falls through to
            // the throw.
            break missingId;
        }
        // getResourceName turns the numeric ID held in id into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
