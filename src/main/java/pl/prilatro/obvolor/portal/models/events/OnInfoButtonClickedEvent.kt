/*
 * An event payload with a single flag, isSeries, for an info button click.
 */
package pl.prilatro.obvolor.portal.models.events

data class OnInfoButtonClickedEvent(val isSeries: Boolean)
