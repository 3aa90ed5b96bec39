// Stands in for: carbon.R of the Carbon UI library (not served by any registry).
package carbon;

/**
 * The ids of Carbon's R the project names. In an app build a library's ids are the app's merged ids,
 * so here they are the app's.
 */
public final class R {
    public static final class id {
        public static final int title = pl.prilatro.obvolor.portal.R.id.title;
        public static final int time = pl.prilatro.obvolor.portal.R.id.time;
    }
}
