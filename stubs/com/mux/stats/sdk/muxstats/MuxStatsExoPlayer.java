// Stand-in for Mux's com.mux.stats.sdk.muxstats.MuxStatsExoPlayer (Mux SDK not served): the
// members the project calls. It sends nothing; it keeps the session's data and records the errors
// and programme changes it is given, until release.
package com.mux.stats.sdk.muxstats;

import android.content.Context;
import com.google.android.exoplayer2.ExoPlayer;
import com.mux.stats.sdk.core.model.CustomerPlayerData;
import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.core.model.CustomerViewData;
import java.util.ArrayList;
import java.util.List;

public class MuxStatsExoPlayer {
    private final String playerName;
    private final CustomerPlayerData customerPlayerData;
    private CustomerVideoData customerVideoData;
    private final CustomerViewData customerViewData;
    private final boolean sentryEnabled;
    private ExoPlayer player;
    private int screenWidth;
    private int screenHeight;
    private int streamType = -1;
    private boolean automaticErrorTracking = true;
    private boolean released;

    /** Errors reported, as "code: message". */
    public final List<String> errors = new ArrayList<>();
    /** Video ids of the programme changes reported. */
    public final List<String> programChanges = new ArrayList<>();

    public MuxStatsExoPlayer(Context context, ExoPlayer player, String playerName, CustomerPlayerData customerPlayerData,
                             CustomerVideoData customerVideoData, CustomerViewData customerViewData, boolean sentryEnabled) {
        this.player = player;
        this.playerName = playerName;
        this.customerPlayerData = customerPlayerData;
        this.customerVideoData = customerVideoData;
        this.customerViewData = customerViewData;
        this.sentryEnabled = sentryEnabled;
    }

    /**
     * Does nothing here; in the Mux SDK it switches the core's debug logging on or off, with
     * verbose adding more detail.
     */
    public void enableMuxCoreDebug(boolean enable, boolean verbose) {
    }

    /**
     * Only stored: this stub reports no player error by itself, unlike the Mux SDK with tracking
     * on, so only error() fills errors.
     */
    public void setAutomaticErrorTracking(boolean enabled) {
        automaticErrorTracking = enabled;
    }

    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void setStreamType(int type) {
        streamType = type;
    }

    public void error(MuxErrorException e) {
        if (!released) errors.add(e.getCode() + ": " + e.getMessage());
    }

    public CustomerVideoData getCustomerVideoData() {
        return customerVideoData;
    }

    public CustomerPlayerData getCustomerPlayerData() {
        return customerPlayerData;
    }

    public void programChange(CustomerVideoData videoData) {
        customerVideoData = videoData;
        if (!released) programChanges.add(videoData.getVideoId());
    }

    public int getStreamType() {
        return streamType;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
        player = null;
    }
}
