/*
 * Checks whether a set of role strings contains the exact enum constant name, e.g. "TESTER".
 */
package pl.prilatro.obvolor.portal.utils;

import java.util.Set;

public class RoleUtils {

    public enum Role {
        SUBSCRIBER, TESTER
    }

    public static boolean isRole(Set<String> roles, Role role) {
        return roles.contains(role.name());
    }
}
