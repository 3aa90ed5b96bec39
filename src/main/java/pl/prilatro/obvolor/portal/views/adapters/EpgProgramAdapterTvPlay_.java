/*
 * Concrete adapter that fills the service fields of EpgProgramAdapterTvPlay from each manager's
 * getInstance_ for a given Context. Instances come only from the two getInstance_ factories, and
 * both run init_, so the fields are set before the adapter is used. rebind swaps the Context and
 * fetches all six services again.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.content.Context;

import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.ProfileManager_;
import pl.prilatro.obvolor.portal.managers.RemindersManager_;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;

public final class EpgProgramAdapterTvPlay_
    extends EpgProgramAdapterTvPlay
{

    private Context context_;
    private Object rootFragment_;

    private EpgProgramAdapterTvPlay_(Context context) {
        context_ = context;
        init_();
    }

    private EpgProgramAdapterTvPlay_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static EpgProgramAdapterTvPlay_ getInstance_(Context context) {
        return new EpgProgramAdapterTvPlay_(context);
    }

    public static EpgProgramAdapterTvPlay_ getInstance_(Context context, Object rootFragment) {
        return new EpgProgramAdapterTvPlay_(context, rootFragment);
    }

    /**
     * Each service is looked up with the Context stored in context_, so that field must be set
     * first, as both constructors and rebind do.
     */
    private void init_() {
        timeProvider = TimeProvider_.getInstance_(context_);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        remindersManager = RemindersManager_.getInstance_(context_);
    }

    /**
     * Replaces the stored context and runs init_ again, so every service field is looked up anew
     * for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
