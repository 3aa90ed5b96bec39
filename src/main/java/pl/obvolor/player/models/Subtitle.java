/*
 * Describes a subtitle track with its language, URL and label.
 */
package pl.obvolor.player.models;

public class Subtitle {
    protected String language;
    protected String url;
    protected String label;

    public String getLanguage() {
        return this.language;
    }

    public String getUrl() {
        if (this.url != null && this.url.startsWith("//")) return "http:" + this.url;
        return this.url;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Shows the raw url field, without the http prefix that getUrl adds.
     */
    @Override
    public String toString() {
        return "[language=" + language + ", url=" + url + ", label=" + label + "]";
    }
}
