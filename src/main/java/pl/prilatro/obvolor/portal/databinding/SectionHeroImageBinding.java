package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.HeroImageView;

import pl.prilatro.obvolor.portal.R;

/**
 * The layout's only view is a HeroImageView, so the root and the image are the same object.
 */
public final class SectionHeroImageBinding implements ViewBinding {

  @NonNull private final HeroImageView rootView;

  @NonNull public final HeroImageView image;

  private SectionHeroImageBinding(@NonNull HeroImageView rootView,
      @NonNull HeroImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  @Override
  public HeroImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeroImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_hero_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeroImageBinding bind(@NonNull View rootView) {
    // Explicit check because the layout has no children to look up that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the layout root is replaced by another view type.
    HeroImageView image = (HeroImageView) rootView;

    return new SectionHeroImageBinding((HeroImageView) rootView, image);
  }
}
