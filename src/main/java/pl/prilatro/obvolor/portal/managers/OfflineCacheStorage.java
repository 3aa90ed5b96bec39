/*
 * Declares the keys kept in the offline cache preferences, one string per stored value, from menu
 * lists to chosen audio and subtitle languages.
 */
package pl.prilatro.obvolor.portal.managers;

public interface OfflineCacheStorage {

    String apiInfo();

    String language();

    String menuItems();
    String bottomMenuItems();
    String tenantLogoUrl();
    String subscriber();

    String shortcuts();
    String categories();

    String coverImages();

    String adultConsent();
    String selectedSubtitlesLanguage();
    String selectedAudioTrackLanguage();

}
