/*
 * Handles "catalog/<slug>" deep links: the slug after the prefix is kept as label, action opens
 * the universal screen for that label with category id 0, and getInAppDestination returns the
 * label.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

import timber.log.Timber;

public class RoutingCatalog implements Routing {

    private String label;

    @Override
    public boolean testRegexAndCaptureParameters(String url, String query) {
        VerbalExpression regex = VerbalExpression.regex()
                .startOfLine()
                .then("catalog/")
                .capt()
                .add("(?>(?:" + REGEX_SLUG + ")+)")
                .endCapture()
                .endOfLine()
                .build();

        if (regex.test(url)) {
            label = regex.getText(url, 1);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {
        // label stays null until a match succeeds; action then logs and returns false.
        if (label != null) {
            activity.showUniversalByLabelAndSelectedCategoryId(label,0);
            return true;
        } else {
            Timber.d("label == null");
            return false;
        }
    }

    @Override
    public String getInAppDestination() {
        return label;
    }
}
