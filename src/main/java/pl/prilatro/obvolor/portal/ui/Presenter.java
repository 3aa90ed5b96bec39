/*
 * Contract for objects bound to a view by attach and released by detach.
 */
package pl.prilatro.obvolor.portal.ui;

public interface Presenter<UI> {

    void attach(UI view);
    void detach();

}
