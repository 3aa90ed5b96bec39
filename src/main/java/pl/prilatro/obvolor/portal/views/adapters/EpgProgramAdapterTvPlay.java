/*
 * Lists a channel's EPG programmes in a RecyclerView, one row per programme, and each row switches
 * between a collapsed line and an expanded preview. The data, the expansion state, channel access
 * and click handling all come from a ProgramProvider. That provider must be set before the list is
 * laid out, and the adapter only reads from it. onBindViewHolder hands each programme to a
 * ParentViewHolder, whose bind compares the programme's since and till with the current time to
 * draw progress, live state and playability. Its clicks go back to the provider or out as a
 * NoAccessEvent on the event bus. The EpgProgramAdapterTvPlay_ subclass fills in the service
 * fields.
 */
package pl.prilatro.obvolor.portal.views.adapters;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;

import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;
import pl.prilatro.obvolor.portal.R;
import pl.prilatro.obvolor.portal.managers.LoginManager;
import pl.prilatro.obvolor.portal.managers.ProfileManager;
import pl.prilatro.obvolor.portal.managers.RemindersManager;
import pl.prilatro.obvolor.portal.managers.TimeProvider;
import pl.prilatro.obvolor.portal.models.Epg;
import pl.prilatro.obvolor.portal.models.EpgProgram;
import pl.prilatro.obvolor.portal.utils.EventBus;
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge;
import pl.prilatro.obvolor.portal.utils.ToStringHelper;
import pl.prilatro.obvolor.portal.views.ProgressBar;
import pl.prilatro.obvolor.portal.views.ReminderButton;

