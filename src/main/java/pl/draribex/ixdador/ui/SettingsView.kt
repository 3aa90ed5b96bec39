/*
 * Hosts a settings panel with video-quality, audio and subtitle track pickers and a close button.
 * submitTrackList splits incoming tracks by subtype and hands each picker its own list. A track
 * picked in any picker is forwarded unchanged to onSettingsChangedEventListener. Label texts are
 * read once, at construction, from XML attributes with string-resource fallbacks.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixdador.player.lib.tracks.tracktype.ExoTrack
import com.ixdador.player.lib.tracks.tracktype.Track
import pl.draribex.lib.redgalaxyplayer.R
import pl.draribex.lib.redgalaxyplayer.databinding.SettingsViewBinding

internal class SettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Declared before the init block so it is already inflated and attached when useAttrs and
     * initViewControls read its views.
     */
    private val binding = SettingsViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onSettingsChangedEventListener: ((Track) -> Unit)? = null
    var onSettingsClosedListener: (() -> Unit)? = null

    init {
        useAttrs(attrs, binding)
        initViewControls(binding)
    }

    private fun initViewControls(binding: SettingsViewBinding) {
        // The panel is GONE before the callback runs, so a listener reading visibility sees it
        // hidden.
        binding.closeSettingsButton.setOnClickListener {
            visibility = GONE
            onSettingsClosedListener?.invoke()
        }

        // Only the track is passed on, so the caller can tell which picker it came from only by
        // the track's subtype.
        binding.qualityPicker.setOnTrackChangedListener = TrackFormatPicker.OnTrackChangeListener {
            _,
            track
            ->
            onSettingsChangedEventListener?.invoke(track)
        }

        binding.audioTrackPicker.setOnTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _, track ->
            onSettingsChangedEventListener?.invoke(track)
        }

        binding.subtitlesPicker.setOnTrackChangedListener = TrackFormatPicker.OnTrackChangeListener { _, track ->
            onSettingsChangedEventListener?.invoke(track)
        }
    }

    private fun useAttrs(attrs: AttributeSet?, binding: SettingsViewBinding) {
        // With no attributes nothing is assigned, so every label keeps its text from the inflated
        // layout rather than the string-resource fallbacks.
        if (attrs == null) return

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingsView,
            0,
            0
        )

        binding.videoLabel.text = attributes.getString(R.styleable.SettingsView_videoPickerLabel)
            ?: context.getString(R.string.settings_videoPickerLabel)

        binding.audioLabel.text = attributes.getString(R.styleable.SettingsView_audioPickerLabel)
            ?: context.getString(R.string.settings_audioPickerLabel)

        binding.textLabel.text = attributes.getString(R.styleable.SettingsView_textPickerLabel)
            ?: context.getString(R.string.settings_textPickerLabel)

        binding.subtitlesPicker.disabledSubtitlesLabel =
            attributes.getString(R.styleable.SettingsView_disabledSubtitleLabel)
                ?: context.getString(R.string.settings_disabledSubtitlesLabel)

        binding.qualityPicker.autoAdaptiveLabel =
            attributes.getString(R.styleable.SettingsView_autoAdaptationLabel)
                ?: context.getString(R.string.settings_autoAdaptiveLabel)

        // This one value feeds both the audio and subtitle pickers, so both show the same text.
        val originalTrackLabel = attributes.getString(R.styleable.SettingsView_originalTrackLabel)
            ?: context.getString(R.string.settings_originalTrackLabel)

        binding.audioTrackPicker.originalTrackLabel = originalTrackLabel
        binding.subtitlesPicker.originalTrackLabel = originalTrackLabel

        val audioDescriptionTrackLabel =
            attributes.getString(R.styleable.SettingsView_audioDescriptionTrackLabel)
                ?: context.getString(R.string.settings_audioDescriptionTrackLabel)

        binding.audioTrackPicker.audioDescriptionTrackLabel = audioDescriptionTrackLabel
        binding.subtitlesPicker.audioDescriptionTrackLabel = audioDescriptionTrackLabel

        // Recycled only after the last read, because a recycled TypedArray can no longer be read.
        attributes.recycle()
    }

    /**
     * Tracks of any other subtype are dropped, and an empty collection gives each picker an empty
     * list.
     */
    fun submitTrackList(tracks: Collection<Track>) {
        val text = tracks
            .mapNotNull { it as? Track.Text }

        val audio = tracks
            .mapNotNull { it as? Track.Audio }

        // Video tracks are ordered by bitrate; tracks without a known bitrate come first
        val video = tracks
            .mapNotNull { it as? Track.Video }
            .sortedBy { (it as? ExoTrack.Video)?.format?.bitrate }

        // Video tracks that are not ExoTrack.Video also sort as null and join the front group;
        // sortedBy is stable, so bitrates [800000, null, 300000] become [null, 300000, 800000].
        binding.qualityPicker.updateTrackFormats(video)
        binding.audioTrackPicker.updateTrackFormats(audio)
        binding.subtitlesPicker.updateTrackFormats(text)
    }
}
