/*
 * Declares the data-binding type for item_login_partner, with typed fields for a Guideline, the
 * partner logo ImageView and the partner name TextView. Every factory passes
 * R.layout.item_login_partner to the data binding library, which creates the matching
 * implementation class and fills these fields; callers work only with this abstract type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent, while the deprecated
 * overloads take the component explicitly.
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

public abstract class ItemLoginPartnerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView partnerLogoImageView;

  @NonNull
  public final android.widget.TextView partnerNameTextView;

  /**
   * Called by the implementation with the views it mapped; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ItemLoginPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView partnerLogoImageView,
      android.widget.TextView partnerNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.partnerLogoImageView = partnerLogoImageView;
    this.partnerNameTextView = partnerNameTextView;
  }

  @NonNull
  public static ItemLoginPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag and returns the
    // binding created for it.
    return ViewDataBinding.<ItemLoginPartnerBinding>inflateInternal(inflater, R.layout.item_login_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ItemLoginPartnerBinding>inflateInternal(inflater, R.layout.item_login_partner, null, false, component);
  }

  public static ItemLoginPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves this layout id to its generated implementation, which is then
    // returned as the abstract type.
    return (ItemLoginPartnerBinding)bind(component, view, R.layout.item_login_partner);
  }
}
