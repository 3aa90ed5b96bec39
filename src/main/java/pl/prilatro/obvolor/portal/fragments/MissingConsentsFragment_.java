/*
 * Subclass of MissingConsentsFragment that supplies its lifecycle wiring. onCreate loads the title
 * string and the helper instances with this fragment's notifier installed, onCreateView inflates
 * fragment_missing_consents, and onViewCreated notifies onViewChanged. onViewChanged binds the
 * toolbar and title label, attaches the two button handlers, and then runs baseFragmentSetup and
 * setup, which needs the label and string set earlier. onDestroyView drops the view references
 * again.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class MissingConsentsFragment_ extends MissingConsentsFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static MissingConsentsFragment_.FragmentBuilder_ builder() { return new FragmentBuilder_(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment as a listener on whichever notifier is current. Its own
        // notifier must therefore be installed first, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching, because the fragment manager adds the returned view to
            // the container.
            contentView_ = inflater.inflate(R.layout.fragment_missing_consents, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        baseFragmentToolbar = null;
        // After this, internalFindViewById returns null until the next onCreateView.
        errorTitleLabel = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null? null : (T) contentView_.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Needs the attached activity; onCreate runs after attach, so getActivity is set here.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded here, before any view exists, so setup finds the string ready when onViewChanged
        // calls it.
        errorTitleString = resources_.getString(R.string.missing_consents);
        statisticsController = StatisticsController_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        loginManager = LoginManager_.getInstance_(getActivity());
        actionHelper = ActionHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        errorTitleLabel = (TextView) hasViews.internalFindViewById(R.id.error_title_label);
        View logOutButton = hasViews.internalFindViewById(R.id.log_out_button);
        View partnersPageButton = hasViews.internalFindViewById(R.id.partners_page_button);
        // A layout lacking either button id just leaves that action without a handler.
        if (logOutButton != null) {
            logOutButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    MissingConsentsFragment_.this.logOut();
                }
            });
        }
        if (partnersPageButton != null) {
            partnersPageButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    MissingConsentsFragment_.this.openPartnersPage();
                }
            });
        }
        // Setup comes last because it writes into errorTitleLabel, which is bound above.
        baseFragmentSetup();
        setup();
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public void removeSelf() {
        // Calls made after detach are dropped rather than passed to the base class.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MissingConsentsFragment> {

        /**
         * No argument setters exist for this screen, so no extra arguments are added to the bundle
         * here.
         */
        @Override
        public MissingConsentsFragment build() {
            MissingConsentsFragment_ fragment_ = new MissingConsentsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
