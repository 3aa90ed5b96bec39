/*
 * Base for social logins: subclasses start the login from an activity and report token and login
 * type through onSuccessCallback.
 */
package pl.prilatro.obvolor.portal.social

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

abstract class SocialLoginDelegate {


    var onSuccessCallback:OnSuccessCallback?=null

    fun interface OnSuccessCallback{
        operator fun invoke(token:String, type:String)
    }

    fun setSuccessCallback(callback:OnSuccessCallback?) {
        onSuccessCallback = callback
    }

    abstract fun login(activity: ComponentActivity)

    fun login(fragment: Fragment) {
        // requireActivity throws when the fragment is detached.
        login(fragment.requireActivity() as ComponentActivity)
    }
}
