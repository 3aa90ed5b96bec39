/*
 * Shows a horizontal list of clips for a season or product and keeps one clip marked as selected.
 * On resume it registers with the event bus and asks RelatedClipsManager to load clips for
 * seasonOrProductId. The loaded event fills the adapter, a season click reloads clips for the new
 * season, and the clips/episodes tab event shows or hides the whole view. Clicking a clip posts a
 * request to load the hero for that product, records it as selected and redraws the old and new
 * rows. ClipsAdapter calls back here for thumbnails, covers, duration text and selection state.
 */
package pl.prilatro.obvolor.portal.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Iterables;

import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.data.source.analytics.AnalyticsUtil;
import pl.prilatro.obvolor.portal.managers.RelatedClipsManager;
import pl.prilatro.obvolor.portal.models.CoverImage;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.events.OnLoadHeroByProductIdEvent;
import pl.prilatro.obvolor.portal.utils.CoverHelper;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.views.adapters.ClipsAdapter;

public class ClipsSectionFragment extends BaseFragment implements ClipsAdapter.ClipsAdapterListener
{
    protected EventBus bus;

    protected RelativeLayout container;

    protected RecyclerView clipsRecyclerView;

    protected ImageLoaderBridge imageLoaderBridge;

    protected Strings strings;

    protected CoverHelper coverHelper;
    protected TextView sectionTitle;

    protected RelatedClipsManager relatedClipsManager;

    /**
     * Read only in setup, where it decides whether the view starts hidden.
     */
    protected boolean hidden;

    protected Integer seasonOrProductId;

    /**
     * Null means no clip is selected.
     */
    protected Integer selectedClipId;

    protected void setup() {
        getView().setVisibility((hidden)?View.GONE:View.VISIBLE);

        clipsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The handlers below cast getAdapter() to ClipsAdapter, so the adapter set here must stay
        // a ClipsAdapter.
        clipsRecyclerView.setAdapter(new ClipsAdapter(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so the handlers receive events only while
        // the fragment is resumed.
        bus.register(this);
        relatedClipsManager.loadClipsForProductId(seasonOrProductId);
    }

    @Override
    public void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onSeasonClickedEvent(SeasonsSectionFragment.SeasonClickedEvent event) {
        // Stored so the next onResume reloads clips for this season, not the original id.
        seasonOrProductId = event.getSeasonId();
        relatedClipsManager.loadClipsForProductId(event.getSeasonId());
    }

    @Subscribe
    public void onClipsLoaded(RelatedClipsManager.ClipsForSeasonProductLoadedEvent event) {
        ClipsAdapter clipsAdapter = (ClipsAdapter) clipsRecyclerView.getAdapter();
        clipsAdapter.setClips(event.getClips());
    }

    @Subscribe
    public void onEpisodesOrClipsSetUpVisibilityEvent(EpisodesOrClipsSectionFragment.OnEpisodesOrClipsClickedEvent event) {
        // 1 means the clips tab was chosen
        int visibilityMode = (event.getClipsOrEpisodes() == 1)?View.VISIBLE:View.GONE;
        getView().setVisibility(visibilityMode);
    }

    @Subscribe
    public void onClearClipSelectionEvent(ClearClipSelectionEvent event) {
        ClipsAdapter clipsAdapter = (ClipsAdapter) clipsRecyclerView.getAdapter();

        // The index is found before the selection is cleared; it is -1 when nothing was selected
        // or the clip is not in the list. Clearing first and then redrawing that row removes its
        // highlight, since isSelected now returns false.
        int oldClipIndex = Iterables.indexOf(clipsAdapter.getClips(), product -> selectedClipId != null && product.getId() == selectedClipId);
        selectedClipId = null;

        if (oldClipIndex >= 0) {
            clipsAdapter.notifyItemChanged(oldClipIndex);
        }
    }

    public static class ClearClipSelectionEvent {
        private int productId;

        public ClearClipSelectionEvent(int productId) {
            this.productId = productId;
        }

        public int getProductId() {
            return productId;
        }
    }

    @Override
    public void onClipClicked(int position, Product clip) {
        ClipsAdapter clipsAdapter = (ClipsAdapter) clipsRecyclerView.getAdapter();

        // Computed before selectedClipId changes. Example: the selected clip is at index 2 and the
        // click is at index 5, so rows 2 and 5 are redrawn. Clicking the already selected clip
        // redraws its row twice.
        int oldClipIndex = Iterables.indexOf(clipsAdapter.getClips(), product -> selectedClipId != null && product.getId() == selectedClipId);
        bus.post(new OnLoadHeroByProductIdEvent(clip.getId(), AnalyticsUtil.Section.INSTANCE.getDetailClipsSectionValue()));

        selectedClipId = clip.getId();

        if (oldClipIndex >= 0) {
            clipsAdapter.notifyItemChanged(oldClipIndex);
        }

        clipsAdapter.notifyItemChanged(position);
    }

    @Override
    public void loadClipImage(ImageView clipThumbnail, Product clip) {
        imageLoaderBridge.pickHorizontalImageMini(clip).loadInto(clipThumbnail);
    }

    @Override
    public void loadClipCover(ImageView clipCover, Product clip)
    {
        CoverImage coverImage = coverHelper.getCoverImageFromProduct(clip);

        // Setting visibility in both branches matters because RecyclerView reuses item views,
        // which would otherwise keep the previous clip's cover state.
        if (coverImage != null) {

            clipCover.setVisibility(View.VISIBLE);
            imageLoaderBridge.pickHorizontalCoverMini(coverImage, ImageLoaderBridge.CoverType.COVERS).loadInto(clipCover);

        } else {
            clipCover.setVisibility(View.GONE);
        }
    }

    @Override
    public String formatDuration(int duration) {
        return strings.formatToHoursAndMinutesOrSecondsLongVariant(duration);
    }

    @Override
    public boolean isSelected(Product clip) {
        return selectedClipId != null && clip.getId() == selectedClipId;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
