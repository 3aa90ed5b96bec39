/*
 * A String?-to-Unit callback whose invoke ignores its argument and does nothing.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

internal object LoginV2ViewModelCaptchaCallbackClosure : (String?) -> Unit {

    override fun invoke(result: String?) {
    }
}
