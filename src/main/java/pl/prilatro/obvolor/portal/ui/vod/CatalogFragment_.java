/*
 * Completes CatalogFragment with AndroidAnnotations wiring. In onCreate it reads the arguments and
 * fills the adapter, action helper, category provider and client fields; once the view exists it
 * looks up the toolbar and calls baseFragmentSetup. The root view comes from the superclass or,
 * failing that, from the fragment_catalog layout. The nested builder writes section reference,
 * catalog params and default sort order into the arguments bundle that onCreate reads back.
 */
package pl.prilatro.obvolor.portal.ui.vod;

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
import pl.prilatro.obvolor.portal.managers.AllCategoriesProvider_;
import pl.prilatro.obvolor.portal.models.SortOrder;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.obvolor.portal.utils.ActionHelper_;

public final class CatalogFragment_ extends CatalogFragment
    implements BeanHolder,
        HasViews,
        OnViewChangedListener {

  public static final String SECTION_REFERENCE_ARG = "sectionReference";

  public static final String CATALOG_PARAMS_ARG = "catalogParams";

  public static final String DEFAULT_SORT_ORDER_ARG = "defaultSortOrder";

  /**
   * Root view; it is null before onCreateView and after onDestroyView, so id lookups return null
   * at those times.
   */
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Bean storage for BeanHolder; looking up a class never stored returns null, and storing a class
   * again replaces the earlier value.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and the superclass's onCreate, so the
    // registration made in init_ lands on this fragment's notifier; the previous notifier is put
    // back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the argument fields and injected dependencies are already set
    // when the superclass's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings({
      "unchecked",
      "TypeParameterUnusedInFormals"
  })
  @Override
  public <T extends View> T internalFindViewById(int id) {
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_catalog, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    // Clears the toolbar along with the root view, so no view of the destroyed hierarchy stays
    // referenced; onViewChanged sets the toolbar again for the next view.
    baseFragmentToolbar = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    adapter = CatalogListAdapter_.getInstance_(getActivity(), this);
    actionHelper = ActionHelper_.getInstance_(getActivity());
    allCategoriesProvider = AllCategoriesProvider_.getInstance_(getActivity());
    client = IxdaDorClient_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CatalogFragment_.FragmentBuilder_ builder() {
    return new CatalogFragment_.FragmentBuilder_();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> T getBean(Class<T> key) {
    return (T) beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value) {
    beans_.put(key, value);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The toolbar is assigned before baseFragmentSetup runs; a layout without R.id.toolbar leaves
    // the field null.
    baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    baseFragmentSetup();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // Only keys present in the bundle overwrite fields, so a missing argument leaves that field's
    // own default in place.
    if (args != null) {
      if (args.containsKey(SECTION_REFERENCE_ARG)) {
        sectionReference = args.getString(SECTION_REFERENCE_ARG);
      }
      if (args.containsKey(CATALOG_PARAMS_ARG)) {
        catalogParams = args.getParcelable(CATALOG_PARAMS_ARG);
      }
      if (args.containsKey(DEFAULT_SORT_ORDER_ARG)) {
        defaultSortOrder = args.getParcelable(DEFAULT_SORT_ORDER_ARG);
      }
    }
  }

  @Override
  public void removeSelf() {
    // Skips removal when the fragment is no longer attached to an activity.
    if (getActivity() != null) {
      super.removeSelf();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<CatalogFragment_.FragmentBuilder_, CatalogFragment> {

    @Override
    public CatalogFragment build() {
      // Each build() returns a new fragment carrying the arguments set so far through the chained
      // setters.
      CatalogFragment_ fragment_ = new CatalogFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public CatalogFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
      args.putString(SECTION_REFERENCE_ARG, sectionReference);
      return this;
    }

    public CatalogFragment_.FragmentBuilder_ catalogParams(CatalogParams catalogParams) {
      args.putParcelable(CATALOG_PARAMS_ARG, catalogParams);
      return this;
    }

    public CatalogFragment_.FragmentBuilder_ defaultSortOrder(SortOrder defaultSortOrder) {
      args.putParcelable(DEFAULT_SORT_ORDER_ARG, defaultSortOrder);
      return this;
    }
  }
}
