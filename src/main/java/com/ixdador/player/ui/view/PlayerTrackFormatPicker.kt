/*
 * Presents a list of TrackFormat entries as the picker's values and reports selections.
 * updateTrackFormats replaces the stored list, sets the range to 0..size-1 and sets labels from
 * toHumanReadableText. Each value change is reported to the listener as the old and new
 * TrackFormat, looked up by index in the stored list.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.ixdador.player.extension.toHumanReadableText
import com.ixdador.player.lib.settings.TrackFormat

class PlayerTrackFormatPicker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : NumberPicker(context, attributeSet), NumberPicker.OnValueChangeListener {

    var onPlayerTrackFormatChangeListener: OnPlayerTrackFormatChangeListener? = null

    private val tracks: MutableList<TrackFormat> = mutableListOf()
    private var isInitSetValue = false

    init {
        setOnValueChangedListener(this)
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Picker values map directly to list positions because minValue is always 0.
        onPlayerTrackFormatChangeListener?.invoke(this, tracks[oldVal], tracks[newVal])
    }

    fun updateTrackFormats(tracks: List<TrackFormat>) {
        // On an empty list the old entries, displayedValues and the range keep their previous
        // values.
        if (tracks.isEmpty()) return
        this.tracks.clear()
        this.tracks.addAll(tracks)

        // displayedValues is cleared before the range changes because NumberPicker rejects a
        // maxValue beyond the length of the current displayed values array.
        displayedValues = null
        minValue = 0
        maxValue = tracks.size - 1
        displayedValues = tracks.map { track -> track.toHumanReadableText(context) }.toTypedArray()

        // The initially selected track is applied only on the first update.
        if (!isInitSetValue) {
            isInitSetValue = true
            val selectedIndex = tracks.indexOfFirst { it.isSelected }
            value = selectedIndex
        }
    }

    fun interface OnPlayerTrackFormatChangeListener {
        fun invoke(
            picker: PlayerTrackFormatPicker?,
            oldValue: TrackFormat,
            newValue: TrackFormat
        )
    }
}
