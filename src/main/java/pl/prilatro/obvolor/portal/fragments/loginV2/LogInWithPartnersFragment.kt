/*
 * Shows a list of login partners and starts a partner login through a view model shared with the
 * parent fragment. Partner lists arrive as LiveData and go into the adapter. A tap on a partner
 * hides the error card and calls loginWithPartner. Failure events come from a flow collected only
 * while the view is started, and are shown on the error card.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.databinding.LogInWithPartnersFragmentBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.adapters.PartnersAdapter
import pl.prilatro.obvolor.portal.fragments.loginV2.binding.setup
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_

class LogInWithPartnersFragment : Fragment() {

    private var binding by autoCleared<LogInWithPartnersFragmentBinding>()
    /**
     * Scoped to the parent fragment so sibling fragments share one instance; requireParentFragment
     * throws IllegalStateException if this fragment has no parent.
     */
    private val loginViewModel: LoginV2ViewModel by lazy {
        val parent = requireParentFragment()
        ViewModelProvider(parent).get(LoginV2ViewModel::class.java)
    }

    private val actionHelper: ActionHelper by lazy {
        ActionHelper_.getInstance_(activity)
    }

    /**
     * The lambda reads binding on each tap, so it always targets the current view even though the
     * adapter outlives view recreation.
     */
    private val adapter: PartnersAdapter by lazy {
        PartnersAdapter {
            binding.loginErrorCard.root.visibility = View.GONE
            loginViewModel.loginWithPartner(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LogInWithPartnersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorVisualizer = LoginErrorVisualizer(binding.loginErrorCard, parentFragment)
        binding.loginLinks.setup(actionHelper)
        binding.partnersList.adapter = adapter
        // Tying the observer to viewLifecycleOwner stops adapter updates once the view is
        // destroyed.
        loginViewModel.loginPartners.observe(viewLifecycleOwner) { adapter.items = it }

        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.loginViewEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    // Any other event type is ignored here.
                    if(it is LoginViewEvent.Failure) {
                        errorVisualizer.showError(it.apiError)
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
    }
}
