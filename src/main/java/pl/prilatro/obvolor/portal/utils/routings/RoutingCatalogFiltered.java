/*
 * Route for catalog links. testRegexAndCaptureParameters matches the path and stores the label and
 * the category id, and action hands them to MainActivity. A successful test must therefore come
 * before action or getInAppDestination.
 */
package pl.prilatro.obvolor.portal.utils.routings;

import pl.prilatro.obvolor.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Matches "catalog/<label>/<categoryId>" and opens the catalog of that label with the category
 * chosen.
 */
public class RoutingCatalogFiltered implements Routing {

    private String label;
    private int categoryId;

    @Override
    public boolean testRegexAndCaptureParameters(String url, String query) {
        // Group 1 holds the label, an atomic group of one or more REGEX_SLUG matches, and group 2
        // holds the digits after the slash. The query argument is not used.
        VerbalExpression regex = VerbalExpression.regex()
                .startOfLine()
                .then("catalog/")
                .capt()
                .add("(?>(?:" + REGEX_SLUG + ")+)")
                .endCapture()
                .then("/")
                .capt()
                .digit().oneOrMore()
                .endCapture()
                .endOfLine()
                .build();

        if (regex.test(url)) {
            label = regex.getText(url, 1);
            // Group 2 holds digits only, so parseInt receives no sign or letters.
            categoryId = Integer.parseInt(regex.getText(url, 2));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean action(MainActivity activity) {
        activity.showCatalogWithSelectedCategory(categoryId, label);
        return true;
    }

    @Override
    public String getInAppDestination() {
        return label;
    }
}
