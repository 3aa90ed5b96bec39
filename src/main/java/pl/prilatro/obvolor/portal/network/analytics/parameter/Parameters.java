/*
 * Builds the parameter maps attached to analytics calls: fixed device and app details, the stored
 * user profile and tenant, video metadata and stream statistics, and connection and cellular
 * readings taken from Android system services. Every builder is static and returns a new HashMap
 * keyed by the string constants declared here. Video metadata flattens product dictionaries into
 * name lists or comma-joined strings, and the network helpers turn platform integer codes into
 * readable labels. Readings that need a runtime permission, an API level or a system service are
 * left out or left empty when unavailable.
 */
package pl.prilatro.obvolor.portal.network.analytics.parameter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.common.base.Joiner;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;

import pl.draribex.foapp.domain.model.Profile;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController;
import pl.prilatro.obvolor.portal.models.Dictionary;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.MobileNetworkUtils;

import timber.log.Timber;

public class Parameters {

    public static final String PLATFORM = "param_platform";
    public static final String DEVICE_OS ="param_device_os";
    public static final String DEVICE_OS_VERSION ="param_device_os_version";
    public static final String TENANT = "param_tenant";

    /**
     * Cellular and connection keys filled by technicalParameters; SIGNAL_LEVEL is shared by the
     * Wi-Fi and cellular paths.
     */
    public static final String MCC = "param_mcc";
    public static final String MNC = "param_mnc";
    public static final String IMEI = "param_imei";
    public static final String IMSI = "param_imsi";
    public static final String TECHNOLOGY = "param_technology";
    public static final String SIGNAL_LEVEL = "param_signal_level";

    /**
     * deviceParameters always puts SESSION_ID as an empty string.
     */
    public static final String SESSION_ID = "param_session_id";
    public static final String APP_VERSION = "param_app_version";

    public static final String USER_PROFILE_ID = "param_user_profile_id";
    public static final String USER_PROFILE_NAME = "param_user_profile_name";
    public static final String USER_PROFILE_TYPE = "param_user_profile_type";

    public static final String ANDROID_PLATFORM = "ANDROID";
    public static final String ANDROID_OS = "Android";

    public static final String VIEWTYPE_MAIN = "MAIN";
    public static final String VIEWTYPE_DETAIL = "DETAIL";
    public static final String VIEWTYPE_WATCH = "WATCH";
    public static final String VIEWTYPE_CATEGORY = "CATEGORY";
    public static final String VIEWTYPE_FAVORITES = "FAVORITES";
    public static final String VIEWTYPE_DOWNLOADS = "DOWNLOADS";
    public static final String VIEWTYPE_SETTINGS = "SETTINGS";
    public static final String VIEWTYPE_MYACCOUNT = "MY_ACCOUNT";
    public static final String VIEWTYPE_SEARCH = "SEARCH";

    public static final String VIEWNAME_MAIN = "MAIN";
    public static final String VIEWNAME_LOGIN = "LOGIN";
    public static final String VIEWNAME_BLOCKEDACCOUNT = "BLOCKED_ACCOUNT";
    public static final String VIEWNAME_FORGOTPASSWORD = "FORGOT_PASSWORD";
    public static final String VIEWNAME_ABOUTAPP = "ABOUT_APP";
    public static final String VIEWNAME_MYPLAN = "MY_PLAN";
    public static final String VIEWNAME_MYORDERS = "MY_ORDERS";
    public static final String VIEWNAME_PAYMENTDETAILS = "PAYMENT_DETAILS";
    public static final String VIEWNAME_MANAGEPROFILES = "MANAGE_PROFILES";
    public static final String VIEWNAME_EDITPROFILE = "EDIT_PROFILE";
    public static final String VIEWNAME_ADDTVDEVICE = "ADD_TV_DEVICE";
    public static final String VIEWNAME_DELETEPROFILE = "DELETE_PROFILE";
    public static final String VIEWNAME_KIDS_SUFFIX = "KIDS_";

