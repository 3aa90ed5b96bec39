/*
 * Holds the views of the adult_pin_dialog layout: accept and cancel buttons, a PIN input, an error
 * message and several labels, all assigned once in the constructor. Callers get an instance
 * through inflate, which creates the views from R.layout.adult_pin_dialog, or through bind, which
 * wraps an existing hierarchy. Both go through ViewDataBinding, using either DataBindingUtil's
 * default component or one passed in.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class AdultPinDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptedButton;

  @NonNull
  public final TextView changePinInformation;

  @NonNull
  public final TextView contentForAdultsOnly;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView modalDialogMessage;

  @NonNull
  public final Button notAcceptedButton;

  @NonNull
  public final LinearLayout pinInformationLinearLayout;

  @NonNull
  public final EditText pinInputEditText;

  @NonNull
  public final TextView pinTitle;

  /**
   * Arguments map to fields by position, so the subclass must keep this order. The five TextView
   * parameters in particular could be swapped without a compile error.
   */
  protected AdultPinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptedButton, TextView changePinInformation, TextView contentForAdultsOnly,
      TextView errorMessage, TextView modalDialogMessage, Button notAcceptedButton,
      LinearLayout pinInformationLinearLayout, EditText pinInputEditText, TextView pinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.changePinInformation = changePinInformation;
    this.contentForAdultsOnly = contentForAdultsOnly;
    this.errorMessage = errorMessage;
    this.modalDialogMessage = modalDialogMessage;
    this.notAcceptedButton = notAcceptedButton;
    this.pinInformationLinearLayout = pinInformationLinearLayout;
    this.pinInputEditText = pinInputEditText;
    this.pinTitle = pinTitle;
  }

  @NonNull
  public static AdultPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with a non-null root and attachToRoot true, the dialog
    // views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdultPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdultPinDialogBinding>inflateInternal(inflater, R.layout.adult_pin_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AdultPinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller decides where the returned root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdultPinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdultPinDialogBinding>inflateInternal(inflater, R.layout.adult_pin_dialog, null, false, component);
  }

  public static AdultPinDialogBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adult_pin_dialog hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdultPinDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the component maps this layout resource to this binding type.
    return (AdultPinDialogBinding)bind(component, view, R.layout.adult_pin_dialog);
  }
}
