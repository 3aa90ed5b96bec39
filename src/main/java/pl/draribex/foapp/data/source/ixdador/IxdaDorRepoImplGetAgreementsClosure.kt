/*
 * Maps a list of agreement pojos to domain agreements by handing the whole list to the injected
 * AgreementConverter in one call. The converter is held per instance, so each closure uses the
 * converter it was built with.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.AgreementConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.domain.model.agreement.Agreement

internal class IxdaDorRepoImplGetAgreementsClosure(private val converter: AgreementConverter) : (List<AgreementPojo>) -> List<Agreement> {
    override fun invoke(pojos: List<AgreementPojo>): List<Agreement> = converter.pojoListToDomainList(pojos)
}
