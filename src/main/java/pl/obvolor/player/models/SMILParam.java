/*
 * A read-only holder for a param's name and value, exposed through getters only.
 */
package pl.obvolor.player.models;

/**
 * A param element of a SMIL video: its name and value.
 */
public class SMILParam {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
