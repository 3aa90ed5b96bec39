/*
 * Turns remote legal and help documents into domain Document values, each delivered as an Rx
 * Single. Terms and conditions and the privacy policy both go through getAgreementAsDocument: it
 * first loads the main agreement ids, then fetches the chosen agreement by its id, converts it and
 * returns its document. Help and contact needs no id lookup and is converted straight from its
 * pojo. Each getter builds a new Single on every access, and no request runs until that Single is
 * subscribed.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.AgreementConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.DocumentConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.MainAgreementsIdsPojo
import pl.draribex.foapp.domain.model.Document
import pl.draribex.foapp.domain.repo.DocumentRepo

class DocumentRepoImpl(
        private val ixdaDorRemoteService: IxdaDorRemoteService
): DocumentRepo {

    override val termsAndConditions: Single<Document> get() {
        return getAgreementAsDocument { mainAgreements -> ixdaDorRemoteService.getTermsAndConditions(mainAgreements.termsAndConditions.id) }
    }

    override val privacyPolicy: Single<Document> get() {
        return getAgreementAsDocument { mainAgreements -> ixdaDorRemoteService.getPrivacyPolicy(mainAgreements.privacyPolicy.id) }
    }

    override val helpAndContact: Single<Document> get() {
        return ixdaDorRemoteService
                .getHelpAndContactDocument()
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map(DocumentConverter::pojoToDomain)
    }

    // Loads the main agreement ids, fetches the agreement picked by selection and exposes it as a document
    private fun getAgreementAsDocument(selection: (MainAgreementsIdsPojo) -> Single<AgreementPojo>): Single<Document> {
        // If the converted agreement has no document, the !! below throws inside map, and the
        // Single reports it as an error rather than emitting.
        return ixdaDorRemoteService
            .getMainAgreementsIds()
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
            .flatMap { agreementIds -> selection(agreementIds)}
            .map(AgreementConverter::pojoToDomain)
            .map { agreement -> agreement.agreementDocument!! }
    }
}
