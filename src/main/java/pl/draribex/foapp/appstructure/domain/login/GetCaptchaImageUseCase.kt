/*
 * Fetches a captcha image from IxdaDorClient and unwraps the response body into raw bytes.
 */
package pl.draribex.foapp.appstructure.domain.login

import io.reactivex.Single

import pl.prilatro.obvolor.portal.network.ixdador.IxdaDorClient

class GetCaptchaImageUseCase(
    private val client: IxdaDorClient
) {
    operator fun invoke(): Single<ByteArray> {
        return client.getCaptchaImage(true).map { it.bytes() }
    }
}
