/*
 * Loads the about text through the client, rewrites root-relative href links into absolute ones,
 * and keeps the latest result for getAbout. Reading the body and rewriting happen before the
 * switch to the Android main thread, where update stores the text and posts on the bus. Failures
 * are handed to the error manager.
 */
package pl.prilatro.obvolor.portal.managers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.regex.Pattern;

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.EventBus;

public class AboutProvider {

    private static final String MISSING_WEB_URL_REPLACEMENT = "$1https://portal.example$2";
    /**
     * Group 2 must start with one slash followed by a non-slash, so protocol-relative //host links
     * are left alone and only paths like /a get the fixed base inserted between the groups.
     */
    private static final Pattern MISSING_WEB_URL_PATTERN = Pattern.compile("(href=\")(/[^/][^\"]*\")");

    protected IxdaDorClient client;
    protected EventBus bus;
    protected ErrorManager errorManager;

    private String about;

    public void load() {
        client.getAbout()
                .map(responseBody -> responseBody.string())
                .map(this::fixWebUrls)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::update, e -> errorManager.onError(this, e));
    }

    private String fixWebUrls(final String responseBodyString) {
        return MISSING_WEB_URL_PATTERN.matcher(responseBodyString).replaceAll(MISSING_WEB_URL_REPLACEMENT);
    }

    protected void update(final String s) {
        // Posts ContentChanged only when the text really differs; Objects.equals also handles the
        // initial null.
        if(!Objects.equals(about, s)) {
            about = s;
            bus.post(new ContentChanged());
        }
    }

    public String getAbout() {
        return about;
    }

    public class ContentChanged {}
}
