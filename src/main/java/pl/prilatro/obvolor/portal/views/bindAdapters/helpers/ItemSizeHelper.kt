/*
 * Holds an Int per MultiTypeAdapter.ViewType in one shared mutable map, so every reader sees a
 * changed entry, and a type with no entry yields null from get.
 */
package pl.prilatro.obvolor.portal.views.bindAdapters.helpers

import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter

object ItemSizeHelper {
    val viewSizeMap = mutableMapOf(
        MultiTypeAdapter.ViewType.Clip to 3,
        MultiTypeAdapter.ViewType.Live to 1,
        MultiTypeAdapter.ViewType.Episode to 4,
        MultiTypeAdapter.ViewType.Vod to 4,
        MultiTypeAdapter.ViewType.TVod to 4,
        MultiTypeAdapter.ViewType.Section to 1,
        MultiTypeAdapter.ViewType.Series to 4,
        MultiTypeAdapter.ViewType.EpgProgram to 3,
        MultiTypeAdapter.ViewType.RoundItem to 2,
        MultiTypeAdapter.ViewType.Category to 3,
        MultiTypeAdapter.ViewType.Detail to 3
    )
}
