/*
 * Sends the entered PIN for confirmation and completes only on a successful response. Any other
 * response fails with a RentError mapped from its error body, so a code such as
 * SUBSCRIBER_INVALID_PIN becomes the PIN error text.
 */
package pl.prilatro.obvolor.portal.managers.rent

import io.reactivex.Completable
import pl.prilatro.obvolor.portal.models.Pin
import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class ConfirmPinUseCase(
    private val client: IxdaDorClient,
) {
    fun invoke(pinCode: String): Completable {
        return client.confirmPin(Pin.builder().pin(pinCode).build())
            .flatMapCompletable { response ->
                if (response.isSuccessful) {
                    Completable.complete()
                } else {
                    Completable.error(RentErrorMapper.mapToRentError(response.errorBody()?.string()))
                }
            }
    }
}
