/*
 * Handles two-level deep links "detail/<type>/<slug>,<id>/<slug>,<id>", keeping the path, the type
 * word, the first id as itemId and the second as articleId; the query is not read. action opens
 * vod and serial items with that article through handleProductFromDeeplink, and for live passes
 * both ids to the listener given at construction, which loads the program and redirects. Other
 * types return false.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

public class RoutingEpisodeProgramEvent implements Routing {

    private String type;
    private int itemId;
    private int articleId;

    private String path = null;
    /**
     * May be null; a live link then does nothing yet still reports success.
     */
    private RoutingEpisodeProgramEventListener routingEpisodeProgramEventListener;

    public RoutingEpisodeProgramEvent(RoutingEpisodeProgramEventListener routingEpisodeProgramEventListener) {
        this.routingEpisodeProgramEventListener = routingEpisodeProgramEventListener;
    }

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
            itemId = Integer.parseInt(regex.getText(url, 2));
            // E.g. "detail/live/news,12/evening-show,345" gives type "live", itemId 12 and
            // articleId 345; a digit run beyond int range makes parseInt throw.
            articleId = Integer.parseInt(regex.getText(url, 3));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {

        // type is null until a match succeeds, so switching on it before any match throws.
        switch (type) {
            case DEEPLINK_VOD_TYPE:
            case DEEPLINK_SERIAL_TYPE:
                activity.handleProductFromDeeplink(itemId, type, articleId, RoutingType.DETAILS, null);
                return true;
            case DEEPLINK_LIVE_TYPE:
                if (routingEpisodeProgramEventListener != null) {
                    // For live links the first id is the channel id and the second the program id.
                    routingEpisodeProgramEventListener.loadProgramDetailsAndRedirect(itemId, articleId);
                }
                return true;
        }
        return false;
    }

    @Override
    public String getInAppDestination() {
        return path;
    }

    public interface RoutingEpisodeProgramEventListener {
        void loadProgramDetailsAndRedirect(int channelId, int programId);
    }
}
