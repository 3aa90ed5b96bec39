/*
 * One image entry with an id, a label and two URLs, which Gson fills from JSON keys of the same
 * names.
 */
package pl.prilatro.obvolor.portal.models;

import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("id")
    public int id;

    @SerializedName("label")
    public String label;

    @SerializedName("miniUrl")
    public String miniUrl;

    @SerializedName("mainUrl")
    public String mainUrl;
}
