/*
 * Hosts the login flow, swapping child fragments in one container as the view model's login state
 * changes. The view model feeds the banner, state and loading flag as LiveData observed with the
 * view lifecycle, and sends one-shot events through a flow that can close this fragment, open the
 * SSO screen or switch the activity to profiles. Back presses and the back arrow both go to the
 * view model's back(), so it alone decides which step comes next.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.analytics.ReportPopupEventUseCase
import pl.draribex.foapp.domain.model.analytics.ReportViewType
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.LoginV2FragmentBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewState
import pl.prilatro.obvolor.portal.models.BannerSource
import pl.prilatro.obvolor.portal.models.Cover
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.utils.ImageLoaderBridge
import pl.prilatro.obvolor.portal.utils.ToastUtils

class LoginV2Fragment : BaseFragment() {
    private var binding: LoginV2FragmentBinding by autoCleared()
    private val loginViewModel by viewModel<LoginV2ViewModel>()
    private val imageLoaderBridge: ImageLoaderBridge by inject()
    private val toastUtils: ToastUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner makes the callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            // Only handle back while this fragment is visible; otherwise it is handed on
            if (!this@LoginV2Fragment.isVisible) {
                // The callback disables itself before re-dispatching, so the press skips it and
                // reaches the next handler instead of looping back here. It is enabled again
                // afterwards so later presses are caught.
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
                isEnabled = true
                return@addCallback
            }
            loginViewModel.back()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LoginV2FragmentBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LOGIN view is reported only when isFirstRun() returns true.
        if(isFirstRun()){
            loginViewModel.report("LOGIN", ReportViewType.MY_ACCOUNT)
        }
        binding.backArrow.setOnClickListener {
            loginViewModel.back()
        }
        // Observers bound to viewLifecycleOwner detach when the view is destroyed, so they never
        // write to a binding whose view is gone.
        loginViewModel.bannerUrl.observe(viewLifecycleOwner) { loadBackgroundImage(it) }
        loginViewModel.loginViewState.observe(viewLifecycleOwner) { bind(it) }
        loginViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope and stops with the view. With
            // collectLatest, a newer event cancels the handling of an older one that is still
            // running.
            loginViewModel.loginViewEvent.collectLatest {
                when(it){
                    is LoginViewEvent.Success -> {
                        // On Success the fragment is removed, and then MainActivity is asked to
                        // show profiles. The safe cast skips that call if the host is another
                        // activity.
                        removeSelf()
                        (activity as? MainActivity)?.showProfiles(true)
                    }
                    is LoginViewEvent.SSOLogin -> {
                        SSOLoginFragment.showNewInstance(childFragmentManager, it.webViewUrl)
                    }
                    is LoginViewEvent.Close -> {
                        removeSelf()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun bind(state: LoginViewState) {
        // The back arrow is hidden only on CHOOSE_METHOD, the first step.
        binding.backArrow.visibility =
            if (state != LoginViewState.CHOOSE_METHOD) View.VISIBLE else View.GONE

        // As an expression, this when must cover every state, so a new state needs its own branch
        // here.
        val fragmentToLoad = when (state) {
            is LoginViewState.CHOOSE_METHOD -> ChooseLoginMethodFragment::class.java
            is LoginViewState.WITH_PASSWORD -> LogInWithPasswordFragment::class.java
            is LoginViewState.WITH_SOCIAL -> LogInWithSocialFragment::class.java
            is LoginViewState.WITH_PARTNERS -> LogInWithPartnersFragment::class.java
        }

        loadContentFragment(fragmentToLoad)

    }

    private fun loadContentFragment(fragmentClass: Class<out Fragment>) {
        val findFragmentByTag = childFragmentManager.findFragmentByTag(fragmentClass.simpleName)
        // The tag is the class's simple name. If the same state arrives twice, for example
        // WITH_PASSWORD, the second lookup finds the visible child and skips it, so the shown
        // fragment is not recreated.
        if ((findFragmentByTag == null) || !findFragmentByTag.isVisible) {
            childFragmentManager.beginTransaction().apply {
                // newInstance() works through reflection, so each child class needs a public
                // no-argument constructor.
                replace(R.id.fragment_container, fragmentClass.newInstance(), fragmentClass.simpleName)
                setReorderingAllowed(true)
            }.commit()
        }
    }


    private fun loadBackgroundImage(banners: Map<String, List<Cover>>) {
        // The banner map is wrapped in a BannerSource lambda, and pickBanner decides which banner
        // and headers to use.
        val banner = imageLoaderBridge.pickBanner(BannerSource { banners })
        val imageUrl = banner.imageUrl
        val headers = banner.headers.headers


        // Each header pair is added to the image request. The default background appears if
        // loading fails (error) or if the URL is null (fallback).
        binding.backgroundImageView.load(imageUrl) {
            for ((key, value) in headers) {
                addHeader(key, value)
            }
            error(R.drawable.login_default_background)
            fallback(R.drawable.login_default_background)
        }
    }

    fun showErrorDialog(title: String, message: String) {
        // This needs an attached activity and an existing view. requireActivity() and
        // viewLifecycleOwner both throw if called outside that window.
        toastUtils.showErrorDialogWithReport(
            requireActivity(),
            viewLifecycleOwner.lifecycle,
            title,
            ReportPopupEventUseCase.PopupType.ERROR_INFO,
            message
        )
    }

    override fun onStart() {
        super.onStart()
    }
}
