package pl.prilatro.obvolor.portal.models;

import java.util.List;
import java.util.Map;

/**
 * Gives read access to artwork cover lists grouped under string keys, plus a type string.
 */
public interface ArtworkSource {
	 Map<String, List<Cover>> getArtworks();
	 String getType();
}
