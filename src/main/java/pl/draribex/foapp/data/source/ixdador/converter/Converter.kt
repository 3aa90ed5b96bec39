package pl.draribex.foapp.data.source.ixdador.converter

interface Converter<EntityModel, PojoModel, DomainModel> {

    fun pojoToDomain(pojo: PojoModel): DomainModel? = TODO()

    fun entityToDomain(entity: EntityModel): DomainModel? = TODO()

    fun domainToPojo(domain: DomainModel): PojoModel = TODO()

    fun domainToEntity(domain: DomainModel): EntityModel = TODO()

    fun pojoToEntity(pojo: PojoModel): EntityModel? = TODO()

    /**
     * Unlike the other list helpers, this keeps nulls, so the output size always equals the input
     * size.
     */
    fun pojoListToEntityList(pojos: List<PojoModel>): List<EntityModel?> =
        pojos.map { pojoToEntity(it) }

    /**
     * mapNotNull drops every pojo whose conversion returns null.
     */
    fun pojoListToDomainList(pojos: List<PojoModel>): List<DomainModel> =
        pojos.mapNotNull { pojoToDomain(it) }

    fun entityListToDomainList(entities: List<EntityModel>): List<DomainModel> =
        entities.mapNotNull { entityToDomain(it) }
}
