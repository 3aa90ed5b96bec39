/*
 * Suspending function object that downloads one bitmap from smallImageUrl through the service when
 * invoked with a coroutine scope.
 */
package pl.prilatro.obvolor.portal.utils

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

// Downloads the small notification image; a failed download yields null.
internal class TvPlayFirebaseMessagingServiceDownloadImagesAndSendNotificationSmallImageBitmapAsyncClosure1x1(
    private val service: TvPlayFirebaseMessagingService,
    private val smallImageUrl: String
) : suspend (CoroutineScope) -> Bitmap? {
    /**
     * getOrNull drops the failure details, so callers get only null and must handle a missing
     * small image.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = service.downloadImageBitmap(smallImageUrl).getOrNull()
}
