/*
 * Chooses the app's display language. updateLocale reads the stored language tag, falling back to
 * Lithuanian, and returns either the same context or a new one configured for that locale. The
 * other helpers read the current locale, name a language, or map the phone language onto the
 * supported set.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Arrays;
import java.util.Locale;

import pl.prilatro.obvolor.portal.managers.OfflineCacheStorage_;

import timber.log.Timber;

public abstract class LanguageHelper {

    public static final String LANG_TAG_ET = "et";
    public static final String LANG_TAG_LV = "lv";
    public static final String LANG_TAG_LT = "lt";
    public static final String LANG_TAG_EN = "en";
    public static final String LANG_TAG_RU = "ru";

    /**
     * Returns the original context when the stored tag is empty or already matches the configured
     * locale. Otherwise it sets the JVM default locale and returns a new configuration context,
     * which the caller must use in place of the old one.
     */
    public static Context updateLocale(final Context context) {
        var languageTag = new OfflineCacheStorage_(context).language().getOr(getFlavourBasedDefaultLanguageTag());
        var systemConfiguration = context.getResources().getConfiguration();
        // Copies the configuration so setLocale does not alter the one held by the resources.
        var config = new Configuration(systemConfiguration);
        var targetLanguage = Locale.forLanguageTag(languageTag);
        var currentLanguage = getSystemLocale(config);

        Timber.d("updateLocale: languageTag=" + languageTag + " targetLanguage=" + targetLanguage + " currentLanguage=" + currentLanguage);

        if (languageTag.equals("") || currentLanguage.equals(targetLanguage)) {
            Timber.v("updateLocale: currentLanguage == targetLanguage, nothing to change");
            return context;
        }
        Timber.i("updateLocale: set new locale: %s", targetLanguage);
        // Locale.setDefault changes the default for the whole process, not only the returned
        // context.
        Locale.setDefault(targetLanguage);
        config.setLocale((targetLanguage));
        return context.createConfigurationContext(config);
    }

    /**
     * From API 24 the first entry of the locale list is taken; older versions use the single
     * locale field.
     */
    public static Locale getSystemLocale(final Configuration config) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
               ? config.getLocales().get(0)
               : config.locale;
    }

    public static String getLanguageFullName(String languageTag) {
        return new Locale(languageTag).getDisplayLanguage();
    }

    /**
     * Returns the phone's language code when it is en, lt or ru; for example ru stays ru, while de
     * falls back to lt.
     */
    public static String getSystemLanguageOrFlavor(Configuration localeConfig) {
        var phoneLocale = getSystemLocale(localeConfig);
        var appLangs = Arrays.asList("en", getFlavourBasedDefaultLanguageTag(), "ru");
        if (appLangs.contains(phoneLocale.getLanguage())) {
            return phoneLocale.getLanguage();
        } else {
            return getFlavourBasedDefaultLanguageTag();
        }
    }

    public static String getFlavourBasedDefaultLanguageTag() {
        return LANG_TAG_LT;
    }
}
