package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get3x4ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini1x1ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.SplashScreenPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

/**
 * Logos are tried first, then images, then artworks; an empty string means no square image was
 * found.
 */
fun IxdaDorItemPojo.getLogoImageUri(): String {
    return logos?.getMini1x1ImageUri()
            ?: images?.getMini1x1ImageUri()
            ?: artworks?.getMini1x1ImageUri()
            ?: ""
}

fun IxdaDorItemPojo.getCoverImageUri(): String {
    return images?.getMini16x9ImageUri()
            ?: artworks?.getMini16x9ImageUri()
            ?: ""
}

fun IxdaDorItemPojo.getVerticalCoverImageUri(): String {
    return images?.get3x4ImageUri()
            ?: artworks?.get3x4ImageUri()
            ?: ""
}

/**
 * Artworks take priority over images here, unlike the cover getters, so the background prefers
 * artwork.
 */
fun IxdaDorItemPojo.getBigBgImageUri(): String {
    return artworks?.get16x9ImageUri()
            ?: images?.get16x9ImageUri()
            ?: ""
}

fun SplashScreenPojo?.toType(): PlaybackableItem.SplashScreen {
    // valueOf throws on a null or unmatched name, so any unknown splash screen value falls back to
    // NONE.
    return runCatching {
            PlaybackableItem.SplashScreen.valueOf(this?.name ?: "")
        }.getOrNull()
        ?: PlaybackableItem.SplashScreen.NONE
}
