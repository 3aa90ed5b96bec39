/*
 * Extends LanguagesFragment to inject its statistics controller, event bus, offline cache and
 * adapter, and to bind the toolbar, language list and save-changes views. It follows the same
 * lifecycle path: onCreate makes the notifier current around init_, onCreateView falls back to the
 * languages layout, and onViewCreated triggers onViewChanged, which binds views, wires the close
 * button and then calls baseFragmentSetup and setup. No fragment arguments are read, so the
 * builder only attaches whatever Bundle the base builder holds.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.OfflineCache_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.views.adapters.LanguagesAdapter_;

/**
 * @see LanguagesFragment
 */
public final class LanguagesFragment_
    extends LanguagesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; null before it and after onDestroyView, which makes
     * internalFindViewById return null then.
     */
    private View contentView_;
    /**
     * Made current during onCreate so the registration in init_ attaches this fragment to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static LanguagesFragment_.FragmentBuilder_ builder() {
        return new LanguagesFragment_.FragmentBuilder_();
    }

    /**
     * Runs inside onCreate's notifier swap and before super.onCreate, so the parent's onCreate
     * sees every injected manager.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        statisticsController = StatisticsController_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        offlineCache = OfflineCache_.getInstance_(getActivity());
        // Unlike the other beans, the adapter lookup also receives this fragment instance.
        adapter = LanguagesAdapter_.getInstance_(getActivity(), this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    public<T extends View > T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap, init_ and super.onCreate must stay in this order; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent's onCreateView returns null; attachToRoot is false because
            // the fragment manager attaches the view.
            contentView_ = inflater.inflate(R.layout.languages, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing view fields lets the destroyed hierarchy be freed; onViewChanged refills them
        // for the next view.
        baseFragmentToolbar = null;
        languages = null;
        saveChanges = null;
    }

    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        languages = hasViews.internalFindViewById(R.id.languages);
        saveChanges = hasViews.internalFindViewById(R.id.save_changes);
        // The close button is looked up but not stored; a layout without close_button simply gets
        // no listener.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Delegates the click to the fragment's own onCloseButtonClick.
                    LanguagesFragment_.this.onCloseButtonClick();
                }

            });
        }
        // Setup runs only after views and the click listener are in place.
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so contentView_ is already set and the lookups succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void removeSelf() {
        // Does nothing when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    /**
     * A builder creating fragment LanguagesFragment_
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<LanguagesFragment_.FragmentBuilder_, LanguagesFragment>
    {


        @Override
        public LanguagesFragment build() {
            // The builder has no setters of its own, so the arguments are only those added through
            // the base builder.
            LanguagesFragment_ fragment_ = new LanguagesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
