/*
 * Checks that StringListConverter turns a list into its stored string and back unchanged, even
 * when an item contains a comma, and that it still parses a plain comma-joined string and an empty
 * string.
 */
package pl.draribex.foapp.apputils.room.converter

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Lists the app keeps in Room (a subscriber's roles) read back as they were stored.
 */
class StringListConverterTest {

    @Test
    fun itemsHoldingACommaReadBackWholeAndCommaJoinedRowsStillRead() {
        val converter = StringListConverter()
        val list = listOf("Vilnius, Lithuania", "SUBSCRIBER")

        // The stored form must keep "Vilnius, Lithuania" as one item and must not split it at its
        // comma.
        assertEquals(list, converter.fromString(converter.toString(list)))
        assertEquals(listOf("SUBSCRIBER", "TESTER"), converter.fromString("SUBSCRIBER,TESTER"))
    }

    @Test
    fun anEmptyListReadsBackEmptyInBothForms() {
        val converter = StringListConverter()

        assertEquals(emptyList<String>(), converter.fromString(converter.toString(emptyList())))
        assertEquals(emptyList<String>(), converter.fromString(""))
    }
}
