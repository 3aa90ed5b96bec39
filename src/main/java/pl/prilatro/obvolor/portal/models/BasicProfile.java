package pl.prilatro.obvolor.portal.models;

/**
 * The profile a bookmark belongs to.
 */
public class BasicProfile {
    private final int id;
    private final String token;

    public BasicProfile(int id, String token) {
        this.id = id;
        this.token = token;
    }
}
