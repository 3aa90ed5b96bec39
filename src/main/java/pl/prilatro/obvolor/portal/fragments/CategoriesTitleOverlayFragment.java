/*
 * Shows a toolbar title with a dropdown panel listing the categories for one label, loaded from
 * the client, and posts the chosen category on the event bus. The subclass
 * CategoriesTitleOverlayFragment_ assigns the views and the title, label and selected id, then
 * calls setup(). setup() wires the clicks and the adapter, and subscribes to getCategoriesByLabel
 * only while the refresh flag is set. Results arrive on the main thread in
 * internalUpdateCategoryList, which fills the adapter, hides the selector when the list is empty,
 * and otherwise restores the preselected category by id. The panel opens by sliding the list and
 * the blur panel down from minus the blur panel's measured height, and closes by sliding them back
 * up.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;

import androidx.constraintlayout.widget.ConstraintLayout;
import common.StringUtils;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.model.analytics.ReportViewType;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.analytics.AnalyticsViewEventLogger;
import pl.prilatro.obvolor.portal.managers.ErrorManager;
import pl.prilatro.obvolor.portal.models.category.CategoryItem;
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.obvolor.portal.utils.AndroidUtils;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.views.adapters.CategoriesAdapter;

public class CategoriesTitleOverlayFragment extends BaseFragment
{
    public static final String TITLE_OVERLAY_FRAGMENT = "TITLE_OVERLAY_FRAGMENT";

    /**
     * Values of zero or below mean no preselection, because getSelectedCategory then returns null
     * without searching.
     */
    protected int selectedCategoryId;
    protected String title;
    protected String categoryLabel;

    protected TextView toolbarTitle;
    protected TextView expandArrow;

    protected ConstraintLayout categoriesTitleLayout;
    protected ConstraintLayout categorySelectorGroup;
    protected Space leftToolbarInsetSpace;
    protected Space rightToolbarInsetSpace;
    protected TextView categoriesTitle;

    protected View overlayBackground;
    protected RecyclerView categories;
    protected View blurPanel;

    protected CategoriesAdapter categoriesAdapter;

    protected ErrorManager errorManager;
    protected IxdaDorClient client;
    protected EventBus bus;
    protected AndroidUtils androidUtils;

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Starts true so the first setup fetches. setup consumes it with getAndSet(false), so a later
     * setup reuses the adapter's current list unless forceRefreshCategories has set it again.
     */
    private final AtomicBoolean refreshCategories = new AtomicBoolean(true);
    /**
     * Resolved through Koin on the first getValue call, which here is the first category
     * selection.
     */
    private final Lazy<AnalyticsViewEventLogger> eventLogger = KoinJavaComponent.inject(AnalyticsViewEventLogger.class);

    public void setup()
    {
        toolbarTitle.setText(StringUtils.formatTitle(title));
        toolbarTitle.requestLayout();

        // Opens the universal view for this label with category id 0, whatever category is
        // selected in the panel.
        toolbarTitle.setOnClickListener(v-> {
            getMainActivity().showUniversalByLabelAndSelectedCategoryId(categoryLabel, 0);
        });

        categoriesTitle.setOnClickListener(v->{
            toggleCategoriesPanel();
        });

        overlayBackground.setOnClickListener(v->{
            toggleCategoriesPanel();
        });

        categories.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        categories.setAdapter(categoriesAdapter);

        if (refreshCategories.getAndSet(false))
        {
            // Drops any earlier subscription before starting a new one, so an older response
            // cannot overwrite the list after a newer fetch begins.
            disposable.clear();
            disposable.add(client.getCategoriesByLabel(categoryLabel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::internalUpdateCategoryList, e-> errorManager.onError(CategoriesTitleOverlayFragment.this, e)));
        }

        // The listener does not change selectedCategoryId, so a later refresh still restores the
        // id that was set through the argument or the setter.
        categoriesAdapter.setOnCategorySelectedListener(category -> {
            eventLogger.getValue().report(category.getExternalUid(), ReportViewType.CATEGORY, null, null);
            bus.post(new CategorySelected(category));

            hideCategoriesPanel();

            categoriesTitle.setText(category.getName());
            categoriesTitle.requestLayout();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is looked up in the activity's layout, not this fragment's. Both inset
        // spaces take its current left content inset as width and its minimum height.
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        int leftPadding = toolbar.getCurrentContentInsetLeft();
        leftToolbarInsetSpace.setLayoutParams(new ConstraintLayout.LayoutParams(leftPadding, toolbar.getMinimumHeight()));
        rightToolbarInsetSpace.setLayoutParams(new ConstraintLayout.LayoutParams(leftPadding, toolbar.getMinimumHeight()));
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending fetch so its callback cannot reach views after destruction.
        // A disposed CompositeDisposable also disposes anything added later, so a setup run after
        // this cannot fetch.
        disposable.dispose();

        super.onDestroy();
    }

    /**
     * Bus event that carries the chosen category. The one-argument constructor, the only one used
     * in this class, sets isFromSection to false.
     */
    public static class CategorySelected
    {
        public final CategoryItem category;
        public final boolean isFromSection;

        public CategorySelected(CategoryItem category)
        {
            this.category = category;
            this.isFromSection = false;
        }

        public CategorySelected(CategoryItem category, boolean isFromSection) {
            this.category = category;
            this.isFromSection = isFromSection;

        }
    }

    /**
     * Clears the selection and empties the list, which hides both the panel and the selector
     * group. It also sets the refresh flag, so the next setup fetches again.
     */
    public void resetSelectedCategory()
    {
        selectedCategoryId = 0;
        internalUpdateCategoryList(Collections.emptyList());
        forceRefreshCategories();
        categoriesTitle.requestLayout();
    }

    public void forceRefreshCategories()
    {
        refreshCategories.set(true);
    }

    /**
     * Example: with selectedCategoryId 7 and a list holding an item with id 7, the title becomes
     * that item's name and a CategorySelected event is posted. If no item has id 7, the title
     * falls back to the genre string and nothing is posted.
     */
    private void internalUpdateCategoryList(List<CategoryItem> catalogCategories)
    {
        categoriesAdapter.submitList(catalogCategories);

        if (catalogCategories.isEmpty())
        {
            hideCategoriesPanel();
            categorySelectorGroup.setVisibility(View.GONE);
        }
        else
        {
            categorySelectorGroup.setVisibility(View.VISIBLE);

            CategoryItem selectedCategory = getSelectedCategory(catalogCategories);
            if (selectedCategory != null )
            {
                categoriesTitle.setText(selectedCategory.getName());
                categoriesTitle.requestLayout();
                bus.post(new CategorySelected(selectedCategory));
            }
            else
            {
                categoriesTitle.setText(ResProvider.INSTANCE.getString(R.string.categories_title_overlay_genre));
            }
        }
    }

    private CategoryItem getSelectedCategory(List<CategoryItem> pastCategories)
    {
        // A non-positive id never matches, so the loop is skipped.
        if (selectedCategoryId <= 0) return null;

        for (CategoryItem category : pastCategories)
        {
            // Linear search that returns the first item whose id matches.
            if (selectedCategoryId == category.getId()) return category;
        }

        return null;
    }

    public boolean isShowingCategoriesPanel()
    {
        // Visibility acts as the open/closed state. hideCategoriesPanel keeps the list VISIBLE
        // until its animation ends, so a toggle during those 300 ms calls hide again.
        return categories.getVisibility() == View.VISIBLE;
    }
    private void toggleCategoriesPanel()
    {
        if (isShowingCategoriesPanel()) hideCategoriesPanel();
        else showCategoriesPanel();
    }

    private static final long SLIDING_ANIMATION_DURATION = 300;

    public void showCategoriesPanel()
    {
        // Read before showing. For a measured height of 400, both views start at -400 and slide to
        // 0 over 300 ms.
        float blurPanelHeight = blurPanel.getMeasuredHeight();
        overlayBackground.setVisibility(View.VISIBLE);
        androidUtils.rotateTextViewByTextBoundsCenter(expandArrow, 90);
        categories.setVisibility(View.VISIBLE);
        blurPanel.setVisibility(View.VISIBLE);
        categories.setTranslationY(-blurPanelHeight);
        categories.animate().translationY(0).setDuration(SLIDING_ANIMATION_DURATION);
        blurPanel.setTranslationY(-blurPanelHeight);
        blurPanel.animate().translationY(0).setDuration(SLIDING_ANIMATION_DURATION);
    }

    public void hideCategoriesPanel()
    {
        float blurPanelHeight = blurPanel.getMeasuredHeight();
        overlayBackground.setVisibility(View.GONE);
        // Resets the arrow at once, while showCategoriesPanel rotates it to 90 degrees.
        expandArrow.setRotation(0);
        categories.animate().translationY(-blurPanelHeight).setDuration(SLIDING_ANIMATION_DURATION);
        // Only the blur panel's animation has an end action. Because both animations run for the
        // same duration, it hides both views once they are off screen.
        blurPanel.animate().translationY(-blurPanelHeight).setDuration(SLIDING_ANIMATION_DURATION).withEndAction(()->{
            // views may already be released when the animation ends
            if (categories != null && blurPanel != null)
            {
                categories.setVisibility(View.INVISIBLE);
                blurPanel.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * These setters take effect only if called before setup: title is read there, categoryLabel
     * feeds the fetch, and the id is matched in internalUpdateCategoryList.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
