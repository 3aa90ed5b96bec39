/*
 * Shows the splash layout while the view model runs initApp, then forwards to MainActivity_ and
 * finishes. Observers are attached before initApp is called. Success and error both lead to the
 * same hand-off, and an error also passes its throwable along.
 */
package pl.prilatro.obvolor.portal.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.viewmodels.SplashViewModel

class SplashActivity : AppCompatActivity() {


    private val splashViewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(R.layout.splash)
        setupObservers()
        // If another activity sits below this one in the task, forwarding happens at once without
        // waiting for initApp's result.
        if (!isTaskRoot) {
            processDeepLink()
        }
        splashViewModel.initApp()
    }

    /**
     * Copies data and action only from ACTION_VIEW intents with non-null data, and stores any
     * throwable as a Serializable under "ErrorExtra". The call to finish removes the splash from
     * the back stack.
     */
    private fun processDeepLink(throwable: Throwable? = null) {
        val intent = Intent(this, MainActivity_::class.java)
        if (Intent.ACTION_VIEW == getIntent().action) {
            val uri = getIntent().data
            if (uri != null) {
                intent.data = uri
                intent.action = getIntent().action
            }
        }
        if (throwable != null) {
            intent.putExtra("ErrorExtra", throwable)
        }
        startActivity(intent)
        finish()
    }

    private fun setupObservers() {
        splashViewModel.successLiveEvent.observe(this) {
            processDeepLink()
        }

        splashViewModel.errorLiveEvent.observe(this) {
            processDeepLink(it)
        }

    }

}
