// Stand-in for Mux's com.mux.stats.sdk.core.model.CustomerPlayerData (Mux SDK not served): the
// values the project sets, kept for the session.
package com.mux.stats.sdk.core.model;

public class CustomerPlayerData {
    private String environmentKey;
    private String playerName;
    private String playerVersion;
    private String viewerUserId;
    private String subPropertyId;
    private Long playerInitTime;

    public void setEnvironmentKey(String environmentKey) { this.environmentKey = environmentKey; }
    public String getEnvironmentKey() { return environmentKey; }
    public void setPlayerName(String playerName) { this.playerName = playerName; }
    public String getPlayerName() { return playerName; }
    public void setPlayerVersion(String playerVersion) { this.playerVersion = playerVersion; }
    public String getPlayerVersion() { return playerVersion; }
    public void setViewerUserId(String viewerUserId) { this.viewerUserId = viewerUserId; }
    public String getViewerUserId() { return viewerUserId; }
    public void setSubPropertyId(String subPropertyId) { this.subPropertyId = subPropertyId; }
    public String getSubPropertyId() { return subPropertyId; }
    public void setPlayerInitTime(Long playerInitTime) { this.playerInitTime = playerInitTime; }
    public Long getPlayerInitTime() { return playerInitTime; }
}