public class EpgProgramAdapterTvPlay extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maximum line counts for the title: one line on a collapsed row and no limit on an expanded
     * one.
     */
    private static final int TITLE_LINES_CLOSED = 1;
    private static final int TITLE_LINES_EXPANDED = Integer.MAX_VALUE;


    /**
     * These services are used while binding; nothing in this class assigns them, because
     * EpgProgramAdapterTvPlay_ fills them in its init_.
     */
    protected TimeProvider timeProvider;
    protected ImageLoaderBridge imageLoaderBridge;
    protected EventBus bus;
    protected LoginManager loginManager;
    protected ProfileManager profileManager;
    protected RemindersManager remindersManager;

    /**
     * Formats 24-hour hours and minutes, so a local time of 9:05 pm renders as 21:05.
     */
    private static final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * Only one row kind exists; its ordinal is the RecyclerView view type, so ordinal 0 maps back
     * to Program in onCreateViewHolder and onBindViewHolder.
     */
    public enum ItemType {
        Program,
    }

    /**
     * Supplies the programmes and all per-row state; the adapter keeps no list of its own, so
     * after the provider's data changes, update() must be called.
     */
    public interface ProgramProvider {
        int size();
        EpgProgram getProgram(int position);
        Epg getEpg();
        void programClicked(EpgProgram program, int position);
        boolean isExpanded(EpgProgram program);
        void play(EpgProgram program);
        boolean isLoading();
        boolean isChannelPaid();
    }

    private ProgramProvider programProvider;

    public void setProgramProvider(ProgramProvider programProvider) {
        this.programProvider = programProvider;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ItemType ordinal produced by getItemViewType; a value outside the enum
        // fails on the array index before the switch is reached.
        switch (ItemType.values()[viewType]) {
            case Program:
                // Inflated with attachToRoot false, because RecyclerView adds the row view to the
                // parent itself.
                return new ParentViewHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.channel_program_item, parent, false));
            default:
                throw new RuntimeException("unsupported item type (ordinal " + viewType + ")");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (ItemType.values()[getItemViewType(position)]) {
            case Program:
                // The programme is stored on the holder before bind, because both bind and the
                // click handler read it from there.
                ParentViewHolder epgViewHolder = (ParentViewHolder) holder;
                EpgProgram program = programProvider.getProgram(position);
                epgViewHolder.setEpgProgram(program);
                epgViewHolder.bind();
                break;
            default:
                throw new RuntimeException("unsupported view");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public int getItemCount() {
        // Reads the provider on every call, so setProgramProvider must run before the RecyclerView
        // first asks for the count.
        if (programProvider.size() == 0 && programProvider.isLoading()) {
            return 0;
        } else {
            return programProvider.size();
        }
    }

    /**
     * @param position adapter position
     * @return type of a given position in the adapter
     */
    private ItemType getItemType(int position) {

        // Every position up to and including size() maps to Program; a larger one throws, with the
        // position and the current size in the message.
        if (position <= programProvider.size())
            return ItemType.Program;

        throw new RuntimeException("no view type for position " + position + ", channels " + programProvider.size());
    }

    /**
     * Redraws every row with no per-item diff, so bind recomputes progress bars, live state and
     * expansion for each visible row.
     */
    public void update() {
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first programme whose since..till range contains the current time,
     * with both ends inclusive, or -1 if none does. Example: programmes at 10:00-11:00 and
     * 11:00-12:00 both match at exactly 11:00, and index 0 is returned because the loop stops at
     * the first hit.
     */
    public int getCurrentPosition() {
        double currentTime = timeProvider.currentTimeMillis();
        for (int i = 0; i < programProvider.size(); i++) {
            EpgProgram program = programProvider.getProgram(i);
            double since = program.getSince().toEpochMilli();
            double till = program.getTill().toEpochMilli();
            if (since <= currentTime && till >= currentTime) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Converts the instant to local time through the static TimeProvider.get(), not the injected
     * timeProvider, and then formats it as HH:mm.
     */
    private String formatTime(Instant time) {
        return dateFormat.format(TimeProvider.get().toLocal(time));
    }

    /**
     * Holds one programme row; the EpgProgram is replaced on each bind, and bind rewrites every
     * visibility it touches because holders are recycled between programmes.
     */
    public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView title;
        private final TextView time;
        private final ViewGroup progressContainer;
        private final ProgressBar progress;
        private final ProgressBar progressPreview;
        private final TextView info;
        private final TextView description;
        private final ImageView previewImage;
        private final TextView previewCenterPlay;
        private final TextView previewCenterNoAccess;
        private final TextView previewCenterStartTime;
        private final TextView restrictedContent;
        private final TextView previewNotPlayable;

        /**
         * Both drawables are built once per holder in the constructor, and bind swaps between them
         * as the row collapses or expands.
         */
        private final Drawable transparentBackground;
        private final Drawable expandedBackground;
        private final ViewGroup liveIndicator;
        private final ReminderButton reminderButton;

        private EpgProgram epgProgram;

        ParentViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            progressContainer = view.findViewById(R.id.progress_container);
            liveIndicator = view.findViewById(R.id.liveIndicator);
            progress = view.findViewById(R.id.progress);
            progressPreview = view.findViewById(R.id.progress_preview);
            title = view.findViewById(R.id.title);
            info = view.findViewById(R.id.info);
            description = view.findViewById(R.id.description);
            previewImage = view.findViewById(R.id.preview_image);
            previewCenterPlay = view.findViewById(R.id.preview_center_play);
            previewCenterNoAccess = view.findViewById(R.id.preview_center_no_access);
            previewCenterStartTime = view.findViewById(R.id.preview_center_start_time);
            previewNotPlayable = view.findViewById(R.id.preview_not_playable);
            restrictedContent = view.findViewById(R.id.restricted_content);
            reminderButton = view.findViewById(R.id.reminderButton);

            // The whole row, the preview image and the play overlay all report to onClick, which
            // tells them apart by the view passed in.
            view.setOnClickListener(this);
            previewImage.setOnClickListener(this);
            previewCenterPlay.setOnClickListener(this);
            // android.R.color.transparent yields a fully transparent drawable for collapsed rows.
            transparentBackground = new ColorDrawable(
                    itemView.getResources().getColor(android.R.color.transparent)
            );
            // The expanded colour comes from the theme attribute epgExpandedBackground, resolved
            // with references followed so that data holds the final colour value.
            TypedValue backgroundColor = new TypedValue();
            itemView.getContext().getTheme().resolveAttribute(R.attr.epgExpandedBackground, backgroundColor, true);
            expandedBackground = new ColorDrawable(backgroundColor.data);
        }

        @Override
        public void onClick(View view) {
            // A preview click acts on whatever overlay bind left visible: play when the play
            // overlay shows, a NoAccessEvent with the programme id when the no-access overlay
            // shows, and nothing when only the start time or not-playable overlay shows.
            if (view == previewImage || view == previewCenterPlay || view == previewCenterNoAccess) {
                if (previewCenterPlay.getVisibility() == View.VISIBLE) {
                    programProvider.play(getEpgProgram());
                } else if (previewCenterNoAccess.getVisibility() == View.VISIBLE){
                    bus.post(new NoAccessEvent(epgProgram.getId()));
                }
            } else {
                // Any other click goes to the provider together with the holder's current adapter
                // position.
                programProvider.programClicked(getEpgProgram(), getAdapterPosition());
            }
        }

        public void bind() {
            title.setText(epgProgram.getTitle());
            time.setText(formatTime(epgProgram.getSince()));

            // The times are widened to double so the ratio below keeps its fraction. For example,
            // since 10:00, till 11:00 and now 10:15 give 900000 / 3600000 = 0.25. A programme that
            // has not started gives a negative percent, and a finished one gives a value above 1.
            double start = epgProgram.getSince().toEpochMilli();
            double end = epgProgram.getTill().toEpochMilli();
            long currentTime = timeProvider.currentTimeMillis();
            float percent = (float) ((currentTime - start) / (end - start));
            // Both ends are inclusive, the same test getCurrentPosition uses.
            boolean playing = start <= currentTime && end >= currentTime;
            // Set before the expanded branch, because that branch decides description visibility
            // from the text set here.
            description.setText(epgProgram.getDescriptionThenLead());
            info.setText(ToStringHelper.formatSinceTillTime(epgProgram.getSince(), epgProgram.getTill()));
            progress.setProgress(percent);
            progressPreview.setProgress(percent);
            itemView.setClickable(true);
            toggleLiveProgrammeIndicator(epgProgram);
            setupReminderButton();

            // The overlay chosen below drives onClick; each branch makes exactly one of the four
            // preview overlays visible.
            boolean isExpanded = programProvider.isExpanded(epgProgram);
            if (isExpanded) {
                boolean isChannelPaid = programProvider.isChannelPaid();
                boolean isLive = epgProgram.isLiveNow();
                boolean isCatchUp = epgProgram.isCatchUp() && isCatchupAvailableForUser();
                // The first match wins. Play shows for a paid channel with a live programme or a
                // catch-up the user can access, or for a logged-out user on a live programme.
                // Otherwise a past programme without catch-up is not playable, then an unpaid
                // channel shows no access, and the start time shows last. Example: a logged-in
                // user on a paid channel with a programme that is not live, has no catch-up and
                // for which isPastFromNow is false reaches the last branch and sees
                // content_will_start_at with its since time.
                if (isChannelPaid && (isLive || isCatchUp) || (!loginManager.isLoggedIn() && isLive)) {
                    previewCenterPlay.setVisibility(View.VISIBLE);
                    previewCenterNoAccess.setVisibility(View.GONE);
                    previewCenterStartTime.setVisibility(View.GONE);
                    previewNotPlayable.setVisibility(View.GONE);
                } else if (epgProgram.isPastFromNow(currentTime) && !isCatchUp) {
                    previewCenterPlay.setVisibility(View.GONE);
                    previewCenterNoAccess.setVisibility(View.GONE);
                    previewCenterStartTime.setVisibility(View.GONE);
                    previewNotPlayable.setVisibility(View.VISIBLE);
                } else if (!isChannelPaid) {
                    previewCenterPlay.setVisibility(View.GONE);
                    previewCenterNoAccess.setVisibility(View.VISIBLE);
                    previewCenterStartTime.setVisibility(View.GONE);
                    previewNotPlayable.setVisibility(View.GONE);
                } else {
                    previewCenterPlay.setVisibility(View.GONE);
                    previewCenterNoAccess.setVisibility(View.GONE);
                    previewCenterStartTime.setVisibility(View.VISIBLE);
                    previewCenterStartTime.setText(ResProvider.INSTANCE.getString(R.string.content_will_start_at, formatTime(epgProgram.getSince())));
                    previewNotPlayable.setVisibility(View.GONE);
                }
                title.setMaxLines(TITLE_LINES_EXPANDED);
                itemView.setBackground(expandedBackground);

                previewImage.setVisibility(View.VISIBLE);
                // Clears the image left by the previous programme before the horizontal image for
                // this one is requested.
                previewImage.setImageResource(0);
                imageLoaderBridge.pickHorizontalImage(epgProgram).loadInto(previewImage);

                // Hides the description block when getDescriptionThenLead produced empty or null
                // text.
                if (!TextUtils.isEmpty(description.getText())) {
                    description.setVisibility(View.VISIBLE);
                } else {
                    description.setVisibility(View.GONE);
                }

                // On an expanded row the preview progress bar replaces the row progress bar, and
                // it shows only while the programme is playing.
                progressContainer.setVisibility(View.GONE);
                progressPreview.setVisibility(playing ? View.VISIBLE : View.GONE);
                restrictedContent.setVisibility(epgProgram.isNetworkRestriction() ? View.VISIBLE : View.GONE);
            } else {
                title.setMaxLines(TITLE_LINES_CLOSED);
                itemView.setBackground(transparentBackground);

                // previewCenterStartTime and previewNotPlayable are reset here too, so a recycled
                // holder never shows them on a collapsed row.
                previewImage.setVisibility(View.GONE);
                previewCenterStartTime.setVisibility(View.GONE);
                previewNotPlayable.setVisibility(View.GONE);
                previewCenterPlay.setVisibility(View.GONE);
                previewCenterNoAccess.setVisibility(View.GONE);
                description.setVisibility(View.GONE);

                progressPreview.setVisibility(View.GONE);
                // A collapsed row shows the row progress bar only while the programme is playing.
                progressContainer.setVisibility(playing ? View.VISIBLE : View.GONE);
                restrictedContent.setVisibility(View.GONE);
            }
        }

        private void setupReminderButton() {
            // The reminder button receives the programme only when a reminder is available for it;
            // otherwise the button is just hidden.
            if (remindersManager.isReminderAvailableForEpgProgramme(epgProgram)) {
                reminderButton.setProduct(epgProgram);
                reminderButton.setVisibility(View.VISIBLE);
            } else {
                reminderButton.setVisibility(View.GONE);
            }
        }

        private void toggleLiveProgrammeIndicator(EpgProgram program) {
            if (shouldShowLiveProgrammeIndicator(program)) {
                liveIndicator.setVisibility(View.VISIBLE);
            } else {
                liveIndicator.setVisibility(View.GONE);
            }
        }

        private boolean shouldShowLiveProgrammeIndicator(EpgProgram program) {
            // Uses server time, not timeProvider, to decide whether the programme has ended.
            Instant now = ServerTime.INSTANCE.asZonedDateTime().toInstant();
            // getLive() is null-checked first, so the later call on it never dereferences null;
            // all four conditions must hold, and the last one requires the programme's till to
            // still be after now.
            return program.getLive() != null &&
                    !program.getLive().isLiveProgrammeIndicatorDisabled() &&
                    program.isLiveProgramme() &&
                    now.isBefore(program.getTill());
        }

        private boolean isCatchupAvailableForUser() {
            // Returns false when no subscriber detail is loaded; otherwise the catch-up flag in
            // its status decides.
            return profileManager.subscriberDetail != null && profileManager.subscriberDetail.getStatus().getCatchupAvailable();
        }

        /**
         * These accessors return the views and drawables fixed in the constructor.
         */
        public ViewGroup getProgressContainer() { return progressContainer; }

        public ProgressBar getProgress() { return progress; }

        public ProgressBar getProgressPreview() { return progressPreview; }

        public TextView getTitle() { return title; }

        public TextView getTime() { return time; }

        public TextView getInfo() { return info; }

        public TextView getDescription() { return description; }

        public TextView getPreviewCenterPlay() { return previewCenterPlay; }

        public TextView getPreviewCenterNoAccess() { return previewCenterNoAccess; }

        public TextView getPreviewCenterStartTime() { return previewCenterStartTime; }

        public TextView getRestrictedContent() { return restrictedContent; }

        public TextView getPreviewNotPlayable() { return previewNotPlayable; }

        public ImageView getPreviewImage() { return previewImage; }

        public Drawable getTransparentBackground() { return transparentBackground; }

        public Drawable getExpandedBackground() { return expandedBackground; }

        public EpgProgram getEpgProgram() { return epgProgram; }

        /**
         * Must be called before bind and before any click is handled, since both read epgProgram;
         * onBindViewHolder does this.
         */
        public void setEpgProgram(EpgProgram epgProgram) { this.epgProgram = epgProgram; }

        /**
         * Posted on the event bus from onClick and carries only the programme id.
         */
        public class NoAccessEvent {

            private final int programId;

            public NoAccessEvent(int programId) {
                this.programId = programId;
            }

            public int getProgramId() {
                return programId;
            }
        }
    }
}
