package pl.prilatro.obvolor.portal.models;

import java.util.List;
import java.util.Map;

/**
 * Gives banner cover lists grouped under string keys for any model that implements it.
 */
public interface BannerSource {
    Map<String, List<Cover>> getBanner();
}
