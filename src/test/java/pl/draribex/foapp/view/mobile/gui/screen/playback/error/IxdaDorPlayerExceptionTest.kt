/*
 * Checks how player errors become AppException types: wrapping a PlaybackError keeps that same
 * instance as the cause and takes the type from its code, and codes without their own branch give
 * PLAYER_ERROR.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.error

import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import pl.draribex.foapp.domain.exception.AppException

class IxdaDorPlayerExceptionTest {

    @Test
    fun playerErrorBecomesAppExceptionOfItsCodesType() {
        val error = PlaybackError(PlaybackErrorCode.FAILED_FETCH_LICENSE, true)
        val exception = IxdaDorPlayerException(error)

        assertEquals(AppException.Type.PLAYER_LOAD_LICENSE_FAILED, exception.type)
        // assertSame requires the very same error instance, not an equal copy.
        assertSame(error, exception.cause)
    }

    @Test
    fun codesWithoutOwnBranchFallBackToPlayerError() {
        assertEquals(AppException.Type.PLAYER_ERROR, PlaybackErrorCode.UNSUPPORTED_DRM.toAppExceptionType())
        // NO_MATCHING_VIDEO has its own mapping, unlike UNSUPPORTED_DRM.
        assertEquals(AppException.Type.SOURCE_UNAVAILABLE, PlaybackErrorCode.NO_MATCHING_VIDEO.toAppExceptionType())
    }
}
