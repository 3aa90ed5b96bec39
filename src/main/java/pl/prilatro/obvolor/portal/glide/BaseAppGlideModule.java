/*
 * Sets the app-wide default request options so that decoding uses DecodeFormat.DEFAULT whenever a
 * request does not pick its own format.
 */
package pl.prilatro.obvolor.portal.glide;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.GlideBuilder;

public class BaseAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.DEFAULT));
    }
}
