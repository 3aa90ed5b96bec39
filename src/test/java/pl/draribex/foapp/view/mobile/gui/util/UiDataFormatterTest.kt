/*
 * Checks that createMetaData renders a Link item as a closed HTML anchor and joins it to the next
 * item with " | ".
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Metadata lines built from their raw items.
 */
class UiDataFormatterTest {

    @Test
    fun aLinkItemIsAClosedAnchorBeforeTheNextItem() {
        val line = UiDataFormatter.createMetaData(null, UiRawData.Link("https://example.lt/terms", "Terms"), UiRawData.Text("2024"))

        assertEquals("<a href='https://example.lt/terms'>Terms</a> | 2024", line)
    }
}
