/*
 * Shows a channel's EPG schedule as a RecyclerView list whose rows all come from a ProgramProvider
 * that is set after construction. Until one is set, or while it reports loading, the list is
 * empty. ParentViewHolder binds each row: it fills the title, time and progress, then picks a
 * collapsed or expanded layout from the provider's isExpanded. In expanded rows, login, payment,
 * catch-up and timing checks decide which preview overlay is visible. Clicks on the preview later
 * read that visibility to choose between playing through the provider and posting a NoAccessEvent
 * on the bus. Call update after provider state changes so every row is rebound.
 */
package pl.prilatro.obvolor.portal.views.adapters.epgAdapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.function.Consumer
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ChannelProgramItemBinding
import pl.prilatro.obvolor.portal.managers.LoginManager
import pl.prilatro.obvolor.portal.managers.ProfileManager
import pl.prilatro.obvolor.portal.managers.RemindersManager
import pl.prilatro.obvolor.portal.managers.TimeProvider
import pl.prilatro.obvolor.portal.models.EpgProgram
import pl.prilatro.obvolor.portal.utils.EventBus
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ToStringHelper

class EpgProgramAdapter(
    private val timeProvider: TimeProvider,
    private val imageLoaderBridge: ImageLoaderBridge,
    private val bus: EventBus,
    private val loginManager: LoginManager,
    private val profileManager: ProfileManager,
    private val remindersManager: RemindersManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source of the row count, programs, expansion and payment state, and click and play handling.
     * A null value means there are no rows.
     */
    private var programProvider: ProgramProvider? = null
    /**
     * Starts as a no-op, so the info button does nothing before a handler is set.
     */
    private var onInfoClicked: (EpgProgram) -> Unit = {}

    /**
     * A null consumer leaves the handler as a no-op.
     */
    fun setOnInfoClicked(consumer: Consumer<EpgProgram>?) {
        onInfoClicked = { consumer?.accept(it) }
    }

    fun setOnInfoClicked(onClick: (EpgProgram) -> Unit) {
        onInfoClicked = onClick
    }

    fun setProgramProvider(provider: ProgramProvider?) {
        programProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ItemType ordinal returned by getItemViewType, so indexing entries maps
        // it back to the row kind.
        return when (val type = ItemType.entries[viewType]) {
            ItemType.Program -> {
                val binding = ChannelProgramItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )

                return ParentViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val type = ItemType.entries[getItemViewType(position)]
        when (type) {
            ItemType.Program -> {
                val parentViewHolder = viewHolder as ParentViewHolder
                programProvider?.let {
                    // If the provider is null or has no program at this position, binding is
                    // skipped and the holder keeps whatever it showed before.
                    val program = it.getProgram(position) ?: return
                    parentViewHolder.bind(program)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItemType(position).ordinal
    }

    override fun getItemCount(): Int {
        val provider = programProvider
        // Reporting zero while loading means no row is created or bound until loading ends.
        return if (provider == null || provider.isLoading) {
            0
        } else {
            provider.size()
        }
    }

    fun update() {
        // Rebinds every row, so expansion changes and time-dependent state such as progress are
        // redrawn.
        notifyDataSetChanged()
    }

    /**
     * Index of the first program whose since..till range contains the current time, with both ends
     * inclusive, or -1 if none does. With programs at 10:00–11:00 and 11:00–12:00, a now of
     * exactly 11:00 returns 0.
     */
    val currentPosition: Int
        get() {
            val now = timeProvider.currentTimeMillis().toDouble()
            var i = 0
            // Copies all programs up front; an absent provider gives an empty list, and so -1.
            val programs = programProvider?.let { provider ->
                List(provider.size()) { provider.getProgram(it) }
            } ?: emptyList()
            for (program in programs) {
                val since = program!!.since.toEpochMilli().toDouble()
                val till = program.till.toEpochMilli().toDouble()
                if (since <= now && till >= now) {
                    return i
                }
                i++
            }
            return -1
        }

    /**
     * Valid only for positions below size(); any other position, or a null provider, throws
     * instead of returning a type.
     */
    private fun getItemType(position: Int): ItemType {
        val provider = programProvider
        if (provider != null) {
            if (position < provider.size()) {
                return ItemType.Program
            } else {
                throw RuntimeException("no view type for position $position, channels ${provider.size()}")
            }
        }

        throw RuntimeException("Program provider is null")
    }

    private fun formatTime(instant: Instant): String {
        // Converts through timeProvider.toLocal and then formats as 24-hour HH:mm, so a local 9:05
        // pm shows as 21:05.
        return dateFormat.format(timeProvider.toLocal(instant))
    }

    inner class ParentViewHolder(private val binding: ChannelProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both backgrounds are built once per holder and swapped in by the collapsed and expanded
         * configurations.
         */
        private val transparentBackground: Drawable = ColorDrawable(
            ContextCompat.getColor(binding.root.context, android.R.color.transparent),
        )
        private val expandedBackground: Drawable = run {
            val typedValue = TypedValue()
            // The attribute's resolved data is used as a color; passing true makes
            // resolveAttribute follow references.
            itemView.context.theme.resolveAttribute(R.attr.epgExpandedBackground, typedValue, true)
            ColorDrawable(typedValue.data)
        }

        fun bind(program: EpgProgram) {
            binding.title.text = program.title
            binding.time.text = formatTime(program.since)

            val timeStartSeconds = program.since.toEpochMilli().toDouble()
            val timeEndSeconds = program.till.toEpochMilli().toDouble()

            val currentTime = timeProvider.currentTimeMillis()
            // Fraction of the programme already elapsed. For 10:00–11:00 at 10:15 it is 15/60 =
            // 0.25; before the start it is negative, and after the end it is above 1.
            val progress = (
                (currentTime.toDouble() - timeStartSeconds) /
                    (timeEndSeconds - timeStartSeconds)
                ).toFloat()

            // Inclusive at both ends, the same as currentPosition.
            val isOnAir = (timeStartSeconds <= currentTime) && (timeEndSeconds >= currentTime)
            binding.description.text = program.descriptionThenLead

            binding.info.text = ToStringHelper.formatSinceTillTime(program.since, program.till)
            binding.progress.setProgress(progress)
            binding.progressPreview.setProgress(progress)

            itemView.isClickable = true

            // These run on every bind, expanded or not, so the listeners and buttons always match
            // the program now bound to this recycled holder.
            toggleLiveProgrammeIndicator(program)
            setupOnClickListeners(program)
            setupReminderButton(program)
            setupInfoButton(program)

            // Without a provider, the expansion layout is left as it was after the previous bind.
            val provider = programProvider ?: return
            if (provider.isExpanded(program)) {
                configureViewsForExpandedState(
                    currentTime,
                    program,
                    provider.isChannelPaid,
                    isOnAir,
                )
            } else {
                configureViewsForNotExpandedState(isOnAir)
            }
        }

        /**
         * Shows one of four preview overlays, and the first match wins. Play shows when the
         * channel is paid and the programme is live or has catch-up available, or when a
         * logged-out user views live content. Not-playable shows when the programme is past and
         * has no catch-up, and no-access shows on an unpaid channel. Otherwise a start-time
         * message shows; a future programme on a paid channel ends up here.
         */
        private fun configureViewsForExpandedState(
            currentTime: Long,
            program: EpgProgram,
            isChannelPaid: Boolean,
            showProgress: Boolean,
        ) {
            val isLive = program.isLiveNow
            val isCatchUpContent = program.isCatchUp
            val isCatchUpAvailable = isCatchUpContent && isCatchupAvailableForUser()

            if ((isChannelPaid && (isLive || isCatchUpAvailable)) ||
                (!loginManager.isLoggedIn() && isLive)
            ) {
                binding.previewCenterPlay.visibility = View.VISIBLE
                binding.previewCenterNoAccess.visibility = View.GONE
                binding.previewCenterStartTime.visibility = View.GONE
                binding.previewNotPlayable.visibility = View.GONE
            } else if (program.isPastFromNow(currentTime) && !isCatchUpAvailable) {
                binding.previewCenterPlay.visibility = View.GONE
                binding.previewCenterNoAccess.visibility = View.GONE
                binding.previewCenterStartTime.visibility = View.GONE
                binding.previewNotPlayable.visibility = View.VISIBLE
            } else if (!isChannelPaid) {
                binding.previewCenterPlay.visibility = View.GONE
                binding.previewCenterNoAccess.visibility = View.VISIBLE
                binding.previewCenterStartTime.visibility = View.GONE
                binding.previewNotPlayable.visibility = View.GONE
            } else {
                binding.previewCenterPlay.visibility = View.GONE
                binding.previewCenterNoAccess.visibility = View.GONE
                binding.previewCenterStartTime.visibility = View.VISIBLE
                binding.previewCenterStartTime.text = ResProvider.getString(
                    R.string.content_will_start_at,
                    formatTime(program.since),
                )
                binding.previewNotPlayable.visibility = View.GONE
            }

            binding.title.maxLines = Int.MAX_VALUE
            itemView.background = expandedBackground

            binding.previewImage.visibility = View.VISIBLE
            // Clears the recycled holder's previous image before the new load into it starts.
            binding.previewImage.setImageResource(0)

            imageLoaderBridge.pickHorizontalImage(program).loadInto(binding.previewImage)

            // Relies on the description text that bind set earlier, so an empty description stays
            // hidden.
            binding.description.isVisible = binding.description.text.isNotEmpty()
            binding.progressContainer.visibility = View.GONE
            // showProgress is bind's isOnAir; in the expanded state this preview bar takes the
            // place of the collapsed progress container.
            binding.progressPreview.visibility =
                if (showProgress) View.VISIBLE else View.GONE
            binding.restrictedContent.isVisible = program.isNetworkRestriction
        }

        /**
         * Hides every view the expanded state can show, and restores the one-line title and the
         * transparent background.
         */
        private fun configureViewsForNotExpandedState(isOnAir: Boolean) {
            binding.title.maxLines = TITLE_LINES_CLOSED
            itemView.background = transparentBackground

            binding.previewImage.visibility = View.GONE
            binding.previewCenterStartTime.visibility = View.GONE
            binding.previewNotPlayable.visibility = View.GONE
            binding.previewCenterPlay.visibility = View.GONE
            binding.previewCenterNoAccess.visibility = View.GONE

            binding.description.visibility = View.GONE
            binding.progressPreview.visibility = View.GONE

            binding.progressContainer.visibility =
                if (isOnAir) View.VISIBLE else View.GONE
            binding.restrictedContent.visibility = View.GONE
        }

        private fun setupInfoButton(program: EpgProgram) {
            if (isInfoAvailable(program)) {
                binding.infoButton.visibility = View.VISIBLE

                binding.infoButton.setOnClickListener {
                    onInfoClicked(program)
                }
            } else {
                binding.infoButton.visibility = View.GONE
            }
        }

        /**
         * True only for event programmes. It is always true when logged out; when logged in, it is
         * true only once ServerTime has passed the programme's start. It uses ServerTime rather
         * than timeProvider.
         */
        private fun isInfoAvailable(program: EpgProgram): Boolean {
            val now = ServerTime.asZonedDateTime().toInstant()
            val isPast = now.isAfter(program.since)

            return program.isEvent &&
                (
                    (loginManager.isLoggedIn().not()) ||
                        (loginManager.isLoggedIn() && isPast)
                    )
        }

        private fun setupOnClickListeners(program: EpgProgram) {
            itemView.setOnClickListener {
                // The holder's adapter position is passed as the toPosition argument.
                programProvider?.programClicked(program, bindingAdapterPosition)
            }
            // The preview image and both overlays share one listener; what it does is decided at
            // click time in playEpg.
            val playerActionClicked = View.OnClickListener { playEpg(program) }
            binding.previewImage.setOnClickListener(playerActionClicked)
            binding.previewCenterPlay.setOnClickListener(playerActionClicked)
            binding.previewCenterNoAccess.setOnClickListener(playerActionClicked)
        }

        private fun playEpg(program: EpgProgram) {
            // Reads the overlay visibility set by the expanded configuration, so play wins over
            // no-access. In a collapsed row both are hidden, so nothing happens.
            if (binding.previewCenterPlay.visibility == View.VISIBLE) {
                programProvider?.play(program)
            } else if (binding.previewCenterNoAccess.visibility == View.VISIBLE) {
                bus.post(NoAccessEvent(program))
            }
        }

        private fun setupReminderButton(program: EpgProgram) {
            if (remindersManager.isReminderAvailableForEpgProgramme(program)) {
                // The program is handed to the reminder button only when the button is shown.
                binding.reminderButton.setProduct(program)

                binding.reminderButton.visibility = View.VISIBLE
            } else {
                binding.reminderButton.visibility = View.GONE
            }
        }

        private fun toggleLiveProgrammeIndicator(program: EpgProgram) {
            binding.liveIndicator.isVisible = shouldShowLiveProgrammeIndicator(program)
        }

        /**
         * False when program.live is null. Otherwise it requires the indicator not to be disabled,
         * isLiveProgramme to be true, and ServerTime to be strictly before till.
         */
        private fun shouldShowLiveProgrammeIndicator(program: EpgProgram): Boolean {
            val now = ServerTime.asZonedDateTime().toInstant()

            return program.live?.let {
                !it.isLiveProgrammeIndicatorDisabled && program.isLiveProgramme && now.isBefore(
                    program.till,
                )
            } ?: false
        }

        private fun isCatchupAvailableForUser(): Boolean {
            // A null subscriber detail or status counts as no catch-up.
            return (profileManager.subscriberDetail?.status?.catchupAvailable) ?: false
        }

        /**
         * Posted on the bus when the no-access overlay is clicked, and carries the clicked
         * program.
         */
        inner class NoAccessEvent(val epgProgram: EpgProgram)
    }

    companion object {
        /**
         * One formatter shared by every adapter; DateTimeFormatter is immutable.
         */
        private val dateFormat = DateTimeFormatter.ofPattern("HH:mm")
        /**
         * Collapsed rows show a single title line, while expanded rows lift the limit to
         * Int.MAX_VALUE.
         */
        private const val TITLE_LINES_CLOSED = 1
        private const val TITLE_LINES_EXPANDED = Int.MAX_VALUE
    }
}
