package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The registration request as Moshi writes it for subscribers/register: each accepted agreement by its id.
 */
class RegisterRequestBodyJsonTest {

    @Test
    fun acceptedAgreementsAreWrittenUnderTheirId() {
        val json = Moshi.Builder().build().adapter(RegisterRequestBody::class.java)
            .toJson(RegisterRequestBody("ona@example.lt", "x7k2", setOf(RegisterRequestBody.AgreementIdDto(1), RegisterRequestBody.AgreementIdDto(3))))

        assertEquals("""{"login":"ona@example.lt","captcha":"x7k2","agreements":[{"id":1},{"id":3}]}""", json)
    }
}
