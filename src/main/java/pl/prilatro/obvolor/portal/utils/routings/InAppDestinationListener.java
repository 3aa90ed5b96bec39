/*
 * Supplies the list of in-app destination strings that its holder reads.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import java.util.List;

public interface InAppDestinationListener {
    List<String> getInAppDestinations();
}