    public static final String CONTENT_URL = "param_content_url";

    public static final String ID = "param_id";
    public static final String SEASON = "param_season";
    public static final String EPISODE = "param_episode";
    public static final String TYPE = "param_type";
    public static final String CHANNEL = "param_channel";
    public static final String CATEGORY = "param_category";
    public static final String PRODUCTION_YEAR = "param_production_year";
    public static final String LENGTH = "param_length";
    public static final String AGE_LIMIT = "param_age_limit";
    public static final String GENRES = "param_genres";
    public static final String DIRECTORS = "param_directors";
    public static final String SCREENWRITERS = "param_screenwriters";
    public static final String PRODUCERS = "param_producers";
    public static final String STUDIO = "param_studio";
    public static final String COUNTRIES = "param_countries";
    public static final String CAST = "param_cast";
    public static final String TITLE = "param_title";

    /**
     * These event names, like the playing, account and download ones below, carry no param_
     * prefix, unlike the parameter keys.
     */
    public static final String BUFFERING_WHILE_PLAYING = "buffering_while_playing";
    public static final String ERROR_WHILE_PLAYING = "error_while_playing";
    public static final String VIDEO_RESOLUTION = "param_video_resolution";
    public static final String VIDEO_BITRATE = "param_video_bitrate";
    public static final String MIN_BITRATE = "param_min_bitrate";
    public static final String MAX_BITRATE = "param_max_bitrate";
    public static final String ERROR_CODE = "param_error_code";

    /**
     * Labels produced by mapTypeToNetworkType and matched by the switch in technicalParameters;
     * OTHER is also the fallback of both numeric mappers.
     */
    public static final String WIFI = "Wifi";
    public static final String BLUETOOTH = "Bluetooth";
    public static final String ETHERNET = "Ethernet";
    public static final String CELLULAR = "Cellular";
    public static final String OTHER = "Other";

    public static final String START_PLAYING = "start_playing";
    public static final String STOP_PLAYING = "stop_playing";
    public static final String CHANGE_PLAYING_SETTINGS = "change_playing_settings";
    public static final String PAUSE_PLAYING = "pause_playing";

    public static final String SHOW_SIGN_UP_FORM = "show_sign_up_form";
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String SET_REMINDER = "set_reminder";
    public static final String ADD_TO_FAVORITES = "add_to_favorites";
    public static final String RATE_CONTENT = "rate_content";
    public static final String DOWNLOAD_START = "download_start";
    public static final String DOWNLOAD_ERROR = "download_error";
    public static final String DOWNLOAD_END = "download_end";
    public static final String NETWORK_TYPE = "param_network_type";
    public static final String NETWORK_NAME = "param_network_name";
    public static final String NETWORK_SIGNAL = "param_network_signal";
    /**
     * Sentinel from getNetworkType when READ_PHONE_STATE is not granted; it is negative, so it
     * cannot match a TelephonyManager network type, and mapNetworkTypeToSignalLevel turns it into
     * an empty string.
     */
    private static final int GET_NETWORK_NOT_PERMITTED = -100;
    public static final String CGI = "param_cgi";
    public static final String APN = "param_apn";

    /**
     * Fixed platform and OS labels plus the running OS release and the given app version.
     */
    public static Map<String, Object> deviceParameters(String appVersion) {
        Map<String, Object> params = new HashMap<>();
        params.put(PLATFORM, ANDROID_PLATFORM);
        params.put(DEVICE_OS, ANDROID_OS);
        params.put(DEVICE_OS_VERSION,android.os.Build.VERSION.RELEASE);
        params.put(SESSION_ID,"");
        params.put(APP_VERSION,appVersion);
        //remove nulls
        params.values().remove(null);
        return params;
    }

