package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.player.ui.util.SubtitleUtil

class SubtitleLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Subtitles are drawn by a single child view created here, and every size and style call goes to
   * it.
   */
  private val subtitleView: SubtitleView = SubtitleView(context)

  init {
    addView(subtitleView)
  }

  /**
   * The returned object is the inner SubtitleView itself, so cues sent to it render in this
   * layout.
   */
  fun getTextOutput(): TextOutput {
    return subtitleView
  }

  /**
   * Sets the text size to a [fraction] of the view's remaining height after its top and bottom
   * padding have been subtracted.
   */
  fun setFractionalSubtitlesSize(fraction: Float) {
    // The fraction is relative to the padded height, e.g. 0.05 of a 1000 px view with no padding
    // gives about 50 px text.
    SubtitleUtil.setFractionalSubtitlesSize(fraction, subtitleView)
  }

  /**
   * Sets the text size to a multiple of a default value.
   */
  fun setSubtitlesSizeAsMultipleDefaultSize(multiple: Float) {
    SubtitleUtil.setSubtitlesSizeAsMultipleDefaultSize(multiple, subtitleView)
  }

  fun setSubtitlesStyle(style: SubtitleStyle) {
    SubtitleUtil.setSubtitlesStyle(style, subtitleView)
  }

}
