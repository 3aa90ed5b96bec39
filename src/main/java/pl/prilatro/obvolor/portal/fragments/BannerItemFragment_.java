/*
 * Subclass of BannerItemFragment that supplies its dependencies, arguments and views at fixed
 * lifecycle points. onCreate runs init_, which reads a dimension, copies the fragment arguments
 * and fetches the helper instances, and only then lets the superclass run. onCreateView falls back
 * to data-binding inflation of the banner layout. onViewCreated fires onViewChanged, which looks
 * up each view by id and then calls baseFragmentSetup and setup. The nested builder puts
 * sectionReference and sectionId into the arguments bundle that injectFragmentArguments_ later
 * reads back.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.TimeProvider_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.CoverHelper_;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;
import pl.prilatro.obvolor.portal.views.BadgeView;

public final class BannerItemFragment_
        extends BannerItemFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    public static final String SECTION_ID_ARG = "sectionId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;
    private ViewDataBinding viewDataBinding_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround init_ so that registerOnViewChangedListener binds this
        // fragment to its own notifier. The earlier notifier is put back afterwards, so the static
        // slot holds what it held before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView this returns null, so every lookup in
        // onViewChanged then yields null.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The banner layout is inflated through DataBindingUtil only when the superclass returns
        // no view. Only in that case is viewDataBinding_ set.
        if (contentView_ == null) {
            viewDataBinding_ = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.banner, container, false);
            contentView_ = viewDataBinding_.getRoot();
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing every view reference lets the destroyed hierarchy be released while the
        // fragment object itself lives on.
        super.onDestroyView();
        contentView_ = null;
        viewDataBinding_.unbind();
        viewDataBinding_ = null;
        baseFragmentToolbar = null;
        image = null;
        imageCover = null;
        descriptionView = null;
        titleView = null;
        buttonLayout = null;
        buttonText = null;
        progress = null;
        separator = null;
        badgeView = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Resources come from the host activity, so init_ relies on the fragment being attached
        // when onCreate runs.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parentPadding = resources_.getDimensionPixelSize(R.dimen.banners_padding);
        // Arguments are copied before the helpers are fetched. ItemSizeResolver also receives this
        // fragment as a second argument.
        injectFragmentArguments_();
        actionHelper = ActionHelper_.getInstance_(getActivity());
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(getActivity());
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        timeProvider = TimeProvider_.getInstance_(getActivity());
        coverHelper = CoverHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notify call comes after the superclass's onViewCreated, so contentView_ is already
        // set when the lookups run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never passed to putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the layout lacks that id. All views are bound before
        // baseFragmentSetup and then setup run, so both see them.
        baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        image = (ImageView) hasViews.internalFindViewById(R.id.image);
        imageCover = (ImageView) hasViews.internalFindViewById(R.id.image_cover);
        descriptionView = (TextView) hasViews.internalFindViewById(R.id.description);
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        buttonLayout = hasViews.internalFindViewById(R.id.buttonLayout);
        buttonText = (TextView) hasViews.internalFindViewById(R.id.buttonText);
        progress = (ProgressBar) hasViews.internalFindViewById(R.id.progress);
        separator = hasViews.internalFindViewById(R.id.separator);
        badgeView = (BadgeView) hasViews.internalFindViewById(R.id.badge_view);
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Each key is checked first, so a missing argument leaves the field's default
            // unchanged. The literal keys match SECTION_REFERENCE_ARG and SECTION_ID_ARG, which
            // the builder writes.
            if (args.containsKey("sectionReference")) {
                sectionReference = args.getString("sectionReference");
            }
            if (args.containsKey("sectionId")) {
                sectionId = args.getInt("sectionId");
            }
        }
    }

    @Override
    public void removeSelf() {
        // When the fragment is detached, removeSelf does nothing.
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BannerItemFragment> {

        @Override
        public BannerItemFragment build() {
            // Building this subclass rather than the base class makes the wiring above run.
            BannerItemFragment_ fragment_ = new BannerItemFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder, so calls can be chained before build.
         */
        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        public FragmentBuilder_ sectionId(int sectionId) {
            args.putInt(SECTION_ID_ARG, sectionId);
            return this;
        }
    }
}