    public static Map<String, Object> userParametersIpresso(PreferencesManager_ preferencesManager, Gson jsonMapper) {
        // A missing stored profile falls back to the JSON "{}", so Gson returns an empty Profile
        // rather than null and the getName and getId calls below can run; their results may still
        // be null.
        Profile profile =  jsonMapper.fromJson(preferencesManager.profile().getOr("{}"), Profile.class);
        Map<String, Object> params = new HashMap<>();
        params.put(TENANT, preferencesManager.ipressoTenant().getOr(""));
        params.put(USER_PROFILE_NAME, profile.getName());
        params.put(USER_PROFILE_ID, profile.getId());
        // Profile type is "Child" while kids mode is enabled and "Main" otherwise.
        params.put(USER_PROFILE_TYPE, preferencesManager.isKidsModeEnabled().get() ? "Child" : "Main");
        //remove nulls
        params.values().remove(null);
        return params;
    }
    /**
     * Carries only the tenant, an empty string when none is stored; no profile is read.
     */
    public static Map<String, Object> userParametersGoogleAnalytics(PreferencesManager_ preferencesManager) {

        Map<String, Object> params = new HashMap<>();
        params.put(TENANT, preferencesManager.ipressoTenant().getOr(""));
        //remove nulls
        params.values().remove(null);
        return params;
    }

    /**
     * The stream's technical details (content URL, bitrate, resolution, bitrate range); values not
     * known yet are left out.
     */
    public static Map<String, Object> videoTechnicalParameters(StatisticsController.VideoSessionStats stats) {
        Map<String, Object> params = new HashMap<>();
        // A null stats object gives an empty map instead of an exception.
        if (stats == null) {
            return params;
        }
        putIfKnown(params, CONTENT_URL, stats.getCdnAssetUrl());
        putIfKnown(params, VIDEO_BITRATE, stats.getBitrate());
        putIfKnown(params, VIDEO_RESOLUTION, stats.getResolution());
        putIfKnown(params, MAX_BITRATE, stats.getMaxBitrate());
        putIfKnown(params, MIN_BITRATE, stats.getMinBitrate());
        return params;
    }

