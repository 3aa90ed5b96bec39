/*
 * Extension getters read one image URL per aspect from an ImageSetPojo's first list entry; a null
 * or empty list yields null.
 */
@file:JvmName("ImageSetPojoKt")

package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import pl.draribex.foapp.data.source.utils.addHttpsSchemeIfNeeded

internal fun ImageSetPojo.get16x9ImageUri(): String? =
    this.aspect16x9?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

/**
 * A null miniUrl falls back to the main getter, whose result goes through addHttpsSchemeIfNeeded a
 * second time.
 */
internal fun ImageSetPojo.getMini16x9ImageUri(): String? =
    (this.aspect16x9?.firstOrNull()?.miniUrl ?: this.get16x9ImageUri())?.addHttpsSchemeIfNeeded()

internal fun ImageSetPojo.get3x4ImageUri(): String? =
    this.aspect3x4?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

internal fun ImageSetPojo.getMini3x4ImageUri(): String? =
    (this.aspect3x4?.firstOrNull()?.miniUrl ?: this.get3x4ImageUri())?.addHttpsSchemeIfNeeded()

internal fun ImageSetPojo.get1x1ImageUri(): String? =
    this.aspect1x1?.firstOrNull()?.mainUrl?.addHttpsSchemeIfNeeded()

/**
 * Same fallback as the 16x9 and 3x4 mini getters.
 */
internal fun ImageSetPojo.getMini1x1ImageUri(): String? =
    (this.aspect1x1?.firstOrNull()?.miniUrl ?: this.get1x1ImageUri())?.addHttpsSchemeIfNeeded()
