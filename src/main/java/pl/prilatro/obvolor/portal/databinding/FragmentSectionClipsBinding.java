/*
 * Holds typed references to the views of the fragment_section_clips layout: a LinearLayout root, a
 * RecyclerView and a title TextView. Both inflate overloads end in bind, which looks up each
 * required child by id. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set only in the
 * private constructor, so a binding never changes the views it points at.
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

public final class FragmentSectionClipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView clipsRecyclerView;
    @NonNull
    public final TextView sectionTitle;

    private FragmentSectionClipsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView clips_recycler_view,
            @NonNull TextView sectionTitle) {
        this.rootView = rootView;
        this.clipsRecyclerView = clips_recycler_view;
        this.sectionTitle = sectionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSectionClipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionClipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters; when
        // attachToParent is true the root is then added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_section_clips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSectionClipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still names the view
            // that was not found; e.g. if the RecyclerView exists but sectionTitle does not, the
            // message reports sectionTitle.
            id = R.id.clips_recycler_view;
            RecyclerView clipsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (clipsRecyclerView == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            return new FragmentSectionClipsBinding((LinearLayout) rootView, clipsRecyclerView, sectionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
