/*
 * Creates a new Video360Helper on every getInstance_ call and sets its windowManager from the
 * given context's window service, which getDeviceHeight needs. rebind swaps in another context and
 * looks the window manager up again from it.
 */
package pl.prilatro.obvolor.portal.utils;

import android.content.Context;
import android.view.WindowManager;

public final class Video360Helper_ extends Video360Helper {

    private Context context_;
    private Object rootFragment_;

    private Video360Helper_(Context context) {
        context_ = context;
        init_();
    }

    private Video360Helper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static Video360Helper_ getInstance_(Context context) {
        return new Video360Helper_(context);
    }

    public static Video360Helper_ getInstance_(Context context, Object rootFragment) {
        return new Video360Helper_(context, rootFragment);
    }

    private void init_() {
        windowManager = ((WindowManager) context_.getSystemService(Context.WINDOW_SERVICE));
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
