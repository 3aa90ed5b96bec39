/*
 * Error handler that passes any Throwable to the view model's emitRentErrorEventOrLog.
 */
package pl.prilatro.obvolor.portal.fragments.rent

internal class RentConfirmationFragmentViewModelLoadPaymentDataClosure2(
    private val viewModel: RentConfirmationFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.emitRentErrorEventOrLog(t)
    }
}
