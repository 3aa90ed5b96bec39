/*
 * Wraps the dates_fragment layout, a RelativeLayout root with one required RecyclerView named
 * recycler; inflate inflates without attaching, optionally adds the root to the parent, and hands
 * it to bind, which throws a NullPointerException naming the id when the recycler is missing.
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

public final class DatesFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private DatesFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dates_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatesFragmentBinding bind(@NonNull View rootView) {
        // Searches the children of rootView for the recycler by its id.
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            // The resource name of the missing id becomes part of the exception message.
            String missingId = rootView.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a RelativeLayout.
        return new DatesFragmentBinding((RelativeLayout) rootView, recycler);
    }
}
