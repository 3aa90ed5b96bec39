/*
 * Binds fragment_section_seasons, whose root is itself a RecyclerView, so there are no child
 * lookups. bind casts the root and stores that same object as both rootView and seasons.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;

public final class FragmentSectionSeasonsBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    /**
     * Same instance that getRoot returns; changes made through either reference act on one view.
     */
    @NonNull
    public final RecyclerView seasons;

    private FragmentSectionSeasonsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView seasons) {
        this.rootView = rootView;
        this.seasons = seasons;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSectionSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSectionSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_section_seasons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSectionSeasonsBinding bind(@NonNull View rootView) {
        // Explicit check because nothing else dereferences rootView before the cast; a null
        // argument would otherwise produce a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        RecyclerView seasons = (RecyclerView) rootView;

        return new FragmentSectionSeasonsBinding(seasons, seasons);
    }
}
