/*
 * Shows the main logo chosen by the logo provider in an image view. It refreshes the logo when the
 * view is attached, and again for each login status change event it receives on the bus while
 * attached. Both bus and logoResourceProvider must be set before attachment.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.greenrobot.eventbus.Subscribe;

import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.LogoResourceProvider;
import pl.prilatro.obvolor.portal.utils.EventBus;

public class TvPlayLogoTopView extends AppCompatImageView {

    protected EventBus bus;
    protected LogoResourceProvider logoResourceProvider;

    public TvPlayLogoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering before the detach super call means events arrive only
        // while the view is on screen.
        bus.register(this);
        // Draws the logo at once, because changes posted before registration were not received.
        updateLogo();
    }

    @Subscribe
    public void onEvent(LoginManager.LoginStatusChanged event) {
        updateLogo();
    }

    private void updateLogo() {
        logoResourceProvider.setMainLogoFor(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        bus.unregister(this);
        super.onDetachedFromWindow();
    }
}
