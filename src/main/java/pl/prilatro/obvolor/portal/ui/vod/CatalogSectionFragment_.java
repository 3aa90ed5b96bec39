/*
 * Wires CatalogSectionFragment. Its onCreate fills the argument fields and obtains the adapter,
 * action helper, category provider, client and event bus from the host activity before the
 * superclass runs. Its view-changed callback sets the toolbar, runs baseFragmentSetup and then
 * applyRecyclerviewInScrollViewHack. Beyond the bus field and that last call it matches
 * CatalogFragment_, including the fallback fragment_catalog layout.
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
import pl.prilatro.obvolor.portal.utils.EventBus_;

public final class CatalogSectionFragment_ extends CatalogSectionFragment
    implements BeanHolder,
        HasViews,
        OnViewChangedListener {

  /**
   * Keys for the arguments bundle; the builder writes and injectFragmentArguments_ reads under the
   * same names, which also match the other catalog fragments' keys.
   */
  public static final String SECTION_REFERENCE_ARG = "sectionReference";

  public static final String CATALOG_PARAMS_ARG = "catalogParams";

  public static final String DEFAULT_SORT_ORDER_ARG = "defaultSortOrder";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Keyed by class; getBean returns null for a class never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is replaced for the duration of init_ and super.onCreate and then the
    // old one is restored, so registrations in that window reach this fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ precedes super.onCreate, so argument fields and dependencies, including bus, are
    // already set when the superclass's onCreate runs.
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
      // Used only when the superclass's onCreateView returns null.
      contentView_ = inflater.inflate(R.layout.fragment_catalog, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping both references after the view is destroyed keeps the detached hierarchy from being
    // held by this fragment.
    contentView_ = null;
    baseFragmentToolbar = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    adapter = CatalogListAdapter_.getInstance_(getActivity(), this);
    actionHelper = ActionHelper_.getInstance_(getActivity());
    allCategoriesProvider = AllCategoriesProvider_.getInstance_(getActivity());
    client = IxdaDorClient_.getInstance_(getActivity());
    // The event bus is the one dependency this fragment adds over the other catalog fragments.
    bus = EventBus_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CatalogSectionFragment_.FragmentBuilder_ builder() {
    return new CatalogSectionFragment_.FragmentBuilder_();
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
    baseFragmentToolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    baseFragmentSetup();
    // Called last, after the toolbar is set and baseFragmentSetup has run.
    applyRecyclerviewInScrollViewHack();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // A null bundle skips injection entirely; each key is read only if present.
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
    // removeSelf does nothing when getActivity() is null.
    if (getActivity() != null) {
      super.removeSelf();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<CatalogSectionFragment_.FragmentBuilder_, CatalogSectionFragment> {

    @Override
    public CatalogSectionFragment build() {
      // Each build creates a fresh fragment instance carrying the builder's current arguments.
      CatalogSectionFragment_ fragment_ = new CatalogSectionFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public CatalogSectionFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
      args.putString(SECTION_REFERENCE_ARG, sectionReference);
      return this;
    }

    public CatalogSectionFragment_.FragmentBuilder_ catalogParams(CatalogParams catalogParams) {
      args.putParcelable(CATALOG_PARAMS_ARG, catalogParams);
      return this;
    }

    public CatalogSectionFragment_.FragmentBuilder_ defaultSortOrder(SortOrder defaultSortOrder) {
      args.putParcelable(DEFAULT_SORT_ORDER_ARG, defaultSortOrder);
      return this;
    }
  }
}
