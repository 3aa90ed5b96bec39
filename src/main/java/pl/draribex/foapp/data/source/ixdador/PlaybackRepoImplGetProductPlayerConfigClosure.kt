/*
 * Function object that converts PlayerConfigPojo to PlayerConfig through PlayerConfigConverter,
 * usable directly as a stream mapper.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.player.PlayerConfigConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.domain.model.player.PlayerConfig

/**
 * It needs no per-call data, unlike the preview closure, so a single object serves every call.
 */
internal object PlaybackRepoImplGetProductPlayerConfigClosure : (PlayerConfigPojo) -> PlayerConfig {

    override fun invoke(pojo: PlayerConfigPojo): PlayerConfig =
            PlayerConfigConverter.pojoToDomain(pojo)
}
