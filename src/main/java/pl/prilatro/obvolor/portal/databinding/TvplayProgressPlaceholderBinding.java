/*
 * Wraps the tvplay_progress_placeholder layout, whose root is itself a carbon ProgressBar with no
 * children to look up. bind therefore only casts the root, and the holder exposes that same
 * ProgressBar both as getRoot() and as tvplayPlaceholder.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.ProgressBar;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;

public final class TvplayProgressPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView; both fields come from one cast in bind.
   */
  @NonNull
  public final ProgressBar tvplayPlaceholder;

  private TvplayProgressPlaceholderBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar tvplayPlaceholder) {
    this.rootView = rootView;
    this.tvplayPlaceholder = tvplayPlaceholder;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static TvplayProgressPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvplayProgressPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tvplay_progress_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvplayProgressPlaceholderBinding bind(@NonNull View rootView) {
    // Here no id lookup runs: a null root is rejected up front with message rootView, and a root
    // that is not a ProgressBar fails the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ProgressBar tvplayPlaceholder = (ProgressBar) rootView;
    return new TvplayProgressPlaceholderBinding((ProgressBar) rootView, tvplayPlaceholder);
  }
}
