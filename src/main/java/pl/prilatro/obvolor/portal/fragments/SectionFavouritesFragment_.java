/*
 * Subclass of SectionFavouritesFragment that fills in its arguments, helper objects and views
 * through the AndroidAnnotations API. builder() writes the favourite type, title resource, title
 * line count and bookmark type into an argument Bundle that build() attaches to a new instance. In
 * onCreate, init_ copies those arguments into fields and fetches the managers before the
 * superclass onCreate runs. After the view is created, onViewChanged binds the toolbar, title and
 * product views and then runs baseFragmentSetup and setup. onDestroyView clears those view
 * references.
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
import pl.prilatro.obvolor.portal.managers.FavoritesManager_;
import pl.prilatro.obvolor.portal.managers.RemindersManager_;
import pl.prilatro.obvolor.portal.managers.StatisticsController_;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.EventBus_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;

public final class SectionFavouritesFragment_
    extends SectionFavouritesFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys read by injectFragmentArguments_; the builder setters use the same literal strings, so
     * both places must change together.
     */
    public final static String FAVOURITE_TYPE_ARG = "favouriteType";
    public final static String TITLE_RES_ARG = "titleRes";
    public final static String TITLE_LINES_COUNT_ARG = "titleLinesCount";
    public final static String BOOKMARK_TYPE_ARG = "bookmarkType";
    /**
     * Null before onCreateView and after onDestroyView, and then internalFindViewById returns
     * null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, then restores
        // the previous one so later registrations are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so arguments and managers are ready when the superclass
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        statisticsController = StatisticsController_.getInstance_(getActivity());
        bus = EventBus_.getInstance_(getActivity());
        // Unlike the other helpers, ItemSizeResolver_ is also handed this fragment as a second
        // argument.
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        actionHelper = ActionHelper_.getInstance_(getActivity());
        favoritesManager = FavoritesManager_.getInstance_(getActivity());
        remindersManager = RemindersManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view of its own.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds three views, then calls baseFragmentSetup and setup in that order, after all fields
     * are set.
     */
    public void onViewChanged(HasViews hasViews) {
        baseFragmentToolbar = hasViews.internalFindViewById(R.id.toolbar);
        sectionTitle = hasViews.internalFindViewById(R.id.sectionTitle);
        products = hasViews.internalFindViewById(R.id.products);
        baseFragmentSetup();
        setup();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references stops the fragment from holding the destroyed view hierarchy
        // until the next onCreateView.
        contentView_ = null;
        baseFragmentToolbar = null;
        sectionTitle = null;
        products = null;
    }

    @Override
    public void removeSelf() {
        // A call made while detached from an activity is ignored.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    private void injectFragmentArguments_() {
        final Bundle args_ = getArguments();
        // A missing Bundle or key leaves the matching field at its initial value.
        if (args_!= null) {
            if (args_.containsKey(FAVOURITE_TYPE_ARG)) {
                favouriteType = args_.getString(FAVOURITE_TYPE_ARG);
            }
            if (args_.containsKey(TITLE_RES_ARG)) {
                titleRes = args_.getInt(TITLE_RES_ARG);
            }
            if (args_.containsKey(TITLE_LINES_COUNT_ARG)) {
                titleLinesCount = args_.getInt(TITLE_LINES_COUNT_ARG);
            }
            if (args_.containsKey(BOOKMARK_TYPE_ARG)) {
                // The enum travels as a Serializable and is cast back; a null stored by the
                // builder comes back as null.
                bookmarkType = ((IxdaDorClient.BookmarkType) args_.getSerializable(BOOKMARK_TYPE_ARG));
            }
        }
    }

    /**
     * Collects arguments in the inherited Bundle args; each setter returns the builder so calls
     * can be chained.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SectionFavouritesFragment_.FragmentBuilder_, SectionFavouritesFragment>
    {


        @Override
        public SectionFavouritesFragment build() {
            final SectionFavouritesFragment_ fragment_ = new SectionFavouritesFragment_();
            // Setting arguments here, before the fragment is attached, lets
            // injectFragmentArguments_ read them during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SectionFavouritesFragment_.FragmentBuilder_ favouriteType(String favouriteType) {
            args.putString("favouriteType", favouriteType);
            return this;
        }

        public SectionFavouritesFragment_.FragmentBuilder_ titleRes(int titleRes) {
            args.putInt("titleRes", titleRes);
            return this;
        }

        public SectionFavouritesFragment_.FragmentBuilder_ titleLinesCount(int titleLinesCount) {
            args.putInt("titleLinesCount", titleLinesCount);
            return this;
        }

        public SectionFavouritesFragment_.FragmentBuilder_ bookmarkType(IxdaDorClient.BookmarkType bookmarkType) {
            args.putSerializable("bookmarkType", bookmarkType);
            return this;
        }

    }

}
