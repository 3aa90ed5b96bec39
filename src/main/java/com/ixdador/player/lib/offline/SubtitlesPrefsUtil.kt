/*
 * Keeps a subtitle language and subtitle URI for each source URI in the default SharedPreferences,
 * as two string entries whose keys are a prefix plus the source URI.
 */
package com.ixdador.player.lib.offline

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

class SubtitlesPrefsUtil(context: Context) {
    companion object {
        const val LANG_PREFIX = "lang_"
        const val URI_PREFIX = "uri_"
        const val LANG_DEFAULT = "default"
    }
    private var sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getSubtitlesData(sourceUri: String):  Pair<String, String>? {
        val langKey = LANG_PREFIX + sourceUri
        val uriKey = URI_PREFIX + sourceUri
        val lang = sharedPreferences.getString(langKey, LANG_DEFAULT)
        val subtitlesUri = sharedPreferences.getString(uriKey, null)
        // A missing or empty subtitle URI returns null even if a language is stored, e.g.
        // "lang_v1"="en" with no "uri_v1".
        if (subtitlesUri == null || subtitlesUri.isEmpty()) return null
        return Pair(lang!!, subtitlesUri)
    }

    fun removeSubtitlesData(sourceUri: String) {
        // The androidx edit extension applies asynchronously by default, so both keys change in
        // one batch.
        sharedPreferences.edit {
            remove(LANG_PREFIX + sourceUri)
            remove(URI_PREFIX + sourceUri)
        }
    }

    fun setSubtitlesData(sourceUri: String, subtitlesData: Pair<String, String>) {
        sharedPreferences.edit {
            putString(LANG_PREFIX + sourceUri, subtitlesData.first)
            putString(URI_PREFIX + sourceUri, subtitlesData.second)
        }
    }
}
