/*
 * Binds one clip Product into a tile of a horizontally laid out section. The constructor inflates
 * the layout once, looks up its child views and reads the padding and column-count resources.
 * bindData then sizes the tile from the screen width and fills in the title, watch progress,
 * relative start time, duration and selection outline. It also wires clicks and the image load to
 * the adapter listener, and finally shows or hides the badge. The listener supplies formatting,
 * selection state, click handling and image loading.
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

import com.github.marlonlom.utilities.timeago.TimeAgo;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.Product;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.utils.BadgeHelper;
import pl.prilatro.obvolor.portal.utils.BadgeHelper_;
import pl.prilatro.obvolor.portal.views.BadgeView;
import pl.prilatro.obvolor.portal.views.ImageProgressView;
import pl.prilatro.obvolor.portal.views.adapters.ClipsAdapter;

public class ClipViewHolder extends DefaultViewHolder<Product, ClipsAdapter.ClipsAdapterListener> {

  //16:10
  private static final float COVER_AR = 1.6f;

  private final FrameLayout imageContainer;
  private final TextView title;
  private ImageProgressView image;
  private final TextView timeAgo;
  private final TextView duration;
  private View selectedOutline;
  private BadgeView badgeView;

  /**
   * startPadding is the left margin of the first tile only; padding is used on the left of every
   * other tile and on the right of all tiles.
   */
  private final int startPadding;
  private final int padding;
  /**
   * Number of tiles that share the full display width.
   */
  private final int columns;

  protected BadgeHelper badgeHelper;

  public ClipViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater inflater, @NonNull ClipsAdapter.ClipsAdapterListener listener) {
    super(inflater.inflate(R.layout.viewholder_clip_section, parent, false), listener);

    this.imageContainer = getItemView().findViewById(R.id.image_container);
    this.title = getItemView().findViewById(R.id.title);
    this.image = getItemView().findViewById(R.id.imageProgress);
    this.timeAgo = getItemView().findViewById(R.id.timeAgo);
    this.duration = getItemView().findViewById(R.id.duration);
    this.selectedOutline = getItemView().findViewById(R.id.selected_outline);
    this.badgeView = getItemView().findViewById(R.id.badge_view);

    this.startPadding = context().getResources().getDimensionPixelSize(R.dimen.section_title_start_margin);
    this.padding = context().getResources().getDimensionPixelSize(R.dimen.episodes_padding);

    this.columns = context().getResources().getInteger(R.integer.section_columns);
  }

  @Override
  public void bindData(@NonNull final Product clip, final int position) {
    WindowManager wm = (WindowManager) itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    // Size is recomputed on every bind from the display width. With a 1080 px display and 3
    // columns the tile is 360 px wide and the image 360 / 1.6 = 225 px high, truncated to int.
    int width = size.x / columns;
    int height = Float.valueOf(width / COVER_AR).intValue();
    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
    imageContainer.setLayoutParams(imageParams);
    RecyclerView.LayoutParams itemParams = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    itemParams.setMargins(position == 0 ? startPadding : padding, 0, padding, 0);
    itemView.setLayoutParams(itemParams);

    title.setText(clip.getTitle());
    // An empty title hides the row, so the TextView takes no space.
    title.setVisibility(TextUtils.isEmpty(title.getText().toString()) ? View.GONE : View.VISIBLE);

    updateProgressBar(clip);

    // Expects at least one display schedule. The first one's start time is turned into a relative
    // phrase by the TimeAgo library.
    final Product.DisplaySchedule daySchedule = clip.getDisplaySchedules().get(0);
    timeAgo.setText(TimeAgo.using(daySchedule.getSince().toEpochMilli()));

    duration.setText(listener.formatDuration(clip.getDuration().intValue()));

    selectedOutline.setVisibility(listener.isSelected(clip) ? View.VISIBLE : View.GONE);

    // One listener serves both the title and the whole tile. It captures this bind's position and
    // clip, so a recycled holder reports the item it was last bound to.
    View.OnClickListener onClickListener = v ->
        listener.onClipClicked(position, clip);
    title.setOnClickListener(onClickListener);
    itemView.setOnClickListener(onClickListener);

    listener.loadClipImage(image.getImage(), clip);

    updateBadge(clip);
  }

  private void updateProgressBar(@NonNull Product clip) {
    // The bar appears only for a positive watched value; null or zero hides it.
    if (clip.getProgressWatching() != null && clip.getProgressWatching() > 0) {
      int progressWatching = clip.getProgressWatching();
      image.getProgressBar().setVisibility(View.VISIBLE);
      image.getProgressBar().setProgress(progressWatching / 100);
    } else image.getProgressBar().setVisibility(View.GONE);
  }

  private void updateBadge(@NonNull Product clip) {
    // The helper is fetched from the context on every bind and kept in the field. A null badge
    // hides the view, so a recycled tile does not keep an earlier badge.
    badgeHelper = BadgeHelper_.getInstance_(getItemView().getContext());
    ProductBadgeUi productBadgeUi = badgeHelper.getBadgeFromProduct(clip);
    if (productBadgeUi != null) {
      badgeView.setVisibility(View.VISIBLE);
      badgeView.setBadge(productBadgeUi, BadgeView.Presentation.TILE);
    } else {
      badgeView.setVisibility(View.GONE);
    }
  }
}
