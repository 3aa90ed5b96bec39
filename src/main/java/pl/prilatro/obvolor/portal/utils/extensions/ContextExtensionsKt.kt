/*
 * Resolves a theme attribute to the resource ID it points at.
 */
@file:JvmName("ContextExtensionsKt")

package pl.prilatro.obvolor.portal.utils.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

fun Context.getAttrReference(@AttrRes attr: Int): Int {
    // With a null theme nothing resolves, and the new TypedValue's resourceId stays 0.
    return TypedValue().apply { theme?.resolveAttribute(attr, this, true) }.resourceId
}
