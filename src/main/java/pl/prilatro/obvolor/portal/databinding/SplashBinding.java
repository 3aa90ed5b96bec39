/*
 * Holds the inflated splash layout and exposes its views as fields, so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and hand the root to bind. bind finds the
 * background image by id, reuses the root itself as the cover view, and builds the holder. If the
 * image is missing, it throws NullPointerException naming that id.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.prilatro.obvolor.portal.R;

/**
 * Typed access to the splash layout, whose root is a android.view.View holding the background image.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View cover;

  @NonNull
  public final ImageView splashBackground;

  private SplashBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View cover,
      @NonNull ImageView splashBackground) {
    this.rootView = rootView;
    this.cover = cover;
    this.splashBackground = splashBackground;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its resource name.
    int id;
    missingId: {
      // The cover is the root view itself, so cover and getRoot() return the same object.
      android.view.View cover = rootView;

      id = R.id.splash_background;
      ImageView splashBackground = ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SplashBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cover, splashBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
