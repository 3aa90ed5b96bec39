/*
 * Names five edge styles for subtitle text.
 */
package com.ixdador.player.ui.view

enum class SubtitleEdgeType {
  EDGE_TYPE_NONE,
  EDGE_TYPE_OUTLINE,
  EDGE_TYPE_DROP_SHADOW,
  EDGE_TYPE_RAISED,
  EDGE_TYPE_DEPRESSED,
}
