/*
 * Wraps the section_hero_image layout, whose root is itself the ImageView, so rootView and image
 * point at one object. inflate builds the tree and passes it to bind, which only checks for null
 * and casts.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;

/**
 * The layout's only view is a android.view.View, so the root and the image are the same object.
 */
public final class SectionHeroImageBinding implements ViewBinding {

  /**
   * Same object as image, returned by getRoot().
   */
  @NonNull private final android.widget.ImageView rootView;

  @NonNull public final android.widget.ImageView image;

  private SectionHeroImageBinding(@NonNull android.widget.ImageView rootView,
      @NonNull android.widget.ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  @Override
  public android.widget.ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeroImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_hero_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeroImageBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message rootView instead of inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    android.widget.ImageView image = (android.widget.ImageView) rootView;

    return new SectionHeroImageBinding((android.widget.ImageView) rootView, image);
  }
}
