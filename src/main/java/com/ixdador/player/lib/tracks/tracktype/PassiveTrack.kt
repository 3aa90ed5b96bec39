package com.ixdador.player.lib.tracks.tracktype

/**
 * A track with no format behind it (auto, none): selecting it clears the overrides of its type.
 */
sealed interface PassiveTrack : TrackInformation
