/*
 * Declares the single "downloads" string kept in the offline state preferences.
 */
package pl.prilatro.obvolor.portal.managers;

public interface OfflineStateStorage {

    String downloads();

}
