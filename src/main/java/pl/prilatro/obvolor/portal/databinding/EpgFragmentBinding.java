/*
 * Looks up the EPG screen's views in an inflated epg_fragment tree and returns them as one holder
 * with final fields. If a view is absent, it throws and names the first id it could not find.
 * inflate builds the tree unattached, adds it to the parent only when asked, and then hands off to
 * bind, so both inflate overloads end there. The loading and toolbar entries are included layouts:
 * bind finds each one as a plain view and wraps it with that layout's own bind before building the
 * holder.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import pl.prilatro.obvolor.portal.R;

/**
 * Binding for the phone EPG screen: the toolbar, the day arrows with the centred title, the pager
 * of channel programmes and the loading overlay.
 */
public final class EpgFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView centeredTitle;

    @NonNull
    public final ImageView left;

    @NonNull
    public final LoadingBinding loading;

    @NonNull
    public final ViewPager programsPager;

    @NonNull
    public final ImageView right;

    @NonNull
    public final ToolbarWithCenteredTitleBinding toolbar;

    private EpgFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView centeredTitle,
                               @NonNull ImageView left, @NonNull LoadingBinding loading,
                               @NonNull ViewPager programsPager, @NonNull ImageView right,
                               @NonNull ToolbarWithCenteredTitleBinding toolbar) {
        this.rootView = rootView;
        this.centeredTitle = centeredTitle;
        this.left = left;
        this.loading = loading;
        this.programsPager = programsPager;
        this.right = right;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent-derived layout
        // params on the root while still returning the root rather than the parent. If
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.epg_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpgFragmentBinding bind(@NonNull View rootView) {
        // id is declared outside the block and set before each lookup, so after a break it still
        // names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the only other
        // way out is the return at its end.
        missingId: {
            id = R.id.centered_title;
            TextView centeredTitle = ViewBindings.findChildViewById(rootView, id);
            if (centeredTitle == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Any exception from LoadingBinding.bind propagates from here, before the remaining
            // ids are looked up.
            LoadingBinding binding_loading = LoadingBinding.bind(loading);

            id = R.id.programsPager;
            ViewPager programsPager = ViewBindings.findChildViewById(rootView, id);
            if (programsPager == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar include is wrapped the same way, only after its view is found, so a null
            // is never passed to ToolbarWithCenteredTitleBinding.bind.
            ToolbarWithCenteredTitleBinding binding_toolbar = ToolbarWithCenteredTitleBinding.bind(toolbar);

            // The cast assumes epg_fragment's root is a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new EpgFragmentBinding((LinearLayout) rootView, centeredTitle, left,
                    binding_loading, programsPager, right, binding_toolbar);
        }
        // getResourceName turns the id into a package:type/entry name, so a tree lacking only the
        // left arrow gives a message ending in id/left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
