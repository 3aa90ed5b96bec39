/*
 * AndroidAnnotations subclass that wires AddToMyListButton. The constructors inject the
 * favourites, strings and login singletons. onFinishInflate inflates the layout into this view
 * once, and the notifier then calls onViewChanged, which binds the icon and calls setup. Views
 * created in code go through build, which calls onFinishInflate itself because no inflater will.
 */
package pl.prilatro.obvolor.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.FavoritesManager_;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.utils.Strings_;

/**
 * Subclass that inflates view_add_to_my_list_button, binds the icon and injects the favourites,
 * strings and login managers.
 */
public final class AddToMyListButton_
    extends AddToMyListButton
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so a repeated call neither inflates the layout again nor
     * notifies again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AddToMyListButton_(Context context) {
        super(context);
        init_();
    }

    public AddToMyListButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AddToMyListButton build(Context context) {
        AddToMyListButton_ instance = new AddToMyListButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_add_to_my_list_button, this);
            // Runs after the children exist, so onViewChanged finds the icon before setup uses it.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's own notifier is active only while it registers, and the previous one is put
        // back afterwards. A view being built around it at the same time therefore keeps its own
        // listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injection happens in the constructor, so the managers are set before onFinishInflate
        // leads to setup.
        favoritesManager = FavoritesManager_.getInstance_(getContext());
        strings = Strings_.getInstance_(getContext());
        loginManager = LoginManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AddToMyListButton build(Context context, AttributeSet attrs) {
        AddToMyListButton_ instance = new AddToMyListButton_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        icon = ((ImageView) hasViews.internalFindViewById(R.id.icon));
        setup();
    }
}
