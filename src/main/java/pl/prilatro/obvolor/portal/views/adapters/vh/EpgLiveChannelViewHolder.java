/*
 * Binds one live TV channel row. The station supplies the badge, logo, click target and my-list
 * state, while the station's current program supplies the title, time range, progress and live
 * indicator. bindData derives progress from the program's since/till and the listener's current
 * time, and asks the listener to reload once that progress reaches the end. The live indicator is
 * instead judged against server time and the program's live settings. User actions are forwarded
 * to the adapter listener together with the station product.
 */
package pl.prilatro.obvolor.portal.views.adapters.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.Instant;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.models.TvStationModel;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.utils.ToStringHelper;
import pl.prilatro.obvolor.portal.views.AddToMyListButton;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ProgressBar;
import pl.prilatro.obvolor.portal.views.adapters.EpgLiveChannelsAdapter;

public class EpgLiveChannelViewHolder extends DefaultViewHolder<TvStationModel, EpgLiveChannelsAdapter.EpgLiveChannelsAdapterListener> {

  protected TextView title;
  protected ImageView logo;
  protected TextView sinceTill;
  protected ProgressBar progress;
  protected AddToMyListButton addToMyListButton;
  protected BadgeView badgeView;
  protected LinearLayout liveIndicator;
  protected TextView liveIndicatorText;

  public EpgLiveChannelViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull EpgLiveChannelsAdapter.EpgLiveChannelsAdapterListener listener) {
    super(inflater.inflate(R.layout.viewholder_epg_live_channel, parent, false), listener);
    title = getItemView().findViewById(R.id.title);
    logo = getItemView().findViewById(R.id.logo);
    sinceTill = getItemView().findViewById(R.id.since_till);
    progress = getItemView().findViewById(R.id.progress);
    addToMyListButton = getItemView().findViewById(R.id.my_list);
    badgeView = getItemView().findViewById(R.id.badgeView);
    liveIndicator = getItemView().findViewById(R.id.liveIndicator);
    liveIndicatorText = getItemView().findViewById(R.id.liveIndicatorText);
  }

  @Override
  public void bindData(@NonNull TvStationModel tvStationModel, int position) {
    Product station = tvStationModel.getTvStation();
    Product program = tvStationModel.getProgram();
    // The badge is contextual and taken from the station, not the program; without one the badge
    // view is hidden.
    ProductBadgeUi.Contextual productBadgeUi = BadgeHelper_.getInstance_(itemView.getContext()).getContextualProductBadgeUi(station);
    if (productBadgeUi != null) {
      setupBadge(productBadgeUi);
    } else {
      badgeView.setVisibility(View.GONE);
    }
    title.setText(program.getTitle());

    listener.loadViewHolderLogo(logo, station);

    itemView.setOnClickListener(view -> {
      listener.onChannelClicked(station);
    });

    setAddToMyListButton(station);

    sinceTill.setText(ToStringHelper.formatSinceTillTime(program.getSince(), program.getTill()));
    // Times become double milliseconds so the ratio is fractional. For example, since 1000, till
    // 3000 and now 2500 give (2500 - 1000) / 2000 = 0.75.
    double since = program.getSince().toEpochMilli();
    double till = program.getTill().toEpochMilli();
    double currentTime = listener.getCurrentTime().toEpochMilli();
    float progressValue = ((float) ((currentTime - since) / (till - since)));
    // The bar is visible only while now lies within since and till, both ends included. The value
    // is still computed and set when the bar is hidden.
    boolean programIsActive = since <= currentTime && till >= currentTime;
    progress.setVisibility(programIsActive ? View.VISIBLE : View.GONE);

    // show empty bar when no program is available
    if (tvStationModel.getProgram().getId() == -1) {
      progress.setProgress(0f);
    } else {
      progress.setProgress(progressValue);
    }

    // Checks whether current program ends and needs to be refreshed
    if (progressValue >= 1)
      listener.reloadDataWhenProgramEnds();

    toggleLiveProgrammeIndicator(program);
    // The indicator label is read from resources through ResProvider on each bind.
    liveIndicatorText.setText(ResProvider.INSTANCE.getString(R.string.live_indicator_text));
  }

  /**
   * Badges in this row use text size 9 and a width capped at 8 ems, on top of the tile
   * presentation.
   */
  private void setupBadge(@NonNull ProductBadgeUi productBadgeUi) {
    badgeView.setVisibility(View.VISIBLE);
    badgeView.setBadge(productBadgeUi, BadgeView.Presentation.TILE);
    badgeView.setTextSize(9f);
    badgeView.setMaxEms(8);
  }

  private void setAddToMyListButton(@NonNull Product station) {
    // When favourites are not allowed the button is only hidden. Otherwise it is set up with kids
    // mode and the station before being shown, and toggling it reports the station to the
    // listener.
    if (!listener.isFavoriteIconAllowed()) {
      addToMyListButton.setVisibility(View.GONE);
    } else {
      addToMyListButton.setKidsMode(listener.isKidsModeEnabled());
      addToMyListButton.setProduct(station);
      addToMyListButton.setVisibility(View.VISIBLE);
      addToMyListButton.setOnFavouriteChangeListener(() ->
          listener.onAddChannelToMyListClicked(station));
    }
  }


  private void toggleLiveProgrammeIndicator(@Nullable Product product) {
    // The null check lets the holder work with a layout that has no live indicator view.
    if (liveIndicator != null) {
      if (shouldShowLiveProgrammeIndicator(product)) {
        liveIndicator.setVisibility(View.VISIBLE);
      } else {
        liveIndicator.setVisibility(View.GONE);
      }
    }
  }

  private boolean shouldShowLiveProgrammeIndicator(@Nullable Product product) {
    if (product != null && product instanceof EpgProgram) {
      EpgProgram epgProgram = (EpgProgram) product;
      // Uses server time here, not the listener's current time that drives the progress bar.
      Instant now = ServerTime.INSTANCE.asZonedDateTime().toInstant();


      // All four checks must pass: live data is present, the indicator is not disabled, the
      // program is flagged live and it has not yet ended. A null or non-EpgProgram product gets no
      // indicator.
      return epgProgram.getLive() != null
          && epgProgram.getLive().isLiveProgrammeIndicatorDisabled() == false
          && epgProgram.isLiveProgramme()
          && now.isBefore(epgProgram.getTill());
    }
    return false;
  }
}
