/*
 * Screen shown when consents are missing. On view setup it renders the missing-consents string as
 * HTML in the title. The log-out button signs the user out and asks the main activity to hide this
 * screen, and the partners button opens a fixed web page through the action helper.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;

@EFragment(R.layout.fragment_missing_consents)
public class MissingConsentsFragment extends BaseFragment {

    @ViewById(R.id.error_title_label) public TextView errorTitleLabel;

    @StringRes(R.string.missing_consents) public String errorTitleString;

    @Bean public LoginManager loginManager;
    @Bean public EventBus bus;
    @Bean public ActionHelper actionHelper;

    @AfterViews
    public void setup() {
        // Legacy HTML mode turns markup in the string resource into styled text. errorTitleString
        // is filled before setup runs.
        errorTitleLabel.setText(HtmlCompat.fromHtml(errorTitleString, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Click(R.id.log_out_button) public void logOut() {
        // Logout comes first, so the screen is hidden only after the session has ended.
        loginManager.logout();
        bus.post(new MainActivity.HideMissingConsentsScreen());
    }

    @Click(R.id.partners_page_button) public void openPartnersPage() {
        actionHelper.follow("https://portal.example");
    }

}
