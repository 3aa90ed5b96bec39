/*
 * Wraps the inflated fragment_sports_hero_detail layout so callers reach its root ConstraintLayout
 * and four child views through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds each child by id and then builds the instance through the private
 * constructor, so a binding is never created with a child missing. The one-argument inflate passes
 * a null parent and no attach, so the caller must add getRoot() to a hierarchy itself.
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
 * Holds the views of the sports hero detail layout. The root must be a android.view.View and all four
 * child views are required.
 */
public final class FragmentSportsHeroDetailBinding implements ViewBinding {
    /**
     * Stored exactly as cast in bind; getRoot returns it typed as ConstraintLayout, so callers
     * need no cast of their own.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

     @NonNull
    public final android.widget.TextView heroDescription;

     @NonNull
    public final android.widget.ImageView heroImage;

     @NonNull
    public final android.widget.TextView heroSubtitle;

     @NonNull
    public final android.widget.TextView heroTitle;

    private FragmentSportsHeroDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                            @NonNull android.widget.TextView heroDescription,
                                            @NonNull android.widget.ImageView heroImage,
                                            @NonNull android.widget.TextView heroSubtitle,
                                            @NonNull android.widget.TextView heroTitle) {
        this.rootView = rootView;
        this.heroDescription = heroDescription;
        this.heroImage = heroImage;
        this.heroSubtitle = heroSubtitle;
        this.heroTitle = heroTitle;
    }

     @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

     @NonNull
    public static FragmentSportsHeroDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

     @NonNull
    public static FragmentSportsHeroDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater build layout params from
        // parent while the view stays detached; attaching is then done once by addView. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sports_hero_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

     @NonNull
    public static FragmentSportsHeroDetailBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the first missing
        // child. Lookups run in the order description, image, subtitle, title: if heroDescription
        // is found but heroImage is not, the block exits with id equal to R.id.heroImage and the
        // message names that resource, even if later views are missing too.
        int id;
        missingId: {
            id = R.id.heroDescription;
            android.widget.TextView heroDescription = ViewBindings.findChildViewById(rootView, id);
            if (heroDescription == null) {
                break missingId;
            }

            id = R.id.heroImage;
            android.widget.ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.heroSubtitle;
            android.widget.TextView heroSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (heroSubtitle == null) {
                break missingId;
            }

            id = R.id.heroTitle;
            android.widget.TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
            if (heroTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a android.view.View.
            return new FragmentSportsHeroDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, heroDescription,
                    heroImage, heroSubtitle, heroTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
