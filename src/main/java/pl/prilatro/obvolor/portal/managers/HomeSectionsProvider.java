/*
 * Home-screen section provider whose notifyChanged posts this class's own Changed event on the
 * bus.
 */
package pl.prilatro.obvolor.portal.managers;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class HomeSectionsProvider extends BaseSectionsProvider {
    public void notifyChanged() {
        bus.post(new Changed());
    }

    public class Changed {
    }
}
