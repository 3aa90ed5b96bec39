package pl.draribex.foapp.domain.model.redgalaxyitem.container

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * Adds no members of its own to IxdaDorItem.
 */
interface ContainerItem<T> : IxdaDorItem
