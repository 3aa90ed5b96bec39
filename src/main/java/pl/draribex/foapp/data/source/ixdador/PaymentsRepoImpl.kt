/*
 * Forwards payment calls to the remote service, each subscribed on the io scheduler and passed
 * through mapNetworkExceptions. Payment list responses are converted to domain Payment objects.
 * After a payment attempt, the paid products are reloaded whether the payment succeeded or failed.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.PaymentConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.model.payment.Payment
import pl.draribex.foapp.domain.model.payment.PaymentBody
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.PaymentsRepo

class PaymentsRepoImpl(
        private val ixdaDorRemoteService: IxdaDorRemoteService,
        private val paidProductRepo: PaidProductRepo
): PaymentsRepo {
    override fun getPayments(paymentChannelIds: List<String>): Single<List<Payment>> {
        return ixdaDorRemoteService.getPaymentsForPaymentChannels(paymentChannelIds)
                .subscribeOn(Schedulers.io())
                .mapNetworkExceptions()
                .map {
                    // Only the items field of the response is converted; any other response data
                    // is dropped here.
                    PaymentConverter.pojoListToDomainList(it.items)
                }
    }

    override fun providePhoneNumber(msisdnData: MsisdnData): Completable =
            ixdaDorRemoteService.providePhoneNumber(msisdnData = msisdnData).subscribeOn(Schedulers.io()).mapNetworkExceptions()

    /**
     * On success, the reload runs next and its errors are turned into completion, so the payment
     * still completes. On a payment error, the reload still runs, and then the original throwable
     * is re-emitted. onErrorResumeNext can only see payment errors, because the reload in andThen
     * never fails.
     */
    override fun makePayment(paymentChannelId: Int, productId: Int, msisdn: String, retrievalRef: String?, sourceId: String?): Completable =
            ixdaDorRemoteService.makePayment(paymentChannelId, productId, msisdn, PaymentBody(retrievalRef, sourceId))
                    .subscribeOn(Schedulers.io())
                    .mapNetworkExceptions()
                    .andThen(paidProductRepo.reloadPaidProducts().onErrorComplete())
                    .onErrorResumeNext { throwable ->
                        paidProductRepo
                                .reloadPaidProducts()
                                .onErrorComplete()
                                .andThen(Completable.error(throwable))
                    }
}
