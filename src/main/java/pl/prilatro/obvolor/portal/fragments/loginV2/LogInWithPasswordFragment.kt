/*
 * Shows a login form, nested in a parent fragment, that collects an email or phone number plus a
 * password and passes them to a view model shared with that parent. The view model holds the
 * active identifier type and the country prefix. The fragment observes both, swapping the visible
 * input field and label to match. Login results come back as a flow of view events: field errors
 * and captcha show or hide requests are handled here, and every other event goes to
 * LoginErrorVisualizer. Typing in any field clears all error visuals, and onCreateView must run
 * before onViewCreated because every setup step reads the binding.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.galverex.android.i18n.I18N
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.LogInWithPasswordFragmentBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.binding.setup
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent
import pl.prilatro.obvolor.portal.fragments.loginV2.models.UserIdentifier
import pl.prilatro.obvolor.portal.utils.ActionHelper
import pl.prilatro.obvolor.portal.utils.ActionHelper_

class LogInWithPasswordFragment : Fragment() {

    private var binding by autoCleared<LogInWithPasswordFragmentBinding>()

    /**
     * Scoped to the parent fragment, so the parent and its other children share this instance. The
     * lazy lookup runs requireParentFragment on first access, which throws if this fragment has no
     * parent.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(LoginV2ViewModel::class.java)
    }

    private val actionHelper: ActionHelper by lazy {
        ActionHelper_.getInstance_(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LogInWithPasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginLinks.setup(actionHelper)
        setupTabs()
        setupTextListener()
        setupOnClickListeners()
        setupObservers()
    }

    /**
     * Both identifiers are read and passed whichever tab is active. Nothing is trimmed or
     * validated here, so choosing and checking the values is left to loginWithCredentials.
     */
    private fun onLogInClicked() {
        val userEmail = binding.emailEditText.text.toString()
        val userPhone = binding.phoneInput.phoneEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        loginViewModel.loginWithCredentials(userEmail, userPhone, password)
    }

    private fun setupOnClickListeners() {
        binding.forgetPasswordTextView.setOnClickListener { resetPassword() }
        binding.logInButton.setOnClickListener { onLogInClicked() }
        binding.revealPasswordIcon.setOnClickListener { revealPasswordClicked() }
    }

    private fun setupTabs() {
        binding.emailTab.titleTextView.text = ResProvider.getString(R.string.account_details_email)
        binding.phoneTab.titleTextView.text = ResProvider.getString(R.string.account_details_phone)
        binding.emailTab.icon.setImageResource(R.drawable.envelope)
        binding.phoneTab.icon.setImageResource(R.drawable.phone)
        binding.emailTab.root.setOnClickListener {
            // Tapping the already active tab does nothing. This tab sets only the indicators,
            // while the input swap comes from the userIdentifier observer, so the indicators'
            // starting state comes from the layout.
            if (loginViewModel.userIdentifier.value != UserIdentifier.EMAIL) {
                loginViewModel.switchUserIdentifier(UserIdentifier.EMAIL)
                binding.emailTabIndicator.visibility = View.VISIBLE
                binding.phoneTabIndicator.visibility = View.GONE
            }
        }
        binding.phoneTab.root.setOnClickListener {
            if (loginViewModel.userIdentifier.value != UserIdentifier.PHONE) {
                loginViewModel.switchUserIdentifier(UserIdentifier.PHONE)
                binding.phoneTabIndicator.visibility = View.VISIBLE
                binding.emailTabIndicator.visibility = View.GONE
            }
        }
    }

    private fun setupObservers() {
        // A null identifier falls through to the else branch and leaves the current form as it is.
        loginViewModel.userIdentifier.observe(viewLifecycleOwner, Observer { userIdentifier ->
            when (userIdentifier) {
                UserIdentifier.EMAIL -> showEmailForm()
                UserIdentifier.PHONE -> showPhoneForm()
                else -> Unit
            }
        })

        loginViewModel.countryPrefix.observe(viewLifecycleOwner, Observer {
            binding.phoneInput.countryCodeTextView.text = it
        })

        // Created once per view and reused for every event that the branches below do not handle.
        // parentFragment is passed as is and may be null.
        val loginErrorVisualizer = LoginErrorVisualizer(binding.loginErrorCard, parentFragment)

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED. collectLatest
            // cancels handling of an event still in progress when a newer one arrives.
            loginViewModel.loginViewEvent.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest {
                when (it) {
                    is LoginViewEvent.FieldInvalid -> {
                        showFieldInvalidError(it)
                    }
                    is LoginViewEvent.ShowCaptcha -> {
                        showCaptchaFragment()
                    }
                    is LoginViewEvent.CaptchaMismatch -> {
                        // The reload flag only takes effect when no captcha dialog exists yet. If
                        // one is already showing, showCaptchaFragment returns without touching it,
                        // so the mismatch does not reload that dialog.
                        showCaptchaFragment(reload = true)
                    }
                    is LoginViewEvent.ResetCaptcha -> {
                        hideCaptchaFragment()
                    }
                    is LoginViewEvent.ResetCaptchaWithError -> {
                        hideCaptchaFragment()
                        showFieldInvalidError(it.error)
                    }
                    else -> {
                        loginErrorVisualizer.visualize(it)
                    }
                }
            }
        }
    }

    /**
     * A dialog already in the parent's manager is found only by this tag string, so it must match
     * the tag under which CaptchaDialogFragment.show adds the dialog. Otherwise, repeated
     * ShowCaptcha events would stack dialogs.
     */
    internal fun showCaptchaFragment(reload: Boolean = false) {
        val tag = "CaptchaDialogFragment"
        val existingFragment = parentFragmentManager.findFragmentByTag(tag)
        if (existingFragment == null) {
            CaptchaDialogFragment.show(parentFragmentManager, reload)
        }
    }

    internal fun hideCaptchaFragment() {
        val tag = "CaptchaDialogFragment"
        // The safe cast means a fragment under this tag that is not a DialogFragment, or no
        // fragment at all, is left alone.
        val existingFragment = parentFragmentManager.findFragmentByTag(tag) as? DialogFragment
        existingFragment?.dismiss()
    }

    private fun setupTextListener() {
        val textChangeListener = object : TextWatcher {
            // One watcher is shared by all three fields. Any edit hides the error card and the
            // field message and resets both identifier inputs to their normal background, even the
            // hidden one.
            override fun afterTextChanged(s: Editable?) {
                if (binding.loginErrorCard.root.visibility == View.VISIBLE) {
                    binding.loginErrorCard.root.visibility = View.GONE
                }
                if (binding.fieldInvalidTextView.visibility == View.VISIBLE) {
                    binding.fieldInvalidTextView.visibility = View.GONE
                }
                showErrorInField(isError = false, userIdentifier = UserIdentifier.EMAIL)
                showErrorInField(isError = false, userIdentifier = UserIdentifier.PHONE)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        binding.emailEditText.addTextChangedListener(textChangeListener)
        binding.phoneInput.phoneEditText.addTextChangedListener(textChangeListener)
        binding.passwordEditText.addTextChangedListener(textChangeListener)
    }

    private fun showEmailForm() {
        binding.identifierTextView.text = ResProvider.getString(R.string.subscriber_email_address)
        binding.emailEditText.visibility = View.VISIBLE
        binding.phoneInput.root.visibility = View.GONE
    }

    private fun showPhoneForm() {
        binding.identifierTextView.text = ResProvider.getString(R.string.subscriber_phone_number_label)
        // INVISIBLE rather than GONE keeps the email field's layout space reserved while the phone
        // input is shown.
        binding.emailEditText.visibility = View.INVISIBLE
        binding.phoneInput.root.visibility = View.VISIBLE
    }

    private fun resetPassword() {
        loginViewModel.report("FORGOT_PASSWORD", ReportViewType.MY_ACCOUNT)
        // The analytics report is sent before the browser opens, so it is recorded even if opening
        // the URL fails.
        actionHelper.openBrowser(loginViewModel.getResetPasswordUrl())
    }

    internal fun showFieldInvalidError(fieldInvalid: LoginViewEvent.FieldInvalid) {
        binding.fieldInvalidTextView.text = I18N.getI18NString(fieldInvalid.errorStringRes)
        binding.fieldInvalidTextView.visibility = View.VISIBLE
        // With no identifier value yet, the error highlight goes on the email field.
        showErrorInField(
            isError = true,
            userIdentifier = loginViewModel.userIdentifier.value ?: UserIdentifier.EMAIL
        )
    }

    private fun showErrorInField(isError: Boolean, userIdentifier: UserIdentifier) {
        // Background drawable level 1 marks an error and level 0 clears it. How each level looks
        // depends on the backgrounds' drawables. Any identifier other than EMAIL highlights both
        // the phone layout and the country code card.
        val level = if (isError) 1 else 0
        if (userIdentifier == UserIdentifier.EMAIL) {
            binding.emailEditText.background.level = level
        } else {
            binding.phoneInput.parentLayout.background.level = level
            binding.phoneInput.countryCodeCard.background.level = level
        }
    }

    private fun revealPasswordClicked() {
        binding.run {
            // The current transformation decides the next state. A masked field, using
            // PasswordTransformationMethod, switches to HideReturnsTransformationMethod and shows
            // ic_show_pass. Any other state switches back to masking with ic_hide_pass, so
            // repeated taps alternate between the two.
            val (transformationMethod, drawableRes) = if (passwordEditText.transformationMethod is PasswordTransformationMethod) {
                HideReturnsTransformationMethod.getInstance() to R.drawable.ic_show_pass
            } else {
                PasswordTransformationMethod.getInstance() to R.drawable.ic_hide_pass
            }
            passwordEditText.transformationMethod = transformationMethod
            revealPasswordIcon.setImageResource(drawableRes)
        }
    }

    /**
     * Only delegates to the superclass. Event collection restarts at STARTED on its own through
     * flowWithLifecycle.
     */
    override fun onStart() {
        super.onStart()
    }
}
