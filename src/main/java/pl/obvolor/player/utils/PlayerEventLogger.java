/*
 * Implementations receive each event name together with a mutable HashMap of string details.
 */
package pl.obvolor.player.utils;

import java.util.HashMap;

/**
 * Receives the player's diagnostic events: a name and its details.
 */
public interface PlayerEventLogger {
    void logEvent(String event, HashMap<String, String> details);
}
