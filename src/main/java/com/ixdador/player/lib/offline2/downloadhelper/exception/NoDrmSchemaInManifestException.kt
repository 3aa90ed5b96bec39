/*
 * Singleton error for content without DRM scheme data in its manifest.
 */
package com.ixdador.player.lib.offline2.downloadhelper.exception

object NoDrmSchemaInManifestException :
    Throwable("Downloading content where DRM scheme data is not located in the manifest is not supported")
