/*
 * Shows the Facebook and Google login buttons and hands the token from either login delegate to
 * the view model shared with the parent fragment. Each button click first hides the error card and
 * then starts its delegate's login. The fragment also collects the view model's login events while
 * its view is started, and hands each failure to a LoginErrorVisualizer that fills the error card
 * or defers to the parent fragment.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.databinding.LogInWithSocialFragmentBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.binding.setup
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent
import pl.prilatro.obvolor.portal.social.FacebookLoginDelegate
import pl.prilatro.obvolor.portal.social.GoogleLoginDelegate
import pl.prilatro.obvolor.portal.social.SocialLoginDelegate
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_

class LogInWithSocialFragment : Fragment() {

    private var binding: LogInWithSocialFragmentBinding by autoCleared()

    /**
     * Scoping to the parent fragment makes this the parent's view model instance, so login results
     * reach the parent; requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val loginViewModel: LoginV2ViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(LoginV2ViewModel::class.java)
    }

    private var facebookLogin: SocialLoginDelegate? = null
    private var googleLogin: SocialLoginDelegate? = null

    private val actionHelper: ActionHelper by lazy {
        ActionHelper_.getInstance_(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LogInWithSocialFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loginLinks.setup(actionHelper)

        // Both delegates report success the same way, through socialLogin with the social type and
        // token. Only the Facebook delegate is also registered as an observer of this fragment's
        // lifecycle.
        facebookLogin = FacebookLoginDelegate().apply {
            setSuccessCallback { socialType, token -> loginViewModel.socialLogin(socialType, token) }
            lifecycle.addObserver(this)
        }

        googleLogin = GoogleLoginDelegate(requireContext()).apply {
            setSuccessCallback { socialType, token -> loginViewModel.socialLogin(socialType, token) }
        }

        // Hiding the card before each attempt keeps an earlier failure from showing while a new
        // login runs.
        binding.loginWithFacebookButton.setOnClickListener {
            hideErrorCard()
            facebookLogin?.login(fragment = this)
        }

        binding.loginWithGoogleButton.setOnClickListener {
            hideErrorCard()
            googleLogin?.login(fragment = this)
        }

        // The parent fragment is passed so that errors mapped to a dialog can be shown by
        // LoginV2Fragment.
        val visualizer = LoginErrorVisualizer(binding.loginErrorCard, parentFragment)
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view is below STARTED, and
            // collectLatest cancels a handler still running when a newer event arrives; only
            // Failure events act here.
            loginViewModel.loginViewEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { event ->
                if (event is LoginViewEvent.Failure) {
                    visualizer.showError(event.apiError)
                }
            }
        }
    }

    private fun hideErrorCard() {
        // GONE also frees the card's layout space, unlike INVISIBLE.
        binding.loginErrorCard.root.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
    }

}
