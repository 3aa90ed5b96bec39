/*
 * An immutable body built through LoginRequest.Builder. String fields left unset on the builder
 * stay null, and rememberMe stays false.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * Body of the subscriber login: the credentials (a login and password, or an external sign-in
 * token) and the device that logs in.
 */
@Getter
@lombok.Builder(builderClassName = "Builder")
public class LoginRequest {
    private final String login;
    private final String password;
    private final String externalToken;
    private final String externalTokenType;
    private final String accessToken;
    private final String captcha;
    private final String agent;
    private final String agentVersion;
    private final String maker;
    private final String os;
    private final String osVersion;
    private final String uid;
    private final String appVersion;
    /**
     * A primitive, so it always has a value; it is false unless the builder sets it.
     */
    private final boolean rememberMe;
}
