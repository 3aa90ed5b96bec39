package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * Body of the subscriber login.
 */
@Getter
@lombok.Builder(builderClassName = "Builder")
public class LoginRequest {
    private final String login;
    private final String password;
    private final String deviceId;
    private final String device;
    private final String deviceName;
    private final String deviceType;
    private final String os;
    private final String osVersion;
    private final String application;
    private final String applicationVersion;
    private final String captcha;
}
