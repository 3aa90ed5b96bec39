/*
 * Reads and writes the "downloads" string in the private "OfflineStateStorage" preferences file,
 * defaulting to "" when unset. Writes go through the chained editor returned by edit() and reach
 * the file when that editor is applied.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class OfflineStateStorage_
    extends SharedPreferencesHelper {

    public OfflineStateStorage_(Context context) {
        super(context.getSharedPreferences("OfflineStateStorage", Context.MODE_PRIVATE));
    }

    public OfflineStateStorageEditor_ edit() {
        return new OfflineStateStorageEditor_(getSharedPreferences());
    }

    public StringPrefField downloads() {
        // The key must match the editor's "downloads" key, or writes and reads would use different
        // entries.
        return stringField("downloads", "");
    }

    public static final class OfflineStateStorageEditor_
        extends EditorHelper<OfflineStateStorageEditor_> {

        OfflineStateStorageEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<OfflineStateStorageEditor_> downloads() {
            return stringField("downloads");
        }
    }
}
