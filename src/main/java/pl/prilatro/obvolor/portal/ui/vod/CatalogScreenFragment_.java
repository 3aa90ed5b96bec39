/*
 * Finishes CatalogScreenFragment's setup the same way as the catalog fragment. Before the
 * superclass's onCreate, arguments are copied into fields and the adapter, action helper, category
 * provider and client are obtained from the activity; after onViewCreated the toolbar is found and
 * baseFragmentSetup runs. Its fallback layout is fragment_screen_catalog. The builder stores
 * arguments under the three key constants declared here.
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

public final class CatalogScreenFragment_ extends CatalogScreenFragment
    implements BeanHolder,
        HasViews,
        OnViewChangedListener {

  /**
   * Bundle keys shared by the builder's setters and injectFragmentArguments_; changing one changes
   * both sides.
   */
  public static final String SECTION_REFERENCE_ARG = "sectionReference";

  public static final String CATALOG_PARAMS_ARG = "catalogParams";

  public static final String DEFAULT_SORT_ORDER_ARG = "defaultSortOrder";

  private View contentView_;

  /**
   * Per-instance notifier; onCreate registers this fragment on it and onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaced, which is restored right after
    // super.onCreate, so the swap covers init_ and the superclass's onCreate and nothing after
    // them.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
    // Lookups made before the view exists or after it is destroyed return null instead of failing.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflated without attaching to the container; the fragment manager attaches the returned
      // view.
      contentView_ = inflater.inflate(R.layout.fragment_screen_catalog, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    baseFragmentToolbar = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // The adapter receives the fragment as its root object; all four dependencies are created from
    // the host activity.
    adapter = CatalogListAdapter_.getInstance_(getActivity(), this);
    actionHelper = ActionHelper_.getInstance_(getActivity());
    allCategoriesProvider = AllCategoriesProvider_.getInstance_(getActivity());
    client = IxdaDorClient_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass's onViewCreated, so whatever that method prepared is in place
    // before baseFragmentSetup.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static CatalogScreenFragment_.FragmentBuilder_ builder() {
    return new CatalogScreenFragment_.FragmentBuilder_();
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
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // Without arguments every field keeps its default; with some, only the keys present are
    // copied.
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
    // Guards against removing a fragment that is already detached from its activity.
    if (getActivity() != null) {
      super.removeSelf();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Accumulates arguments in the inherited bundle; every build() call wraps that bundle in a fresh
   * fragment.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<CatalogScreenFragment_.FragmentBuilder_, CatalogScreenFragment> {

    @Override
    public CatalogScreenFragment build() {
      CatalogScreenFragment_ fragment_ = new CatalogScreenFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public CatalogScreenFragment_.FragmentBuilder_ sectionReference(String sectionReference) {
      args.putString(SECTION_REFERENCE_ARG, sectionReference);
      return this;
    }

    public CatalogScreenFragment_.FragmentBuilder_ catalogParams(CatalogParams catalogParams) {
      args.putParcelable(CATALOG_PARAMS_ARG, catalogParams);
      return this;
    }

    public CatalogScreenFragment_.FragmentBuilder_ defaultSortOrder(SortOrder defaultSortOrder) {
      args.putParcelable(DEFAULT_SORT_ORDER_ARG, defaultSortOrder);
      return this;
    }
  }
}
