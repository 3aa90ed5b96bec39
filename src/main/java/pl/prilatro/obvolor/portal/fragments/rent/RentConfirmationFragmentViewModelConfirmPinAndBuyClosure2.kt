/*
 * Callback object that forwards each Throwable to emitRentErrorEventOrLog on the held view model.
 */
package pl.prilatro.obvolor.portal.fragments.rent

internal class RentConfirmationFragmentViewModelConfirmPinAndBuyClosure2(
    private val viewModel: RentConfirmationFragmentViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.emitRentErrorEventOrLog(t)
    }
}
