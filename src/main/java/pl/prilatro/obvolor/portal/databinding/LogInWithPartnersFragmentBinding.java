/*
 * Declares the view holder for the partners log-in screen, with public final references to its
 * views and to two nested bindings, the error card and the login links. The static inflate and
 * bind factories only choose a DataBindingComponent and a layout id, then hand off to
 * ViewDataBinding. ViewDataBinding produces the concrete subclass, and that subclass calls the
 * constructor with the views it has already located.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.obvolor.portal.R;

public abstract class LogInWithPartnersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoginErrorCardBinding loginErrorCard;

  @NonNull
  public final LayoutLoginLinksBinding loginLinks;

  @NonNull
  public final android.widget.TextView loginWithPartnersAccountTextView;

  @NonNull
  public final RecyclerView partnersList;

  @NonNull
  public final View separator;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the views arrive already
   * located and cast, and are stored as given.
   */
  protected LogInWithPartnersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginErrorCardBinding loginErrorCard, LayoutLoginLinksBinding loginLinks,
      android.widget.TextView loginWithPartnersAccountTextView, RecyclerView partnersList, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginErrorCard = loginErrorCard;
    this.loginLinks = loginLinks;
    this.loginWithPartnersAccountTextView = loginWithPartnersAccountTextView;
    this.partnersList = partnersList;
    this.separator = separator;
  }

  @NonNull
  public static LogInWithPartnersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil; the deprecated overload does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInWithPartnersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the binding registered for
    // this layout id, so the typed result holds.
    return ViewDataBinding.<LogInWithPartnersFragmentBinding>inflateInternal(inflater, R.layout.log_in_with_partners_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogInWithPartnersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInWithPartnersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<LogInWithPartnersFragmentBinding>inflateInternal(inflater, R.layout.log_in_with_partners_fragment, null, false, component);
  }

  public static LogInWithPartnersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogInWithPartnersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by layout id; the cast holds because that id selects this
    // layout's binding class.
    return (LogInWithPartnersFragmentBinding)bind(component, view, R.layout.log_in_with_partners_fragment);
  }
}
