/*
 * Builds a new AvatarsManager on every getInstance_ call, wiring the client, error manager and bus
 * from the context it receives. rebind swaps that context and runs init_ again. Avatar results
 * passed to onSuccess are re-posted to the UI thread before the parent handles them.
 */
package pl.prilatro.obvolor.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;

import pl.draribex.foapp.domain.model.ProfileAvatar;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class AvatarsManager_
    extends AvatarsManager
{
    private Context context_;
    private Object rootFragment_;

    private AvatarsManager_(Context context) {
        context_ = context;
        init_();
    }

    private AvatarsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static AvatarsManager_ getInstance_(Context context) {
        // No caching: each call gives a distinct object holding the caller's context itself, not
        // the application context.
        return new AvatarsManager_(context);
    }

    public static AvatarsManager_ getInstance_(Context context, Object rootFragment) {
        return new AvatarsManager_(context, rootFragment);
    }

    private void init_() {
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // Collaborators are fetched again for the new context.
        context_ = context;
        init_();
    }

    @Override
    protected void onSuccess(final List<ProfileAvatar> avatars) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                AvatarsManager_.super.onSuccess(avatars);
            }
        }, 0);
    }

}