    /**
     * Puts only non-null values, so a statistic not yet reported leaves no key at all; zero and
     * empty values are still put.
     */
    private static void putIfKnown(Map<String, Object> params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Flattens a product into metadata keys; a null product gives an empty map. With isLogged true
     * the five dictionary fields hold Lists of names, otherwise comma-joined strings.
     */
    public static Map<String, Object> videoMetaData(Product product, boolean isLogged){
        Map<String, Object> params = new HashMap<>();
        if(product==null){
            return params;
        }
        params.put(ID, product.getId());
        // Prefers the original title and falls back to the plain title when the original is null
        // or empty.
        params.put(TITLE, (!TextUtils.isEmpty(product.getOriginalTitle())?product.getOriginalTitle():product.getTitle()));
        // Season number, season id and series id are added only when the product has a season.
        if(product.getSeason()!=null){
            params.put(SEASON,product.getSeason().getNumber());
            params.put("param_season_id", product.getSeason().getId());
            params.put("param_series", product.getSeason().getSerialId());
        }
        // This value and the scalar fields below are put even when null; HashMap accepts null
        // values and this method does no filtering.
        params.put(EPISODE, product.getEpisode());
        params.put(TYPE, product.getType());
        // CHANNEL takes the live title of an EPG programme; when the product also passes the Epg
        // check below, that later put wins and CHANNEL holds the Epg title.
        if(product.isLiveEpgProgramme()&& product instanceof EpgProgram){
            params.put(CHANNEL, ((EpgProgram) product).getLiveTitle());
        }
        if(product.isLive() && product instanceof Epg){
            params.put(CHANNEL, ((Epg) product).getTitle());
        }
        params.put(CATEGORY, product.getIpressoCategory());
        params.put(PRODUCTION_YEAR, product.getYear());
        params.put(LENGTH, product.getDurationMinutes());
        params.put(AGE_LIMIT, product.getRating());
        if(isLogged) {
            params.put(GENRES, listDictionary(product.getGenres(), null));
            // Directors and countries pass an explicit name mapper, while the others pass null and
            // get the same name mapper as the helper's default, so all five yield names.
            params.put(DIRECTORS, listDictionary(product.getDirectors(), dictionary -> dictionary.getName()));
            params.put(SCREENWRITERS, listDictionary(product.getScriptwriters(), null));
            params.put(CAST, listDictionary(product.getActors(), null));
            params.put(COUNTRIES, listDictionary(product.getCountries(), dictionary -> dictionary.getName()));
        }else{
            // For a null source list the joined form is an empty string, whereas the list form
            // above is null.
            params.put(GENRES, joinDictionary(product.getGenres(), null));
            params.put(DIRECTORS, joinDictionary(product.getDirectors(), dictionary -> dictionary.getName()));
            params.put(SCREENWRITERS, joinDictionary(product.getScriptwriters(), null));
            params.put(CAST, joinDictionary(product.getActors(), null));
            params.put(COUNTRIES, joinDictionary(product.getCountries(), dictionary -> dictionary.getName()));
        }
        return params;
    }

    private static int lastStackFrame;
    private static int stackFrameCounter = 1;

    /**
     * Reduced metadata: id, plain title (never the original title), type and category; a null
     * product gives an empty map.
     */
    public static Map<String, Object> videoMetaDataGoogleAnalytics(Product product){
        int unused = 2 % 2;
        Map<String, Object> params = new HashMap<>();
        if(product==null){
            // counter bookkeeping; the counter stays odd, so the divisions are never reached
            int first = stackFrameCounter + 117;
            int second = first % 128;
            lastStackFrame = second;
            if (first % 2 != 0) {
                int trap = 4 / 0;
            }
            second += 57;
            stackFrameCounter = second % 128;
            if (second % 2 == 0) {
                int trap = 99 / 0;
            }
            return params;
        }

        params.put(ID, product.getId());
        params.put(TITLE, product.getTitle());
        params.put(TYPE, product.getType());
        params.put(CATEGORY, product.getIpressoCategory());
        return params;
    }

    /**
     * Reads connection type, Wi-Fi details, cellular identifiers, the location-derived cell id and
     * the preferred APN. A null system service leaves its keys out; NETWORK_SIGNAL is always
     * present as an empty string and is never set to anything else here.
     */
    public static Map<String, Object> technicalParameters(Context context) {
        Map<String, Object> params = new HashMap<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        params.put(NETWORK_SIGNAL, "");


        // With no active connection getActiveNetworkInfo returns null, so NETWORK_TYPE stays
        // absent and the technology switch below is skipped.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                params.put(NETWORK_TYPE, mapTypeToNetworkType(networkInfo.getType()));
            }
        }

