/*
 * Shows a product badge as text on a tinted background and, for timed badges, keeps appending a
 * live countdown until the badge expires and is replaced by its next badge. setBadge updates the
 * background first, then stores the badge and presentation, sets the text and calls startTimer.
 * startTimer measures the time left against server time and runs a CoroutineCountDownTimer, whose
 * ticks rewrite the text and whose finish calls setBadge again with the next badge, so badges can
 * chain. Attaching to a window restarts the countdown from the stored badge, and detaching cancels
 * it.
 */
package pl.prilatro.obvolor.portal.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import java.util.Formatter
import java.util.Locale
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.content.res.AppCompatResources
import org.threeten.bp.Duration
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.models.ProductBadgeUi
import timber.log.Timber

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // region Private

    enum class Presentation {
        SECTION, TILE;
    }

    private var badge: ProductBadgeUi? = null
    private var presentation = Presentation.TILE
    private var countDownTimer: CoroutineCountDownTimer? = null

    // region Time formatting
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    // endregion

    companion object {
        // Countdowns start only when at most 71 hours remain, which matches the largest hour count
        // that getStringForTime still formats.
        val maxTimeToUseTimer = Duration.ofHours(71).toMillis()
        val hourInMillis = Duration.ofHours(1).toMillis()
        val secondInMillis = Duration.ofSeconds(1).toMillis()
        val minuteInMillis = Duration.ofMinutes(1).toMillis()
    }

    // endregion

    init {
        // Padding is applied only at runtime, not in the layout editor preview.
        if (!isInEditMode) {
            val hPadding = ResUtils.dpToPx(12)
            val vPadding = ResUtils.dpToPx(2)
            setPadding(hPadding, vPadding, hPadding, vPadding)
        }
    }

    fun setBadge(badge: ProductBadgeUi?, presentation: Presentation) {
        // This must run before this.badge and this.presentation are reassigned, because
        // setupBackground compares the new values against the previous ones to skip redundant
        // drawable work.
        setupBackground(badge, presentation)

        this.badge = badge
        this.presentation = presentation

        this.text = badge?.name
        startTimer(badge)
    }

    // region Private

    private fun setupBackground(badge: ProductBadgeUi?, presentation: Presentation) {
        if (badge == null) {
            background = null
        } else {
            // This still holds the badge from the previous setBadge call.
            val actualBadge = this.badge

            // update background only when it differs from previous one
            if (actualBadge == null ||
                actualBadge.backgroundColor != badge.backgroundColor ||
                this.presentation != presentation
            ) {
                background = createBadgeBackground(badge.backgroundColor, presentation)
            }
        }
    }

    private fun createBadgeBackground(backgroundColor: Int, presentation: Presentation): Drawable? {
        val background = when (presentation) {
            Presentation.SECTION -> AppCompatResources.getDrawable(context, R.drawable.both_sided_badge_background)
            Presentation.TILE -> AppCompatResources.getDrawable(context, R.drawable.left_sided_badge_background)
        }

        background?.setTint(backgroundColor)
        return background
    }

    fun startTimer(badge: ProductBadgeUi?) {
        stopTimer()

        // Badges that are not Timed, or Timed badges with a null until, get no countdown and keep
        // showing just their name.
        if (badge is ProductBadgeUi.Timed) {
            val until = badge.until

            if (until != null) {
                val now = ServerTime.asZonedDateTime().toInstant()

                // If the deadline has already passed, the view switches straight to the next badge
                // without ever starting a timer.
                if (now.isAfter(until)) {
                    handleOnTimerFinished(badge)
                } else {
                    val millisUntilFinished = Duration.between(now, until).toMillis()
                    // For example, with 80 hours left no timer is created and the text stays as
                    // the plain name until setBadge or a reattach calls startTimer again.
                    if (millisUntilFinished in 0..maxTimeToUseTimer) {
                        val countDownTimer = createNewCountDownTimer(millisUntilFinished, badge)
                        countDownTimer.start()
                        this.countDownTimer = countDownTimer
                    }
                }
            }
        }
    }

    private fun createNewCountDownTimer(millisUntilFinished: Long, badge: ProductBadgeUi.Timed): CoroutineCountDownTimer {
        // Tick every second during the last hour, otherwise every minute.
        // A minute timer restarts itself with a second interval once less than an hour is left.
        val countdownInMillis = if (millisUntilFinished < hourInMillis) secondInMillis else minuteInMillis

        return object : CoroutineCountDownTimer(millisUntilFinished, countdownInMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val timeText = getStringForTime(builder = formatBuilder, formatter = formatter, timeMs = millisUntilFinished)
                this@BadgeView.text = "${badge.name} $timeText"
                // With a minute interval, the first tick below one hour calls startTimer, which
                // cancels this timer through stopTimer and starts a new one with a one second
                // interval.
                if (millisUntilFinished < hourInMillis && countdownInMillis > secondInMillis) {
                    Timber.d("Restart timer to change interval. current: countDownInterval=$countdownInMillis, millisUntilFinished=$millisUntilFinished")
                    this@BadgeView.startTimer(badge)
                }
            }

            override fun onFinish() {
                handleOnTimerFinished(badge)
            }
        }
    }

    private fun handleOnTimerFinished(badge: ProductBadgeUi.Timed) {
        // A null nextBadge clears the background and the text.
        setBadge(badge.nextBadge, presentation)
    }

    // region Lifecycle

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The time left is recomputed from server time, so a countdown interrupted while detached
        // resumes at the correct value.
        startTimer(badge)
    }

    override fun onDetachedFromWindow() {
        // The reference is kept here; the next startTimer call cancels it again and replaces it.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    // endregion

    // region Timer

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // endregion

    // region Time formatting
    private fun getStringForTime(empty: String = "", builder: StringBuilder, formatter: Formatter, timeMs: Long): String {
        // The value is rounded to the nearest second, so 3,661,499 ms becomes 3661 s, which gives
        // 1 hour, 1 minute and 1 second and uses the hour-minute format.
        val totalSeconds = (Math.abs(timeMs) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        builder.setLength(0)

        return when {
            // Anything above 71 hours returns the empty argument instead of a formatted time.
            hours in 1..71 -> {
                ResProvider.getString(R.string.badge_timer_hour_minute_format, hours, minutes).toString()
            }
            hours < 1 -> {
                ResProvider.getString(R.string.badge_timer_minute_second_format, minutes, seconds)
            }
            else -> {
                empty
            }
        }
    }
    // endregion

    // endregion

}
