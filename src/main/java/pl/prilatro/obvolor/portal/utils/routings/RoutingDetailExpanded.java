/*
 * Handles "detail/<type>/<word>/<id>" deep links, where the id may carry a word-and-hyphen prefix.
 * A match keeps the whole path, the type from the first segment and the id from the third capture,
 * ignores the middle word, and sets addToFavorite from the query; action favourites if asked, then
 * opens a detail screen for vod or serial or the TV guide for live.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

public class RoutingDetailExpanded implements Routing {

    private String type;
    private int itemId;
    private boolean addToFavorite = false;

    private String path = null;

    @Override
    public boolean testRegexAndCaptureParameters(String url, String query) {
        VerbalExpression regex = VerbalExpression.regex()
                .startOfLine()
                .then("detail/")
                .capt()
                .word()
                .endCapture()
                .then("/")
                .capt()
                .word()
                .endCapture()
                .then("/")
                .maybe(VerbalExpression.regex().word().then("-"))
                .capt()
                .digit().oneOrMore()
                .endCapture()
                .maybe("?favourite=true")
                .capt()
                .anything().oneOrMore()
                .endCapture()
                .endOfLine()
                .build();

        if (regex.test(url)) {
            path = url;
            type = regex.getText(url, 1);
            // E.g. "detail/live/channel/ch-42" gives type "live" and id 42.
            itemId = Integer.parseInt(regex.getText(url, 3));
            addToFavorite = "favourite=true".equals(query);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {

        if (addToFavorite) {
            activity.addToFavorite(itemId);
        }

        // Type words are compared exactly, so "VOD" or any other word returns false, after any
        // favourite was already added.
        switch (type) {
            case DEEPLINK_VOD_TYPE:
                // showNewDetail takes the upper-case kinds "VOD" and "SERIAL", not the path words.
                activity.showNewDetail(itemId, "VOD", null, null, null, null);
                return true;

            case DEEPLINK_LIVE_TYPE:
                activity.showTvEpg(itemId, null, null);
                return true;

            case DEEPLINK_SERIAL_TYPE:
                activity.showNewDetail(itemId, "SERIAL", null, null, null, null);
                return true;
        }
        return false;
    }

    @Override
    public String getInAppDestination() {
        return path;
    }
}
