/*
 * Turns clicked catalog products and deeplink URLs into navigation on the hosting MainActivity.
 * Clicks go through onClicked, which either follows a banner URL or picks a details, collection,
 * catalog or sport screen. follow passes a URL to findRouting, which matches it against one
 * deeplink pattern and hands the path and query to an ordered list of Routing objects. Portal URLs
 * that no routing matches open in a browser, first exchanging a login token when the user is
 * logged in. Network lookups use restClient and deliver results on the Android main thread.
 * replaceServer swaps a decoded server prefix for the configured deeplink scheme and host.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import support.CipherMethods;
import support.CipherState;
import support.CollectionUtils;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.activities.MainActivity;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.SectionProduct;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.exception.CrashlyticsUtils;
import pl.prilatro.obvolor.portal.utils.routings.Routing;
import pl.prilatro.obvolor.portal.utils.routings.RoutingAction;
import pl.prilatro.obvolor.portal.utils.routings.RoutingCatalog;
import pl.prilatro.obvolor.portal.utils.routings.RoutingCatalogFiltered;
import pl.prilatro.obvolor.portal.utils.routings.RoutingDetail;
import pl.prilatro.obvolor.portal.utils.routings.RoutingDetailExpanded;
import pl.prilatro.obvolor.portal.utils.routings.RoutingEpisodeProgramEvent;
import pl.prilatro.obvolor.portal.utils.routings.RoutingSection;
import pl.prilatro.obvolor.portal.utils.routings.RoutingSubscriber;
import pl.prilatro.obvolor.portal.utils.routings.RoutingWatch;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;

import ru.lanwen.verbalregex.VerbalExpression;

import timber.log.Timber;

public class ActionHelper implements RoutingEpisodeProgramEvent.RoutingEpisodeProgramEventListener {
    private static final String TAG = "ActionHelper";

    /**
     * The constructor only logs, so activity and the other collaborators below must be assigned
     * before any method that uses them runs.
     */
    protected MainActivity activity;
    protected EventBus bus;
    protected BlindUriFollower blindUriFollower;
    protected LoginManager loginManager;
    protected ToastUtils toastUtils;
    protected IxdaDorClient restClient;
    protected ErrorManager errorManager;
    protected Strings strings;
    ImageLoaderBridge imageLoaderBridge;
    /**
     * Used unchanged as one alternative of the deeplink host pattern built in findRouting, so it
     * must hold regex syntax rather than a plain host name.
     */
    String deeplinkDomainRegex;

    /**
     * Byte table that decryptString reads when it builds reflected method names.
     */
    private static final byte[] cipherBytes;

    private static final int cipherKeyLength;

    static {
        cipherBytes =  "".getBytes();
        cipherKeyLength = 57;
    }


    /**
     * These three masks are set by initCipherKeys and feed the final XOR in decryptInto.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    public ActionHelper() {
        CrashlyticsUtils.log(4, TAG, "new ActionHelper()");
    }

    public boolean onClicked(Product product) {
        return onClicked(product, false);
    }

    public boolean onClicked(Product product, boolean autoPlay) {
        return onClicked(product, autoPlay, null);
    }

    public boolean onClicked(Product product, boolean autoPlay, String tab) {
        return onClicked(product, autoPlay, tab, null);
    }

    /**
     * The shorter overloads pass false, null and null for the missing arguments. The checks run in
     * order and the first that applies wins: banner, then auto play, then section, then category,
     * and otherwise plain details. Every branch but the banner one returns true.
     */
    public boolean onClicked(Product product, boolean autoPlay, String tab, SearchDetails searchDetails) {
        Timber.d("Clicked: %s", product);

        // Banners do not open a screen of their own. They delegate to follow, so the result is
        // whatever follow returns, which is false when the banner URL is empty or matches nothing.
        if (product != null && !!product.isBanner()) {
            return follow(product.getUrlApp());
        }

        if (loginManager.isLoggedIn() && autoPlay && !product.isLive()) {
            // LIVE products are not opened in auto play
            activity.showProductDetailsAutoPlay(product);
            return true;
        }

        // The instanceof check is needed because isSection alone does not guarantee the cast to
        // SectionProduct below.
        if (product.isSection() && product instanceof SectionProduct) {
            SectionProduct category = (SectionProduct) product;
            Timber.i("section clicked " + category.getTitle() + " " + category.getItems().size());
            activity.showCollection(category.getId());

            return true;
        } else if (product.isCategory()) {
            // A category type of "LIVE" opens the catalog with an empty second argument, and an
            // empty type opens it with "movies". Any other value, for example a sport name, opens
            // the sport detail screen.
            switch (product.getCategoryType()) {
                case "LIVE" :
                    activity.showCatalogWithSelectedCategory(product.getId(), "");
                    break;
                case "" :
                    activity.showCatalogWithSelectedCategory(product.getId(), "movies");
                    break;
                default:
                    activity.showSportDetailFragment(product);
                    break;
            }
        } else {
            activity.showProductDetails(product, null, tab, searchDetails);
        }
        return true;
    }

    /**
     * Tries the store app's market: URI first. If no activity can handle it, it falls back to the
     * store's https page, and a second failure is only logged.
     */
    public void startAppUpdateProcess(String packageName){
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
            }
        }
    }

    private String getRedirectUrl(String url) {
        URL obj = null;
        try {
            obj = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String finalUrl = null;
        if (obj != null) {
            finalUrl = obj.getFile();
        }

        return finalUrl;
    }

    /**
     * Returns true only when a routing matched and its action reported success. Empty input, an
     * unmatched URL and any exception all return false, even when a browser was opened as a
     * fallback.
     */
    public boolean follow(String dest) {
        if (TextUtils.isEmpty(dest)) {
            Timber.d("follow - empty dest: %s", dest);
            return false;
        }

        try {
            Routing routing = findRouting(dest);

            if (routing == null) {
                // A portal URL that no deeplink routing accepts is shown on the website instead. A
                // logged-in user gets a login token first so the page opens already signed in, and
                // the token flow passes only the path and query, not the host.
                if (dest.startsWith("https://streaming-portal.example")) {
                    if (loginManager.isLoggedIn()) {
                    fetchLoginToken(getRedirectUrl(dest));

                    } else {
                        openBrowser(dest);
                    }
                } else {
                    Timber.d("follow - routing not found: %s", dest);
                }
                return false;
            }

            // The routing returned by findRouting has already captured its parameters from the
            // URL, so action only has to act on them.
            return routing.action(activity);
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Builds the portal login URL with the token and the form-encoded path as redirect. For
     * example, a subUrl of "/account?x=1" becomes "&redirect=%2Faccount%3Fx%3D1". With a null
     * subUrl the redirect parameter is left out.
     */
    private void onLoginTokenSuccess(String subUrl, String token) {
        StringBuilder sb = new StringBuilder();

        sb.append("https://streaming-portal.example");
        sb.append("/subscriber/login?loginToken=").append(token);

        if (subUrl != null) {
            String url;

            try {
                // Encoding keeps any '?' or '&' in the path from being read as parameters of the
                // login URL itself.
                url = URLEncoder.encode(subUrl, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                url = subUrl;
                Timber.e(e);
            }

            sb.append("&redirect=").append(url);
        }

        openBrowser(sb.toString());
    }

    /**
     * Reports the error and still opens the portal without a token, at the same path when one is
     * known.
     */
    private void onTokenResponseFailed(String subUrl, Throwable e) {
        errorManager.onError(this, e);

        // Even if token fetching from API failed, open generic website
        if (subUrl != null) {
            openBrowser("https://streaming-portal.example" + subUrl);
        } else {
            openBrowser("https://streaming-portal.example");
        }
    }

    /**
     * Runs asynchronously and returns at once. Both outcomes are handled on the main thread
     * because each ends in startActivity. A response whose token is null opens nothing at all.
     */
    protected void fetchLoginToken(String s) {
        restClient.loginToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        token -> {
                            if(token.getToken() != null) {
                                onLoginTokenSuccess(s, token.getToken());
                            }
                        },
                        e -> {
                            onTokenResponseFailed(s, e);
                        });
    }

    /**
     * Loads live details for the id and shows them on the main thread. Failures go only to
     * errorManager.
     */
    protected void showProductDetails(int productId, String tab) {
        restClient.getLiveDetails(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        product -> {
                            activity.showProductDetails(product, tab);
                        },
                        e -> errorManager.onError(this, e)
                );
    }

    public void updateApp(String packageName) {
        updateApp(activity, packageName);
    }

    /**
     * Same store fallback as startAppUpdateProcess, but it starts the activity from the given
     * context rather than from activity.
     */
    public void updateApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException stillBad) {
                Timber.e(stillBad);
            }
        }
    }

    /**
     * Uses a chooser, so the user picks the browser even when a default is set. Any failure,
     * including a URL that cannot be parsed or no matching app, is printed and swallowed.
     */
    public void openBrowser(String url) {
        try {
            Uri webUri = Uri.parse(url);
            // the query may carry a login token, so it is not logged
            Timber.d("follow: go web %s", webUri.buildUpon().clearQuery().build());
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            activity.startActivity(Intent.createChooser(webIntent, "Uruchom"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty URLs are ignored. Otherwise the request is delegated, and its result reaches the
     * listener rather than the caller.
     */
    public void executeUrlRequest(String url, BlindUriFollower.Listener listener, String username) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        blindUriFollower.follow(url, listener, username);
    }

    /**
     * Returns null for empty input or input that does not match the deeplink pattern. It also
     * returns null when no routing accepts the captured parts.
     */
    public Routing findRouting(String url) {
        Timber.d("Invoked url: %s", url);
        if(!TextUtils.isEmpty(url)) {
            try {
                // Decoding twice undoes double encoding. For example, "%2520" becomes "%20" after
                // the first pass and a space after the second. A single-encoded URL is unchanged
                // by the second pass unless it contains a literal '%' sequence.
                url = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                url = URLDecoder.decode(url, StandardCharsets.UTF_8.name());

                Timber.d("Decoded url: %s", url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }

        // Order matters because the first routing that accepts the URL wins. Any entry placed
        // earlier takes precedence over later entries that could also match.
        List<Routing> routings = new ArrayList<>();

        routings.add(new RoutingEpisodeProgramEvent(this));
        routings.add(new RoutingDetail());
        routings.add(new RoutingDetailExpanded());
        routings.add(new RoutingCatalogFiltered());
        routings.add(new RoutingCatalog());
        routings.add(new RoutingSubscriber());
        routings.add(new RoutingAction());
        routings.add(new RoutingWatch(this::getRecordingIdForProgramme));
        routings.add(new RoutingSection());

        // Host part: an optional "deeplink." prefix, then either the configured domain or the
        // literal placeholder ${FO_URL}, followed by "/deeplink/".
        VerbalExpression regex =
                VerbalExpression.regex()
                        .maybe("deeplink.")
                        .oneOf(deeplinkDomainRegex, "\\$\\{FO_URL\\}")
                        .then("/deeplink/")
                        .build();

        VerbalExpression.Builder regex2 =
                VerbalExpression.regex()
                        .oneOf("", "https:\\/\\/", "http:\\/\\/")
                        .oneOf(regex.toString(), "\\$\\{FO_DEEPLINK_URL\\}\\/");

        // Anchored at the start. Group 1 takes the text after the prefix up to the first '?', and
        // group 2 takes what follows it. For example, "${FO_URL}/deeplink/detail/5?tab=info" gives
        // group 1 "detail/5" and group 2 "tab=info".
        VerbalExpression urlRegex =
                VerbalExpression.regex()
                        .startOfLine()
                        .add(regex2)
                        .capture()
                            .anythingBut("?").oneOrMore()
                        .endCapture()
                        .maybe("?")
                        .capture()
                            .anythingBut("?").oneOrMore()
                        .endCapture()
                        .build();

        if(!urlRegex.test(url)) {
            Timber.d("regex test failed: %s", url);
            return null;
        }

        String s1 = urlRegex.getText(url, 1);
        String s2 = urlRegex.getText(url, 2);

        // Each routing's test also stores the parameters it captures. findFirst stops at the first
        // match, so later routings are never tested once one has matched.
        return
                CollectionUtils.findFirst(
                        routings,
                        routing -> routing.testRegexAndCaptureParameters(s1, s2),
                        null);
    }

    /**
     * Builds a string of 1 - 3 * bytesToRotateLeft characters. It starts from 121 -
     * charsToUnrotate and subtracts successive cipherBytes entries, beginning after index 3 - 4 *
     * bytesToRotateRight, writing each running value as one character. The two-argument String
     * constructor maps each byte to a character with a zero high byte.
     */
    private static String decryptString(int charsToUnrotate, byte bytesToRotateRight, byte bytesToRotateLeft) {
        int leftRotate = 3 - bytesToRotateRight * 4;

        int leftRotationCount =  121 - charsToUnrotate;

        byte[] buffer = new byte[1 - bytesToRotateLeft * 3];

        int k = 0;

        int rightRotationCount = -bytesToRotateLeft * 3;

        if (cipherBytes == null) {

            leftRotationCount = -rightRotationCount + leftRotate;
        }

        // The loop exits only through the return once the last buffer index has been written.
        do {
            buffer[k] = (byte) leftRotationCount;

            if (k == rightRotationCount) {

                return new String(buffer, 0);
            }

            leftRotate++;

            leftRotationCount += -cipherBytes[leftRotate];

            k++;
        } while (true);
    }

    /**
     * Decodes text1 one character at a time and stores the resulting String in key[0], because the
     * method returns nothing. Per-step state lives in a fresh CipherState, so each call starts
     * from the same state.
     */
    private static void decryptInto(int rotation, char[] keys1, char[] text1, char[] keys2, char xorMask, Object[] key) {
        try {
            CipherState h = new CipherState();

            // The key arrays are copied so the caller's arrays are not changed by the in-place key
            // updates below.
            char[] keyClone1 = new char[keys1.length];
            char[] keyClone2 = new char[keys2.length];

            System.arraycopy(keys1, 0, keyClone1, 0, keys1.length);
            System.arraycopy(keys2, 0, keyClone2, 0, keys2.length);

            // Seeds the copies with the caller's mask and rotation, so different masks or
            // rotations give different output from the same tables.
            keyClone1[0] ^= xorMask;
            keyClone2[2] += rotation;

            char[] out = new char[text1.length];

            // The loop uses h.index as its counter because the reflected methods read the position
            // from h.
            for (h.index = 0; h.index < text1.length; ++h.index) {
                try {
                    // the cipher steps are looked up by reflection and cached
                    Object firstIndexMethod = CipherMethods.methodCache.get(648542905);
                    if (firstIndexMethod == null) {
                        Class<?> type = (Class<?>) CipherMethods.loadClass(
                                (char) (17976 - TextUtils.lastIndexOf("", '0', 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17,
                                297 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte nameSeed = (byte) 3;
                        byte nameShift = (byte) (nameSeed - 3);
                        firstIndexMethod = type.getMethod(decryptString(nameSeed, nameShift, nameShift), Object.class);
                        CipherMethods.methodCache.put(648542905, firstIndexMethod);
                    }
                    // The reflected methods are resolved once and stored in
                    // CipherMethods.methodCache under fixed keys. Later characters and later calls
                    // reuse them, and each yields an index into the key copies.
                    int j = (Integer) ((Method) firstIndexMethod).invoke(null, h);

                    Object secondIndexMethod = CipherMethods.methodCache.get(-1408447009);
                    if (secondIndexMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> type = (Class<?>) CipherMethods.loadClass(
                                (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1499);
                        byte nameSeed = (byte) 0;
                        byte nameShift = nameSeed;
                        secondIndexMethod = type.getMethod(decryptString(nameSeed, nameShift, nameShift), Object.class);
                        CipherMethods.methodCache.put(-1408447009, secondIndexMethod);
                    }
                    int k2 = (Integer) ((Method) secondIndexMethod).invoke(null, h);

                    // Each step updates the state in h from a key character, then stores a mixed
                    // character back into both key copies. Later characters therefore depend on
                    // every earlier one, and the text must be processed strictly in order.
                    int l2 = keyClone1[h.index % 4] * 32718;
                    char keyChar = keyClone2[j];

                    Object updateMethod = CipherMethods.methodCache.get(-751727304);
                    if (updateMethod == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> type = (Class<?>) CipherMethods.loadClass(
                                (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 20,
                                ExpandableListView.getPackedPositionChild(0L) + 761);
                        byte nameSeed = (byte) cipherBytes.length;
                        byte nameShift = (byte) (nameSeed - 4);
                        updateMethod = type.getMethod(decryptString(nameSeed, nameShift, nameShift),
                                Object.class, int.class, int.class);
                        CipherMethods.methodCache.put(-751727304, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, h, l2, (int) keyChar);

                    l2 = keyClone1[k2] * 32718;
                    char keyChar2 = keyClone2[j];

                    Object mixMethod = CipherMethods.methodCache.get(-46525886);
                    if (mixMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>) CipherMethods.loadClass(
                                (char) (41287 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                23 - (ViewConfiguration.getScrollBarSize() >> 8),
                                KeyEvent.normalizeMetaState(0) + 1181);
                        byte nameSeed = (byte) 2;
                        byte nameShift = (byte) (nameSeed - 2);
                        mixMethod = type.getMethod(decryptString(nameSeed, nameShift, nameShift), int.class, int.class);
                        CipherMethods.methodCache.put(-46525886, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, l2, (int) keyChar2);

                    keyClone2[k2] = mixed;

                    keyClone1[k2] = h.current;

                    int i = h.index;

                    char a = text1[h.index];

                    // The output character is the updated key character XORed with the input
                    // character and with the three static masks, each first XORed with the same
                    // constant. Only the low 16 bits survive the char cast.
                    long xored = keyClone1[k2] ^ a ^ (xorKeyLong ^ 0x44b81d347ee52ca5L);
                    out[i] = (char) (int) ((int) (xorKeyInt ^ 0x44b81d347ee52ca5L) ^ xored
                            ^ (char) (int) (xorKeyChar ^ 0x44b81d347ee52ca5L));
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the invoked methods. Rethrowing the
                    // cause surfaces the real error instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The loop runs zero times for an empty text1, which still yields a String, the empty
            // one.
            key[0] = new String(out);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Java generics erase T at runtime, so the cast never fails and the checked throwable
        // escapes without a throws clause. The declared return type lets callers write "throw
        // sneakyThrow(t)".
        throw (T) thrown;
    }

    public String replaceServer(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        int rotation = -1887255375 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char[] keys1 = new char[] {};
        char[] text1 = new char[]{};
        char[] keys2 = new char[] {};
        char xorMask = (char)(android.os.Process.myPid() >> 22);
        Object[] key = new Object[1];
        decryptInto(rotation, keys1, text1, keys2, xorMask, key);
        // Interning returns the canonical instance from the string pool, and replace then matches
        // by content.
        String r = ((String) key[0]).intern();
        r = s.replace(r, getServer());
        return r;
    }

    private String getServer() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.get(R.string.deeplink_scheme)).append("://").append(strings.get(R.string.deeplink_host));
        return sb.toString();
    }


    /**
     * Static initializers run in the order they appear, so this runs after cipherBytes is set and
     * before any instance exists.
     */
    static void initCipherKeys() {
        xorKeyLong = 4951739901598313637L;
        xorKeyInt = -1231394727;
        xorKeyChar = 11429;
    }

    static {
        initCipherKeys();
    }

    /**
     * Resolves a program by id and opens it as a DETAILS deeplink. On failure it falls back to the
     * TV guide for the channel, so the deeplink still lands somewhere.
     */
    @Override
    public void loadProgramDetailsAndRedirect(int channelId, int programId) {
        restClient.getProgramDetails(programId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        program -> {
                            activity.handleProductFromDeeplink(channelId, program.getType(), programId, Routing.RoutingType.DETAILS, program);
                        },
                        e -> {
                            activity.showTvEpg(channelId, null, null);
                        }
                );
    }

    /**
     * The id parameter is passed straight to getProgramDetails. The listener always receives a
     * value on the main thread: the program's recording id, or -1 when the request or the mapping
     * fails.
     */
    private void getRecordingIdForProgramme(int channelId, RoutingWatch.GetRecordingIdForProgramme.RecordingIdListener recordingIdListener) {
        restClient.getProgramDetails(channelId)
                .map(program -> program.getProgramRecordingId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        id -> recordingIdListener.set(id),
                        e -> {
                            Timber.e(e);
                            recordingIdListener.set(-1);
                        }
                );
    }
}
