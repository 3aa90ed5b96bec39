/*
 * Runs a Google sign-in that requests an ID token for the configured web client plus the email,
 * then passes that ID token to the shared success callback. Before starting, login checks for a
 * previously signed-in account. If one exists, it signs that account out and calls itself again,
 * so each attempt begins with no cached account. The sign-in intent is launched through an
 * activity-result delegate keyed by a fixed string, and handleActivityResult decodes the returned
 * data. Cancellation is logged at debug level and other failures as errors, and neither reaches
 * the callback.
 */
package pl.prilatro.obvolor.portal.social

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import pl.draribex.foapp.domain.model.SocialLoginType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.utils.AndroidxActivityResultRegistryOwnerStartActivityDelegate
import timber.log.Timber

class GoogleLoginDelegate(val context: Context) : SocialLoginDelegate() {

    private val options: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    private val client: GoogleSignInClient by lazy {
        GoogleSignIn.getClient(context, options)
    }

    override fun login(activity: ComponentActivity) {
        Timber.d("Sign in start")

        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)

        if (lastSignedInAccount != null) {
            Timber.d("lastSignedInAccount != null. Signing out")
            client.signOut()
                .addOnCompleteListener {
                    Timber.d("Signed out")
                    login(activity)
                }
        } else {
            Timber.d("lastSignedInAccount == null")
            val intent = client.signInIntent
            login(activity, intent, this::handleActivityResult)
        }
    }

    private fun login(
        activity: ComponentActivity,
        intent: Intent,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        Timber.d("launch sign in intent")

        // Builds a new delegate for every launch, always under the same REQUEST_CODE key.
        val startSignIn = AndroidxActivityResultRegistryOwnerStartActivityDelegate(
            activity,
            callback, REQUEST_CODE
        )
        startSignIn.launch(intent)


    }

    private fun handleActivityResult(result: ActivityResult) {
        GoogleSignIn.getSignedInAccountFromIntent(result.data)
            .addOnSuccessListener { result ->
                Timber.d("Sign in success.")
                // Passes a missing ID token on as an empty string instead of skipping the
                // callback.
                onSuccessCallback?.invoke(result.idToken ?: "",SocialLoginType.Google.type)
            }
            .addOnFailureListener(this::handleSignInFailure)
    }

    private fun handleSignInFailure(error: Exception) {
        // Only an ApiException with the cancelled status counts as a user cancel; every other
        // exception is logged as a failure.
        if (error is ApiException && error.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            Timber.d("Sign in cancelled")
        } else {
            Timber.e(error, "Sign in failure")
        }
    }

    companion object {
        private const val REQUEST_CODE = "google-login"
    }
}
