/*
 * Adds dependency wiring and view binding to OfflineButton. Each constructor calls init_, which
 * fills the offline, login, toast, strings and action-helper fields and registers this view as a
 * listener on its own notifier. The first onFinishInflate inflates the offline button layout into
 * this view. The notifier then calls onViewChanged, which binds the child views and calls setup.
 * The build factories call onFinishInflate themselves, so a view created in code is ready as soon
 * as it is returned.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;

public final class OfflineButton_
    extends OfflineButton
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards inflation, so a second onFinishInflate call neither adds another copy of the layout
     * nor reruns setup.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfflineButton_(Context context) {
        super(context);
        init_();
    }

    public OfflineButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfflineButton_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * A view created in code is not finished by a layout inflater, so onFinishInflate is called
     * here. The children and setup are in place before the caller gets the instance.
     */
    public static OfflineButton build(Context context) {
        OfflineButton_ instance = new OfflineButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views as children, so findViewById
            // can reach them.
            inflate(getContext(), R.layout.tvplay_offline_button, this);
            // Calls onViewChanged on this view, the only listener registered in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier becomes the static current one only while this listener registers. The
        // previous notifier is restored at the end, so other views keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The fields are filled in the constructor, before onFinishInflate can run setup, so setup
        // can already use them.
        offlineManager = OfflineManager_.getInstance_(getContext());
        loginManager = LoginManager_.getInstance_(getContext());
        toastUtils = ToastUtils_.getInstance_(getContext());
        strings = Strings_.getInstance_(getContext());
        actionHelper = ActionHelper_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. T comes from the assignment target, so a view of another type
        // fails there with ClassCastException.
        return ((T) findViewById(id));
    }

    public static OfflineButton build(Context context, AttributeSet attrs) {
        OfflineButton_ instance = new OfflineButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static OfflineButton build(Context context, AttributeSet attrs, int defStyle) {
        OfflineButton_ instance = new OfflineButton_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        offlineAvailable = hasViews.internalFindViewById(R.id.offline_available);
        offlineReady = hasViews.internalFindViewById(R.id.offline_ready);
        ready = hasViews.internalFindViewById(R.id.ready);
        paused = hasViews.internalFindViewById(R.id.paused);
        stop = hasViews.internalFindViewById(R.id.stop);
        offlineProgress = ((carbon.widget.ProgressBar) hasViews.internalFindViewById(R.id.offline_progress));
        // Runs last, after all six view fields are bound.
        setup();
    }

}
