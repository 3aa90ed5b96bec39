/*
 * A Throwable for a missing download, with the id in its message.
 */
package com.ixdador.player.lib.offline2.repo

class DownloadNotFoundException(id: String) : Throwable("Download not found: $id")
