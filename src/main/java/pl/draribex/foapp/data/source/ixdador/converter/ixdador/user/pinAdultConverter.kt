/*
 * Maps an adult PIN pojo to the domain model. A missing subscriberPassword becomes an empty
 * string, and only the pojo-to-domain direction is defined.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.AdultPinPojo
import pl.draribex.foapp.domain.model.AdultPin

object pinAdultConverter : Converter<Nothing, AdultPinPojo, AdultPin> {

    override fun pojoToDomain(pojo: AdultPinPojo): AdultPin =
        AdultPin(
            pin = pojo.pin,
            subscriberPassword = pojo.subscriberPassword.orEmpty()
        )

}
