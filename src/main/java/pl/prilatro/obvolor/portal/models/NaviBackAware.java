package pl.prilatro.obvolor.portal.models;

/**
 * A screen that handles the back key itself.
 */
public interface NaviBackAware {
    /**
     * True when the back key was handled.
     */
    boolean handleBack();
}
