/*
 * Shows EPG programs as tiles in a RecyclerView, taking the item count, each program and click
 * handling from a pluggable EpgProgramProvider. setProvider must be called before the list is laid
 * out, since getItemCount and onBindViewHolder use the provider without a null check; only the
 * click handler checks it. onCreateViewHolder inflates and sizes a tile, and onBindViewHolder
 * stores the program on the Holder and fills its title, start time, progress, image and badge. The
 * Holder sends image clicks back to the provider with that stored program.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ProgressBar;

import org.androidannotations.annotations.EBean;

import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.models.ProductBadgeUi;
import pl.prilatro.obvolor.portal.utils.Strings;
import pl.prilatro.obvolor.portal.views.BadgeView;

import timber.log.Timber;

@EBean
public class EpgProgramAdapter extends ProductAdapter<EpgProgramAdapter.Holder> {
    /**
     * Source of items and target of clicks; null until setProvider runs.
     */
    private EpgProgramProvider provider;

    @Override
    public int getItemCount() {
        return provider.getEpgProgramsCount();
    }

    public void setProvider(EpgProgramProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        EpgProgram program = provider.getProgram(position);
        // Must come before updateProgress, which reads the program back from the holder.
        holder.setProgram(program);
        // Only the main title is bold. Example: title "News" and live title "Sport" give "News |
        // Sport+" with "News" bold; a null title gives " | Sport+".
        SpannableStringBuilder title = new SpannableStringBuilder();
        if (program.getTitle() != null) {
            title.append(program.getTitle());
            title.setSpan(new StyleSpan(Typeface.BOLD), 0, program.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (program.getLiveTitle() != null) {
            title.append(" | ");
            title.append(String.valueOf(program.getLiveTitle()));
            title.append("+");
        }
        holder.title.setText(title);
        holder.info.setText(Strings.formatTvPlaySince(program.getSince()));
        // Info text and clock icon are hidden together when formatTvPlaySince gives empty text, so
        // no icon is shown without a time.
        boolean hide = TextUtils.isEmpty(holder.info.getText());
        holder.info.setVisibility(hide ? View.GONE : View.VISIBLE);
        holder.timeIcon.setVisibility(hide ? View.GONE : View.VISIBLE);
        holder.updateProgress();

        // Reset on every bind because the holder may be recycled from another tile.
        holder.bkgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLoaderBridge.pickHorizontalImageMini(program).loadInto(holder.bkgImage);

        final ProductBadgeUi badge = badgeHelper.getBadgeFromEpgProgram(program);
        // Both branches set visibility, so a recycled holder never keeps a badge from its previous
        // program.
        if (badge != null) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setBadge(badge, BadgeView.Presentation.TILE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_program, parent, false);

        // Applies ProductAdapter's sizing to the inflated tile before it is wrapped in a holder.
        recalculateLayoutParams(itemView);

        final Holder holder = new Holder(itemView);
        return holder;
    }

    /**
     * Looks up its views once at creation; only the background image receives clicks.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView bkgImage;
        private final TextView title;
        private final ImageView timeIcon;
        private final TextView info;
        private final ProgressBar progress;
        private final BadgeView badgeView;

        private EpgProgram program;

        public Holder(final View itemView) {
            super(itemView);
            bkgImage = (ImageView) itemView.findViewById(R.id.image);
            bkgImage.setOnClickListener(this);

            title = (TextView) itemView.findViewById(R.id.title);
            timeIcon = (ImageView) itemView.findViewById(R.id.time_icon);

            info = (TextView) itemView.findViewById(R.id.info);

            progress = (ProgressBar) itemView.findViewById(R.id.progress);

            badgeView = (BadgeView) itemView.findViewById(R.id.badge_view);
        }

        /**
         * Progress is scaled from 0–100 to 0–1, for example 45 gives 0.45f; the fraction is
         * truncated first by intValue. INVISIBLE rather than GONE keeps the tile layout the same
         * whether or not progress exists.
         */
        private void updateProgress() {
            final EpgProgram epgChannel = getProgram();
            if (epgChannel.getProgressWatching() != null) {
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(epgChannel.getProgressWatching().intValue() / 100f);
            } else {
                progress.setVisibility(View.INVISIBLE);
            }
        }

        public EpgProgram getProgram() {
            return program;
        }

        @Override
        public void onClick(final View v) {
            if (provider != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
                // before the click was handled.
                provider.onEpgProgramClicked(program, getAdapterPosition());
            } else {
                Timber.e(new NullPointerException("provider == null. no action on tile click"));
            }
        }

        public void setProgram(EpgProgram program) {
            this.program = program;
        }
    }

    /**
     * getProgram is called with positions from 0 to getEpgProgramsCount() - 1.
     */
    public interface EpgProgramProvider {
        int getEpgProgramsCount();

        EpgProgram getProgram(int position);

        void onEpgProgramClicked(EpgProgram program, int position);
    }
}
