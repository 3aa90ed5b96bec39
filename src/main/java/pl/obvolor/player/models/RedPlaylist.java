package pl.obvolor.player.models;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Singular;
import lombok.ToString;
import com.google.gson.GsonBuilder;

@ToString
@Builder
public class RedPlaylist {
    @Singular
    private Map<String, List<RedSource>> sources;
    private RedDrm drm;
    @Singular
    private List<RedSubtitle> subtitles;

    public String serialize() {
        String jsonPlaylist = new GsonBuilder()
                .create()
                .toJson(this);

        // Uri.encode percent-escapes the JSON, so braces, quotes and ampersands survive as one
        // query value.
        return "json://playlist?data=" + Uri.encode(jsonPlaylist);
    }
}
