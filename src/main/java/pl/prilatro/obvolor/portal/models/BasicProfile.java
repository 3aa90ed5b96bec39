/*
 * An immutable triple of id, token and name. With no getters or setters, the constructor is the
 * only place the shown code sets it.
 */
package pl.prilatro.obvolor.portal.models;

/**
 * The profile a bookmark belongs to.
 */
public class BasicProfile {
    private final int id;
    private final String token;
    private final String name;

    public BasicProfile(int id, String token, String name) {
        this.id = id;
        this.token = token;
        this.name = name;
    }
}
