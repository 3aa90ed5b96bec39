/*
 * Declares the abstract data-binding base for the account-suspended screen layout. It holds public
 * references to seven views, set once in the constructor. It also provides static factories that
 * inflate or bind R.layout.fragment_account_suspended. The short factories fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit component. The concrete view lookup and the text binding happen in the subclass that
 * ViewDataBinding creates for this layout id.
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

/**
 * Fields are final and non-null, so each must exist in every variant of the layout this class is
 * used for.
 */
public abstract class FragmentAccountSuspendedBinding extends ViewDataBinding {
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

  protected FragmentAccountSuspendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorTitleLabel, androidx.constraintlayout.widget.ConstraintLayout formOuterEnd, androidx.constraintlayout.widget.ConstraintLayout formOuterStart, TextView infoLabel,
      Button logOutButton, Button partnersPageButton, View topSeparator) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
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
  public static FragmentAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentAccountSuspendedBinding>inflateInternal(inflater, R.layout.fragment_account_suspended, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated view detached; the caller
    // must add it somewhere itself.
    return ViewDataBinding.<FragmentAccountSuspendedBinding>inflateInternal(inflater, R.layout.fragment_account_suspended, null, false, component);
  }

  public static FragmentAccountSuspendedBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSuspendedBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id against the given view; the cast fails if the view
    // was inflated from another layout.
    return (FragmentAccountSuspendedBinding)bind(component, view, R.layout.fragment_account_suspended);
  }
}
