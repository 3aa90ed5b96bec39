/*
 * Prefills a LoginRequest builder with device, OS and app details, so that login callers only have
 * to add their credentials.
 */
package pl.draribex.foapp.appstructure.domain.login

import android.content.Context
import android.os.Build

import java.util.Locale

import pl.prilatro.obvolor.portal.models.LoginRequest
import pl.prilatro.obvolor.portal.utils.AndroidUtils
import pl.prilatro.obvolor.portal.utils.Strings

class GetBasicLoginRequestBuilder(
    private val applicationContext: Context,
    private val androidUtils: AndroidUtils
) {
    operator fun invoke(): LoginRequest.Builder {
        var maker: String = Build.MANUFACTURER.trim()
        // Capitalizes the first letter of the trimmed manufacturer, e.g. "samsung" becomes
        // "Samsung". The isNotEmpty check keeps an empty manufacturer from being indexed.
        if (maker.isNotEmpty()) {
            maker = maker[0].toString().uppercase() + maker.substring(1)
        }
        // Removes the manufacturer from the model in three casings. For example, model "Samsung
        // SM-G991B" with maker "Samsung" yields "SM-G991B".
        val agent = Build.MODEL.replace(maker, "")
            .replace(maker.lowercase(Locale.getDefault()), "")
            .replace(maker.uppercase(Locale.getDefault()), "")
            .trim()

        return LoginRequest.builder()
            .agent(agent)
            .os("Android")
            .uid(androidUtils.getDeviceId(applicationContext))
            .maker(maker)
            .agentVersion(Build.BOARD)
            .osVersion(Build.VERSION.RELEASE)
            .appVersion(Strings.getAppVersion())
            .rememberMe(true)
    }
}
