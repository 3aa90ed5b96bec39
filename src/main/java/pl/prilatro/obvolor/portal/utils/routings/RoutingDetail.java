/*
 * Handles "detail/<type>/<slug>,<id>" deep links, where the id may carry a word-and-hyphen prefix.
 * A match keeps the whole path, the type word and the numeric id and sets addToFavorite from the
 * query; action then favourites the item if asked and opens vod and serial items through
 * handleProductFromDeeplink.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

public class RoutingDetail implements Routing {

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
                .add(REGEX_SLUG)
                .then(",")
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
            // E.g. "detail/vod/some-title,123" gives type "vod" and id 123; a digit run too large
            // for an int makes parseInt throw.
            itemId = Integer.parseInt(regex.getText(url, 2));
            // Only a query equal to "favourite=true" sets the flag; any other parameter alongside
            // it leaves it false.
            addToFavorite = "favourite=true".equals(query);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {
        if (addToFavorite) {
            // Favouriting comes before the type check, so it also happens for other types, which
            // then return false.
            activity.addToFavorite(itemId);
        }
        switch (type) {
            case DEEPLINK_VOD_TYPE:
            case DEEPLINK_SERIAL_TYPE:
                activity.handleProductFromDeeplink(itemId, type, null, RoutingType.DETAILS, null);
                return true;
        }

        return false;
    }

    @Override
    public String getInAppDestination() {
        return path;
    }
}
