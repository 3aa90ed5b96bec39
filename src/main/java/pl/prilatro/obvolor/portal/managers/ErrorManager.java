/*
 * Turns failures into messages for the user and decides how each kind of failure is handled.
 * getErrorText maps ApiException types and error codes to string resources, and falls back to a
 * message from the caller or a generic one. onError handles some cases itself: it sets the
 * maintenance flag, posts login-screen or no-internet events on the bus, or restarts the app for a
 * suspended account. Every other case wraps the message in an ErrorHolder and passes it to the one
 * registered ErrorDispatcher, which by default only logs.
 */
package pl.prilatro.obvolor.portal.managers;

import android.text.TextUtils;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.models.ProductType;
import pl.prilatro.obvolor.portal.network.ixdador.ApiException;
import pl.prilatro.obvolor.portal.network.ixdador.ErrorCode;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

import timber.log.Timber;

public class ErrorManager {
	/**
	 * This fallback only logs, so an error dispatched while no dispatcher is registered reaches
	 * the log but never the user.
	 */
	static final ErrorDispatcher defaultErrorDispatcher = holder -> {
        Timber.e("DEF error dispatcher: %s", holder.errorMessage);
    };

	/**
	 * Holds what the dispatcher needs: the text to show, an optional retry callback, the special
	 * action the UI should offer, and the original throwable.
	 */
	public static class ErrorHolder {

		final String         errorMessage;
		final ErrorRetry     errorRetry;
        final SpecialAction specialAction;
        final Throwable      error;

		public ErrorHolder(String errorMessage, ErrorRetry errorRetry, SpecialAction specialAction, Throwable error) {
            this.errorMessage = errorMessage;
			this.errorRetry = errorRetry;
            this.specialAction = specialAction;
            this.error = error;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

        /**
         * For an ApiException this returns the name of its type, e.g. "NoNetwork"; for any other
         * throwable it returns the display message.
         */
        public String getThrowableError() {
            if (error instanceof ApiException) {
                return ((ApiException) error).getType().name();
            }
            return errorMessage;
        }

        public SpecialAction getSpecialAction() {
            return specialAction;
        }

        /**
         * errorRetry is null when the shorter onError overloads are used, so callers check
         * canRetry first.
         */
        public void retry() {
            errorRetry.retry();
        }

		@Override
		public String toString() {
			return "api error: \"" + errorMessage + "\"";
		}

		public boolean canRetry() {
			return errorRetry != null;
		}
	}

	public interface ErrorRetry {
		void retry();
	}


	public enum SpecialAction {
		AppUpdate, None, UpdateWebview;
	}

	protected EventBus bus;

    protected PreferencesManager_ preferencesManager;

	protected LoginManager loginManager;

	protected AppStateController appStateController;

	protected ToastUtils toastUtils;

	protected Strings strings;

	protected PaidManager paidManager;

	private ErrorDispatcher errorDispatcher = defaultErrorDispatcher;

	public String getErrorText(Throwable t) {
		return getErrorText(t, null);
	}

	/**
	 * Chooses a resource text by ApiException type; ITEM_NOT_PAID gets an upgrade prompt and other
	 * unauthorized codes share one text. A Server error gets its own text only for
	 * BACKOFFICE_UNAVAILABLE. Any other Server error, any unlisted type and any non-API throwable
	 * drop to the fallback below.
	 */
	public String getErrorText(Throwable t, String schedulingErrorMessage) {
		if (t instanceof ApiException) {
			ApiException e = (ApiException) t;
			switch (e.getType()) {
				case NoNetwork:
					return Strings.formatErrorMessage(e, strings.get(R.string.error_no_network_offline));
				case Network:
					return Strings.formatErrorMessage(e, strings.get(R.string.error_server_unavailable));
				case Server:
					if (ErrorCode.BACKOFFICE_UNAVAILABLE == ErrorCode.fromString(e.getErrorCode())) {
						return Strings.formatErrorMessage(e, strings.get(R.string.error_server_unavailable));
					}
					break;
				case Unauthorized:
					ErrorCode errorCode = ErrorCode.fromString(e.getErrorCode());
					switch (errorCode) {
						case ITEM_NOT_PAID:
							return Strings.formatErrorMessage(e, strings.get(R.string.upgrade_your_subscription_plan));
						default:
							return Strings.formatErrorMessage(e, strings.get(R.string.error_unauthorized));
					}
				case AppUpdateRequired:
                    return Strings.formatErrorMessage(e, strings.get(R.string.error_unsupported_app_version));
			}
		}
		// A non-empty caller message wins; a null or empty one gives the generic unknown-error
		// text.
		if (TextUtils.isEmpty(schedulingErrorMessage)) {
			return Strings.formatErrorMessage(t, strings.get(R.string.error_unknown));
		} else {
			return Strings.formatErrorMessage(t, schedulingErrorMessage);
		}
	}

