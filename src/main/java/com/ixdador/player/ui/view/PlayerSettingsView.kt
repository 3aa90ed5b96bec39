/*
 * Shows a player's video, audio and subtitle tracks as three lists under headers, with a close
 * button. Construction inflates the layout, binds the three header-list wrappers, gives each list
 * an adapter, and then applies the header labels from XML attributes. Once setPlayer registers the
 * listener, each track change is mapped to label-and-format pairs, split by format subclass and
 * pushed to the matching list. Item clicks go through onTrackItemClickCallback, which sets the
 * track on the player when no callback is assigned.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdador.player.extension.toHumanReadableText
import com.ixdador.player.lib.R
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat

class PlayerSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * Property initializers and init blocks run in source order, so the layout is inflated before
     * bindViews looks up its children.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.player_settings_view, this)
    //Header containers
    private lateinit var videoHeaderRecyclerView: HeaderRecyclerViewWrapper
    private lateinit var audioHeaderRecyclerView: HeaderRecyclerViewWrapper
    private lateinit var subtitleHeaderRecyclerView: HeaderRecyclerViewWrapper

    //Close button
    private lateinit var closeButton: View

    //Callbacks
    var onCloseButtonClickCallback: (() -> Unit)? = null
        get() = field ?: {
            // Assigning null brings this default back, so the close button then hides the panel.
            visibility = View.GONE
        }

    var onTrackItemClickCallback: ((TrackFormat) -> Unit)? = null
        get() = field ?: {
            // Before setPlayer is called, player is null and a click does nothing.
            player?.setTrack(it)
        }

    private var player: IxdaDorPlayer? = null

    var trackFormatItemMapper: ((List<TrackFormat>) -> List<Pair<String, TrackFormat>>)? = null
        get() = field ?: {
            // The default mapper keeps the input order and labels each format with its
            // human-readable text.
            it.map { f -> Pair(first = f.toHumanReadableText(context), second = f) }
        }
        set(value) {
            field = value
            // Setting a mapper replaces all three adapters with new ones, and the lists are
            // refilled on the next track change.
            initSettingsAdapters()
        }

    init {
        bindViews()
        // bindViews must run first, because handleTypedArray writes to the header fields that it
        // binds.
        handleTypedArray(attrs)
    }

    /**
     * This is initialized after the init block, which is safe because only setPlayer uses it. For
     * example, two video formats, one audio format and no text formats give the subtitle list an
     * empty update.
     */
    private val trackFormatChangedListener = OnTrackFormatChangedListener {
        trackFormatItemMapper?.invoke(it)?.run {
            this.filter { f -> f.second is TrackFormat.VideoTrackFormat }
                .run { (videoHeaderRecyclerView.recyclerView.adapter as AbstractTrackFormatAdapter<*>).update(this) }
            this.filter { f -> f.second is TrackFormat.AudioTrackFormat }
                .run { (audioHeaderRecyclerView.recyclerView.adapter as AbstractTrackFormatAdapter<*>).update(this) }
            this.filter { f -> f.second is TrackFormat.TextTrackFormat }
                .run { (subtitleHeaderRecyclerView.recyclerView.adapter as AbstractTrackFormatAdapter<*>).update(this) }
        }
    }

    private fun bindViews() {
        videoHeaderRecyclerView = view.findViewById(R.id.videoTrackList)
        audioHeaderRecyclerView = view.findViewById(R.id.audioTrackList)
        subtitleHeaderRecyclerView = view.findViewById(R.id.subtitlesTrackList)

        closeButton = view.findViewById(R.id.closeSettings)

        closeButton.setOnClickListener {
            onCloseButtonClickCallback?.invoke()
        }
        initSettingsAdapters()
    }

    private fun handleTypedArray(attrs: AttributeSet?) {
        // With no attributes, the header text is not set here.
        attrs ?: return

        val a: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsView, 0, 0)
        // Each label falls back to a string resource when the attribute is missing.
        val videoLabel: String = a.run {
            getString(R.styleable.SettingsView_videoPickerLabel)
                ?: context.getString(R.string.settings_videoPickerLabel)
        }
        val audioLabel: String = a.run {
            getString(R.styleable.SettingsView_audioPickerLabel)
                ?: context.getString(R.string.settings_audioPickerLabel)
        }
        val textLabel: String = a.run {
            getString(R.styleable.SettingsView_textPickerLabel)
                ?: context.getString(R.string.settings_textPickerLabel)
        }

        videoHeaderRecyclerView.header.text = videoLabel
        audioHeaderRecyclerView.header.text = audioLabel
        subtitleHeaderRecyclerView.header.text = textLabel
        a.recycle()
    }

    private fun initSettingsAdapters(
        trackFormatAdapter: AbstractTrackFormatAdapter<*>? = null,
    ) {
        // Each list gets its own LinearLayoutManager. If an adapter is passed in, that one
        // instance is shared by all three lists.
        listOf(videoHeaderRecyclerView, audioHeaderRecyclerView, subtitleHeaderRecyclerView).forEach {
            it.recyclerView.layoutManager = LinearLayoutManager(it.recyclerView.context)
            it.recyclerView.adapter = trackFormatAdapter ?: TrackFormatRecyclerViewAdapter(
                { clickedTrackFormat -> onTrackItemClickCallback?.invoke(clickedTrackFormat) }
            )
        }
    }

    fun setHeadersColor(@ColorInt color: Int) {
        videoHeaderRecyclerView.setHeaderColor(color)
        audioHeaderRecyclerView.setHeaderColor(color)
        subtitleHeaderRecyclerView.setHeaderColor(color)
    }

    /**
     * These labels replace any labels set from XML attributes.
     */
    fun setHeadersText(videoText: String, audioText: String, subtitleText: String) {
        videoHeaderRecyclerView.header.text = videoText
        audioHeaderRecyclerView.header.text = audioText
        subtitleHeaderRecyclerView.header.text = subtitleText
    }

    fun setPlayer(player: IxdaDorPlayer) {
        // When switching players, the listener is detached from the previous player.
        if (this.player != player) {
            this.player?.removeTrackFormatChangedListener(trackFormatChangedListener)
            this.player = player
        }

        // Removing before adding leaves a single registration when the same player is passed
        // again.
        this.player?.removeTrackFormatChangedListener(trackFormatChangedListener)
        this.player?.addTrackFormatChangedListener(trackFormatChangedListener)
    }

    fun setTrackColors(@ColorInt inactiveColor: Int, @ColorInt activeColor: Int) {
        listOf(videoHeaderRecyclerView, audioHeaderRecyclerView, subtitleHeaderRecyclerView).forEach {
            (it.recyclerView.adapter as TrackFormatRecyclerViewAdapter).setInactiveColor(inactiveColor)
            (it.recyclerView.adapter as TrackFormatRecyclerViewAdapter).setActiveColor(activeColor)
        }
        (audioHeaderRecyclerView.recyclerView.adapter as TrackFormatRecyclerViewAdapter).setInactiveColor(inactiveColor)
        (audioHeaderRecyclerView.recyclerView.adapter as TrackFormatRecyclerViewAdapter).setActiveColor(activeColor)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Touches that no child handles are consumed here, so they don't reach views behind the
        // panel.
        return true
    }
}
