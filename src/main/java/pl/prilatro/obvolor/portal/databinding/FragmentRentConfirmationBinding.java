/*
 * Declares typed references to the views of the rent confirmation layout and the static factories
 * that inflate or bind it. The views include price and background image, text inputs, payment
 * method and CRM error panels, an included loading view, and cancel and send actions.
 * FragmentRentConfirmationBindingImpl in this document looks the views up, hands them to the
 * protected constructor and passes seven string resources to the TextViews below. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind
 * with R.layout.fragment_rent_confirmation. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class FragmentRentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout action;

  /**
   * The subclass's executeBindings passes R.string.send for this view to
   * TextViewBinding.bindTextI18N.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout cancel;

  /**
   * Gets R.string.cancel through TextViewBinding.bindTextI18N in the subclass's executeBindings.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final EditText countryCodeInputEt;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout crmErrorLayout;

  @NonNull
  public final LinearLayout crmErrorMessage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout defaultPaymentMethodLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout formStart;

  @NonNull
  public final android.widget.ImageView greenCheck;

  @NonNull
  public final android.view.View imageViewEnd;

  @NonNull
  public final android.view.View imageViewStart;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

  @NonNull
  public final EditText inputEt;

  @Nullable
  public final LoadingBinding loading;

  @NonNull
  public final android.widget.ImageView paymentMethodImageOne;

  @NonNull
  public final android.widget.ImageView paymentMethodImageTwo;

  /**
   * Gets R.string.default_payment_method in the subclass's executeBindings.
   */
  @NonNull
  public final TextView paymentMethodInfo;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final LinearLayout paymentUpdateBtn;

  /**
   * Gets R.string.crm_error_btn_text in the subclass's executeBindings.
   */
  @NonNull
  public final TextView paymentUpdateText;

  @NonNull
  public final TextView pinDescription;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceHourRent;

  @NonNull
  public final ImageView rentBackgroundImage;

  @NonNull
  public final TextView rentDescription;

  /**
   * Gets R.string.rent_description_payment in the subclass's executeBindings.
   */
  @NonNull
  public final TextView rentDescriptionPaymentInfo;

  /**
   * Gets R.string.rental in the subclass's executeBindings.
   */
  @NonNull
  public final TextView rentLabel;

  @NonNull
  public final TextView title;

  /**
   * Gets R.string.crm_error_text in the subclass's executeBindings.
   */
  @NonNull
  public final TextView unsuccessfulPaymentErrorText;

  /**
   * Arguments follow the field order exactly, so adding a view means changing this signature and
   * every subclass call together. ViewDataBinding receives the component, the root and the
   * observed-field count, which the subclass passes as 0.
   */
  protected FragmentRentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout action, TextView actionText, LinearLayout cancel,
      TextView cancelText, android.widget.ImageView close, EditText countryCodeInputEt,
      androidx.constraintlayout.widget.ConstraintLayout crmErrorLayout, LinearLayout crmErrorMessage,
      androidx.constraintlayout.widget.ConstraintLayout defaultPaymentMethodLayout, androidx.constraintlayout.widget.ConstraintLayout formEnd, androidx.constraintlayout.widget.ConstraintLayout formStart,
      android.widget.ImageView greenCheck, android.view.View imageViewEnd, android.view.View imageViewStart,
      androidx.constraintlayout.widget.ConstraintLayout infoLayout, EditText inputEt, LoadingBinding loading,
      android.widget.ImageView paymentMethodImageOne, android.widget.ImageView paymentMethodImageTwo,
      TextView paymentMethodInfo, TextView paymentMethodText, LinearLayout paymentUpdateBtn,
      TextView paymentUpdateText, TextView pinDescription, TextView price,
      TextView priceHourRent, ImageView rentBackgroundImage, TextView rentDescription,
      TextView rentDescriptionPaymentInfo, TextView rentLabel, TextView title,
      TextView unsuccessfulPaymentErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionText = actionText;
    this.cancel = cancel;
    this.cancelText = cancelText;
    this.close = close;
    this.countryCodeInputEt = countryCodeInputEt;
    this.crmErrorLayout = crmErrorLayout;
    this.crmErrorMessage = crmErrorMessage;
    this.defaultPaymentMethodLayout = defaultPaymentMethodLayout;
    this.formEnd = formEnd;
    this.formStart = formStart;
    this.greenCheck = greenCheck;
    this.imageViewEnd = imageViewEnd;
    this.imageViewStart = imageViewStart;
    this.infoLayout = infoLayout;
    this.inputEt = inputEt;
    this.loading = loading;
    this.paymentMethodImageOne = paymentMethodImageOne;
    this.paymentMethodImageTwo = paymentMethodImageTwo;
    this.paymentMethodInfo = paymentMethodInfo;
    this.paymentMethodText = paymentMethodText;
    this.paymentUpdateBtn = paymentUpdateBtn;
    this.paymentUpdateText = paymentUpdateText;
    this.pinDescription = pinDescription;
    this.price = price;
    this.priceHourRent = priceHourRent;
    this.rentBackgroundImage = rentBackgroundImage;
    this.rentDescription = rentDescription;
    this.rentDescriptionPaymentInfo = rentDescriptionPaymentInfo;
    this.rentLabel = rentLabel;
    this.title = title;
    this.unsuccessfulPaymentErrorText = unsuccessfulPaymentErrorText;
  }

  @NonNull
  public static FragmentRentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_rent_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller must attach
    // the returned root itself.
    return ViewDataBinding.<FragmentRentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_rent_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentRentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated fragment_rent_confirmation layout; the result of
    // ViewDataBinding.bind is cast to this class.
    return (FragmentRentConfirmationBinding)bind(component, view, R.layout.fragment_rent_confirmation);
  }
}
