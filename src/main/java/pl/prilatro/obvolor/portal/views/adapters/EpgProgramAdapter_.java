/*
 * Creates EpgProgramAdapter instances for a Context and fills four inherited collaborator fields,
 * each from its getInstance_ on the stored Context. Construction and rebind both end in init_, so
 * a rebind replaces all four with instances for the new Context.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.managers.WatchedManager_;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class EpgProgramAdapter_
        extends EpgProgramAdapter {

    private Context context_;
    private Object rootFragment_;

    private EpgProgramAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call gives a new adapter; setProvider must still be called on it before the list is
     * laid out.
     */
    public static EpgProgramAdapter_ getInstance_(Context context) {
        return new EpgProgramAdapter_(context);
    }

    private void init_() {
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        badgeHelper = BadgeHelper_.getInstance_(context_);
        watchedManager = WatchedManager_.getInstance_(context_);
        coverHelper = CoverHelper_.getInstance_(context_);
    }

    /**
     * Replaces the Context and fetches all four collaborators again.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static EpgProgramAdapter_ getInstance_(Context context, Object rootFragment) {
        return new EpgProgramAdapter_(context, rootFragment);
    }

    private EpgProgramAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
