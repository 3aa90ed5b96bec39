/*
 * Shows a privacy document in a WebView and lets the user withdraw consent or back out. setup
 * labels the buttons, sends non-asset links to an external viewer, shows the loading view and
 * calls load, which fetches the document through client and passes it, either as is or wrapped in
 * the bundled privacy.html template, to notifyContentChanged. positive clears the privacyAccepted
 * preference, posts PrivacyChangedMsg, navigates home and shows a dialog whose dismissal pops the
 * back stack, while negative pops it at once. All view and collaborator fields must be set before
 * setup runs.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.models.PrivacyChangedMsg;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ToastUtils;

import timber.log.Timber;

public class PrivacyCancelFragment extends BaseFragment {

    protected PreferencesManager_ preferencesManager;

    protected IxdaDorClient client;

    protected ErrorManager errorManager;

    protected EventBus bus;

    protected ToastUtils toastUtils;

    protected WebView webView;

    protected View loading;

    protected TextView positive;

    protected TextView negative;


    protected void setup() {
        positive.setText(ResProvider.INSTANCE.getString(R.string.cancel_privacy));
        negative.setText(ResProvider.INSTANCE.getString(R.string.cancel));
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Asset URLs stay inside the WebView by returning false; every other URL is handed
                // to ACTION_VIEW.
                if (url.contains("android_asset")) {
                    return false;
                }

                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    // For example, a URL no installed app can open makes startActivity throw; the
                    // error is only logged.
                    Timber.e(e);
                }

                // Returns true even when the external launch failed, so the WebView itself never
                // navigates to a non-asset URL.
                return true;
            }
        });
        loading.setVisibility(View.VISIBLE);
        // The alpha byte of this color is zero, so the WebView background is fully transparent and
        // the layout behind it shows through.
        webView.setBackgroundColor(Color.parseColor("#00333333"));
        load();
    }

    @SuppressWarnings("deprecation")
    public void load() {
        Disposable disposable = client.getPrivacy()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    String page = response.string();

                    // Case-insensitive check: a body beginning with "<html" or "<HTML" is shown as
                    // a full page, anything else, including one with leading whitespace, is
                    // substituted for every $BODY$ in the asset template.
                    if (page.toLowerCase().startsWith("<html")) {
                        notifyContentChanged(page);
                    } else {
                        // try-with-resources closes the asset stream even if reading or
                        // substitution throws.
                        try (InputStream inputStream = getResources().getAssets().open("privacy.html")) {

                            page = IOUtils.toString(inputStream, StandardCharsets.UTF_8).replace("$BODY$", page);

                            notifyContentChanged(page);
                        }
                    }
                }, throwable -> {
                    // An error arriving after onDestroyView has cleared webView is dropped rather
                    // than reported to a dead screen.
                    if(webView == null) return;
                    // The retry action calls load again, which subscribes anew and adds another
                    // disposable.
                    errorManager.onError(this, throwable, ResProvider.INSTANCE.getString(R.string.error_cant_load_document), () -> {
                        load();
                    });
                });
        // Registered in compositeDisposable inherited from BaseFragment, so the subscription is
        // tracked together with the fragment's others.
        compositeDisposable.add(disposable);
    }


    @SuppressWarnings("deprecation")
    protected void notifyContentChanged(String about) {
        // Guards against content that arrives after the view has been torn down.
        if(webView == null) return;
        // The confirm button is enabled here, once a document has arrived, and the loading view is
        // hidden.
        positive.setEnabled(true);
        loading.setVisibility(View.GONE);
        // Passing the UTF-8 bytes as base64 with NO_WRAP gives loadData the HTML unchanged,
        // without escaping characters such as '#' or '%'.
        webView.loadData(Base64.encodeToString(about.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=utf-8", "base64");
    }

    protected void positive() {
        // The preference is cleared and the change event posted before any navigation happens.
        cancelPrivacy();
        getMainActivity().removeSettings();
        getMainActivity().showHome();
        toastUtils.showDialogWithDismissCallBack(getActivity(), getActivity().getLifecycle(),
                ResProvider.INSTANCE.getString(R.string.privacy_canceled), () -> {
                Timber.d("removeSelf positive");

                // The dialog may be dismissed after the fragment has been detached, so the back
                // stack is popped only while an activity is present.
                if(getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
        }, ReportPopupEventUseCase.PopupType.PRIVACY_CANCEL_CONFIRM, null);
    }

    private void cancelPrivacy() {
        preferencesManager.privacyAccepted().put(false);
        bus.post(new PrivacyChangedMsg());
    }

    protected void negative() {
        Timber.d("removeSelf negative");
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed and removeSelf runs before super.onDestroyView, while the view
        // fields are still set.
        webView.destroy();
        removeSelf();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
