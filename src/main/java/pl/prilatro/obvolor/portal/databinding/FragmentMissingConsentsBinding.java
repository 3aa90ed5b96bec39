/*
 * Declares the typed view fields of the missing-consents layout and the static factories that
 * inflate or bind it; FragmentMissingConsentsBindingImpl in this document is the subclass that
 * fills those fields and feeds the label texts. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, each with
 * R.layout.fragment_missing_consents. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class FragmentMissingConsentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTitleLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formOuterEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formOuterStart;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final Button partnersPageButton;

  @NonNull
  public final View topSeparator;

  /**
   * Only subclasses call this, with the views already looked up. _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks, and the subclass in this
   * document passes 0.
   */
  protected FragmentMissingConsentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTitleLabel, androidx.constraintlayout.widget.ConstraintLayout formOuterEnd, androidx.constraintlayout.widget.ConstraintLayout formOuterStart,
      TextView infoLabel, Button logOutButton, Button partnersPageButton, View topSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTitleLabel = errorTitleLabel;
    this.formOuterEnd = formOuterEnd;
    this.formOuterStart = formOuterStart;
    this.infoLabel = infoLabel;
    this.logOutButton = logOutButton;
    this.partnersPageButton = partnersPageButton;
    this.topSeparator = topSeparator;
  }

  @NonNull
  public static FragmentMissingConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissingConsentsBinding>inflateInternal(inflater, R.layout.fragment_missing_consents, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissingConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentMissingConsentsBinding>inflateInternal(inflater, R.layout.fragment_missing_consents, null, false, component);
  }

  @NonNull
  public static FragmentMissingConsentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissingConsentsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_missing_consents layout; the result of
    // ViewDataBinding.bind is cast to this class.
    return (FragmentMissingConsentsBinding)bind(component, view, R.layout.fragment_missing_consents);
  }
}
