/*
 * Turns an optional end time into remaining-time text through TvodUtil.buildRemainingTime, giving
 * null when there is no end time.
 */
package pl.prilatro.obvolor.portal.fragments.hero

import pl.prilatro.obvolor.portal.utils.tvod.TvodUtil

internal object SectionHeroFragmentViewModelCountDownTimeClosure : (Long?) -> String? {
    override fun invoke(endTime: Long?): String? =
        endTime?.let { TvodUtil.buildRemainingTime(it, true) }
}
