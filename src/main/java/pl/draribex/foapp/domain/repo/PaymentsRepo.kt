/*
 * Declares payment options looked up by barcodes, payment execution, and phone number submission.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.model.payment.Payment

interface PaymentsRepo {
    fun getPayments(barcodes: List<String>): Single<List<Payment>>
    /**
     * transactionId and phoneNumber default to null; the product id, payment id and pin are
     * required.
     */
    fun makePayment(productId: Int, paymentId: Int, paymentPin: String, transactionId: String? = null, phoneNumber: String? = null): Completable
    fun providePhoneNumber(msisdnData: MsisdnData): Completable
}
