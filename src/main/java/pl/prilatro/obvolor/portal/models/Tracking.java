/*
 * What a player tracker needs for one session: the server url, the session and ids, and the
 * product type in customData.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * Player tracking settings of a video session.
 */
@Getter
public class Tracking {
    private String url;
    private String sessionId;
    private Integer subscriberId;
    private Integer contentId;
    private CustomData customData;

    @Getter
    public static class CustomData {
        private String productType;
    }
}
