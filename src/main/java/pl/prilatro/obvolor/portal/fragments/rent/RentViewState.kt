package pl.prilatro.obvolor.portal.fragments.rent

import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.draribex.foapp.domain.model.payment.TVodVerificationMethod
import pl.prilatro.obvolor.portal.managers.rent.GetMsisdnCountryPrefixUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetPaymentSystemUseCase
import pl.prilatro.obvolor.portal.managers.rent.GetTvodVerificationMethodUseCase

sealed class RentViewState {
    /**
     * First step of phone (MSISDN) verification, before a verification code is available.
     */
    class PhoneFirstStep(val msisdnPrefix: String) : RentViewState()

    /**
     * Second step of phone (MSISDN) verification, once a verification code is available.
     */
    object PhoneSecondStep : RentViewState()

    /**
     * Verification by PIN.
     */
    object Pin : RentViewState()

    /**
     * No phone or PIN verification; a payment system is set.
     */
    class DefaultWithPayment(val paymentSystem: PaymentSystem) : RentViewState()

    /**
     * No phone or PIN verification and no payment system set.
     */
    object DefaultWithoutPayment : RentViewState()

    object Init : RentViewState()

    class Factory(
        val getTvodVerificationMethodUseCase: GetTvodVerificationMethodUseCase,
        private val getMsisdnCountryPrefixUseCase: GetMsisdnCountryPrefixUseCase,
        private val getPaymentSystemUseCase: GetPaymentSystemUseCase
    ) {
        /**
         * The verification method is checked first; the payment system is read only when neither
         * MSISDN nor PIN applies.
         */
        fun create(verificationCode: String?): RentViewState = when (getTvodVerificationMethodUseCase.invoke()) {
            TVodVerificationMethod.MSISDN -> {
                // A null code means no code exists yet, so the flow starts at the first phone
                // step; any non-null code, even empty, goes to the second.
                if (verificationCode == null) {
                    // A missing country prefix becomes an empty string, so PhoneFirstStep always
                    // gets a non-null prefix.
                    PhoneFirstStep(getMsisdnCountryPrefixUseCase.invoke().orEmpty())
                } else {
                    PhoneSecondStep
                }
            }

            TVodVerificationMethod.PIN -> {
                Pin
            }

            else -> {
                // A null payment system is treated like NOT_SET, so both lead to
                // DefaultWithoutPayment.
                val system = getPaymentSystemUseCase.invoke() ?: PaymentSystem.NOT_SET
                if (system != PaymentSystem.NOT_SET) {
                    DefaultWithPayment(system)
                } else {
                    DefaultWithoutPayment
                }
            }
        }
    }
}
