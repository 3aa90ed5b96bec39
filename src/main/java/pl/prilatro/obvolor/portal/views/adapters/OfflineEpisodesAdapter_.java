/*
 * Builds OfflineEpisodesAdapter instances with their collaborators filled in from a context: each
 * getInstance_ call creates a new adapter, init_ reads the tab2 dimension as image padding and
 * obtains the image loader, offline managers and string helper, and rebind repeats that for a new
 * context.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.WatchedOfflineManager_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.Strings_;

public final class OfflineEpisodesAdapter_
        extends OfflineEpisodesAdapter
{

    private Context context_;
    private Object rootFragment_;

    private OfflineEpisodesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private OfflineEpisodesAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static OfflineEpisodesAdapter_ getInstance_(Context context) {
        return new OfflineEpisodesAdapter_(context);
    }

    public static OfflineEpisodesAdapter_ getInstance_(Context context, Object rootFragment) {
        return new OfflineEpisodesAdapter_(context, rootFragment);
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        padding = (resources_.getDimensionPixelSize(R.dimen.tab2));
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        // Only the watched-offline manager is obtained with the root fragment as well as the
        // context.
        watchedOfflineManager = WatchedOfflineManager_.getInstance_(context_, rootFragment_);
        offlineManager = OfflineManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        // activity is set only for an Activity context; on rebind with a non-Activity context it
        // keeps its earlier value.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
