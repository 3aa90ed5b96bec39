/*
 * Image lists per aspect ratio. Gson maps keys such as "16x9" onto the fields because Java names
 * cannot begin with a digit.
 */
package pl.prilatro.obvolor.portal.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ImageSet {
    @SerializedName("16x9")
    public List<Image> aspect16x9;

    @SerializedName("3x4")
    public List<Image> aspect3x4;

    @SerializedName("1x1")
    public List<Image> aspect1x1;
}
