/*
 * Runs a Facebook login that asks for read permissions and hands the resulting access token to the
 * shared success callback. The class must be added as a lifecycle observer. onCreate registers the
 * callback with the login manager and onDestroy unregisters it, so results are handled only
 * between those two events. Cancel and error are only logged and never reach the success callback.
 */
package pl.prilatro.obvolor.portal.social

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import pl.draribex.foapp.domain.model.SocialLoginType
import timber.log.Timber

class FacebookLoginDelegate : SocialLoginDelegate(), DefaultLifecycleObserver {


    private val logInReadPermissions = listOf("public_profile", "email")

    private val callbackManager by lazy {
        CallbackManager.Factory.create()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Creates both lazy values on first use, so callbackManager already exists by the time
        // login passes it in.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }


    override fun login(activity: ComponentActivity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager, logInReadPermissions)
    }

    private val facebookCallback by lazy {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                Timber.d("Facebook login onSuccess: recentlyGrantedPermissions={${result.recentlyGrantedPermissions}}")
                val token = result.accessToken.token
                // If no success callback has been set, the token is dropped.
                onSuccessCallback?.invoke(token, SocialLoginType.Facebook.type)
            }

            override fun onCancel() {
                Timber.d("Facebook login onCancel")
            }

            override fun onError(error: FacebookException) {
                Timber.e(error, "Facebook login failure")
            }
        }
    }
}
