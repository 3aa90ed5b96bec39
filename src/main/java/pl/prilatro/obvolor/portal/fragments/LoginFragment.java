/*
 * Shows the login screen: it takes a username and password and passes them to LoginManager, and it
 * starts Facebook or Google sign-in through delegates whose success callbacks pass the token to
 * socialLogin. The result arrives as a LoginManager.Changed event on the bus, which the fragment
 * listens to only between onResume and onPause; each such event, and each resume, runs
 * updateFragmentState. On success it leaves the screen and either opens the profile chooser or
 * initializes app state; otherwise it maps the error key to field errors or a report dialog. The
 * instance is retained across configuration changes.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleObserver;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.domain.model.SocialLoginType;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.draribex.foapp.domain.model.Profile;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.AppStateController;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.StatisticsController;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.social.FacebookLoginDelegate;
import pl.prilatro.obvolor.portal.social.GoogleLoginDelegate;
import pl.prilatro.obvolor.portal.social.SocialLoginDelegate;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

import timber.log.Timber;

@EFragment(R.layout.login_fragment)
public class LoginFragment extends BaseFragment {

	@Bean
	public ActionHelper actionHelper;
    @Bean
    public StatisticsController statisticsController;
	@Bean
	public EventBus bus;
	@Bean
	public LoginManager loginManager;
	@Bean
	public ToastUtils toastUtils;

	/**
	 * hideIcon is shown while the password is masked and showIcon while it is visible; see
	 * revealPasswordClicked.
	 */
	@DrawableRes
	public int hideIcon = R.drawable.ic_hide_pass;
	@DrawableRes
	public int showIcon = R.drawable.ic_show_pass;

	@ViewById(R.id.login_error_frame)
	public ViewGroup loginErrorGroup;
	@ViewById(R.id.login_error_text)
	public TextView loginErrorText;
	@ViewById(R.id.login_input)
	public EditText login;
	@ViewById(R.id.password_error_frame)
	public ViewGroup passwordErrorGroup;
	@ViewById(R.id.password_error_text)
	public TextView passwordErrorText;
	@ViewById(R.id.password_input)
	public EditText password;
	@ViewById(R.id.reveal_password_icon)
	public AppCompatImageView passwordIcon;
	@InstanceState
	public boolean loaded;
	@Bean
	public AppStateController appStateController;

	@Bean
	public ProfileManager profileManager;
	/**
	 * Ensures the profile chooser opens at most once per instance; it is not saved to instance
	 * state, so it lasts only as long as the retained instance.
	 */
	public boolean profilesFired;
	/**
	 * Chooses how the screen closes after login: removeSelf when true, back-stack pop otherwise.
	 */
	@FragmentArg
	public boolean silent;

	private SocialLoginDelegate googleLogin;
	private SocialLoginDelegate facebookLogin;

	public int debugUserPosition = 0;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance, with fields such as profilesFired, across configuration changes;
		// views and the social delegates are still rebuilt in onViewCreated.
		setRetainInstance(true);
	}

	/**
	 * Hides both error frames and restores normal backgrounds; it runs before each login attempt
	 * and at the start of showError, so earlier messages never linger.
	 */
	private void clearErrorAndValidation() {
		loginErrorGroup.setVisibility(View.GONE);
		passwordErrorGroup.setVisibility(View.GONE);
		login.setBackground(getContext().getDrawable(R.drawable.edit_text_background));
		password.setBackground(getContext().getDrawable(R.drawable.edit_text_background));
	}

	/**
	 * For each field, null leaves it unmarked, an empty string gives it the error background with
	 * no message, and non-empty text shows the frame with that text; for example, showError(null,
	 * "") marks only the password field.
	 */
	private void showError(String loginErrorString, String passwordErrorString) {
		clearErrorAndValidation();
		if (loginErrorString != null) {
			if (!loginErrorString.isEmpty()) {
				loginErrorGroup.setVisibility(View.VISIBLE);
				loginErrorText.setText(loginErrorString);
			}
			login.setBackground(getContext().getDrawable(R.drawable.edit_text_error_background));
		}
		if (passwordErrorString != null) {
			if (!passwordErrorString.isEmpty()) {
				passwordErrorGroup.setVisibility(View.VISIBLE);
				passwordErrorText.setText(passwordErrorString);
			}
			password.setBackground(getContext().getDrawable(R.drawable.edit_text_error_background));
		}
	}

	/**
	 * The key is mapped by ErrorCode.fromString, and most messages carry the id from getErrorId
	 * through formatErrorMessage; session-limit and unspecified errors open a report dialog,
	 * others mark fields, and any unlisted code shows nothing.
	 */
	private void showErrorForKey(@NonNull final String key) {
		final ErrorCode error = ErrorCode.fromString(key);
		final String corId = loginManager.getErrorId();

		switch (error) {
			case HTTP_SESSION_LIMIT_EXCEEDED:
				toastUtils.showErrorDialogWithReport(
						getActivity(),
						getViewLifecycleOwner().getLifecycle(),
						pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.error_http_session_limit)),
						ReportPopupEventUseCase.PopupType.ERROR_INFO,
						ErrorCode.HTTP_SESSION_LIMIT_EXCEEDED.getValue()
				);
				break;
			case SUBSCRIBER_LOGIN_BLANK:
				showError(pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.subscriber_login_blank)), null);
				break;
			case SUBSCRIBER_PASSWORD_BLANK:
				// Unlike the other field messages, this one is shown without the error id.
				showError(null, getString(R.string.subscriber_password_blank));
				break;
			case SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD:
				showError(null, pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.subscriber_invalid_login_or_password)));
				break;
			case SUBSCRIBER_LOGIN_INVALID:
				// Marks both fields: the login field gets the message with the id, and the
				// password field gets the generic login_error_info text.
				showError(
						pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.subscriber_login_invalid)),
						getString(R.string.login_error_info)
				);
				break;
			case SUBSCRIBER_INVALID_REGION:
				showError(pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.subscriber_invalid_region)), null);
				break;
			case SUBSCRIBER_PASSWORD_RESET_REQUIRED:
				showError(null, pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.subscriber_password_reset_required)));
				break;
			case COMMON_INVALID_EMAIL:
				showError(pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.common_invalid_email)), null);
				break;
			case COMMON_INVALID_MSISDN:
				showError(pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.common_invalid_msisdn)), null);
				break;
			case ERROR_UNSPECIFIED:
				// An unspecified error is presented with the no-network message.
				toastUtils.showErrorDialogWithReport(
						getActivity(),
						getViewLifecycleOwner().getLifecycle(),
						pl.prilatro.obvolor.portal.utils.Strings.formatErrorMessage(corId, getString(R.string.error_no_network)),
						ReportPopupEventUseCase.PopupType.ERROR_INFO,
						ErrorCode.ERROR_UNSPECIFIED.getValue()
				);
				break;
			default:
				break;
		}
	}
	
	@Click(R.id.close_button)
	public void closeClicked() {
		getActivity().getSupportFragmentManager().popBackStack();
	}

	@Click(R.id.sign_in_button)
	public void logInStandardMethodClicked() {
		// Trims both fields in place and moves each cursor to the end, so the text sent is exactly
		// what the user now sees; note that the password text is passed as the first argument.
		clearErrorAndValidation();
		password.setText(password.getText().toString().trim());
		password.setSelection(password.getText().length());
		login.setText(login.getText().toString().trim());
		login.setSelection(login.getText().length());
		loginManager.login(password.getText().toString(), login.getText().toString());
	}

	@LongClick(R.id.sign_in_button)
	public void debugLogin() {
	}

	@Click(R.id.reset_password_button)
	public void resetPasswordClicked() {
		statisticsController.onView("MY_ACCOUNT", "FORGOT_PASSWORD");
		actionHelper.openBrowser(getString(R.string.forgot_password_url));
	}

	@Click(R.id.sign_in_with_facebook_button)
	public void signInWithFacebookClicked() {
		clearErrorAndValidation();
		// Errors are cleared first; the outcome comes back through the success callback set in
		// onViewCreated.
		facebookLogin.login(this);
	}

	@Click(R.id.sign_in_with_google_button)
	public void signInWithGoogleClicked() {
		clearErrorAndValidation();

		googleLogin.login(this);
	}

	@AfterViews
	public void setup() {
		// setup runs from onViewCreated, before onResume, so the sync manager instance exists when
		// onResume and onPause fetch it.
		CookieSyncManager.createInstance(getActivity());
		// Clearing the error first keeps the updateFragmentState call in onResume from
		// redisplaying an error left by an earlier attempt.
		loginManager.clearError();
		if (isFirstRun()) {
			// The screen-view statistic is sent only when isFirstRun reports true;
			// sendShowLoginForm in onStart runs on every start.
			statisticsController.onView("MY_ACCOUNT", "LOGIN");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		statisticsController.sendShowLoginForm();
	}


	@Click(R.id.sign_up_button)
	public void registerClicked() {
		actionHelper.openBrowser(getString(R.string.register_url));
	}

	@Subscribe
	public void onLoginStatusChanged(LoginManager.Changed e) {
		updateFragmentState();
	}

	@Click(R.id.reveal_password_icon)
	public void revealPasswordClicked() {
		// A masked field becomes visible and any other state becomes masked, with the icon
		// switched to match.
		if (password.getTransformationMethod() instanceof PasswordTransformationMethod) {
			password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			passwordIcon.setImageResource(showIcon);
		} else {
			password.setTransformationMethod(PasswordTransformationMethod.getInstance());
			passwordIcon.setImageResource(hideIcon);
		}

		// Keeps the cursor at the end of the text after the toggle.
		password.setSelection(password.getText().length());
	}

	@Override
	public void onDestroyView() {
		// When the login view goes away, an event asks for the bottom navigation to be shown
		// again.
		bus.post(new ProfilesFragment.ToggleBottomNavigationEvent(true));
		
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		final Context context = getContext();
		final View rootCoordinatorLayout = getView();
		// The keyboard is hidden only while both the context and the root view exist.
		if (context != null && rootCoordinatorLayout != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(rootCoordinatorLayout.getWindowToken(), 0);
		}

		CookieSyncManager.getInstance().stopSync();
		// Pairs with the register call in onResume; events posted while paused are not received,
		// which is why onResume re-checks state itself.
		bus.unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		CookieSyncManager.getInstance().startSync();
		bus.register(this);
		updateFragmentState();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		facebookLogin = new FacebookLoginDelegate();
		// Each callback ignores its type parameter and passes a fixed SocialLoginType for its own
		// provider.
		facebookLogin.setSuccessCallback((token, type) -> loginManager.socialLogin(token, SocialLoginType.Facebook));

		googleLogin = new GoogleLoginDelegate(requireContext());
		googleLogin.setSuccessCallback((token, type) -> loginManager.socialLogin(token, SocialLoginType.Google));
		// Only the Facebook delegate is registered as a lifecycle observer; the cast fails with
		// ClassCastException unless it implements LifecycleObserver.
		getLifecycle().addObserver((LifecycleObserver) facebookLogin);
	}

	public void updateFragmentState() {
		Timber.d("updateFragmentState()");

		if (loginManager.isLoggedIn()) {
			// The activity is taken before the fragment closes itself, and it is used below to
			// open the profile chooser.
			final MainActivity activity = getMainActivity();
			if (silent) {
			    removeSelf();
            } else {
			    getActivity().getSupportFragmentManager().popBackStack();
            }

			final List<Profile> loginProfiles = profileManager.getProfiles();

			// The chooser opens once, when the profile list is null or holds more than one entry;
			// for example, three profiles lead to showProfiles(true), while zero or one profile,
			// or any later event, leads to initializeIfNeeded.
			if (!profilesFired && (loginProfiles == null || loginProfiles.size() > 1)) {
				profilesFired = true;
				activity.showProfiles(true);
			} else {
				appStateController.initializeIfNeeded();
			}
		} else if (loginManager.hasError()) {
		    Timber.d("updateFragmentState() no logged in: has error %s", loginManager.getError());
			showErrorForKey(loginManager.getError());
		} else {
			// Neither logged in nor in error, so the screen stays as it is.
			Timber.d("updateFragmentState() no logged in: no errors 8-/");
		}
	}
}
