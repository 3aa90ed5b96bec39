/*
 * Decides whether a programme can be played, and as what, by comparing one server-time reading
 * with the programme's air window and catch-up deadline. The result is either Playable carrying
 * LIVE or CATCHUP, or Error carrying the exception to report.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.delegate

import org.koin.core.component.KoinComponent
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlayableProgrammeState

class PlayableProgrammeDelegate : KoinComponent {

    /**
     * Branches are checked in order: before since, then since up to but not including till, then
     * before catchupTill, else expired. Example with since 10:00, till 11:00 and catchupTill
     * 20:00: 9:00 gives FUTURE_ITEM, 10:30 gives LIVE and 12:00 gives CATCHUP.
     */
    fun getPlayableStateForProgramme(programme: Programme): PlayableProgrammeState =
        with(ServerTime.asZonedDateTime()) {
            when {
                isBefore(programme.since) -> {
                    PlayableProgrammeState.Error(AppException(AppException.Type.FUTURE_ITEM))
                }

                // the programme is airing right now
                !isBefore(programme.since) && isBefore(programme.till) -> {
                    // An airing programme whose ottLiveId equals -123 gives ITEM_NOT_FOUND instead
                    // of Playable.
                    when (programme.ottLiveId) {
                        -123 -> {
                            PlayableProgrammeState.Error(
                                NetworkException(
                                    errorType = NetworkException.ErrorType.ITEM_NOT_FOUND
                                )
                            )
                        }

                        else -> {
                            PlayableProgrammeState.Playable(VideoType.LIVE)
                        }
                    }
                }

                // This branch is reached only when now is at or after till. It is playable while
                // catchupTill is still after now, and ottRecordingId -123 again gives
                // ITEM_NOT_FOUND.
                programme.catchupTill.isAfter(this) -> {
                    when (programme.ottRecordingId) {
                        -123 -> {
                            PlayableProgrammeState.Error(
                                NetworkException(
                                    errorType = NetworkException.ErrorType.ITEM_NOT_FOUND
                                )
                            )
                        }

                        else -> {
                            PlayableProgrammeState.Playable(VideoType.CATCHUP)
                        }
                    }
                }

                else -> {
                    // This also covers catchupTill equal to now, because isAfter is strict.
                    PlayableProgrammeState.Error(AppException(AppException.Type.CATCHUP_NOT_AVAILABLE))
                }
            }
        }

}
