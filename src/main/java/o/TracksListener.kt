/*
 * Declares one callback that receives a TracksInfo when tracks change.
 */
package o

interface TracksListener {
    fun onTracksChanged(tracks: TracksInfo)
}
