/*
 * Sorts TrackFormatInfo.Ranked values by rank, highest first, by comparing o2's rank against o1's.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import playback.TrackFormatInfo

class PlayerAnalyticDelegateImplTrackFormatAnalyticsListenerLambdaInlinedSortedByDescendingClosure1x1<T> : Comparator<TrackFormatInfo.Ranked<*>> {
    override fun compare(o1: TrackFormatInfo.Ranked<*>, o2: TrackFormatInfo.Ranked<*>): Int = compareValues(o2.rank(), o1.rank())
}
