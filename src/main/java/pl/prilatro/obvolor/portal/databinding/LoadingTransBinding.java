/*
 * Holds the views of a loading layout whose root is the only view it references, so getRoot and
 * loading return the same RelativeLayout. Both inflate overloads end in bind, which checks and
 * casts the root and then builds the holder.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;

public final class LoadingTransBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loading;

  private LoadingTransBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params still apply;
    // attaching happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.loading_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTransBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is also the loading view, so a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout loading = (RelativeLayout) rootView;

    return new LoadingTransBinding((RelativeLayout) rootView, loading);
  }
}
