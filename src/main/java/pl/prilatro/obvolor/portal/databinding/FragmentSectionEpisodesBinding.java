/*
 * Binds fragment_section_episodes, a LinearLayout holding a RecyclerView exposed as products and a
 * title TextView. inflate creates the tree and delegates to bind. bind resolves products first and
 * sectionTitle second, stops at the first one absent and throws with its resource name. A
 * successful bind therefore always yields both fields non-null.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class FragmentSectionEpisodesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView products;
    @NonNull
    public final TextView sectionTitle;

    private FragmentSectionEpisodesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView products,
            @NonNull TextView sectionTitle) {
        this.rootView = rootView;
        this.products = products;
        this.sectionTitle = sectionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSectionEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: with no parent, the inflated root gets no parent-derived layout
        // parameters and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionEpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_section_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSectionEpisodesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are absent: a tree missing
            // both views is reported as missing products.
            id = R.id.products;
            RecyclerView products = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (products == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            return new FragmentSectionEpisodesBinding((LinearLayout) rootView, products, sectionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
