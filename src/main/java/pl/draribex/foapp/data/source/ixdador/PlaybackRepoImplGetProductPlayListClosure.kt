/*
 * Function object that converts ProductPlayListPojo to ProductPlayList through
 * ProductPlayListConverter, usable directly as a mapper.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.player.ProductPlayListConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.domain.model.player.ProductPlayList

/**
 * It holds no state, so one shared object serves every call.
 */
internal object PlaybackRepoImplGetProductPlayListClosure : (ProductPlayListPojo) -> ProductPlayList {

    override fun invoke(pojo: ProductPlayListPojo): ProductPlayList =
            ProductPlayListConverter.pojoToDomain(pojo)
}
