/*
 * Binds one Episode into a tile on a series details screen. bindData sizes the tile from the
 * display width and column count. It then refreshes the title, watch progress, series title,
 * metadata, badge and lead, each view hiding itself when empty. Taps on the text rows go through
 * this holder's onClick and open the episode description by the stored id. A tap on the tile
 * itself reports the episode through onEpisodeClicked. The listener decides badges,
 * downloadability, formatting and the current series, and the offline button is shown only for
 * downloadable episodes not marked Soon.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.DataFormatter;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;
import pl.prilatro.obvolor.portal.views.OfflineButton;
import pl.prilatro.obvolor.portal.views.adapters.EpisodesAdapter;

public class EpisodeOnDetailsScreenViewHolder extends DefaultViewHolder<Episode, EpisodesAdapter.EpisodesAdapterListener> implements View.OnClickListener {

  /**
   * Id of the last bound episode, read by onClick. It is rewritten on each bind, so the shared
   * click handler reports the item currently shown.
   */
  private Integer episodeId;

  //16:10
  private static final float COVER_AR = 1.6f;

  private final FrameLayout imageContainer;
  private final TextView title;
  private ImageProgressView image;
  private final TextView seriesTitle;
  private final TextView info;
  private final TextView metadata;
  private OfflineButton offlineButton;
  private BadgeView badgeView;

  /**
   * startPadding is the left margin for position 0. Every other tile uses padding on the left, and
   * all tiles use padding on the right.
   */
  private final int startPadding;
  private final int padding;
  private final int columns;

  public EpisodeOnDetailsScreenViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull EpisodesAdapter.EpisodesAdapterListener listener) {
    super(inflater.inflate(R.layout.viewholder_episode_section, parent, false), listener);
    this.imageContainer = getItemView().findViewById(R.id.image_container);
    this.title = getItemView().findViewById(R.id.title);
    this.image = (ImageProgressView) getItemView().findViewById(R.id.imageProgress);
    this.seriesTitle = getItemView().findViewById(R.id.serialTitle);
    this.info = getItemView().findViewById(R.id.info);
    this.metadata = getItemView().findViewById(R.id.metadata);
    this.offlineButton = getItemView().findViewById(R.id.offline_button);
    this.badgeView = getItemView().findViewById(R.id.badge_view);

    this.startPadding = context().getResources().getDimensionPixelSize(R.dimen.section_title_start_margin);
    this.padding = context().getResources().getDimensionPixelSize(R.dimen.episodes_padding);

    this.columns = context().getResources().getInteger(R.integer.section_columns);

  }

  @Override
  public void bindData(@NonNull final Episode episode, final int position) {
    episodeId = episode.getId();
    WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    // For example, a 1080 px display and 3 columns give a 360 px wide tile with a 225 px high
    // image.
    int width = size.x / columns;
    int height = Float.valueOf(width / COVER_AR).intValue();
    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
    imageContainer.setLayoutParams(imageParams);
    RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    itemParams.setMargins(position == 0 ? startPadding : padding, 0, padding, 0);
    itemView.setLayoutParams(itemParams);

    updateTitle(episode);
    updateProgressBar(episode);
    updateSeriesTitle(episode);
    updateMetadata(episode);
    updateBadge(episode);

    // The lead row is shown when the episode has a lead and hidden otherwise.
    if (!TextUtils.isEmpty(episode.getLead())) {
      info.setText(episode.getLead());
      info.setVisibility(View.VISIBLE);
    } else {
      info.setVisibility(View.GONE);
    }

    // The four text rows share this holder as their click listener, which sends the description
    // request rather than the tile click.
    title.setOnClickListener(this);
    seriesTitle.setOnClickListener(this);
    metadata.setOnClickListener(this);
    info.setOnClickListener(this);

    listener.loadEpisodeImage(image.getImage(), episode);

    // Episodes badged "Soon" get no tile click and no offline button; any earlier click listener
    // is cleared.
    if (listener.getProductBadge(episode) instanceof ProductBadgeUi.Soon) {
      itemView.setOnClickListener(null);
      offlineButton.show(false);
    } else {
      itemView.setOnClickListener(v ->
          listener.onEpisodeClicked(position, episode)
      );
      if (listener.checkIfEpisodeIsDownloadable(episode)) {
        // The offline button receives the episode id, type, series id and title, plus a callback
        // that runs the same action as a tile click.
        offlineButton.setProductId(episodeId, episode.getType(),
            true,
            episode.getSerialId(),
            v -> listener.onEpisodeClicked(position, episode),
            episode.getTitle());
        offlineButton.show(true);
      } else {
        offlineButton.show(false);
      }
    }
  }

  public void updateMetadata(@NonNull Episode episode) {
    // Starts empty, so with no series or with numbering turned off only the duration is passed on.
    String metaData = "";

    // Season and episode numbers are added only when a series is known and its setting asks for
    // episode numbers.
    boolean shouldShowSeasonAndEpisodeNr = listener.getSeries() != null && listener.getSeries().isShowEpisodeNumber();

    if (shouldShowSeasonAndEpisodeNr) {
      metaData = listener.getSeasonAndEpisodeFormatTitle(episode.getSeasonNumber(), episode.getEpisode());
    }

    String duration = listener.formatDateAndTime(episode.getDuration());
    // createMetadata combines the optional season/episode text with the formatted duration; an
    // empty result hides the row below.
    metaData = DataFormatter.createMetadata(metaData, duration);

    this.metadata.setText(metaData);
    this.metadata.setVisibility(TextUtils.isEmpty(metadata.getText().toString()) ? View.GONE : View.VISIBLE);
  }

  protected void updateTitle(@NonNull Episode episode) {
    title.setText(episode.getTitle());
    title.setVisibility(TextUtils.isEmpty(title.getText().toString()) ? View.GONE : View.VISIBLE);
  }

  /**
   * Shows the listener's series title as a second line. The text is written only when it differs
   * from the episode title, so the same name is not printed twice.
   */
  public void updateSeriesTitle(@NonNull Episode episode) {
    String seriesTitleString = "";
    if (listener.getSeries() != null) {
      seriesTitleString = listener.getSeries().getTitle();
    }
    if (!Objects.equals(seriesTitleString, episode.getTitle())) {
      this.seriesTitle.setText(seriesTitleString);
    }

    // Visibility follows whatever text the view holds after the check above.
    seriesTitle.setVisibility(TextUtils.isEmpty(seriesTitle.getText().toString()) ? View.GONE : View.VISIBLE);
  }

  private void updateProgressBar(@NonNull Episode episode) {
    // The bar is visible only for a positive watched value, which is passed to
    // ImageProgressView.setProgress unchanged.
    if (episode.getProgressWatching() != null && episode.getProgressWatching() > 0) {
      image.getProgressBar().setVisibility(View.VISIBLE);
      image.setProgress(episode.getProgressWatching());
    } else image.getProgressBar().setVisibility(View.GONE);
  }

  private void updateBadge(@NonNull Product episode) {
    // A null badge from the helper hides the view, so a recycled tile does not keep an earlier
    // badge.
    BadgeHelper badgeHelper = BadgeHelper_.getInstance_(getItemView().getContext());
    ProductBadgeUi productBadgeUi = badgeHelper.getBadgeFromProduct(episode);
    if (productBadgeUi != null) {
      badgeView.setVisibility(View.VISIBLE);
      badgeView.setBadge(productBadgeUi, BadgeView.Presentation.TILE);
    } else {
      badgeView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    // Uses the stored id rather than the clicked view, so any of the four text rows opens the same
    // episode description.
    listener.onEpisodeDescriptionClicked(episodeId);
  }
}
