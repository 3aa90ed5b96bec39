/*
 * Handles "subscriber/<action>" deep links: the segment after the prefix becomes actionName,
 * action maps login, logout, my-account, my-list, downloaded and reminders to MainActivity calls
 * and returns false for any other name, and getInAppDestination returns the captured name.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

public class RoutingSubscriber implements Routing {

    public static final String DEEPLINK_SUBSCRIBER_PREFIX = "subscriber";

    private String actionName;

    @Override
    public boolean testRegexAndCaptureParameters(String url, String query) {
        VerbalExpression regex = VerbalExpression.regex()
                .startOfLine()
                .then("subscriber/")
                .capture()
                .add("(?:[a-zA-Z_0-9-]+)").oneOrMore()
                .endCapture()
                .endOfLine()
                .build();

        if (regex.test(url)) {
            actionName = regex.getText(url, 1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {
        // actionName is only set by a successful match, and switching on a null string throws, so
        // a match must come first.
        switch (actionName) {
            case DEEPLINK_LOGIN:
                activity.showLogIn();
                return true;

            case DEEPLINK_LOGOUT:
                // Logout runs first, then home is shown.
                activity.logout();
                activity.showHome();
                return true;

            case DEEPLINK_MY_ACCOUNT:
                activity.showProfiles(false);
                return true;

            case DEEPLINK_MY_LIST:
                activity.showFavourites();
                return true;

            case DEEPLINK_DOWNLOADS:
                activity.showOfflineItems();
                return true;

            case DEEPLINK_REMINDERS:
                activity.showReminders();
                return true;
        }

        return false;
    }

    @Override
    public String getInAppDestination() {
        return actionName;
    }
}
