/*
 * Translates gender between three forms: the pojo, the entity nested in SubscriberDetailsEntity,
 * and the domain model. Each direction matches MALE, FEMALE and OTHER one to one. A value
 * therefore keeps its meaning across a chain such as pojo to entity to domain.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo
import pl.draribex.foapp.domain.model.subscriber.GenderType

object GenderConverter :
    Converter<SubscriberDetailsEntity.GenderTypeEntity, GenderTypePojo, GenderType> {
    /**
     * Each when lists all three constants with no else, so adding a gender to any of the enums
     * fails compilation here until it is mapped.
     */
    override fun pojoToDomain(pojo: GenderTypePojo) = pojo.run {
        when (this) {
            GenderTypePojo.MALE -> GenderType.MALE
            GenderTypePojo.FEMALE -> GenderType.FEMALE
            GenderTypePojo.OTHER -> GenderType.OTHER
        }
    }


    override fun entityToDomain(entity: SubscriberDetailsEntity.GenderTypeEntity): GenderType =
        entity.run {
            when (this) {
                SubscriberDetailsEntity.GenderTypeEntity.MALE -> GenderType.MALE
                SubscriberDetailsEntity.GenderTypeEntity.FEMALE -> GenderType.FEMALE
                SubscriberDetailsEntity.GenderTypeEntity.OTHER -> GenderType.OTHER
            }
        }

    /**
     * Gives the stored form of a pojo value; MALE becomes GenderTypeEntity.MALE.
     */
    override fun pojoToEntity(pojo: GenderTypePojo): SubscriberDetailsEntity.GenderTypeEntity =
        pojo.run {
            when (this) {
                GenderTypePojo.MALE -> SubscriberDetailsEntity.GenderTypeEntity.MALE
                GenderTypePojo.FEMALE -> SubscriberDetailsEntity.GenderTypeEntity.FEMALE
                GenderTypePojo.OTHER -> SubscriberDetailsEntity.GenderTypeEntity.OTHER
            }
        }

    /**
     * Although the parameter is named entity, it takes the domain type. This is the reverse of
     * pojoToDomain, so a round trip returns the same constant.
     */
    override fun domainToPojo(entity: GenderType): GenderTypePojo =
        entity.run {
            when (this) {
                GenderType.MALE -> GenderTypePojo.MALE
                GenderType.FEMALE -> GenderTypePojo.FEMALE
                GenderType.OTHER -> GenderTypePojo.OTHER
            }
        }

}
