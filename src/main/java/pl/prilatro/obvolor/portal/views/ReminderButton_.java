/*
 * Adds dependency wiring and view binding to ReminderButton. Each constructor calls init_, which
 * fills the login and reminders manager fields and registers this view as a listener on its own
 * notifier. The first onFinishInflate inflates the reminder layout and notifies that listener.
 * onViewChanged then binds the icon and text views and calls setup. The build factories run
 * onFinishInflate themselves for views created in code.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.RemindersManager_;

public final class ReminderButton_
    extends ReminderButton
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a repeated onFinishInflate from inflating the layout twice or rerunning setup.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReminderButton_(Context context) {
        super(context);
        init_();
    }

    public ReminderButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calling onFinishInflate here means setup has run and the views are bound when build returns.
     */
    public static ReminderButton build(Context context) {
        ReminderButton_ instance = new ReminderButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.reminder_button_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below attaches to it, then restores
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are set before inflation, so setup, reached through onViewChanged, can use
        // both managers.
        loginManager = LoginManager_.getInstance_(getContext());
        remindersManager = RemindersManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ReminderButton build(Context context, AttributeSet attrs) {
        ReminderButton_ instance = new ReminderButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both lookups return null if the layout lacks these ids.
        reminderIcon = ((ImageView) hasViews.internalFindViewById(R.id.reminderIcon));
        reminderText = ((TextView) hasViews.internalFindViewById(R.id.reminderText));
        // Called only after both view fields are assigned.
        setup();
    }

}
