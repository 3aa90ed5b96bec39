/*
 * Shows the products of one section in a grid. Once the views are bound, setup configures the
 * toolbar and attaches the adapter along with its click and data listener. On the first run it
 * also asks SectionDetailsManager to load the section. While the fragment is resumed it is
 * registered on the event bus, and a Changed event for its sectionId triggers update. update shows
 * or hides the loading indicator, copies the loaded section into sectionProduct, then refreshes
 * the list and the title. The adapter reads its items through the listener, which filters
 * sectionProduct by the current time on each call.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.threeten.bp.Instant;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.managers.details.SectionDetailsManager;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.Section;
import pl.prilatro.obvolor.portal.utils.ActionHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ItemSizeResolver;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.utils.ToastUtils;
import pl.prilatro.obvolor.portal.views.adapters.ProductAdapter;
import pl.prilatro.obvolor.portal.views.adapters.TvPlayRecommendedAdapter;

import timber.log.Timber;

/**
 * Kolekcja rekomendacji
 */
@EFragment(R.layout.collection_fragment)
public class CollectionFragment extends BaseFragment {
	
	/**
	 * Last section taken from the provider; it stays null until the provider reports it loaded,
	 * and until then the list has no items.
	 */
	protected Section sectionProduct;
	
	/**
	 * Section to display, supplied as the sectionId fragment argument; it is used both for loading
	 * and for filtering Changed events.
	 */
	@FragmentArg
	protected Integer sectionId;
	
	@ViewById(R.id.toolbar)
	protected Toolbar toolbar;
	
	@ViewById(R.id.loading)
	protected View loading;
	
	@ViewById(R.id.recycler_view)
	protected RecyclerView recyclerView;
	
	@Bean
	protected SectionDetailsManager provider;
	
	@Bean
	protected TvPlayRecommendedAdapter adapter;
	
	@Bean
	protected ItemSizeResolver itemSizeResolver;
	
	@Bean
	protected Strings strings;
	
	@Bean
	protected EventBus bus;
	
	@Bean
	protected ToastUtils toastUtils;
	
	@Bean
	protected ActionHelper actionHelper;
	
	@Bean
	protected TimeProvider timeProvider;
	
	@Bean
	protected LoginManager loginManager;
	
	/**
	 * Created by updateColumns the first time the recycler has no layout manager, and reused
	 * afterwards only to change the span count.
	 */
	private GridLayoutManager layoutManager;
	
	public SectionDetailsManager getProvider() {
		return provider;
	}
	
	public TvPlayRecommendedAdapter getAdapter() {
		return adapter;
	}
	
	@Subscribe
	public void onEvent(SectionDetailsManager.Changed changed) {
		if (sectionId == changed.getId()) {
			update();
		}
	}
	
	protected void update() {
		// The loading state is applied on every update, even when no data has arrived yet.
		loading.setVisibility(getProvider().isLoading(sectionId) ? View.VISIBLE : View.GONE);
		// sectionProduct is replaced only once the section is loaded; otherwise the earlier value
		// is kept.
		if (getProvider().isLoaded(sectionId)) {
			this.sectionProduct = provider.getProductDetails(sectionId);
		}
		// The list refresh comes before the null check, so the list is redrawn even while no
		// section is present.
		recyclerView.getAdapter().notifyDataSetChanged();
		if (sectionProduct == null) {
			return;
		}
		toolbar.setTitle(sectionProduct.getTitle());
	}
	
	protected void setupAdapter() {
		recyclerView.setAdapter(getAdapter());
		updateColumns();
	}
	
	@SuppressWarnings({ "ConstantConditions" })
	private void updateColumns() {
		ItemSizeResolver.LayoutParams layoutParams;
		// Tablets size items with the Recommended type and phones with VodGrid; the column count
		// returned here sets the grid's span count.
		if (isTablet()) {
			layoutParams = itemSizeResolver.calculateMetricsAndUpdateDecorations(recyclerView, ItemSizeResolver.Type.Recommended);
		} else {
			layoutParams = itemSizeResolver.calculateMetricsAndUpdateDecorations(recyclerView, ItemSizeResolver.Type.VodGrid);
		}
		// setupAdapter runs again on a configuration change, and on those later calls only the
		// span count is changed instead of a new manager being created.
		if (recyclerView.getLayoutManager() == null) {
		    layoutManager = new GridLayoutManager(getContext(), layoutParams.getColumns());
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager.setSpanCount(layoutParams.getColumns());
        }
	}
	
	@AfterViews
	protected void setup() {
		// The title stays blank until update has a section to take it from.
		toolbar.setTitle("");
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		addSearch(toolbar);
		Timber.i("set adapter isFirst " + isFirstRun());
		recyclerView.setHasFixedSize(true);
		setupAdapter();
		setAdapterDataSource();
		// Loading is requested only on the first run; later view creations depend on the update in
		// onResume to show data the provider already holds.
		if (isFirstRun()) {
			getProvider().loadDetails(sectionId);
		}
	}
	
	protected void setAdapterDataSource() {
		getAdapter().setProductClickListener(new ProductAdapter.ProductClickListener() {
			
			@Override
			public void productClicked(Product product, int position) {
				actionHelper.onClicked(product);
			}
			
			@Override
			public Product get(int position) {
				// The list is filtered at the current instant on each call, so a position is
				// resolved against the list as it is at that moment.
				Instant now = timeProvider.instantNow();
				return sectionProduct.getItemsByTimePosition(now, null).get(position);
			}
			
			@Override
			public int size() {
				Instant now = timeProvider.instantNow();
				// Returns 0 while no section has been loaded, which keeps the adapter empty before
				// the first Changed event.
				return sectionProduct == null ? 0 : sectionProduct.getItemsByTimePosition(now, null).size();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Events are received only between onResume and onPause; the update call that follows
		// picks up any change made while the fragment was paused.
		bus.register(this);
		update();
	}
	
	@Override
	public void onPause() {
		bus.unregister(this);
		super.onPause();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Attaching the adapter again also recomputes the column count for the new screen
		// configuration.
		setupAdapter();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
}
