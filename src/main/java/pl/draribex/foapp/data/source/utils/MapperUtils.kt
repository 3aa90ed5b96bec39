/*
 * Helpers that copy values into string maps, number maps and Bundles, skipping null, empty and
 * Int-zero values; collections are stored without their enclosing brackets.
 */
package pl.draribex.foapp.data.source.utils

import android.os.Bundle
import java.util.AbstractCollection

    fun addTextToMap(key: String, value: Any?, map: MutableMap<String, in String>){
        if (value != null){
            val textValue = getStringValue(value)
            // `value != 0` skips only a boxed Int zero, as a Long 0 never equals Int 0; e.g. 0
            // adds nothing, 5 adds "5", and an empty list gives "" and is skipped.
            if (textValue.isNotEmpty() && value != 0){
                map[key] = textValue
            }
        }
    }

   fun addNumberToMap(key: String, value: Int?, map: MutableMap<String, Any>){
        if (value != null && value > 0){
            map[key] = value
        }
    }

    fun addListToMap(key: String, value: List<Any>?, map: MutableMap<String, Any>){
        if (!value.isNullOrEmpty()){
            map[key] = value
        }
    }

    fun addToBundle(key: String, value: Any?, bundle: Bundle){
        if (value != null){
            val stringValue = getStringValue(value)
            if (stringValue.isNotEmpty() && value != 0){
                bundle.putString(key, stringValue)
            }
        }
    }

    /**
     * Returns null for a null receiver, otherwise Unit after copying each entry through the same
     * filtering as single values.
     */
    fun Map<String,Any>?.addToBundle(bundle: Bundle): Unit? = this?.forEach {
            addToBundle(it.key, it.value, bundle)
        }

private fun getStringValue(value: Any): String {
    var wcs = value.toString()
    // Strip the surrounding brackets from a collection's string form
    if (value is AbstractCollection<*> || value is kotlin.collections.AbstractCollection<*>){
        // A list [a, b] prints as "[a, b]" and becomes "a, b".
        wcs = wcs.substring(1, wcs.length-1)
    }
    return wcs
}
fun String?.assignHttpsSchemeToUrlIfMissing(): String {
    // A null receiver yields an empty string rather than a bare scheme.
    var url = this ?: return ""
    if (!url.startsWith("https://")){
        url = "https://$url"
    }
    return url
}
