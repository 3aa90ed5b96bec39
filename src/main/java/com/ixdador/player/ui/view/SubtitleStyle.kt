/*
 * Immutable subtitle appearance values that can only be made through the nested Builder, because
 * the constructor is private. The Builder holds mutable fields with defaults, its chainable
 * setters overwrite them, and build copies the current values into a new SubtitleStyle. Changing
 * the Builder afterwards doesn't alter styles it has already built.
 */
package com.ixdador.player.ui.view

import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt

data class SubtitleStyle private constructor(val foregroundColor: Int,
                                             val backgroundColor: Int,
                                             val windowColor: Int,
                                             val edgeType: SubtitleEdgeType,
                                             val edgeColor: Int,
                                             val typeface: Typeface?) {

    class Builder {

        /**
         * Defaults: white text on a black background, a transparent window, no edge, and a white
         * edge color that is only relevant once an edge type is set.
         */
        var foregroundColor = Color.WHITE
        var backgroundColor = Color.BLACK

         var windowColor = Color.TRANSPARENT
         var edgeType = SubtitleEdgeType.EDGE_TYPE_NONE
         var edgeColor = Color.WHITE

         /**
          * Stays null unless setTypeface is called, and that setter accepts only a non-null
          * Typeface.
          */
         var typeface: Typeface? = null

        // Chainable setters get their own JVM names so they don't clash with the property setters
        @JvmName("setForegroundColor_2")
        fun setForegroundColor(@ColorInt color: Int) = apply {
            foregroundColor = color
        }

        @JvmName("setBackgroundColor_2")
        fun setBackgroundColor(@ColorInt color: Int) = apply {
            backgroundColor = color
        }

        @JvmName("setWindowColor_2")
        fun setWindowColor(@ColorInt color: Int) = apply {
            windowColor = color
        }

        @JvmName("setEdgeType_2")
        fun setEdgeType(edgeType: SubtitleEdgeType) = apply {
            this.edgeType = edgeType
        }

        @JvmName("setEdgeColor_2")
        fun setEdgeColor(@ColorInt color: Int) = apply {
            edgeColor = color
        }

        @JvmName("setTypeface_2")
        fun setTypeface(typeface: Typeface) = apply {
            this.typeface = typeface
        }

        /**
         * Reads the fields at call time, so the same Builder can be reused and changed between
         * builds.
         */
        fun build(): SubtitleStyle {
            return SubtitleStyle(
                    foregroundColor,
                    backgroundColor,
                    windowColor,
                    edgeType,
                    edgeColor,
                    typeface
            )
        }
    }
}
