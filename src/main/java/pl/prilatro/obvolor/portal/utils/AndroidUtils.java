/*
 * Stateless Android helpers: hex digests of strings, hiding the keyboard, unlocking orientation,
 * network checks, finding the activity, lifecycle checks, a device id, text rotation and the
 * version code. Each method reads only the Context, View or Activity passed in. The network checks
 * branch on API 23. From 23 on they inspect the NetworkCapabilities of the active network; below
 * 23 they inspect per-type NetworkInfo.
 */
package pl.prilatro.obvolor.portal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import timber.log.Timber;

public class AndroidUtils {

    /**
     * Formats the digest as lowercase hex, two digits per byte. Masking with 0xFF avoids sign
     * extension, so byte -1 gives "ff", and byte 10 gives "a", which is padded to "0a". The input
     * is encoded with the platform default charset. An empty string is returned when the algorithm
     * lookup fails.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Any exception, including a null input service, is logged and not propagated. Flag 0 passes
     * no hide options.
     */
    public static void hideKeyboard(final View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * SCREEN_ORIENTATION_USER hands the choice back to the sensor and the user's rotation setting
     * after an earlier lock.
     */
    public static void unlockOrientation(final Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * From API 23 only Wi-Fi or cellular transports count, so an active network on another
     * transport such as Ethernet returns false. Below 23, Wi-Fi is checked first and mobile only
     * when Wi-Fi is not connected.
     */
    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        if(Build.VERSION.SDK_INT >= 23) {
            Network network = connMgr.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);

            return (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)));
        } else {
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }

            networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * Activity is itself a ContextThemeWrapper, so it must be tested first. The caller must pass a
     * MainActivity, or a wrapper whose base context is one; otherwise the cast throws
     * ClassCastException. Any other context returns null.
     */
    public static MainActivity getMainActivity(Context context) {
        if (context instanceof Activity) {
            return (MainActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return (MainActivity) ((ContextThemeWrapper) context).getBaseContext();
        }
        return null;
    }

    public String getDeviceId(Context context) {
        String systemId = getSystemId(context);
        Timber.i("DEVICE ID " + systemId);
        return systemId;
    }

    /**
     * When ANDROID_ID is null or empty, falls back to a random UUID with its dashes removed (32
     * hex characters). The fallback is not stored, so each such call returns a different id.
     */
    private String getSystemId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.randomUUID().toString().replace("-" , "");
        }
        return androidId;
    }

    /**
     * getTextBounds gives coordinates relative to the baseline, so top is negative and getBaseline
     * is added to move the pivot into view coordinates. Example: top -30, height 40 and baseline
     * 35 give pivotY = -30 + 20 + 35 = 25.
     */
    public void rotateTextViewByTextBoundsCenter(TextView view, float rotation) {
        Rect boundsRect = new Rect();

        view.getPaint().getTextBounds(view.getText().toString(), 0, view.getText().length(), boundsRect);
        view.setPivotX(boundsRect.left + boundsRect.width() / 2f);
        view.setPivotY(boundsRect.top + boundsRect.height() / 2f + view.getBaseline());
        view.setRotation(rotation);
    }

    /**
     * Returns null, not zero, when the package lookup fails, so a caller that unboxes the result
     * must check it first.
     */
    public static Integer getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        return null;
    }

    /**
     * Unlike isConnectedToNetwork, Wi-Fi is ignored here. True only for a cellular transport on
     * the active network, or for a connected TYPE_MOBILE network below API 23.
     */
    public static boolean isConnectedToMobileNetwork(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        if(Build.VERSION.SDK_INT >= 23) {
            Network network = connMgr.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(network);

            return (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        } else {
            NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    public static boolean isActivityFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    private static final String UAT_VARIANT = "";

    /**
     * Always returns false.
     */
    public static boolean isUatBuildVariant() {
        return false;
    }
}
