/*
 * Wraps the toolbar layout, whose root is itself the Toolbar_ view, so rootView and toolbar hold
 * the same object. inflate inflates the layout and passes the root to bind, which checks for null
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
import pl.prilatro.obvolor.portal.views.Toolbar_;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar_ rootView;

  @NonNull
  public final Toolbar_ toolbar;

  private ToolbarBinding(@NonNull Toolbar_ rootView, @NonNull Toolbar_ toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar_ getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Toolbar_.
    Toolbar_ toolbar = (Toolbar_) rootView;

    return new ToolbarBinding((Toolbar_) rootView, toolbar);
  }
}
