/*
 * Route for watch links. testRegexAndCaptureParameters stores the whole path, the type word and
 * the trailing id. action opens the product for a known type. A catch-up link first asks the
 * injected lookup for the programme's recording and opens the product only when the listener is
 * called, so the open happens whenever the lookup answers.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Matches "watch/<type>/<slug>,<id>" and plays the item. A catch-up link is played from the
 * programme's recording, which is asked for first.
 */
public class RoutingWatch implements Routing {

    private static final String DEEPLINK_CATCH_UP_TYPE = "catch_up";

    /** Looks up the recording of a programme; -1 when it has none. */
    public interface GetRecordingIdForProgramme {
        /**
         * The listener receives the recording id; a negative value means the programme has no
         * recording.
         */
        void get(int programmeId, RecordingIdListener listener);

        interface RecordingIdListener {
            void set(int recordingId);
        }
    }

    private final GetRecordingIdForProgramme getRecordingIdForProgramme;
    private String type;
    private int itemId;
    private String path;

    public RoutingWatch(GetRecordingIdForProgramme getRecordingIdForProgramme) {
        this.getRecordingIdForProgramme = getRecordingIdForProgramme;
    }

    @Override
    public boolean testRegexAndCaptureParameters(String url, String query) {
        // Group 1 is one word, the type. Then come a slash, a slug, a comma and group 2, the id
        // digits. The slug is matched but not captured.
        VerbalExpression regex = VerbalExpression.regex()
                .startOfLine()
                .then("watch/")
                .capt()
                .word()
                .endCapture()
                .then("/")
                .add(REGEX_SLUG)
                .then(",")
                .capt()
                .digit().oneOrMore()
                .endCapture()
                .endOfLine()
                .build();

        if (regex.test(url)) {
            // The whole matched path is kept as the in-app destination, not just the id.
            path = url;
            type = regex.getText(url, 1);
            itemId = Integer.parseInt(regex.getText(url, 2));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {
        if (DEEPLINK_CATCH_UP_TYPE.equals(type)) {
            // A negative recording id is passed on as null. The product is opened as a programme,
            // with the link's own id.
            getRecordingIdForProgramme.get(itemId, recordingId -> activity.handleProductFromDeeplink(itemId,
                    DEEPLINK_PROGRAM_TYPE, recordingId < 0 ? null : recordingId, RoutingType.WATCH, null));
            return true;
        }
        // Type values are compared with the DEEPLINK_ constants. A type outside these four leaves
        // the link unhandled, and action returns false.
        switch (type) {
            case DEEPLINK_VOD_TYPE:
            case DEEPLINK_LIVE_TYPE:
            case DEEPLINK_EPISODE_TYPE:
            case DEEPLINK_PROGRAM_TYPE:
                activity.handleProductFromDeeplink(itemId, type, null, RoutingType.WATCH, null);
                return true;
        }
        return false;
    }

    @Override
    public String getInAppDestination() {
        return path;
    }
}
