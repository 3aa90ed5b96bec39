/*
 * Subclass of EpisodesListFragment that fills the base class's fields with arguments, services and
 * views. onCreate installs this fragment's own OnViewChangedNotifier around init_, which creates a
 * preferences manager, registers this fragment as a view listener, reads the section reference and
 * serial id, and fetches shared services, all before the base onCreate. onCreateView uses the base
 * view or inflates the list layout, and onViewCreated fires the notifier so onViewChanged can look
 * up the toolbar and list and then run baseFragmentSetup followed by setup. removeSelf is passed
 * on only while an activity is attached.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.OfflineManager_;
import pl.prilatro.obvolor.portal.managers.PreferencesManager_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.Strings_;
import pl.prilatro.obvolor.portal.utils.ToastUtils_;
import pl.prilatro.obvolor.portal.views.adapters.OfflineEpisodesAdapter_;

public final class EpisodesListFragment_ extends EpisodesListFragment implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These key strings also appear as literals in injectFragmentArguments_ and FragmentBuilder_,
     * so a rename must touch every place.
     */
    public static final String SERIAL_ID_ARG = "serialId";
    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root view searched by internalFindViewById; while it is null, every lookup returns null.
     */
    private View contentView_;

    public static EpisodesListFragment_.FragmentBuilder_ builder() {
        return new EpisodesListFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be restored after super.onCreate; init_ must run
        // in between so registration reaches this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null? null:(T) this.contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(this.contentView_ == null) {
            // The layout is inflated only when the base class supplies no view, and is not
            // attached to the container.
            this.contentView_ = inflater.inflate(R.layout.offline_subdetails_fragment, container, false);
        }

        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references keeps a destroyed view from being held; onViewChanged refills
        // them for the next view.
        this.contentView_ = null;
        this.baseFragmentToolbar = null;
        this.recyclerView = null;
        this.toolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The preferences manager is constructed new for each fragment, while the other services
        // come from getInstance_.
        this.preferences = new PreferencesManager_(this.getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectFragmentArguments_();
        this.offlineManager = OfflineManager_.getInstance_(this.getActivity());
        // The adapter is also given this fragment.
        this.adapter = OfflineEpisodesAdapter_.getInstance_(this.getActivity(), this);
        this.bus = EventBus_.getInstance_(this.getActivity());
        this.toastUtils = ToastUtils_.getInstance_(this.getActivity());
        this.strings = Strings_.getInstance_(this.getActivity());
        this.loginManager = LoginManager_.getInstance_(this.getActivity());
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Calls onViewChanged on this fragment, which registered itself in init_.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings({ "unchecked" })
    public <T> T getBean(Class<T> beanClass) {
        return (T) this.beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        // Both toolbar fields point at the same view, and both are set before baseFragmentSetup
        // and setup run.
        this.toolbar = this.baseFragmentToolbar;
        this.baseFragmentSetup();
        this.setup();
    }

    /**
     * Keys absent from the arguments leave their fields as they were.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if(args_ != null) {
            if(args_.containsKey("sectionReference")) {
                this.sectionReference = (String) args_.getString("sectionReference");
            }

            if(args_.containsKey("serialId")) {
                this.serialId = (Integer) args_.getSerializable("serialId");
            }

        }
    }

    @Override
    public void removeSelf() {
        // Without an attached activity the call does nothing, so the base removeSelf only runs
        // while the fragment is attached.
        if(this.getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Setters write into the args Bundle, with the last value winning for a repeated key, and
     * build attaches that Bundle to a new fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<EpisodesListFragment_.FragmentBuilder_, EpisodesListFragment> {
        public FragmentBuilder_() {
        }

        @Override
        public EpisodesListFragment build() {
            EpisodesListFragment_ fragment_ = new EpisodesListFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public EpisodesListFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            this.args.putString("sectionReference", sectionReference);
            return this;
        }

        public EpisodesListFragment_.FragmentBuilder_ serialId(Integer serialId) {
            this.args.putSerializable("serialId", serialId);
            return this;
        }
    }
}
