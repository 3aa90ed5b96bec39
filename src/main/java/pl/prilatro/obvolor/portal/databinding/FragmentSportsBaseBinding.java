/*
 * Binds fragment_sports_base, a ScrollView root wrapping a LinearLayout found under
 * R.id.sportsContainer. bind resolves that one child, fails with the container's resource name if
 * it is absent, and otherwise reuses the root for the remaining field.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

/**
 * Binding for fragment_sports_base: the android.widget.ScrollView root doubles as the sportsScrollView
 * field.
 */
public final class FragmentSportsBaseBinding implements ViewBinding {
    @NonNull
    private final android.widget.ScrollView rootView;
    @NonNull
    public final android.widget.LinearLayout sportsContainer;
    /**
     * Typed as a plain View even though it is the ScrollView root; callers that need scroll
     * methods must use getRoot or cast it.
     */
    @NonNull
    public final android.view.View sportsScrollView;

    private FragmentSportsBaseBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.LinearLayout sportsContainer,
            @NonNull android.view.View sportsScrollView) {
        this.rootView = rootView;
        this.sportsContainer = sportsContainer;
        this.sportsScrollView = sportsScrollView;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSportsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout parameters; a true
        // attachToParent requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_sports_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSportsBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sportsContainer;
            android.widget.LinearLayout sportsContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sportsContainer == null) {
                break missingId;
            }

            // Taken from rootView directly instead of by id, because findChildViewById searches
            // the root's descendants, not the root itself.
            android.view.View sportsScrollView = rootView;

            // The ScrollView cast happens only after the container check, so a root of the wrong
            // type that also lacks the container reports the missing id rather than a
            // ClassCastException.
            return new FragmentSportsBaseBinding((android.widget.ScrollView) rootView, sportsContainer,
                    sportsScrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
