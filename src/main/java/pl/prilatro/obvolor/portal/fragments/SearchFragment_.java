/*
 * Extends SearchFragment to supply its collaborators and view references. init_ runs during
 * onCreate under a per-instance notifier: it registers the listener, injects the sectionReference
 * argument and gets SearchProvider and ErrorManager instances. onCreateView inflates the search
 * layout through data binding when the parent gives no view. onViewCreated then triggers
 * onViewChanged, which looks up the toolbar, search field, loading view and description text, then
 * calls baseFragmentSetup and setup. onDestroyView drops those references again.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ErrorManager_;
import pl.prilatro.obvolor.portal.managers.SearchProvider_;

public final class SearchFragment_ extends SearchFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder and injectFragmentArguments_.
     */
    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private View contentView_;
    private ViewDataBinding viewDataBinding_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override

    public void onCreate(@Nullable
                         Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate so that only this instance's
        // listener is registered on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override

    public <T extends View> T internalFindViewById(int id) {
        return (this.contentView_ == null) ? null :(T)(this.contentView_.findViewById(id));
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // The search layout is inflated only when the parent returned null, with attachToRoot
            // false so the fragment machinery adds the root.
            this.contentView_ = (this.viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.search, container, false)).getRoot();
        }
        return this.contentView_;
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Each view field set in onViewChanged is nulled here and assigned again when a new view
        // is created.
        this.viewDataBinding_.unbind();
        this.viewDataBinding_ = null;
        this.baseFragmentToolbar = null;
        this.toolbar = null;
        this.search = null;
        this.loading = null;
        this.contentDescriptionText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The search provider is built with this fragment as well as the activity, before
        // super.onCreate runs.
        searchProvider = SearchProvider_.getInstance_(getActivity(), this);
        errorManager = ErrorManager_.getInstance_(getActivity());
    }

    @Override

    public void onViewCreated(@NonNull
                              View view, @Nullable
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so view lookups and setup happen on a fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchFragment_.FragmentBuilder_ builder() {
        return new SearchFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        search = ((SearchView) hasViews.internalFindViewById(R.id.search));
        loading = hasViews.internalFindViewById(R.id.loading);
        contentDescriptionText = ((TextView) hasViews.internalFindViewById(R.id.content_description_text));
        // toolbar and baseFragmentToolbar are the same Toolbar; setup comes last because it uses
        // toolbar and search.
        toolbar = baseFragmentToolbar;
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(SearchFragment_.SECTION_REFERENCE_ARG)) {
                // With null arguments or no key, sectionReference keeps its current value.
                sectionReference = (args.getString(SearchFragment_.SECTION_REFERENCE_ARG));
            }
        }
    }

    @Override
    public void removeSelf() {
        // Removal is skipped when the fragment has no activity.
        if ((getActivity())!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<SearchFragment_.FragmentBuilder_, SearchFragment> {

        @Override
        public SearchFragment build() {
            SearchFragment_ fragment_ = new SearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SearchFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            // Returns the same builder so calls can be chained before build.
            args.putString(SearchFragment_.SECTION_REFERENCE_ARG, sectionReference);
            return ((SearchFragment_.FragmentBuilder_) this);
        }

    }

}
