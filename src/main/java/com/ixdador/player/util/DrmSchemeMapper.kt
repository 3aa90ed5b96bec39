package com.ixdador.player.util

import androidx.media3.common.C
import com.ixdador.player.lib.DataSourceDescription
import java.util.UUID

/**
 * Mapper for [DataSourceDescription.DrmScheme] types.
 */
object DrmSchemeMapper {
    /**
     * Map [DataSourceDescription.DrmScheme] to [UUID].
     * @param drmScheme [DataSourceDescription.DrmScheme] type to be mapped
     */
    fun mapDrmSchemeToUuid(drmScheme: DataSourceDescription.DrmScheme): UUID {
        // The when has no else branch, so a new DrmScheme constant stops this compiling until it
        // gets a UUID here.
        return when (drmScheme) {
            DataSourceDescription.DrmScheme.WIDEVINE -> C.WIDEVINE_UUID
            DataSourceDescription.DrmScheme.CLEARKEY -> C.CLEARKEY_UUID
        }
    }
}
