/*
 * Lombok adds only a getter; the class has no setter and no constructor that takes the token.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * A token for logging in on another device.
 */
@Getter
public class LoginToken {
    private String token;
}
