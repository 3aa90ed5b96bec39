/*
 * Converts bookmarks between API objects, stored entities and domain Bookmark values, with
 * BookmarkItemDao as the shared item store. Going from API or domain to entity, the full item is
 * written to BookmarkItemDao and the entity keeps only the item's id and type. Going from entity
 * to domain, the item is read back by that key. So an entity can be turned into a domain Bookmark
 * only after pojoToEntityWithType or composeBookmarkEntity has stored its item.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkItemDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.ZonedDateTimeMIN

object BookmarkConverter {

    fun pojoListToEntityList(
        pojos: List<BookmarkPojo>,
        bookmarkType: BookmarkTypePojo
    ): List<BookmarkEntity> {
        // Pojos with no item, or whose item converts to null, are dropped, so the result can be
        // shorter than the input.
        return pojos.mapNotNull {
            pojoToEntityWithType(it, bookmarkType)
        }
    }

    fun pojoToEntityWithType(
        pojo: BookmarkPojo,
        bookmarkType: BookmarkTypePojo
    ): BookmarkEntity? {
        return pojo.item?.let { item ->
            IxdaDorItemConverter.pojoToDomain(item)?.let {
                // The entity holds only the item's key, so the item must be stored here for
                // entityToDomain to find it later.
                BookmarkItemDao.setItem(it)

                // bookmarkType.toEntity() throws IllegalArgumentException for NOT_DEFINED or
                // NOT_KNOWN, and that exception leaves pojoListToEntityList uncaught.
                BookmarkEntity(
                    productId = it.id,
                    productType = it.type,
                    bookmarkType = bookmarkType.toEntity(),
                    playTime = pojo.playTime ?: 0,
                    watchedAt = pojo.watchedAt,
                    modifiedAt = pojo.modifiedAt ?: ZonedDateTimeMIN
                )
            }
        }
    }

    fun entityListToDomainList(entities: List<BookmarkEntity>): List<Bookmark> {
        // One entity whose item is not stored makes the whole result an empty list, not a partial
        // one.
        return kotlin.runCatching {
            entities.map { entityToDomain(it) }
        }.getOrDefault(emptyList())
    }

    fun entityToDomain(entity: BookmarkEntity): Bookmark {
        // Throws NoSuchElementException when the item for this key was never stored.
        val item =
            BookmarkItemDao.getItem(IxdaDorItem.Key(entity.productId, entity.productType))
                ?: throw NoSuchElementException("IxdaDor item for product id=${entity.productId} type=${entity.productType} is not in cache (yet?)")

        return Bookmark(
            item = item,
            bookmarkType = entity.bookmarkType.toDomain(),
            playTime = entity.playTime ?: 0,
            watchedAt = entity.watchedAt,
            modifiedAt = entity.modifiedAt
        )
    }

    fun composeBookmarkEntity(
        item: IxdaDorItem,
        type: Bookmark.Type,
        playTime: Int? = null
    ): BookmarkEntity {
        // The item is stored first so that entityToDomain can resolve this entity; modifiedAt
        // comes from ServerTime rather than the device clock.
        BookmarkItemDao.setItem(item)

        return BookmarkEntity(
            productId = item.id,
            productType = item.type,
            bookmarkType = type.toEntity(),
            playTime = playTime,
            watchedAt = null,
            modifiedAt = ServerTime.asZonedDateTime()
        )
    }

}
