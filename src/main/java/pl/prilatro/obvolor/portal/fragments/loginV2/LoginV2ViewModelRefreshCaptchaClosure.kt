/*
 * Decodes a whole byte array, offset zero to its full length, into a Bitmap.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.graphics.Bitmap
import android.graphics.BitmapFactory

internal object LoginV2ViewModelRefreshCaptchaClosure : (ByteArray) -> Bitmap {

    override fun invoke(bytes: ByteArray): Bitmap =
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
