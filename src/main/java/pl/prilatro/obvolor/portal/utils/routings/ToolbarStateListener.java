/*
 * Queried by the toolbar owner for the title, whether to show the logo, and whether to hide the
 * title overlay.
 */
package pl.prilatro.obvolor.portal.utils.routings;

/**
 * A screen that tells the main toolbar what to show while it is on top.
 */
public interface ToolbarStateListener {
    String getTitle();

    boolean displayToolbarLogo();

    boolean hideTitleOverlay();
}
