/*
 * Reads and writes the private "OfflineCacheStorage" shared preferences file, exposing each key of
 * OfflineCacheStorage as a string field. Reads go through the StringPrefField accessors on this
 * class. Writes go through edit(), whose editor returns itself from each field so several keys can
 * be chained and then stored together. Every key defaults to the empty string when absent, so a
 * read cannot tell an unset key from one stored as empty.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class OfflineCacheStorage_
    extends SharedPreferencesHelper {

    public OfflineCacheStorage_(Context context) {
        // MODE_PRIVATE limits the file to this app. The file name must stay the same for stored
        // values to be found again on later launches.
        super(context.getSharedPreferences("OfflineCacheStorage", Context.MODE_PRIVATE));
    }

    /**
     * Each call creates a new editor over the same preferences. Values set on it reach the file
     * only when the editor is applied.
     */
    public OfflineCacheStorageEditor_ edit() {
        return new OfflineCacheStorageEditor_(getSharedPreferences());
    }

    public StringPrefField apiInfo() {
        // Each key string here must match the one in OfflineCacheStorageEditor_. A mismatch would
        // write under one key and read from another, and the read would then always see "".
        return stringField("apiInfo", "");
    }

    public StringPrefField language() {
        return stringField("language", "");
    }

    public StringPrefField menuItems() {
        return stringField("menuItems", "");
    }

    public StringPrefField bottomMenuItems() {
        return stringField("bottomMenuItems", "");
    }

    public StringPrefField tenantLogoUrl() {
        return stringField("tenantLogoUrl", "");
    }

    public StringPrefField subscriber() {
        return stringField("subscriber", "");
    }

    public StringPrefField shortcuts() {
        return stringField("shortcuts", "");
    }

    public StringPrefField categories() {
        return stringField("categories", "");
    }

    public StringPrefField adultConsent() {
        return stringField("adultConsent", "");
    }

    public StringPrefField selectedSubtitlesLanguage() {
        return stringField("selectedSubtitlesLanguage", "");
    }

    public StringPrefField selectedAudioTrackLanguage() {
        return stringField("selectedAudioTrackLanguage", "");
    }

    /**
     * Only the key string matters, not the order in which the fields are declared.
     */
    public StringPrefField coverImages() {
        return stringField("coverImages", "");
    }

    /**
     * Chained writer for the same keys. Each StringPrefEditorField setter returns this editor, so
     * calls such as menuItems().put(a).bottomMenuItems().put(b) can be followed by a single apply.
     */
    public static final class OfflineCacheStorageEditor_
        extends EditorHelper<OfflineCacheStorageEditor_> {

        /**
         * Package-private, so outside this package an editor is reached only through
         * OfflineCacheStorage_.edit().
         */
        OfflineCacheStorageEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> apiInfo() {
            return stringField("apiInfo");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> language() {
            return stringField("language");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> menuItems() {
            return stringField("menuItems");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> bottomMenuItems() {
            return stringField("bottomMenuItems");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> tenantLogoUrl() {
            return stringField("tenantLogoUrl");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> subscriber() {
            return stringField("subscriber");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> shortcuts() {
            return stringField("shortcuts");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> categories() {
            return stringField("categories");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> adultConsent() {
            return stringField("adultConsent");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> selectedSubtitlesLanguage() {
            return stringField("selectedSubtitlesLanguage");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> selectedAudioTrackLanguage() {
            return stringField("selectedAudioTrackLanguage");
        }

        public StringPrefEditorField<OfflineCacheStorageEditor_> coverImages() {
            return stringField("coverImages");
        }
    }
}
