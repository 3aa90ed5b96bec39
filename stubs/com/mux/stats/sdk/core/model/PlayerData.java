// Stand-in for Mux's com.mux.stats.sdk.core.model.PlayerData (Mux SDK not served): the player
// state an event carries; the project only passes it on.
package com.mux.stats.sdk.core.model;

public class PlayerData {
    private String playerName;

    public void setPlayerName(String playerName) { this.playerName = playerName; }
    public String getPlayerName() { return playerName; }
}
