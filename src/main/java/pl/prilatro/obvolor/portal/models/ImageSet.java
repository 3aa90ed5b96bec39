package pl.prilatro.obvolor.portal.models;

import java.util.List;

import o.JsonName;

/**
 * Image lists keyed by aspect ratio in the JSON.
 */
public class ImageSet {
    @JsonName("16x9")
    public List<Image> aspect16x9;

    @JsonName("3x4")
    public List<Image> aspect3x4;

    @JsonName("1x1")
    public List<Image> aspect1x1;
}
