/*
 * Declares the shared view fields for the login_v2_fragment layout and the static entry points
 * that create or attach a binding for it. Each inflate and bind overload passes this layout id to
 * the data-binding library, which returns a concrete subclass. The subclasses in this document
 * fill the fields through the protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class LoginV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backArrow;

  @NonNull
  public final android.widget.ImageView backgroundImageView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.ImageView go3LogoImageView;

  /**
   * Nullable because LoginV2FragmentBindingImpl passes null here, while
   * LoginV2FragmentBindingSw600dpImpl passes a ConstraintLayout Guideline.
   */
  @Nullable
  public final android.view.View guideline;

  @NonNull
  public final FrameLayout progressLayout;

  protected LoginV2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backArrow, android.widget.ImageView backgroundImageView, FrameLayout fragmentContainer,
      android.widget.ImageView go3LogoImageView, android.view.View guideline, FrameLayout progressLayout) {
    // _localFieldCount sizes the base class's slots for observed fields; both subclasses shown
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backgroundImageView = backgroundImageView;
    this.fragmentContainer = fragmentContainer;
    this.go3LogoImageView = go3LogoImageView;
    this.guideline = guideline;
    this.progressLayout = progressLayout;
  }

  @NonNull
  public static LoginV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<LoginV2FragmentBinding>inflateInternal(inflater, R.layout.login_v2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginV2FragmentBinding>inflateInternal(inflater, R.layout.login_v2_fragment, null, false, component);
  }

  public static LoginV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginV2FragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is login_v2_fragment.
    return (LoginV2FragmentBinding)bind(component, view, R.layout.login_v2_fragment);
  }
}
