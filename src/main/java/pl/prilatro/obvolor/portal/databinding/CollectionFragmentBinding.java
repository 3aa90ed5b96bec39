/*
 * Wraps the collection_fragment layout and holds its required children: a recycler view and two
 * included layouts, loading and toolbar, each wrapped in its own binding. inflate always inflates
 * without attaching, then attaches by hand if asked, and passes the root to bind. bind looks up
 * the children in a fixed order (loading, recycler view, toolbar) and stops at the first missing
 * one. It then throws a NullPointerException that names that id.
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

public final class CollectionFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingTransBinding loading;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarBinding toolbar;

    private CollectionFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LoadingTransBinding loading,
                                      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the layout root itself reaches bind; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.collection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionFragmentBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported
        int id;
        id = R.id.loading;
        View loading = ViewBindings.findChildViewById(rootView, id);
        if (loading != null) {
            // The included layout's root is wrapped in its own binding before the next lookup.
            LoadingTransBinding binding_loading = LoadingTransBinding.bind(loading);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

                    // The cast requires the layout root to be a RelativeLayout.
                    return new CollectionFragmentBinding((RelativeLayout) rootView, binding_loading, recyclerView,
                            binding_toolbar);
                }
            }
        }
        // id still holds the lookup that failed. For example, if recycler_view is absent, id is
        // R.id.recycler_view here, and the toolbar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
