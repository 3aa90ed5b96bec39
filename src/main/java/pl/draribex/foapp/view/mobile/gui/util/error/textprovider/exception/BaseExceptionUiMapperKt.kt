/*
 * Resolves a string resource id to Spanned text through ResProvider.
 */
@file:JvmName("BaseExceptionUiMapperKt")

package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import pl.draribex.foapp.app.ResProvider

internal fun Int.toSpanned() = ResProvider.getSpannedString(this)
