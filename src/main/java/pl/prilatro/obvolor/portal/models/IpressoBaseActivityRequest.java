/*
 * Request body for recording an activity: contact identifiers plus a free-form parameter map. The
 * map starts null and is created on first use by setParam or mergeMap, so a request that is never
 * given parameters carries no map at all.
 */
package pl.prilatro.obvolor.portal.models;

import com.google.common.collect.Maps;

import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class IpressoBaseActivityRequest {

    @Getter(AccessLevel.NONE)
    private int typeContact;
    private String idContact;
    private String key;
    private String idCustomer;
    private Map<String, Object> parameter;

    /**
     * Returns false for a null key or value so the caller drops the entry; otherwise makes sure
     * the map exists. For example, setParam("x", (String) null) leaves the map untouched.
     */
    private boolean ensureMap(String key, Object value) {
        if (key == null || value == null) {
            return false;
        }

        if (parameter == null) {
            parameter = Maps.newHashMap();
        }
        return true;
    }

    /**
     * Copies every entry in and overwrites equal keys; unlike setParam it keeps any null values
     * the source holds. A null argument changes nothing.
     */
    public void mergeMap(Map<String, Object> ipressoParameters) {
        if (ipressoParameters != null) {
            if (parameter == null) {
                parameter = Maps.newHashMap();
            }
            parameter.putAll(ipressoParameters);
        }
    }

    public void setParam(String key, Long value) {
        if (!ensureMap(key, value)) {
            return;
        }

        parameter.put(key, value);
    }

    public void setParam(String key, Integer value) {
        if (!ensureMap(key, value)) {
            return;
        }

        parameter.put(key, value);
    }

    public void setParam(String key, String value) {
        if (!ensureMap(key, value)) {
            return;
        }

        parameter.put(key, value);
    }
}
