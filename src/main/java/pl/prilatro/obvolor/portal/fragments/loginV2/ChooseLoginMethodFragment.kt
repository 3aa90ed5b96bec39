/*
 * Inflates the list screen and hands the action helper to the links area. It fills the method list
 * with an adapter whose click callback forwards the chosen method to the view model. Both the view
 * model and the helper are looked up lazily, on first use in onViewCreated.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.databinding.ChooseLoginMethodFragmentBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.adapters.LoginMethodAdapter
import pl.prilatro.obvolor.portal.fragments.loginV2.binding.setup
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_

/**
 * First step of the login: the list of login methods (password, partners, social). Choosing one
 * moves the shared login view model, scoped to the parent login fragment, to that method's screen.
 */
class ChooseLoginMethodFragment : Fragment() {

    private var binding by autoCleared<ChooseLoginMethodFragmentBinding>()

    private val loginViewModel: LoginV2ViewModel by lazy {
        // Works only while this fragment is a child of another fragment; requireParentFragment
        // throws otherwise.
        ViewModelProvider(requireParentFragment()).get(LoginV2ViewModel::class.java)
    }

    private val actionHelper: ActionHelper by lazy {
        // Reads the activity on first use, which is in onViewCreated, when the fragment is
        // attached.
        ActionHelper_.getInstance_(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChooseLoginMethodFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginLinks.setup(actionHelper)
        binding.methodList.adapter = LoginMethodAdapter { loginViewModel.selectLoginMethod(it) }
    }
}
