/*
 * One settings entry with a type, a title and a url, all read-only.
 */
package pl.prilatro.obvolor.portal.models;

import lombok.Getter;

/**
 * An entry of the mobile settings document.
 */
@Getter
public class SettingsItem {
    private String type;
    private String title;
    private String url;
}
