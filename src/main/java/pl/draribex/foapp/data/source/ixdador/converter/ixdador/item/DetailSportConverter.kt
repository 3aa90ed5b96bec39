/*
 * Turns a CategoryPojo into a CategorySport whose type is always IxdaDorItem.Type.DETAIL. As in
 * the other converters, only pojoToDomain does real work; the remaining directions forward to
 * Converter defaults with a Void? entity. Private image helpers pick the 16x9 and 1x1 main and
 * mini URLs. The category's elements are converted one by one through IxdaDorItemConverter, and
 * the main category through MainCategoryConverter.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.MainCategoryConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.CategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get1x1ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini1x1ImageUri
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.category.CategorySport
import pl.draribex.foapp.domain.model.category.CategorySportLevel
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object DetailSportConverter : Converter<Void?, CategoryPojo, CategorySport> {

    override fun domainToEntity(sport: CategorySport): Void? = super.domainToEntity(sport)

    override fun domainToPojo(sport: CategorySport): CategoryPojo = super.domainToPojo(sport)

    override fun entityToDomain(v: Void?): CategorySport? = super.entityToDomain(v)
    override fun pojoListToEntityList(list: List<CategoryPojo>): List<Void?> =
        super.pojoListToEntityList(list)

    override fun pojoToEntity(pojo: CategoryPojo): Void? = super.pojoToEntity(pojo)

    /**
     * Each image helper returns "" when images is null or the chosen variant is absent, so the
     * image fields are never null.
     */
    private fun CategoryPojo.get16x9MainUrl(): String =
        this.images?.get16x9ImageUri() ?: ""

    private fun CategoryPojo.get16x9MiniUrl(): String =
        this.images?.getMini16x9ImageUri() ?: ""

    private fun CategoryPojo.get1x1MainUrl(): String =
        this.images?.get1x1ImageUri() ?: ""

    private fun CategoryPojo.get1x1MiniUrl(): String =
        this.images?.getMini1x1ImageUri() ?: ""

    /**
     * name is filled from title as well, so both hold the same text. level is looked up with
     * valueOf, which throws IllegalArgumentException for a string that matches no
     * CategorySportLevel constant; a null level stays null. Elements with a null item are dropped
     * before conversion. kids, isCatalog and isAutoplay are copied unchanged. layout runs with
     * CategoryPojo's companion as receiver so that getLayoutType declared there can be called on
     * the pojo.
     */
    override fun pojoToDomain(pojo: CategoryPojo): CategorySport = with(pojo) {
        CategorySport(
            id = id ?: -123,
            title = title ?: "",
            type = IxdaDorItem.Type.DETAIL,
            categoryType = categoryType?.name ?: "",
            description = description ?: "",
            imageMainUrl = get16x9MainUrl(),
            imageMiniUrl = get16x9MiniUrl(),
            squareMainUrl = get1x1MainUrl(),
            squareMiniUrl = get1x1MiniUrl(),
            slug = slug ?: "",
            level = level?.let { CategorySportLevel.valueOf(it) },
            label = label ?: "",
            externalUid = pojo.externalUid ?: "",
            name = title ?: "",
            itemType = pojo.itemType ?: "",
            kids = kids,
            key = pojo.key ?: "",
            elements = pojo.elements.mapNotNull { it.item }
                .map { IxdaDorItemConverter.pojoToDomain(it) },
            isCatalog = pojo.isCatalog,
            isAutoplay = pojo.isAutoplay,
            layout = CategoryPojo.run { pojo.getLayoutType() },
            mainCategory = mainCategory?.let { MainCategoryConverter.pojoToDomain(it) } ?: Category.EMPTY,
        )
    }
}
