/*
 * Final subclass of RelatedClipsManager that provides one shared instance. The instance is built
 * lazily from the application context, and its dependency fields are then filled from each
 * dependency's own shared instance.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.managers.details.TvProductDetailsProvider_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class RelatedClipsManager_
    extends RelatedClipsManager
{
    private Context context_;
    private static RelatedClipsManager_ instance_;

    private RelatedClipsManager_(Context context) {
        context_ = context;
    }

    private RelatedClipsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private Object rootFragment_;

    /**
     * Only the first call builds the instance; later calls ignore their context. The view-change
     * notifier is cleared during construction and restored afterwards.
     */
    public static RelatedClipsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context keeps the long-lived instance from referencing a
            // short-lived Activity context.
            instance_ = new RelatedClipsManager_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        }
        return instance_;
    }

    /**
     * Each dependency is fetched through its own getInstance_, so the shared instances are wired
     * together.
     */
    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        productDetailsProvider = TvProductDetailsProvider_.getInstance_(context_);
    }

}
