/*
 * Singleton error signalling that an offline license could not be downloaded.
 */
package com.ixdador.player.lib.offline2.downloadhelper.exception

object OfflineLicenseDownloadException : Throwable("Could not download offline license")
