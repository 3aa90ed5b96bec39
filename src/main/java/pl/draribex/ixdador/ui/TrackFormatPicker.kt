/*
 * Shows a list of player tracks in a NumberPicker wheel as readable labels and reports the chosen
 * Track to one listener. updateTrackFormats either replaces the tracks and labels or, when the
 * track indices are unchanged, only moves the selection. The picker is its own value-change and
 * scroll listener: changes made during a scroll are held back and reported once the wheel goes
 * idle, and repeat reports for the same index are dropped. Labels come from the overloaded
 * toHumanReadableText functions, which use the configurable label fields and the device locale.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.NumberPicker
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.max
import com.ixdador.player.lib.tracks.tracktype.AutoTrack
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.NoneTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import pl.draribex.lib.redgalaxyplayer.R
import timber.log.Timber

class TrackFormatPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NumberPicker(context, attrs),
    NumberPicker.OnValueChangeListener,
    NumberPicker.OnScrollListener {
    var autoAdaptiveLabel: String = context.getString(R.string.settings_autoAdaptiveLabel)

    var disabledSubtitlesLabel: String = context.getString(R.string.settings_disabledSubtitlesLabel)

    var originalTrackLabel: String = context.getString(R.string.settings_originalTrackLabel)

    var audioDescriptionTrackLabel: String =
        context.getString(R.string.settings_audioDescriptionTrackLabel)

    /**
     * At most two decimals and no trailing zeros, so 2,500,000 bps shows as 2.5.
     */
    private val mbpsFormat = DecimalFormat("#.##")

    /**
     * True while the wheel moves; onValueChange skips notifications then, so only the resting
     * position is reported, by onScrollStateChange.
     */
    private var isScrolling = false

    /**
     * Index last passed to the listener; null until the first report, so the first change is
     * always delivered.
     */
    private var lastNotifiedValue: Int? = null

    private val tracks = mutableListOf<Track>()

    var setOnTrackChangedListener: OnTrackChangeListener? = null

    init {
        // With saving off, the picker's value is not restored from saved state over a freshly set
        // track list.
        isSaveFromParentEnabled = false
        isSaveEnabled = false
        // Placeholder single blank label until tracks arrive.
        setDisplayedValues(arrayOf(" "))
        useAttrs(attrs)
        // Calls super because this class's override throws.
        super.setOnValueChangedListener(this)
        setOnScrollListener(this)
    }

    fun updateTrackFormats(newTracks: List<Track>) {
        // The lists count as equal when they have the same length and the same trackIndex
        // sequence; labels and selection flags are not compared.
        val equals =
            tracks.size == newTracks.size && newTracks.map { "${it.trackIndex}" } == tracks.map { "${it.trackIndex}" }

        val selectedIndex = newTracks.indexOfFirst { it.isSelected }
        Timber.v("equals=$equals value=$value selectedIndex=$selectedIndex")
        // Fast path: same tracks and one of them marked selected, so only the wheel position
        // moves.
        if (equals && selectedIndex >= 0) {
            val track = newTracks[value]
            val selectedTrack = newTracks[selectedIndex]
            if (selectedIndex >= 0 && value != selectedIndex) {
                updateSelection(selectedIndex)
            }
            return
        }

        Timber.d("update tracks")
        tracks.clear()
        tracks.addAll(newTracks)

        // Old labels are dropped before the range changes, so the range and the labels never
        // disagree in between.
        setDisplayedValues(null)
        minValue = 0
        // An empty list still gets the range 0..0, matching the single disabled label below.
        maxValue = max(0, newTracks.size - 1)

        val displayValues = if (newTracks.isNotEmpty()) {
            newTracks
                .map { toHumanReadableText(it) }
                .toTypedArray()
        } else {
            arrayOf(disabledSubtitlesLabel)
        }

        setDisplayedValues(displayValues)
        updateSelection(selectedIndex)
    }

    private fun updateSelection(index: Int) {
        value = index
        requestLayout()
    }

    private fun useAttrs(attrs: AttributeSet?) {
        if (attrs == null) return

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TrackFormatPicker, 0, 0
        )

        typedArray.getString(R.styleable.TrackFormatPicker_autoLabel)?.let { label ->
            autoAdaptiveLabel = label
        }
        typedArray.getString(R.styleable.TrackFormatPicker_disabledLabel)?.let { label ->
            disabledSubtitlesLabel = label
        }
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle()
    }

    /**
     * Always throws: the value change listener is registered internally by the constructor,
     * use [setOnTrackChangedListener] instead.
     */
    override fun setOnValueChangedListener(listener: NumberPicker.OnValueChangeListener) {
        error("use onTrackChangedListener property")
    }

    override fun onScrollStateChange(view: NumberPicker, scrollState: Int) {
        // Any non-idle state, touch scroll or fling, counts as scrolling.
        isScrolling = scrollState != NumberPicker.OnScrollListener.SCROLL_STATE_IDLE
        if (!isScrolling) {
            Timber.d("onScrollStateChange scrollState=SCROLL_STATE_IDLE")
            notifyValueChange(view.value)
        }
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        if (!isScrolling) {
            notifyValueChange(newVal)
        }
    }

    private fun notifyValueChange(index: Int) {
        if (lastNotifiedValue != null && lastNotifiedValue == index) return

        lastNotifiedValue = index
        // minValue is 0, so the wheel value is the position in tracks.
        val track = tracks[index]
        setOnTrackChangedListener?.invoke(this, track)
    }

    private fun toHumanReadableText(track: Track) = when (track) {
        is Track.Video -> toHumanReadableText(track)
        is Track.Audio -> toHumanReadableText(track)
        is Track.Text -> toHumanReadableText(track)
        else -> "${track.trackIndex}"
    }

    private fun toHumanReadableText(track: Track.Video): String {
        return when (track) {
            is AutoTrack.Video -> autoAdaptiveLabel
            is ExoTrack.Video -> {
                // Bitrate is in bits per second; height 720 with bitrate 3,456,789 gives "720p,
                // 3.46Mbps".
                val bitrateMbps = mbpsFormat.format(track.format.bitrate.toDouble() / 1000000)

                "${track.format.height}p, ${bitrateMbps}Mbps"
            }

            else -> ""
        }
    }

    private fun toHumanReadableText(track: Track.Text): String {
        return when (track) {
            is NoneTrack.Text -> disabledSubtitlesLabel
            is ExoTrack.Text -> {
                // A track without a language shows the disabled-subtitles label.
                track.format.language?.let { language -> getDisplayLanguage(language) }
                    ?: disabledSubtitlesLabel // fallback

            }
        }
    }

    private fun toHumanReadableText(track: Track.Audio): String {
        return when (track) {
            is ExoTrack.Audio -> {
                track.format.language?.let { language -> getDisplayLanguage(language) }
                    ?: "" // fallback
            }

            else -> ""
        }
    }

    private fun getDisplayLanguage(language: String): String {
        val languageCode = language.lowercase()
        // Compared in lowercase; these codes map to the label fields instead of going through
        // Locale.
        return if (languageCode == "qaa" || languageCode == "und") {

            // original track
            originalTrackLabel
        } else if (languageCode == "qud" || languageCode == "aud") {
            // audio description track
            audioDescriptionTrackLabel
        } else {
            // The language name is rendered in the device's first configured locale; API 24 and up
            // read the locales list, older versions the single locale field.
            Locale(language).getDisplayLanguage(
                if (Build.VERSION.SDK_INT >= 24) {
                    context.resources.configuration.locales.get(0)
                } else {
                    context.resources.configuration.locale
                }
            )
        }
    }

    /**
     * As a fun interface it can be assigned a lambda, and the invoke operator lets
     * notifyValueChange call it like a function.
     */
    fun interface OnTrackChangeListener {
        operator fun invoke(picker: TrackFormatPicker, track: Track)
    }
}
