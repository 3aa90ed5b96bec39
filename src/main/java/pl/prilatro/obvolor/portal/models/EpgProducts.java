/*
 * A set of EPG programmes together with their Meta. Both fields are package-visible and have no
 * setters.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

@SuppressWarnings("unused")
public class EpgProducts {
    Meta meta;
    List<EpgProgram> items;

    public Meta getMeta() {
        return meta;
    }

    public List<EpgProgram> getItems() {
        return items;
    }

}
