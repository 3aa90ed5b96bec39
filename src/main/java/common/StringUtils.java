/*
 * Prepares a category title for display.
 */
package common;

/**
 * Text helper of the category overlay: the toolbar title of a category screen.
 */
public final class StringUtils {

    /**
     * Private, so the class is used only through its static method.
     */
    private StringUtils() {
    }

    /** The title as shown in the toolbar; no title shows as empty text. */
    public static String formatTitle(String title) {
        // trim drops leading and trailing characters up to U+0020, so "  News " becomes "News".
        return title == null ? "" : title.trim();
    }
}
