/*
 * Picks a stream format from the file extension of a URI, lowercased with the root locale so
 * device language cannot change the match, and falls back to the caller's default when the
 * extension is not in the table.
 */
package app

import android.net.Uri
import android.webkit.MimeTypeMap

import java.util.Locale

object StreamFormatResolver {
  
  private val extensionTypes = hashMapOf(
    "" to MediaStream.Format.DASH,
    "" to MediaStream.Format.MP4,
    "" to MediaStream.Format.HLS
  )
  
  fun resolveType(uri: Uri, default: MediaStream.Format): MediaStream.Format {
    val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT) ?: ""
    return extensionTypes[extension] ?: default
  }
}
