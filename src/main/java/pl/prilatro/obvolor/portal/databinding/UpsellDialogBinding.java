/*
 * Declares the data-binding type for the upsell_dialog layout. Its fields cover product names and
 * prices, a PIN entry area, legal and consent texts, a progress indicator, cancel and change-plan
 * buttons, and a nested error binding. The one bindable variable is an UpsellUiModel. setUiModel
 * is left to the concrete subclass, and getUiModel simply returns mUiModel. The static inflate and
 * bind overloads resolve through ViewDataBinding with the upsell_dialog layout id, falling back to
 * DataBindingUtil's default component.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrovik.pinedittextfield.SquarePinField;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.fragments.upsell.UpsellUiModel;

public abstract class UpsellDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button changePlanButton;

  @NonNull
  public final TextView consent;

  /**
   * A binding for an included layout rather than a single view; the error views are reached
   * through its own fields.
   */
  @NonNull
  public final UpsellDialogErrorBinding errorDialog;

  /**
   * Guidelines only position other views inside the ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  @NonNull
  public final TextView legalDisclaimer;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView pinDescription;

  @NonNull
  public final TextView pinError;

  /**
   * A SquarePinField from the zalrovik pinedittextfield library, not a platform widget, so its API
   * comes from that library.
   */
  @NonNull
  public final SquarePinField pinInput;

  @NonNull
  public final TextView pinTitle;

  @NonNull
  public final android.widget.ImageView planBackgroundImageView;

  @NonNull
  public final TextView plansInfo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productNameBottom;

  @NonNull
  public final TextView productNameTop;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final TextView promoInfo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout upsellContent;

  @Bindable
  protected UpsellUiModel mUiModel;

  /**
   * Every view arrives already resolved from the subclass; this constructor only stores each one
   * in the field of the same name.
   */
  protected UpsellDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton, android.widget.Button changePlanButton, TextView consent,
      UpsellDialogErrorBinding errorDialog, androidx.constraintlayout.widget.Guideline guidelineEnd,
      androidx.constraintlayout.widget.Guideline guidelineStart, TextView legalDisclaimer, TextView originalPrice,
      TextView pinDescription, TextView pinError, SquarePinField pinInput, TextView pinTitle,
      android.widget.ImageView planBackgroundImageView, TextView plansInfo, TextView price,
      TextView productNameBottom, TextView productNameTop, android.widget.ProgressBar progress,
      TextView promoInfo, ScrollView scrollView, View separator1, androidx.constraintlayout.widget.ConstraintLayout upsellContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.changePlanButton = changePlanButton;
    this.consent = consent;
    this.errorDialog = errorDialog;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.legalDisclaimer = legalDisclaimer;
    this.originalPrice = originalPrice;
    this.pinDescription = pinDescription;
    this.pinError = pinError;
    this.pinInput = pinInput;
    this.pinTitle = pinTitle;
    this.planBackgroundImageView = planBackgroundImageView;
    this.plansInfo = plansInfo;
    this.price = price;
    this.productNameBottom = productNameBottom;
    this.productNameTop = productNameTop;
    this.progress = progress;
    this.promoInfo = promoInfo;
    this.scrollView = scrollView;
    this.separator1 = separator1;
    this.upsellContent = upsellContent;
  }

  /**
   * Abstract so the subclass can store the model and schedule the view updates that depend on it.
   */
  public abstract void setUiModel(@Nullable UpsellUiModel uiModel);

  @Nullable
  public UpsellUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static UpsellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component, then inflates upsell_dialog; with attachToRoot true the view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpsellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UpsellDialogBinding>inflateInternal(inflater, R.layout.upsell_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UpsellDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the dialog root is left detached, which suits hosts that attach it
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpsellDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<UpsellDialogBinding>inflateInternal(inflater, R.layout.upsell_dialog, null, false, bindingComponent);
  }

  public static UpsellDialogBinding bind(@NonNull View view) {
    // Wraps a view that already holds the upsell_dialog hierarchy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpsellDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Same cast pattern as the inflate path: the binding returned for the layout id must extend
    // this class.
    return (UpsellDialogBinding)bind(bindingComponent, view, R.layout.upsell_dialog);
  }
}
