/*
 * Binds one Episode into a tile on the video screen's episode strip. The tile width is shared
 * across holders through the listener. While that width is zero, bindData waits for a global
 * layout pass, measures the image container's height and derives the width from the cover ratio.
 * It then stores the width with setComputedItemWidth, so later binds apply it directly. bindData
 * also colours the title for the selected position, builds the episode-number and duration line,
 * loads the image and enables clicks only for episodes not marked Soon.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Episode;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.views.ProgressBar;
import pl.prilatro.obvolor.portal.views.adapters.EpisodesAdapter;

public class EpisodeOnVideoScreenViewHolder extends DefaultViewHolder<Episode, EpisodesAdapter.EpisodesAdapterListener> implements ViewTreeObserver.OnGlobalLayoutListener {

  //16:10
  private static final float COVER_AR = 1.6f;

  private final FrameLayout imageContainer;
  private final TextView title;
  private ImageView image;
  private final TextView episodeTextView;
  private final TextView info;
  private ProgressBar progressBar;

  private final int startPadding;
  private final int padding;
  /**
   * The title of the selected episode uses the episode_selected colour; every other title is
   * white.
   */
  private final int episodeSelectedColor;
  private final int episodeUnselectedColor;

  public EpisodeOnVideoScreenViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull EpisodesAdapter.EpisodesAdapterListener listener) {
    super(inflater.inflate(R.layout.viewholder_episode, parent, false), listener);
    this.imageContainer = getItemView().findViewById(R.id.image_container);
    this.title = getItemView().findViewById(R.id.title);
    this.image = getItemView().findViewById(R.id.image);
    this.episodeTextView = getItemView().findViewById(R.id.episode);
    this.info = getItemView().findViewById(R.id.info);
    this.progressBar = getItemView().findViewById(R.id.progress);

    this.startPadding = context().getResources().getDimensionPixelSize(R.dimen.section_title_start_margin);
    this.padding = context().getResources().getDimensionPixelSize(R.dimen.episodes_padding);
    this.episodeSelectedColor = ContextCompat.getColor(context(), R.color.episode_selected);
    this.episodeUnselectedColor = ContextCompat.getColor(context(), android.R.color.white);
  }

  @Override
  public void bindData(@NonNull Episode episode, final int position) {
    // Reuses the params the RecyclerView parent generated at inflation instead of creating new
    // ones, so a width already written by setItemWidth is kept across binds.
    RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    itemParams.setMargins(position == 0 ? startPadding : padding, 0, padding, 0);
    itemView.setLayoutParams(itemParams);

    // Zero means no width has been measured yet. Every holder bound in that state registers its
    // own one-shot layout listener.
    if (listener.getComputedItemWidth() == 0) {
      imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    } else {
      setItemWidth(listener.getComputedItemWidth());
    }

    updateProgressBar(episode);

    title.setText(episode.getTitle());
    title.setTextColor(listener.getCurrentlySelectedEpisode() == position ? episodeSelectedColor : episodeUnselectedColor);


    StringBuilder episodeDuration = new StringBuilder();
    episodeDuration.append(ResProvider.INSTANCE.getString(R.string.episode_number, episode.getEpisode()));
    // The duration part is appended only for a positive duration, after a " | " separator
    // following the episode-number text.
    if (episode.getDuration() != null && episode.getDuration() > 0) {
      episodeDuration.append(" | ");
      episodeDuration.append(listener.formatDateAndTime(episode.getDuration().intValue()));
    }
    episodeTextView.setText(episodeDuration.toString());

    info.setText(episode.getLead());
    listener.loadEpisodeImage(image, episode);


    // upcoming episodes are not clickable
    if (!(listener.getProductBadge(episode) instanceof ProductBadgeUi.Soon)) {
      itemView.setOnClickListener(v ->
          listener.onEpisodeClicked(position, episode)
      );

    } else {
      // Clearing the listener alone leaves the view clickable, and a non-null listener set on an
      // earlier bind made it clickable, so clickability is switched off here explicitly.
      itemView.setOnClickListener(null);
      itemView.setClickable(false);
    }
  }

  private void updateProgressBar(@NonNull Episode episode) {
    if (episode.getProgressWatching() != null && episode.getProgressWatching() > 0) {
      int progressWatching = episode.getProgressWatching();
      progressBar.setVisibility(View.VISIBLE);
      // The watched value is divided by 100 as a float, so 50 becomes 0.5.
      progressBar.setProgress(progressWatching / 100f);
    } else progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onGlobalLayout() {
    // Removing itself first makes the callback run once per registration instead of resizing on
    // every later layout pass.
    imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // The width follows the measured image height; for example, 200 px high gives 200 * 1.6 = 320
    // px wide.
    int width = Float.valueOf(imageContainer.getMeasuredHeight() * COVER_AR).intValue();
    setItemWidth(width);
  }

  /**
   * Writes the same width into both the tile and the image container params. It also publishes the
   * width to the listener so that other holders skip the layout wait.
   */
  private void setItemWidth(int width) {
    RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageContainer.getLayoutParams();

    itemParams.width = width;
    imageParams.width = width;

    listener.setComputedItemWidth(width);
    itemView.setLayoutParams(itemParams);
    imageContainer.setLayoutParams(imageParams);
  }
}
