/*
 * The dialog binds its view on creation. onViewCreated then wires the captcha image and the three
 * buttons to the login view model and, on a first creation with the reload flag, asks for a new
 * image. show() puts that flag into the arguments and opens the dialog under a fixed tag.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import pl.prilatro.obvolor.portal.databinding.CaptchaDialogFragmentBinding

/**
 * The captcha asked for after repeated failed password logins: shows the captcha image of the
 * login view model (scoped to the parent login fragment), sends the typed text, and can ask for a
 * new image. With "reload" a new image is requested when the dialog opens.
 */
class CaptchaDialogFragment : DialogFragment() {

    private var binding: CaptchaDialogFragmentBinding? = null

    private val loginViewModel: LoginV2ViewModel by lazy {
        // requireParentFragment throws unless the dialog was shown through a child fragment
        // manager of the login fragment, so show() must be given that manager.
        ViewModelProvider(requireParentFragment()).get(LoginV2ViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CaptchaDialogFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Observing with viewLifecycleOwner ends with the view, so a new image never reaches a
        // binding that has already been cleared.
        loginViewModel.captchaImage.observe(viewLifecycleOwner) { binding.captchaImageView.setImageBitmap(it) }
        binding.refreshCaptchaButton.setOnClickListener { loginViewModel.refreshCaptcha() }
        binding.notAcceptedButton.setOnClickListener { dismiss() }
        // the password screen closes this dialog when the login goes on (hideCaptchaFragment)
        binding.acceptedButton.setOnClickListener {
            loginViewModel.sendCaptcha(binding.captchaEditText.text.toString())
        }
        // A null saved state means a first creation; after a recreation the flag is not acted on
        // again, so a rotation does not fetch another image.
        if (savedInstanceState == null && requireArguments().getBoolean(RELOAD_ARG)) {
            loginViewModel.refreshCaptcha()
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment does not keep the destroyed views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "CaptchaDialogFragment"
        private const val RELOAD_ARG = "reload"

        fun show(fragmentManager: FragmentManager, reload: Boolean) {
            CaptchaDialogFragment().apply {
                arguments = bundleOf(RELOAD_ARG to reload)
            }.show(fragmentManager, TAG)
        }
    }
}
