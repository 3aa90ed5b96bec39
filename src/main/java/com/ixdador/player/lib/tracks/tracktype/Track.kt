/*
 * Four sealed kinds let a when over Track, as in cType, need no else branch.
 */
package com.ixdador.player.lib.tracks.tracktype

sealed interface Track : TrackInformation {
    sealed interface Video : Track
    sealed interface Text : Track
    sealed interface Audio : Track
    sealed interface Speed : Track
}
