/*
 * Binds the login screen's layout to typed view fields so callers can reach its widgets without
 * their own id lookups. Either inflate builds the view tree from the login_fragment layout, or
 * bind takes an existing tree. bind then looks up every required child by id, in a fixed order,
 * and passes all of them to the private constructor. If any child is absent, bind throws before
 * any binding exists. Because every field is final, one binding maps to exactly one view tree, and
 * a freshly inflated tree needs a new binding.
 */
package pl.prilatro.obvolor.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import pl.prilatro.obvolor.portal.R;

/**
 * Instances exist only after bind has found every child, so each public field can be read without
 * a null check as long as the binding is used with the tree it was built from.
 */
public final class LoginFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView emailOrPhoneNumberLabel;

    /**
     * Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is still a
     * required lookup here, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline formOuterEnd;

    @NonNull
    public final Guideline formOuterStart;

    @NonNull
    public final TextView inLabel;

    @NonNull
    public final TextView logLabel;

    @NonNull
    public final Button loginCredentialsButton;

    @NonNull
    public final FrameLayout loginErrorFrame;

    @NonNull
    public final TextView loginErrorText;

    @NonNull
    public final FrameLayout loginFacebookButton;

    @NonNull
    public final FrameLayout loginGoogleButton;

    @NonNull
    public final AppCompatEditText loginInput;

    @NonNull
    public final View loginRegisterSeparator;

    @NonNull
    public final FrameLayout passwordErrorFrame;

    @NonNull
    public final TextView passwordErrorText;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TextView passwordValidationLabel;

    @NonNull
    public final TextView registerLabel;

    @NonNull
    public final TextView resetPasswordLabel;

    @NonNull
    public final AppCompatImageView revealPasswordIcon;

    /**
     * Private so that bind is the only way to build an instance, which is what makes the non-null
     * annotations on the fields hold.
     */
    private LoginFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView close,
            @NonNull TextView emailOrPhoneNumberLabel, @NonNull Guideline formOuterEnd,
            @NonNull Guideline formOuterStart, @NonNull TextView inLabel, @NonNull TextView logLabel,
            @NonNull Button loginCredentialsButton, @NonNull FrameLayout loginErrorFrame,
            @NonNull TextView loginErrorText, @NonNull FrameLayout loginFacebookButton,
            @NonNull FrameLayout loginGoogleButton, @NonNull AppCompatEditText loginInput,
            @NonNull View loginRegisterSeparator, @NonNull FrameLayout passwordErrorFrame,
            @NonNull TextView passwordErrorText, @NonNull AppCompatEditText passwordInput,
            @NonNull TextView passwordLabel, @NonNull TextView passwordValidationLabel,
            @NonNull TextView registerLabel, @NonNull TextView resetPasswordLabel,
            @NonNull AppCompatImageView revealPasswordIcon) {
        this.rootView = rootView;
        this.close = close;
        this.emailOrPhoneNumberLabel = emailOrPhoneNumberLabel;
        this.formOuterEnd = formOuterEnd;
        this.formOuterStart = formOuterStart;
        this.inLabel = inLabel;
        this.logLabel = logLabel;
        this.loginCredentialsButton = loginCredentialsButton;
        this.loginErrorFrame = loginErrorFrame;
        this.loginErrorText = loginErrorText;
        this.loginFacebookButton = loginFacebookButton;
        this.loginGoogleButton = loginGoogleButton;
        this.loginInput = loginInput;
        this.loginRegisterSeparator = loginRegisterSeparator;
        this.passwordErrorFrame = passwordErrorFrame;
        this.passwordErrorText = passwordErrorText;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.passwordValidationLabel = passwordValidationLabel;
        this.registerLabel = registerLabel;
        this.resetPasswordLabel = resetPasswordLabel;
        this.revealPasswordIcon = revealPasswordIcon;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView on every call, namely the root that bind received and cast.
        return rootView;
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated tree is returned detached and the caller
        // must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because with true LayoutInflater returns the
        // parent instead of the layout's root, and bind needs the layout's own root. The parent is
        // still passed so the root's layout parameters can be resolved against it.
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        // Attaching is done by hand after inflation; when attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block and overwritten before each lookup, so after a break
        // it still holds the id of the child that was not found.
        int id;
        // Every failed lookup breaks out of this block. A full run reaches the return inside it,
        // so control reaches the code after the block only when a required view is missing.
        missingId: {
            id = R.id.close;
            // findViewById searches the root and all of its descendants and returns null when no
            // view carries the id, which is the case the check below handles.
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.email_or_phone_number_label;
            TextView emailOrPhoneNumberLabel = rootView.findViewById(id);
            if (emailOrPhoneNumberLabel == null) {
                break missingId;
            }

            id = R.id.form_outer_end;
            Guideline formOuterEnd = rootView.findViewById(id);
            if (formOuterEnd == null) {
                break missingId;
            }

            id = R.id.form_outer_start;
            Guideline formOuterStart = rootView.findViewById(id);
            if (formOuterStart == null) {
                break missingId;
            }

            id = R.id.in_label;
            TextView inLabel = rootView.findViewById(id);
            if (inLabel == null) {
                break missingId;
            }

            id = R.id.log_label;
            TextView logLabel = rootView.findViewById(id);
            if (logLabel == null) {
                break missingId;
            }

            id = R.id.login_credentials_button;
            Button loginCredentialsButton = rootView.findViewById(id);
            if (loginCredentialsButton == null) {
                break missingId;
            }

            id = R.id.login_error_frame;
            FrameLayout loginErrorFrame = rootView.findViewById(id);
            if (loginErrorFrame == null) {
                break missingId;
            }

            id = R.id.login_error_text;
            TextView loginErrorText = rootView.findViewById(id);
            if (loginErrorText == null) {
                break missingId;
            }

            id = R.id.login_facebook_button;
            FrameLayout loginFacebookButton = rootView.findViewById(id);
            if (loginFacebookButton == null) {
                break missingId;
            }

            id = R.id.login_google_button;
            FrameLayout loginGoogleButton = rootView.findViewById(id);
            if (loginGoogleButton == null) {
                break missingId;
            }

            // Example: if the layout lacks login_input, the eleven lookups before this one
            // succeed, this one returns null, and the break leaves id equal to R.id.login_input
            // for the error message.
            id = R.id.login_input;
            AppCompatEditText loginInput = rootView.findViewById(id);
            if (loginInput == null) {
                break missingId;
            }

            id = R.id.login_register_separator;
            View loginRegisterSeparator = rootView.findViewById(id);
            if (loginRegisterSeparator == null) {
                break missingId;
            }

            id = R.id.password_error_frame;
            FrameLayout passwordErrorFrame = rootView.findViewById(id);
            if (passwordErrorFrame == null) {
                break missingId;
            }

            id = R.id.password_error_text;
            TextView passwordErrorText = rootView.findViewById(id);
            if (passwordErrorText == null) {
                break missingId;
            }

            id = R.id.password_input;
            AppCompatEditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.password_label;
            TextView passwordLabel = rootView.findViewById(id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = R.id.password_validation_label;
            TextView passwordValidationLabel = rootView.findViewById(id);
            if (passwordValidationLabel == null) {
                break missingId;
            }

            id = R.id.register_label;
            TextView registerLabel = rootView.findViewById(id);
            if (registerLabel == null) {
                break missingId;
            }

            id = R.id.reset_password_label;
            TextView resetPasswordLabel = rootView.findViewById(id);
            if (resetPasswordLabel == null) {
                break missingId;
            }

            id = R.id.reveal_password_icon;
            AppCompatImageView revealPasswordIcon = rootView.findViewById(id);
            if (revealPasswordIcon == null) {
                break missingId;
            }

            // The cast happens only after all children are found. A root that is not a ScrollView
            // fails here with a ClassCastException rather than with the missing-view error.
            return new LoginFragmentBinding((ScrollView) rootView, close, emailOrPhoneNumberLabel,
                    formOuterEnd, formOuterStart, inLabel, logLabel, loginCredentialsButton,
                    loginErrorFrame, loginErrorText, loginFacebookButton, loginGoogleButton,
                    loginInput, loginRegisterSeparator, passwordErrorFrame, passwordErrorText,
                    passwordInput, passwordLabel, passwordValidationLabel, registerLabel,
                    resetPasswordLabel, revealPasswordIcon);
        }
        // getResourceName turns the numeric id into its readable package:type/name form, so the
        // message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout that lacks any required view fails at bind
        // time instead of at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
