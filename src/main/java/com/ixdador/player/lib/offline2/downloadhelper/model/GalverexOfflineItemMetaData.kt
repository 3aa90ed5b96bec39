/*
 * Holds string-keyed metadata for an offline item in a mutable map, with typed put and get
 * accessors and a JSON round trip through org.json. The getters never throw on a type mismatch.
 * They return null when the key is absent or the stored value has another type, except getLong,
 * which also accepts an Int. Instances built by fromJson take their values directly from the
 * parsed JSONObject.
 */
package com.ixdador.player.lib.offline2.downloadhelper.model

import org.json.JSONObject

class GalverexOfflineItemMetaData(
    private val metaDataMap: MutableMap<String, Any?> = mutableMapOf(),
) {
    companion object {
        fun fromJson(json: String): GalverexOfflineItemMetaData {
            // The org.json constructor throws JSONException when the string is not a JSON object,
            // and that exception is not caught here.
            val jsonObject = JSONObject(
                json
            )

            val metaDataMap = mutableMapOf<String, Any?>()
            if (jsonObject != JSONObject.NULL) {
                // Values keep their JSON types, so a stored long may read back as Int; getLong
                // widens it back to Long.
                jsonObject.keys().forEach { key ->
                    val value = jsonObject.get(key)
                    metaDataMap[key] = value
                }
            }
            return GalverexOfflineItemMetaData(metaDataMap)
        }
    }

    fun getString(key: String): String? {
        return metaDataMap[key] as? String
    }

    fun getInt(key: String): Int? {
        // A value stored with putLong is a boxed Long, so getInt returns null for it even when the
        // value is small, such as 5L.
        return metaDataMap[key] as? Int
    }

    fun getLong(key: String): Long? {
        return when (val value = metaDataMap[key]) {
            is Long -> value
            is Int -> value.toLong()
            else -> null
        }
    }

    fun getBoolean(key: String): Boolean? {
        return metaDataMap[key] as? Boolean
    }

    fun putString(key: String, value: String) {
        metaDataMap[key] = value
    }

    fun putInt(key: String, value: Int) {
        metaDataMap[key] = value
    }

    fun putLong(key: String, value: Long) {
        metaDataMap[key] = value
    }

    fun putBoolean(key: String, value: Boolean) {
        metaDataMap[key] = value
    }

    internal fun toJson(): String {
        return JSONObject(metaDataMap).toString()
    }
}
