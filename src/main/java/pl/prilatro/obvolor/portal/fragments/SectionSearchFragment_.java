/*
 * Subclass that wires SectionSearchFragment into the Android lifecycle through AndroidAnnotations
 * helpers. During onCreate it reads the section reference and the serialized SearchDetails from
 * the arguments, fetches the item size resolver and the action helper, and registers itself for
 * view notifications. Once the view exists, onViewChanged looks up the toolbar, title, list and
 * "view all" views by id, then runs the base setup and setup in that order. onDestroyView clears
 * those view references, and the nested builder packs arguments into the Bundle that a new
 * fragment receives.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import pl.prilatro.obvolor.portal.utils.ActionHelper_;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver_;
import pl.prilatro.obvolor.portal.utils.search.SearchDetails;

public final class SectionSearchFragment_
    extends SectionSearchFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String SEARCH_DETAILS_ARG = "searchDetails";
    public final static String SECTION_REFERENCE_ARG = "sectionReference";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current for the length of onCreate, so the registration
        // in init_ lands on it. The previous notifier is put back afterwards so outer code keeps
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because contentView_ is null in
        // both cases.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes precedence. The fragment_section layout is
        // inflated only when the superclass returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_section, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the destroyed hierarchy be collected while the
        // fragment instance stays alive, for example on the back stack.
        contentView_ = null;
        baseFragmentToolbar = null;
        sectionTitle = null;
        products = null;
        viewAll = null;
        viewAllSeparator = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both helpers are obtained through getActivity(), so init_ depends on the fragment being
        // attached during onCreate. The resolver is also given this fragment.
        itemSizeResolver = ItemSizeResolver_.getInstance_(getActivity(), this);
        actionHelper = ActionHelper_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on each view creation, including after the view is rebuilt.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SectionSearchFragment_.FragmentBuilder_ builder() {
        return new SectionSearchFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Unchecked cast over a per-fragment map; a key that was never put returns null.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups must finish before baseFragmentSetup and setup, because setup dereferences
        // products, sectionTitle, viewAll and viewAllSeparator.
        baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        sectionTitle = ((TextView) hasViews.internalFindViewById(R.id.sectionTitle));
        products = ((RecyclerView) hasViews.internalFindViewById(R.id.products));
        viewAll = ((TextView) hasViews.internalFindViewById(R.id.view_all_text));
        viewAllSeparator = ((TextView) hasViews.internalFindViewById(R.id.view_all_separator));
        baseFragmentSetup();
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // The literal keys match SECTION_REFERENCE_ARG and SEARCH_DETAILS_ARG. A missing key
            // leaves the field at its current value.
            if (args.containsKey("sectionReference")) {
                sectionReference = args.getString("sectionReference");
            }
            if (args.containsKey("searchDetails")) {
                searchDetails = ((SearchDetails) args.getSerializable("searchDetails"));
            }
        }
    }

    @Override
    public void removeSelf() {
        // Skips removal when the fragment is no longer attached to an activity.
        if (getActivity()!= null) {
            super.removeSelf();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SectionSearchFragment_.FragmentBuilder_, SectionSearchFragment>
    {


        @Override
        public SectionSearchFragment build() {
            // The builder's arguments go to a fresh subclass instance, which is returned under the
            // base type.
            SectionSearchFragment_ fragment_ = new SectionSearchFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SectionSearchFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
            args.putString("sectionReference", sectionReference);
            return this;
        }

        public SectionSearchFragment_.FragmentBuilder_ searchDetails(SearchDetails searchDetails) {
            // SearchDetails travels as a Serializable, so the whole object graph it holds has to
            // serialize.
            args.putSerializable("searchDetails", searchDetails);
            return this;
        }

    }
}