	public void onError(Object source, Throwable error, String schedulingErrorMessage, ErrorRetry errorRetry) {
		onError(source, error, schedulingErrorMessage, errorRetry, null, null);
	}

	/**
	 * pendingRequestCode and productType are used only in the ShowLoginScreen event.
	 */
	public void onError(Object source, final Throwable error, String schedulingErrorMessage, ErrorRetry errorRetry, final Integer pendingRequestCode, final ProductType productType) {
		if (error instanceof ApiException) {
            final ApiException e = (ApiException) error;
            final String message = getErrorText(e, schedulingErrorMessage);
			switch (e.getType()) {
				// Maintenance is signalled only through the app state controller: no ErrorHolder
				// is dispatched and errorRetry is dropped.
				case UnderMaintenance:
                    Timber.e(new Exception(error), "Message: %s", message);
					appStateController.setUnderMaintenance(true);
					return;
				case WebViewUpdateRequired:
					errorDispatcher.dispatchError(new ErrorHolder(message, errorRetry, SpecialAction.UpdateWebview, error));
					return;
                case Unauthorized:
					ErrorCode errorCode = ErrorCode.fromString(e.getErrorCode());
					Timber.e(new Exception(error), "Message: %s, Errorcode: %s", message, errorCode);
					// When logged in, a suspended account posts AccountSuspendedEvent and restarts
					// the app without dispatching. ITEM_NOT_PAID refreshes the paid state first
					// and is then dispatched like any other code. When logged out, only the login
					// screen is requested.
					if (loginManager.isLoggedIn()) {
						if (errorCode == ErrorCode.SUBSCRIBER_IS_SUSPENDED) {
							bus.post(new AppStateController.AccountSuspendedEvent());
							appStateController.restart();
							return;
						}
						if (errorCode == ErrorCode.ITEM_NOT_PAID) {
							paidManager.update();
						}
					} else {
						bus.post(new MainActivity.ShowLoginScreen(pendingRequestCode, productType));
						return;
					}
					errorDispatcher.dispatchError(new ErrorHolder(message, errorRetry, SpecialAction.None, error));
					return;
				// A parental-lock error is never dispatched; a logged-in user gets nothing from
				// this path, and a logged-out user is sent to login.
				case ParentLock:
					Timber.e(new Exception(error), "Message: %s", message);
					if (!loginManager.isLoggedIn()) {
						bus.post(new MainActivity.ShowLoginScreen(pendingRequestCode, productType));
					}
					return;
				case NoNetwork:
					Timber.e(new Exception(error), "Message: %s", message);
					bus.post(new MainActivity.ShowNoInternet());
					return;
				case AppUpdateRequired:
					errorDispatcher.dispatchError(new ErrorHolder(message, errorRetry, SpecialAction.AppUpdate, error));
					return;
			}
		}
        // Reached by non-API throwables and by API types not handled above, such as Network or
        // Server. The message is computed again here because the earlier one exists only inside
        // the ApiException branch.
        String message = getErrorText(error, schedulingErrorMessage);
        Timber.e(new IllegalStateException("Unhandled, unknown error. Message: " + message, error));
        errorDispatcher.dispatchError(new ErrorHolder(message, errorRetry, SpecialAction.None, error));
	}

	public void onError(Object source, final Throwable error, String schedulingErrorMessage) {
		onError(source, error, schedulingErrorMessage, null, null, null);
	}

	public void onError(Object source, final Throwable error) {
		onError(source, error, null, null, null, null);
	}

	/**
	 * Only one dispatcher is held at a time; registering a new one replaces the previous one.
	 */
	public void register(ErrorDispatcher errorDispatcher) {
		this.errorDispatcher = errorDispatcher;
	}

	public void unregister(ErrorDispatcher errorDispatcher) {
		this.errorDispatcher = defaultErrorDispatcher;
	}

	public interface ErrorDispatcher {

		void dispatchError(ErrorHolder errorHolder);
	}
}
