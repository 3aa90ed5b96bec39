/*
 * Wraps the private "PreferencesManager" shared preferences file in typed accessors, one per key
 * for reading and a nested editor for writing. Reader methods return a field object bound to a key
 * name and a default, so the stored value is fetched only when that field is read. Writes go
 * through edit(), whose editor exposes the same key names without defaults. The key string in a
 * reader and in its editor counterpart must be identical, or a write lands under a key the reader
 * never looks at.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.androidannotations.api.sharedpreferences.StringSetPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringSetPrefField;

public final class PreferencesManager_
    extends SharedPreferencesHelper
{


    public PreferencesManager_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app, and instances built
        // from any context work on that one named file.
        super(context.getSharedPreferences("PreferencesManager", 0));
    }

    /**
     * Each call builds a new editor object over the same SharedPreferences held by this helper.
     */
    public PreferencesManagerEditor_ edit() {
        return new PreferencesManagerEditor_(getSharedPreferences());
    }

    /**
     * Absent keys read as the empty string here and in every other string key of this class, so an
     * empty value and a never-written one look the same to callers.
     */
    public StringPrefField email() {
        return stringField("email", "");
    }

    public StringPrefField msisdn() {
        return stringField("msisdn", "");
    }

    public IntPrefField userId() {
        // An absent userId reads as 0, the same default used by previouslyLoggedInUserId and
        // ipressoContactType.
        return intField("userId", 0);
    }

    public StringSetPrefField role() {
        // A new empty HashSet is built as the default on each call, so no default set object is
        // shared between calls.
        return stringSetField("role", new HashSet<String>(0));
    }

    public StringPrefField profileUid() {
        return stringField("profileUid", "");
    }

    public StringPrefField profile() {
        return stringField("profile", "");
    }

    public IntPrefField previouslyLoggedInUserId() {
        return intField("previouslyLoggedInUserId", 0);
    }

    public StringPrefField language() {
        return stringField("language", "");
    }

    public StringPrefField applicationHash() {
        return stringField("applicationHash", "");
    }

    public StringPrefField customerHash() {
        return stringField("customerHash", "");
    }

    public IntPrefField ipressoContactType() {
        return intField("ipressoContactType", 0);
    }

    public StringPrefField ipressoContactId() {
        return stringField("ipressoContactId", "");
    }

    public StringPrefField ipressoContactEmail() {
        return stringField("ipressoContactEmail", "");
    }

    public StringPrefField ipressoPushToken() {
        return stringField("ipressoPushToken", "");
    }

    public StringPrefField ipressoTenant() {
        return stringField("ipressoTenant", "");
    }

    public StringPrefField apiToken() {
        return stringField("apiToken", "");
    }

    public StringPrefField tokenType() {
        return stringField("tokenType", "");
    }

    public BooleanPrefField privacyAccepted() {
        // This flag and the other two boolean keys, hasSeenCameraPermissionRationale and
        // isKidsModeEnabled, read false until written.
        return booleanField("privacyAccepted", false);
    }

    public BooleanPrefField hasSeenCameraPermissionRationale() {
        return booleanField("hasSeenCameraPermissionRationale", false);
    }

    public StringSetPrefField firstLoginOnDevice() {
        // Like role, a set-valued key that defaults to an empty set.
        return stringSetField("firstLoginOnDevice", new HashSet<String>(0));
    }

    public BooleanPrefField isKidsModeEnabled() {
        return booleanField("isKidsModeEnabled", false);
    }

    public StringPrefField cachedLoginResponse() {
        // Stored as a single string; any parsing of the cached response is left to callers.
        return stringField("cachedLoginResponse", "");
    }

    public StringPrefField bookmarkWatchedHash() {
        return stringField("bookmarkWatchedHash", "");
    }

    public StringPrefField bookmarkFavouriteHash() {
        return stringField("bookmarkFavouriteHash", "");
    }

    public StringPrefField bookmarksWatchedCache() {
        return stringField("bookmarksWatchedCache", "");
    }

    public StringPrefField bookmarkRatingHash() {
        return stringField("bookmarkRatingHash", "");
    }

    public StringPrefField bookmarkReminderHash() {
        return stringField("bookmarkReminderHash", "");
    }

    public LongPrefField httpSessionNow() {
        // Both session timestamps default to -1 rather than 0, so an unset value stays apart from
        // a stored 0; on a fresh install httpSessionNow() and httpSessionTill() each read -1.
        return longField("httpSessionNow", -1);
    }

    public LongPrefField httpSessionTill() {
        return longField("httpSessionTill", -1);
    }

    /**
     * Writer side: each method hands back a typed field editor for one key, parameterised on this
     * class so that a put returns the editor and calls can be chained before the editor's apply.
     */
    public static final class PreferencesManagerEditor_
        extends EditorHelper<PreferencesManagerEditor_>
    {


        /**
         * Package-private, so code outside this package obtains an editor through edit().
         */
        PreferencesManagerEditor_(SharedPreferences preferences_) {
            super(preferences_);
        }

        public StringPrefEditorField<PreferencesManagerEditor_> email() {
            // Editor fields carry no default; only the key name is needed to write, and it must
            // match the reader's "email" key.
            return stringField("email");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> msisdn() {
            return stringField("msisdn");
        }

        public IntPrefEditorField<PreferencesManagerEditor_> userId() {
            // The value type must match the reader: storing userId under another type would make
            // the int getter throw a ClassCastException when it reads the key.
            return intField("userId");
        }

        public StringSetPrefEditorField<PreferencesManagerEditor_> role() {
            // Set-valued writers pair with the role() and firstLoginOnDevice() readers.
            return stringSetField("role");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> profileUid() {
            return stringField("profileUid");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> profile() {
            return stringField("profile");
        }

        public IntPrefEditorField<PreferencesManagerEditor_> previouslyLoggedInUserId() {
            return intField("previouslyLoggedInUserId");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> language() {
            return stringField("language");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> applicationHash() {
            return stringField("applicationHash");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> customerHash() {
            return stringField("customerHash");
        }

        public IntPrefEditorField<PreferencesManagerEditor_> ipressoContactType() {
            return intField("ipressoContactType");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> ipressoContactId() {
            return stringField("ipressoContactId");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> ipressoContactEmail() {
            return stringField("ipressoContactEmail");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> ipressoPushToken() {
            return stringField("ipressoPushToken");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> ipressoTenant() {
            return stringField("ipressoTenant");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> apiToken() {
            return stringField("apiToken");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> tokenType() {
            return stringField("tokenType");
        }

        public BooleanPrefEditorField<PreferencesManagerEditor_> privacyAccepted() {
            return booleanField("privacyAccepted");
        }

        public BooleanPrefEditorField<PreferencesManagerEditor_> hasSeenCameraPermissionRationale() {
            return booleanField("hasSeenCameraPermissionRationale");
        }

        public StringSetPrefEditorField<PreferencesManagerEditor_> firstLoginOnDevice() {
            return stringSetField("firstLoginOnDevice");
        }

        public BooleanPrefEditorField<PreferencesManagerEditor_> isKidsModeEnabled() {
            return booleanField("isKidsModeEnabled");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> cachedLoginResponse() {
            // Written like the other string keys; the reader returns the empty string until this
            // has been set.
            return stringField("cachedLoginResponse");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> bookmarkWatchedHash() {
            return stringField("bookmarkWatchedHash");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> bookmarkFavouriteHash() {
            return stringField("bookmarkFavouriteHash");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> bookmarksWatchedCache() {
            return stringField("bookmarksWatchedCache");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> bookmarkRatingHash() {
            return stringField("bookmarkRatingHash");
        }

        public StringPrefEditorField<PreferencesManagerEditor_> bookmarkReminderHash() {
            return stringField("bookmarkReminderHash");
        }

        public LongPrefEditorField<PreferencesManagerEditor_> httpSessionNow() {
            // Long editors pair with the -1-defaulted readers; a written value replaces the -1
            // seen before any write.
            return longField("httpSessionNow");
        }

        public LongPrefEditorField<PreferencesManagerEditor_> httpSessionTill() {
            return longField("httpSessionTill");
        }

    }

}
