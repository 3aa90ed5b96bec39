/*
 * Shows the about-app text as HTML with clickable links and inline images, under a toolbar whose
 * back arrow goes to the previous screen. On each resume it registers on the bus and asks the
 * provider to load. A ContentChanged event redraws the text, but only while a view exists. setup
 * also draws whatever the provider already holds, and each start reports an about-app view to
 * analytics.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;

import androidx.core.text.HtmlCompat;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.AboutProvider;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.html.GlideHtmlImageGetter;

public class TvPlayAboutFragment extends BaseFragment {

    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    /**
     * Width cap passed to the HTML image getter for images embedded in the text.
     */
    private static final int MAX_IMAGE_WIDTH = 100;

    protected Toolbar toolbar;
    protected TextView text;
    protected AboutProvider aboutProvider;
    protected EventBus bus;

    protected void setup() {
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setTitle(ResProvider.INSTANCE.getString(R.string.about_app));
        // The toolbar arrow delegates to the activity's back handling instead of removing this
        // fragment directly.
        toolbar.setNavigationOnClickListener(view -> {
            getMainActivity().onBackPressed();
        });
        // Without LinkMovementMethod, links in the HTML would not respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before load() ensures a ContentChanged event sent by that load reaches
        // onEvent.
        bus.register(this);
        aboutProvider.load();
    }

    @Override
    public void onStart() {
        super.onStart();
        eventLogger.getValue().report(
            "ABOUT_APP",
            ReportViewType.SETTINGS,
            null,
            null
        );
    }

    @Subscribe
    public void onEvent(AboutProvider.ContentChanged c) {
        if (getView() == null) {
            // no view to update
            return;
        }
        update();
    }

    private void update() {
        String html = aboutProvider.getAbout();
        // Null or empty HTML leaves the previously shown text in place.
        if (!TextUtils.isEmpty(html)) {
            // Flag 0 is the legacy HTML parsing mode. Images load through the Glide-based getter
            // bound to this TextView, and no custom tag handler is used.
            Spanned span = HtmlCompat.fromHtml(html, 0, new GlideHtmlImageGetter(text, MAX_IMAGE_WIDTH), null);
            text.setText(span);
        }
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }
}
