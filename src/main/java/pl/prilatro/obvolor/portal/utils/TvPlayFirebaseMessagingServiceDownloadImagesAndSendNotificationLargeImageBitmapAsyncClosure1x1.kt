/*
 * Suspending function object that downloads one bitmap from largeImageUrl through the service when
 * invoked with a coroutine scope.
 */
package pl.prilatro.obvolor.portal.utils

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

// Downloads the large notification image; a failed download yields null.
internal class TvPlayFirebaseMessagingServiceDownloadImagesAndSendNotificationLargeImageBitmapAsyncClosure1x1(
    private val service: TvPlayFirebaseMessagingService,
    private val largeImageUrl: String
) : suspend (CoroutineScope) -> Bitmap? {
    /**
     * getOrNull drops the failure details, so callers get only null and must handle a missing
     * large image.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = service.downloadImageBitmap(largeImageUrl).getOrNull()
}
