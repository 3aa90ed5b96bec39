/*
 * Provides the inflate and bind overloads for R.layout.episode_details_dialog and fixes their
 * return type; the layout exposes no view fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which construct the concrete binding chosen by the layout id.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.prilatro.obvolor.portal.R;

/**
 * Data-binding base of the episode details dialog; the layout binds no views by field.
 */
public abstract class EpisodeDetailsDialogBinding extends ViewDataBinding {
  protected EpisodeDetailsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EpisodeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpisodeDetailsDialogBinding>inflateInternal(inflater, R.layout.episode_details_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EpisodeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpisodeDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root comes back on its own for the caller to place.
    return ViewDataBinding.<EpisodeDetailsDialogBinding>inflateInternal(inflater, R.layout.episode_details_dialog, null, false, component);
  }

  public static EpisodeDetailsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpisodeDetailsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from R.layout.episode_details_dialog yields a binding of this type, so
    // the cast holds only for such a view.
    return (EpisodeDetailsDialogBinding)bind(component, view, R.layout.episode_details_dialog);
  }
}
