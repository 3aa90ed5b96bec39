/*
 * View binding for offline_quality_item: inflate builds the layout and bind resolves its children
 * by id into a holder of final fields. bind checks the bitrate, radio and size children in that
 * order and stops at the first one missing, whose resource name goes into a NullPointerException.
 * parentLayout is the root view itself, not a child lookup.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class OfflineQualityItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView bitrate;

    public final FrameLayout parentLayout;

    public final RadioButton radio;

    public final TextView size;

    private OfflineQualityItemBinding(final FrameLayout rootView, final TextView bitrate,
            final FrameLayout parentLayout, final RadioButton radio, final TextView size) {
        this.rootView = rootView;
        this.bitrate = bitrate;
        this.parentLayout = parentLayout;
        this.radio = radio;
        this.size = size;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineQualityItemBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineQualityItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the item root; with true,
        // LayoutInflater would return parent instead. parent still supplies layout parameters, and
        // the view is added by hand when asked. A true flag with a null parent throws
        // NullPointerException at addView.
        final View root = inflater.inflate(R.layout.offline_quality_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineQualityItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the missing view's id.
        // For example, a missing radio leaves id = R.id.radio for the message.
        missingId: {
            id = R.id.bitrate;
            final TextView bitrate = ViewBindings.findChildViewById(rootView, id);
            if (bitrate == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout; this cast is reached
            // only after bitrate is found.
            final FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.radio;
            final RadioButton radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.size;
            final TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            return new OfflineQualityItemBinding((FrameLayout) rootView, bitrate, parentLayout,
                    radio, size);
        }
        // getResourceName turns the int id into its full resource name for the error text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
