// Stand-in for Mux's com.mux.stats.sdk.core.events.playback.PlaybackEvent (Mux SDK not served):
// a playback event with its player data and its type.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public abstract class PlaybackEvent {
    private final PlayerData playerData;

    public PlaybackEvent(PlayerData playerData) {
        this.playerData = playerData;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public abstract String getType();
}
