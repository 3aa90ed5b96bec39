/*
 * Map from product id to watched seconds, serialized with Gson.
 */
package pl.prilatro.obvolor.portal.managers;

import java.util.HashMap;

public class WatchedOfflinePlayTimeModel extends HashMap<Integer, Integer> {

}
