/*
 * Contract and shared path words for deep-link handlers. An implementation matches a path and
 * query in testRegexAndCaptureParameters and stores what it captured, action then drives
 * MainActivity from that state, and getInAppDestination reports the captured destination.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

public interface Routing {
    /**
     * One run of ASCII letters, digits, underscores and hyphens in a non-capturing group, so
     * embedding it does not shift capture numbers.
     */
    String REGEX_SLUG = "(?:[a-zA-Z_0-9-]+)";

    String DEEPLINK_PREFIX = "deeplink";
    String DEEPLINK_HOME = "home";
    String DEEPLINK_HOME_KIDS = "kids_home";
    String DEEPLINK_VOD_TYPE = "vod";
    String DEEPLINK_LIVE_TYPE = "live";
    String DEEPLINK_EPISODE_TYPE = "episode";
    String DEEPLINK_SERIAL_TYPE = "serial";
    String DEEPLINK_PROGRAM_TYPE = "program";
    String DEEPLINK_PROGRAMME_TYPE = "programme";
    String DEEPLINK_SERIES = "series";
    String DEEPLINK_MOVIES = "movies";
    String DEEPLINK_SEARCH = "search";
    String DEEPLINK_TV = "tv";
    String DEEPLINK_RECENTLY_ADDED = "recently_added";

    String DEEPLINK_EPG_LIVE = "live_tv";
    String DEEPLINK_EPG_KIDS_LIVE = "kids_live_tv";
    String DEEPLINK_KIDS_TV = "kids_tv";
    String DEEPLINK_SPORT = "sport_tv";
    String DEEPLINK_MY_LIST = "my-list";
    String DEEPLINK_REMINDERS = "reminders";
    String DEEPLINK_DOWNLOADS = "downloaded";
    String DEEPLINK_HELP_CONTACT = "help_contact";

    String DEEPLINK_SETTINGS = "settings";
    String DEEPLINK_LOGIN = "login";
    String DEEPLINK_LOGOUT = "logout";
    String DEEPLINK_MY_ACCOUNT = "my-account";
    String DEEPLINK_ADD = "add";

    /**
     * The implementations keep their captures in fields that action reads, so this must return
     * true before action is called.
     */
    boolean testRegexAndCaptureParameters(String url, String query);
    boolean action(MainActivity activity);

    String getInAppDestination();

    enum RoutingType {
        WATCH, DETAILS
    }
}