        // SIGNAL_LEVEL and NETWORK_NAME come from Wi-Fi info whenever a WifiInfo exists, even on a
        // non-Wi-Fi connection; on a cellular connection SIGNAL_LEVEL is replaced below.
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            params.put(SIGNAL_LEVEL, getWifiSignalLevel(wifiInfo));
            params.put(NETWORK_NAME, wifiInfo.getSSID());
        }

        // Everything in this block needs a TelephonyManager, the technology label included, even
        // for Wi-Fi or Ethernet.
        if (telephonyManager != null) {
            if (params.containsKey(NETWORK_TYPE)) {
                String type = ((String) params.get(NETWORK_TYPE));
                // Example: a cellular LTE connection with READ_PHONE_STATE granted on Android N or
                // later gives SIGNAL_LEVEL "4G | " plus the signal level and TECHNOLOGY "LTE";
                // without that permission the sentinel gives "" and "Other". Wi-Fi yields "WIFI",
                // and Bluetooth or other types yield "Other".
                switch (type) {
                    case WIFI:
                        params.put(TECHNOLOGY, type.toUpperCase());
                        break;
                    case CELLULAR:
                        int value = getNetworkType(context, telephonyManager);
                        params.put(SIGNAL_LEVEL, mapNetworkTypeToSignalLevel(value, context));
                        params.put(TECHNOLOGY, mapNumericNetworkTypeToTechnology(value));
                        break;
                    case ETHERNET:
                        params.put(TECHNOLOGY, "Ethernet");
                        break;
                    default:
                        params.put(TECHNOLOGY, "Other");
                }
            }

            // IMEI and IMSI are read only below Android Q. From M up to Q they also need
            // READ_PHONE_STATE at runtime; before M runtime permissions do not exist, so the calls
            // are made without a check.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        //IMEI and IMSI
                        String imei = telephonyManager.getDeviceId();
                        params.put(IMEI, imei);
                        String imsi = telephonyManager.getSubscriberId();
                        params.put(IMSI, imsi);
                    }
                } else {
                    String imei = telephonyManager.getDeviceId();
                    params.put(IMEI, imei);
                    String imsi = telephonyManager.getSubscriberId();
                    params.put(IMSI, imsi);
                }
            }

            //MCC and MNC
            String networkOperator = telephonyManager.getNetworkOperator();
            // MCC and MNC default to empty strings. The operator code is split after three
            // characters, e.g. "12345" gives MCC "123" and MNC "45"; a code of three characters or
            // fewer leaves both empty.
            String mcc = "";
            String mnc = "";
            if (networkOperator != null && networkOperator.length()>3) {
                mcc = networkOperator.substring(0, 3);
                mnc = networkOperator.substring(3);
            }
            params.put(MCC, mcc);
            params.put(MNC, mnc);

            // CGI is added only when both fine and coarse location are granted. lac and cid stay 0
            // when no cell location is reported; e.g. MCC "123", MNC "45", lac 10 and cid 200 give
            // "123-45-10-200".
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                //CGI - CellID
                int cid = 0;
                int lac = 0;
                GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (cellLocation != null) {
                    lac = cellLocation.getLac();
                    cid = cellLocation.getCid();
                }
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                params.put(CGI, String.format(Locale.ENGLISH, "%s-%s-%d-%d", mcc, mnc, lac, cid));
            }
        }

        //Access point name
        try {
            // Reads the preferred APN from the Telephony carriers provider. Any exception,
            // including the NullPointerException from a null cursor, is only logged and leaves APN
            // absent; with several rows the last one wins.
            Uri preferredUri = Uri.withAppendedPath(Telephony.Carriers.CONTENT_URI, "preferapn");
            Cursor apnCursor = context.getContentResolver().query(preferredUri,new String[]{"apn"}, null, null, null);

            while (apnCursor.moveToNext()) {
                String currentAPN = apnCursor.getString(0);
                params.put(APN, currentAPN);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return params;
    }

    /**
     * Returns GET_NETWORK_NOT_PERMITTED when READ_PHONE_STATE is missing or the telephony call
     * throws, the Throwable being only logged. From Android N the data network type is returned;
     * below N the value comes from getPhoneType.
     */
    private static int getNetworkType(Context context, TelephonyManager telephonyManager) {
        int result = GET_NETWORK_NOT_PERMITTED;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //do stuff for Nougat and higher
                    result = telephonyManager.getDataNetworkType();
                } else {
                    //do stuff for old devices
                    result = telephonyManager.getPhoneType();
                }
            } catch (Throwable t) {
                Timber.e(t);
            }
        }
        return result;
    }

    /**
     * Prefixes the generation of a data network type to the signal level from MobileNetworkUtils,
     * e.g. NETWORK_TYPE_HSPA gives "3G | " plus that level. The sentinel gives an empty string and
     * any unlisted code, such as NETWORK_TYPE_UNKNOWN, gives "Other".
     */
    private static String mapNetworkTypeToSignalLevel(int numericNetworkType, Context context) {

        switch (numericNetworkType) {
            case GET_NETWORK_NOT_PERMITTED:
                return "";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G | " + MobileNetworkUtils.INSTANCE.getSignalLevel(context);
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G | " + MobileNetworkUtils.INSTANCE.getSignalLevel(context);
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G | " + MobileNetworkUtils.INSTANCE.getSignalLevel(context);
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G | " + MobileNetworkUtils.INSTANCE.getSignalLevel(context);
            default:
                return OTHER;
        }
    }

    /**
     * Joins RSSI in dBm and frequency in MHz, e.g. an RSSI of -55 at 2412 gives "WIFI | -55 |
     * 2412".
     */
    private static String getWifiSignalLevel(WifiInfo wifiInfo) {
        return "WIFI | " + wifiInfo.getRssi() + " | " + wifiInfo.getFrequency();
    }

    /**
     * Returns "" for a null or empty list. Entries whose name is null are dropped, the rest mapped
     * and joined with commas and no spaces, e.g. names A, null and B give "A,B". blockingGet runs
     * the chain synchronously on the calling thread.
     */
    private static String joinDictionary(List<? extends Dictionary> dictionaries, Function<Dictionary,String> mapper) {
        if (dictionaries == null) return "";
        if (mapper == null) mapper = dictionary -> dictionary.getName();
        return Observable.fromIterable(dictionaries)
                .filter(d -> d != null && d.getName()!=null)
                .map(mapper)
                .collectInto(new ArrayList<String>(), (l, v) -> l.add(v))
                .map(l -> Joiner.on(",").join(l))
                .blockingGet();
    }


    /**
     * Same filtering and mapping as joinDictionary, but returns the names as a List; a null source
     * gives null, while an empty source gives an empty list.
     */
    private static List<String> listDictionary(List<? extends Dictionary> dictionaries, Function<Dictionary,String> mapper) {
        if (dictionaries == null) return null;
        if (mapper == null) mapper = dictionary -> dictionary.getName();
        return Observable.fromIterable(dictionaries)
                .filter(d -> d != null && d.getName()!=null)
                .map(mapper)
                .collectInto(new ArrayList<String>(), (l, v) -> l.add(v))
                .blockingGet();
    }

    /**
     * Maps ConnectivityManager's legacy TYPE_ codes to the labels technicalParameters switches on;
     * any other code, such as TYPE_VPN, gives "Other".
     */
    private static String mapTypeToNetworkType(int networkType) {
        switch (networkType) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return BLUETOOTH;
            case ConnectivityManager.TYPE_ETHERNET:
                return ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return CELLULAR;
            default:
                return OTHER;
        }
    }

    /**
     * Names the GSM/UMTS family, CDMA and LTE only; EVDO, eHRPD, 1xRTT, iDEN and NR codes, which
     * mapNetworkTypeToSignalLevel recognises, fall to "Other", so a 5G connection reports
     * SIGNAL_LEVEL "5G | ..." but TECHNOLOGY "Other".
     */
    private static String mapNumericNetworkTypeToTechnology(int numericNetworkType) {
        /*NETWORK_TYPE_1xRTT             7
        NETWORK_TYPE_CDMA            4
        NETWORK_TYPE_EDGE            2
        NETWORK_TYPE_EVDO_0          5
        NETWORK_TYPE_EVDO_A          6
        NETWORK_TYPE_GPRS            1
        NETWORK_TYPE_HSDPA           8
        NETWORK_TYPE_HSPA            10
        NETWORK_TYPE_HSUPA           9
        NETWORK_TYPE_UMTS            3
        NETWORK_TYPE_EHRPD           14
        NETWORK_TYPE_EVDO_B          12
        NETWORK_TYPE_HSPAP           15
        NETWORK_TYPE_IDEN            11
        NETWORK_TYPE_LTE             13*/
        switch (numericNetworkType) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPA+";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            default:
                return OTHER;
        }
    }

}
