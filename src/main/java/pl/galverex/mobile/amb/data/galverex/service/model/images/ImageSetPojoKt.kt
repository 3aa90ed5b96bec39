/*
 * Picks one URL per aspect ratio from an ImageSetPojo, always reading only the first list entry
 * and passing the result through addHttpsSchemeIfNeeded. The mini variants prefer the thumbnail
 * and fall back to the main URL.
 */
@file:JvmName("ImageSetPojoKt")

package pl.galverex.mobile.amb.data.galverex.service.model.images

import pl.galverex.mobile.amb.data.util.addHttpsSchemeIfNeeded

fun ImageSetPojo.get16x9ImageUri(): String? =
    aspect16x9?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

/**
 * For example, a first 16x9 entry with no miniUrl but a mainUrl yields that main URL, and an empty
 * or null list yields null.
 */
fun ImageSetPojo.getMini16x9ImageUri(): String? =
    (aspect16x9?.firstOrNull()?.miniUrl ?: get16x9ImageUri())?.addHttpsSchemeIfNeeded()

fun ImageSetPojo.get3x4ImageUri(): String? =
    aspect3x4?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

fun ImageSetPojo.getMini3x4ImageUri(): String? =
    (aspect3x4?.firstOrNull()?.miniUrl ?: get3x4ImageUri())?.addHttpsSchemeIfNeeded()

fun ImageSetPojo.get1x1ImageUri(): String? =
    aspect1x1?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

fun ImageSetPojo.getMini1x1ImageUri(): String? =
    (aspect1x1?.firstOrNull()?.miniUrl ?: get1x1ImageUri())?.addHttpsSchemeIfNeeded()
