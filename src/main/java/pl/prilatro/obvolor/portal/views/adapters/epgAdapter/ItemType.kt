/*
 * Row kinds whose ordinals serve as EpgProgramAdapter view types; Program is the only one.
 */
package pl.prilatro.obvolor.portal.views.adapters.epgAdapter

enum class ItemType {
    Program,
}
