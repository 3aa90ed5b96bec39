/*
 * Shows the account-suspended screen. setup renders the localized title as HTML, logOut signs out
 * and posts an event asking MainActivity to hide this screen, and openPartnersPage opens a fixed
 * external page through ActionHelper. The fields are assigned by AccountSuspendedFragment_ before
 * setup runs.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.Html;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;

public class AccountSuspendedFragment extends BaseFragment {

    protected EventBus bus;
    protected LoginManager loginManager;
    protected ActionHelper actionHelper;

    protected TextView errorTitleLabel;

    protected void setup() {
        final String accountSuspendedLabel = ResProvider.INSTANCE.getString(
            R.string.account_suspended);
        // HtmlCompat turns the string's markup into styled text; legacy mode separates block
        // elements with blank lines.
        errorTitleLabel.setText(HtmlCompat.fromHtml(accountSuspendedLabel, Html.FROM_HTML_MODE_LEGACY));
    }

    public void logOut() {
        loginManager.logout();
        // Posted only after logout returns, so the hide request follows the sign-out call.
        bus.post(new MainActivity.HideAccountSuspendedScreen());
    }

    public void openPartnersPage() {
        actionHelper.follow("https://partners.example");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
