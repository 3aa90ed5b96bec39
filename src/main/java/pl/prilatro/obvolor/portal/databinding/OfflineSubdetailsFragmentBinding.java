/*
 * View binding for offline_subdetails_fragment, whose only required child is recycler_view. bind
 * finds that child by id and pairs it with the root, cast to RelativeLayout.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class OfflineSubdetailsFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private OfflineSubdetailsFragmentBinding(final RelativeLayout rootView,
            final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineSubdetailsFragmentBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineSubdetailsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates unattached so the layout root, not parent, reaches bind, then adds it when
        // asked. A null parent with attachToParent true fails at addView.
        final View root = inflater.inflate(R.layout.offline_subdetails_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineSubdetailsFragmentBinding bind(@NonNull View rootView) {
        final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        // A missing recycler_view is reported by resource name in a NullPointerException instead
        // of returning null.
        if (recyclerView == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new OfflineSubdetailsFragmentBinding((RelativeLayout) rootView, recyclerView);
    }
}
