/*
 * Binds the fragment_section_description layout, whose LinearLayout root is exposed twice: as the
 * value of getRoot and as the container field. bind checks three required descendants in a fixed
 * order: description_more, metadata_after_desc, then metadata_before_desc. It throws a
 * NullPointerException naming the first one it cannot find. The inflate overloads only create the
 * view tree and hand it to bind.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

public final class FragmentSectionDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout descriptionMore;
    @NonNull
    public final android.widget.TextView metadataAfterDesc;
    @NonNull
    public final android.widget.TextView metadataBeforeDesc;

    private FragmentSectionDescriptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull FrameLayout descriptionMore, @NonNull android.widget.TextView metadataAfterDesc,
            @NonNull android.widget.TextView metadataBeforeDesc) {
        this.rootView = rootView;
        this.container = container;
        this.descriptionMore = descriptionMore;
        this.metadataAfterDesc = metadataAfterDesc;
        this.metadataBeforeDesc = metadataBeforeDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here whatever the flag says, so parent only shapes the layout
        // parameters; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_section_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSectionDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root that is not a LinearLayout throws ClassCastException
            // before any child lookup runs.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.description_more;
            FrameLayout descriptionMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (descriptionMore == null) {
                break missingId;
            }

            id = R.id.metadata_after_desc;
            android.widget.TextView metadataAfterDesc = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (metadataAfterDesc == null) {
                break missingId;
            }

            // Last of the three checks; a tree lacking both metadata views is reported as missing
            // metadata_after_desc, because that lookup runs first.
            id = R.id.metadata_before_desc;
            android.widget.TextView metadataBeforeDesc = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (metadataBeforeDesc == null) {
                break missingId;
            }

            return new FragmentSectionDescriptionBinding((LinearLayout) rootView, container, descriptionMore,
                    metadataAfterDesc, metadataBeforeDesc);
        }
        // Reached only through a break; getResourceName turns the last assigned id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
