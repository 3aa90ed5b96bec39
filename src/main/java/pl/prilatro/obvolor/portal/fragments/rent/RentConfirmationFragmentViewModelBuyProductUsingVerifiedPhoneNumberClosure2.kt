/*
 * Error callback that hands each Throwable it receives to the view model's
 * emitRentErrorEventOrLog.
 */
package pl.prilatro.obvolor.portal.fragments.rent

internal class RentConfirmationFragmentViewModelBuyProductUsingVerifiedPhoneNumberClosure2(
    private val viewModel: RentConfirmationFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.emitRentErrorEventOrLog(t)
    }
}
