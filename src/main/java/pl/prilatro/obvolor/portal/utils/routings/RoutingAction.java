/*
 * Handles one-segment deep links such as "settings" or "add", keeping the segment as actionName
 * and, for "add", reading a one-time code from a "code=value" query. action opens the matching
 * MainActivity screen for known names and sends any other name to the universal screen by label,
 * so it returns true in every case.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import java.util.HashMap;
import java.util.Map;

import pl.draribex.foapp.domain.model.subscriber.Otc;
import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

import timber.log.Timber;

public class RoutingAction implements Routing {

    private static String QUERY_OTC_KEY = "code";

    private String actionName;
    private Otc otc;

    @Override
    public boolean testRegexAndCaptureParameters(String url, String query) {
        // Matches a whole path made of word characters and hyphens only, so any slash makes the
        // test fail.
        VerbalExpression regex = VerbalExpression.regex()
                .startOfLine()
                .capture()
                .add("[\\w-]+")
                .endCapture()
                .endOfLine()
                .build();

        if (regex.test(url)) {
            actionName = regex.getText(url, 1);
            if (actionName.equals(DEEPLINK_ADD)) {
                otc = parseOtc(query);
            }
            return actionName != null;
        }

        return false;
    }

    private Otc parseOtc(String query) {
        if (query == null) {
            Timber.e("No otc in query: %s", query);
            return null;
        }

        // The query is split on every "=", so "code=AB12" gives an Otc with AB12, while "code=a=b"
        // has three parts and yields null.
        String[] queryPart = query.split("=");

        if (queryPart.length == 2 && queryPart[0].equals(QUERY_OTC_KEY)) {
            Timber.d("Parse otc succeed, code: %s", queryPart[1]);
            return new Otc(queryPart[1]);
        }

        Timber.e("Parse otc failed for query: %s", query);

        return null;
    }

    @Override
    public boolean action(MainActivity activity) {
        // The map is built on each call so its method references bind to the activity passed in.
        Map<String, Action> map = new HashMap<>();
        map.put(DEEPLINK_SETTINGS, activity::showSettings);
        map.put(DEEPLINK_SEARCH, activity::showSearch);
        map.put(DEEPLINK_HOME, activity::showHome);
        map.put(DEEPLINK_HOME_KIDS, activity::showHome);
        map.put(DEEPLINK_TV, activity::showTvEpgLive);
        map.put(DEEPLINK_KIDS_TV, activity::showTvEpgLive);
        map.put(DEEPLINK_MY_LIST, activity::showFavourites);
        map.put(DEEPLINK_REMINDERS, activity::showReminders);
        map.put(DEEPLINK_HELP_CONTACT, activity::showHelpContact);
        // With no parsed code, add does nothing yet still counts as handled.
        map.put(DEEPLINK_ADD, () -> {
            if (otc != null) {
                activity.addTvDevice(otc);
            }
        });

        if (map.containsKey(actionName)) {
            Action action = map.get(actionName);
            action.action();
            return true;
        } else {
            // Unknown names, e.g. "movies", open the universal screen with that label and category
            // id 0.
            activity.showUniversalByLabelAndSelectedCategoryId(actionName,0);
            return true;
        }
    }

    @Override
    public String getInAppDestination() {
        return actionName;
    }

    public interface Action {
        void action();
    }
}
