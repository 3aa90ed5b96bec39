package pl.prilatro.obvolor.portal.models;

import o.JsonName;

public class Image {
    /**
     * Image variant with its label and main and mini URLs.
     */
    @JsonName("id")
    public int id;

    @JsonName("label")
    public String label;

    @JsonName("miniUrl")
    public String miniUrl;

    @JsonName("mainUrl")
    public String mainUrl;
}
