/*
 * Wraps one EpgProducts in the epgs field, and toString reads it through the getter.
 */
package pl.prilatro.obvolor.portal.models;

@SuppressWarnings("unused")
public class EpgProductList {
    EpgProducts epgs;

    public EpgProducts getEpgs() {
        return epgs;
    }

    @Override
    public String toString() {
        return "EpgProductList(epgs=" + this.getEpgs() + ")";
    }
}
