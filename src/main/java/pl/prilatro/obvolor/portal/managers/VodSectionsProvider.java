/*
 * Section provider whose notifyChanged posts its own static Changed event on the bus, separate
 * from other providers' events.
 */
package pl.prilatro.obvolor.portal.managers;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class VodSectionsProvider extends BaseSectionsProvider {

    public void notifyChanged() {
        bus.post(new Changed());
    }

    public static class Changed {
    }
}
