/*
 * Defines the index, selection and support flags shared by track menu items, with a playback speed
 * item as one case.
 */
package o

internal sealed interface TrackItem {
    val trackIndex: Int
    val isSelected: Boolean
    val isSupported: Boolean

    data class Speed internal constructor(
        override val trackIndex: Int,
        override val isSelected: Boolean,
        override val isSupported: Boolean,
        val speed: Float,
        private val label: String
    ) : SummaryLabeler.UnknownEntry
}
