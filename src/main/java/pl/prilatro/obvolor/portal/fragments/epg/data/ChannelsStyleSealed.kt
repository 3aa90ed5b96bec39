/*
 * Channel layout choice: either a plain list, or a grid with columnsNumber columns.
 */
package pl.prilatro.obvolor.portal.fragments.epg.data

/** define channels style */
sealed class ChannelsStyleSealed {
    object List : ChannelsStyleSealed()

    class Grid(val columnsNumber: Int) : ChannelsStyleSealed()
}
