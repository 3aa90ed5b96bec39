/*
 * Fetches payments for a list of ids by handing the list straight to the payments repository and
 * returning its Single.
 */
package pl.draribex.foapp.domain.interactor.ixdador.subscriber

import io.reactivex.Single
import pl.draribex.foapp.domain.model.payment.Payment
import pl.draribex.foapp.domain.repo.PaymentsRepo

class GetPaymentsUseCase(private val paymentsRepo: PaymentsRepo) {
    operator fun invoke(ids: List<String>): Single<List<Payment>> = paymentsRepo.getPayments(ids)
}
