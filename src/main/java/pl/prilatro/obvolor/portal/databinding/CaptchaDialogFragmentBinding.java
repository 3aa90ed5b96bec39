/*
 * Declares the fields of the data-bound captcha_dialog_fragment layout and the static factories
 * that create it. A concrete subclass fills the fields through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and the bind
 * overloads go through ViewDataBinding.bind. Callers without a component of their own get
 * DataBindingUtil's default one.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.prilatro.obvolor.portal.R;

public abstract class CaptchaDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptedButton;

  @NonNull
  public final android.widget.EditText captchaEditText;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout captchaLayout;

  @NonNull
  public final View captchaSeparator;

  @NonNull
  public final androidx.cardview.widget.CardView contentCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final android.widget.TextView errorTextView;

  @NonNull
  public final TextView inputTitleTextView;

  @NonNull
  public final Button notAcceptedButton;

  @NonNull
  public final ImageButton refreshCaptchaButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its tracking of observable
   * fields. The view arguments are stored unchanged, so their order must match the parameter list.
   */
  protected CaptchaDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptedButton, android.widget.EditText captchaEditText, ImageView captchaImageView,
      androidx.constraintlayout.widget.ConstraintLayout captchaLayout, View captchaSeparator, androidx.cardview.widget.CardView contentCard,
      TextView description, android.widget.TextView errorTextView, TextView inputTitleTextView,
      Button notAcceptedButton, ImageButton refreshCaptchaButton, View separator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptedButton = acceptedButton;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.captchaLayout = captchaLayout;
    this.captchaSeparator = captchaSeparator;
    this.contentCard = contentCard;
    this.description = description;
    this.errorTextView = errorTextView;
    this.inputTitleTextView = inputTitleTextView;
    this.notAcceptedButton = notAcceptedButton;
    this.refreshCaptchaButton = refreshCaptchaButton;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static CaptchaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads DataBindingUtil.getDefaultComponent at call time, so the component in effect at that
    // moment is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptchaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so when it is true the inflated view is added to root.
    return ViewDataBinding.<CaptchaDialogFragmentBinding>inflateInternal(inflater, R.layout.captcha_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CaptchaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null root and attachToRoot false,
    // so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptchaDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaptchaDialogFragmentBinding>inflateInternal(inflater, R.layout.captcha_dialog_fragment, null, false, component);
  }

  public static CaptchaDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptchaDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view; the generic
    // result is cast back to this type.
    return (CaptchaDialogFragmentBinding)bind(component, view, R.layout.captcha_dialog_fragment);
  }
}
