/*
 * Reports whether the first download whose request URI equals the given URI is completed. When no
 * download matches, the result is false, and later entries with the same URI are ignored.
 */
@file:JvmName("GalverexDownloadKt")

package com.ixdador.player.lib.offline2.model

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download

@OptIn(UnstableApi::class)
fun List<GalverexDownload>.isCompleted(uri: Uri): Boolean =
    firstOrNull { it.download.request.uri == uri }?.download?.state == Download.STATE_COMPLETED
