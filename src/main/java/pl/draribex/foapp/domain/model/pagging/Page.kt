/*
 * Pairs a list of items with the page metadata that describes them.
 */
package pl.draribex.foapp.domain.model.pagging

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

class Page(val items: List<IxdaDorItem>, val meta: PageMetadata)
