/*
 * Shows a horizontal strip of items recommended for one id, taken from the product or the series
 * provider according to isSeries. setup configures the list, its item size, title and hidden
 * view-all controls. onResume registers on the bus and asks the chosen provider to load; each
 * Changed event from either manager resubmits that provider's list for the id and removes the
 * fragment when the adapter ends up empty. Item clicks go to actionHelper with the
 * recommended-section analytics value.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.data.source.analytics.AnalyticsUtil;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.ProductRecommendationsManager;
import pl.prilatro.obvolor.portal.managers.RecommendationProvider;
import pl.prilatro.obvolor.portal.managers.SeriesRecommendationsManager;
import pl.prilatro.obvolor.portal.models.PathProvider;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver;
import pl.prilatro.obvolor.portal.views.bindAdapters.MultiTypeAdapter;
import pl.prilatro.obvolor.portal.views.bindAdapters.ProductClickListener;

public class RecommendedSectionFragment extends BaseFragment implements ProductClickListener {

  /**
   * Created with the fragment and kept across view recreation; setup re-attaches it to each new
   * list.
   */
  private final MultiTypeAdapter adapter = new MultiTypeAdapter();
  protected EventBus bus;
  protected ItemSizeResolver itemSizeResolver;
  protected ActionHelper actionHelper;
  protected RecommendationProvider productRecommendationProvider;
  protected RecommendationProvider seriesRecommendationProvider;
  private RecyclerView.LayoutManager layoutManager;
  protected boolean isSeries = false;
  protected int id = 0;
  protected RecyclerView products;
  protected TextView sectionTitle;

  protected TextView viewAll;
  protected TextView viewAllSeparator;


  protected void setup() {
    products.setHasFixedSize(true);
    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
            LinearLayoutManager.HORIZONTAL, false);

    layoutManager = mLayoutManager;
    products.setLayoutManager(layoutManager);
    adapter.setupClickListener(this);

    // The resolver computes the item width and height for the SectionList type and updates the
    // list's decorations; the adapter sizes every item from these values.
    ItemSizeResolver.LayoutParams params = this.itemSizeResolver.calculateMetricsAndUpdateDecorations(products, ItemSizeResolver.Type.SectionList);
    adapter.setupSize(params.getWidth(), params.getHeight());

    products.setAdapter(adapter);
    sectionTitle.setText(ResProvider.INSTANCE.getString(R.string.more_like_this));
    // The recommendation strip offers no view-all link, so both the link and its separator are
    // hidden.
    viewAll.setVisibility(View.GONE);
    viewAllSeparator.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registering before the load request means a Changed event posted in response to it is
    // received.
    bus.register(this);
    update();
  }

  private void update() {
    getProvider().loadRecommendations(id);
  }

  @Override
  public void onPause() {
    // Pairs with the registration in onResume, so the fragment is registered at most once and gets
    // no events while paused.
    bus.unregister(this);
    super.onPause();
  }

  public RecommendationProvider getProvider() {
    // Decided by the isSeries argument; both event handlers go through here, so whichever manager
    // fires, the list comes from the selected provider.
    if (isSeries) {
      return seriesRecommendationProvider;
    } else {
      return productRecommendationProvider;
    }
  }

  protected PathProvider getParent() {
    // Throws ClassCastException if the parent fragment is not a PathProvider and returns null if
    // there is none.
    return (PathProvider) getParentFragment();
  }

  @Override
  public void productClicked(Product product) {
    actionHelper.onClicked(product, false, AnalyticsUtil.Section.INSTANCE.getDetailRecommendedSectionValue());
  }

  public void removeSelfIfAdapterIsEmpty() {
    // An empty adapter, for example after a provider returns no items for this id, removes the
    // whole section.
    if(adapter.getItemCount() <= 0) {
      removeSelf();
    }
  }

  @Subscribe
  public void onEvent(ProductRecommendationsManager.Changed changed) {
    // Any Changed event reloads the list for this id from the current provider, even one raised
    // for other ids.
    adapter.submitList(getProvider().getProducts(id));
    removeSelfIfAdapterIsEmpty();
  }

  @Subscribe
  public void onEvent(SeriesRecommendationsManager.Changed changed) {
    adapter.submitList(getProvider().getProducts(id));
    removeSelfIfAdapterIsEmpty();
  }

  @Override
  public void onStart() {
    super.onStart();
  }
}
