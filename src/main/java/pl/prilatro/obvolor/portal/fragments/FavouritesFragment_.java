/*
 * Concrete form of FavouritesFragment that reads a section reference and a bookmark type from its
 * arguments and binds the toolbar. onCreate makes this instance's notifier current while init_
 * registers the fragment and reads the arguments, then restores the previous notifier.
 * onCreateView inflates the favourites layout when the superclass returns no view. onViewCreated
 * fires the notifier, so onViewChanged finds the toolbar and runs baseFragmentSetup. The builder
 * writes the same keys that are read back on creation.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;

public final class FavouritesFragment_ extends FavouritesFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder and injectFragmentArguments_.
     */
    public static final String BOOKMARK_TYPE_ARG = "bookmarkType";
    public static final String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one while init_ registers the fragment, then puts the
        // previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the favourites layout only when the superclass returns no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_favourites, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Only the toolbar is bound here, so it is the only view field cleared.
        baseFragmentToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    /**
     * Fires the notifier once the view exists, which runs onViewChanged on this fragment.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The toolbar must be assigned before baseFragmentSetup runs.
        baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        baseFragmentSetup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments leave sectionReference and bookmarkType unchanged.
        if (args_ != null) {
            if (args_.containsKey(SECTION_REFERENCE_ARG)) {
                sectionReference = args_.getString(SECTION_REFERENCE_ARG);
            }
            if (args_.containsKey(BOOKMARK_TYPE_ARG)) {
                // The value is stored as a Serializable; a value of another type under this key
                // would make this cast throw ClassCastException.
                bookmarkType = (IxdaDorClient.BookmarkType) args_.getSerializable(BOOKMARK_TYPE_ARG);
            }
        }
    }

    @Override
    public void removeSelf() {
        if (getActivity() != null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, FavouritesFragment> {

        @Override
        public FavouritesFragment build() {
            FavouritesFragment_ fragment_ = new FavouritesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString(SECTION_REFERENCE_ARG, sectionReference);
            return this;
        }

        /**
         * Stores the enum as a Serializable; it is cast back to BookmarkType when the fragment is
         * created.
         */
        public FragmentBuilder_ bookmarkType(IxdaDorClient.BookmarkType bookmarkType) {
            args.putSerializable(BOOKMARK_TYPE_ARG, bookmarkType);
            return this;
        }
    }

}
