/*
 * Describes one entry of a menu that can nest through submenus. Its kind is read from the
 * displayType and action strings. A category id and an in-app destination are derived from its
 * url, and equality and hashing cover its fields.
 */
package pl.prilatro.obvolor.portal.models;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

@SuppressWarnings("unused")
public class DynamicMenuItem {
    public static final String TYPE_HEADER = "HEADER";
    public static final String TYPE_STATIC = "STATIC";
    public static final String TYPE_REDIRECT = "REDIRECT";

    private String displayType;
    private String name;
    private String url;
    private String inAppDestination;
    private boolean onlyForLoggedIn;
    private String iconUrl;
    private String action;
    private String redirectUrl;
    private String forceLanguage = "";
    private Integer inAppImageResourceId;
    private List<DynamicMenuItem> submenus;

    public List<DynamicMenuItem> getSubmenus() {
        return submenus;
    }

    /**
     * The constant is the receiver, so a null displayType yields false instead of throwing.
     */
    public boolean isHeader() {
        return TYPE_HEADER.equals(displayType);
    }

    /**
     * The redirect check reads action, not displayType.
     */
    public boolean isRedirect() {
        return TYPE_REDIRECT.equals(action);
    }

    @Override
    public String toString() {
        // forceLanguage and submenus are left out of this text.
        return "DynamicMenuItem(displayType=" + this.displayType + ", name=" + this.name + ", url=" + this.url + ", inAppDestination=" + this.inAppDestination + ", onlyForLoggedIn=" + this.onlyForLoggedIn + ", iconUrl=" + this.iconUrl + ", action=" + this.action + ", redirectUrl=" + this.redirectUrl + ", inAppImageResourceId=" + this.inAppImageResourceId + ")";
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInAppDestination() {
        return this.inAppDestination;
    }

    public void setInAppDestination(String inAppDestination) {
        this.inAppDestination = inAppDestination;
    }

    public boolean isOnlyForLoggedIn() {
        return this.onlyForLoggedIn;
    }


    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public Integer getInAppImageResourceId() {
        return this.inAppImageResourceId;
    }

    public String getForceLanguage() {
        return this.forceLanguage;
    }

    // The category id is the second comma-separated part of the url; -123 when absent or invalid
    public Integer getCategoryId() {
        if (url == null) return -123;
        try {
            // The id comes from the second comma-separated part, so "cat,42" gives 42 and
            // "cat,42,7" also gives 42. Both "cat" (no second part) and "cat,x" (not a number)
            // throw, fall into the catch and give -123.
            return Integer.parseInt(url.split(",")[1]);
        } catch (Exception e) {
        }
        return -123;
    }

    public String destinationFromUrl() {
        try {
            Uri uri = Uri.parse(url);
            return uri.getLastPathSegment();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DynamicMenuItem))
            return false;
        DynamicMenuItem that = (DynamicMenuItem) obj;
        // Returns false as soon as any compared field differs and true otherwise. submenus is not
        // compared.
        return this.onlyForLoggedIn != that.onlyForLoggedIn || !Objects.equals(this.displayType, that.displayType) || !Objects.equals(this.name, that.name) || !Objects.equals(this.url, that.url) || !Objects.equals(this.inAppDestination, that.inAppDestination) || !Objects.equals(this.iconUrl, that.iconUrl) || !Objects.equals(this.action, that.action) || !Objects.equals(this.redirectUrl, that.redirectUrl) || !Objects.equals(this.forceLanguage, that.forceLanguage) || !Objects.equals(this.inAppImageResourceId, that.inAppImageResourceId) ? false : true;
    }

    @Override
    public int hashCode() {
        // submenus is included, so the hash reaches into each nested item's hashCode through the
        // list.
        return Objects.hash(displayType, name, url, inAppDestination, onlyForLoggedIn, iconUrl, action, redirectUrl, forceLanguage, inAppImageResourceId, submenus);
    }
}
