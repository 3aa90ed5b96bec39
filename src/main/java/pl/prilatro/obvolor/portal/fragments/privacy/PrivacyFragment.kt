/*
 * Shows the privacy document in a WebView with accept and decline buttons, and closes itself once
 * the user accepts or declines. The view model loads the HTML, and the fragment watches three of
 * its streams: the loading flag drives the spinner, the HTML is pushed into the WebView and
 * enables Accept, and the saved event closes the fragment. The WebView client keeps asset pages
 * inside the view and hands any other link to the system. Its page start and finish callbacks feed
 * the same loading flag that the initial fetch sets.
 */
package pl.prilatro.obvolor.portal.fragments.privacy

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.PrivacyFragmentBinding
import pl.prilatro.obvolor.portal.fragments.BaseFragment
import timber.log.Timber

class PrivacyFragment : BaseFragment() {
    /**
     * When the binding is cleared, the WebView it holds is destroyed, so a recreated view always
     * starts with a fresh WebView.
     */
    private var binding: PrivacyFragmentBinding by autoCleared {
        it.internalLayout.webView.destroy()
    }

    private val viewModel: PrivacyFragmentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here; the fragment machinery adds the returned root
        // itself.
        binding = PrivacyFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView client is installed before any HTML can reach the view, so the first page
        // load already reports its progress; loadPrivacy runs last, once every observer and
        // listener is wired.
        setupWebView()
        setupObservers()
        setupUserInteractions()
        viewModel.loadPrivacy()
    }

    private fun setupWebView() {
        binding.internalLayout.webView.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.privacy_webview_bg))
        binding.internalLayout.webView.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView,
                                                      url: String
                ): Boolean {
                    // Bundled asset pages stay in the WebView, everything else opens externally
                    if (url.contains(ANDROID_ASSET_CONTAINS)) {
                        return false
                    }
                    // If no app can handle the intent, or the URI is malformed, the error is only
                    // logged and the user stays on the page.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                    // Returning true stops the WebView from navigating, whether or not the
                    // external launch worked.
                    return true
                }

                override fun onPageStarted(view: WebView,
                                           url: String?,
                                           favicon: Bitmap?
                ) {
                    super.onPageStarted(view,
                                        url,
                                        favicon)
                    viewModel.startLoading()
                }

                override fun onPageFinished(view: WebView,
                                            url: String?
                ) {
                    super.onPageFinished(view,
                                         url)
                    viewModel.stopLoading()
                }
            }
    }

    private fun setupUserInteractions() {
        binding.internalLayout.apply {
            positive.setOnClickListener {
                viewModel.onPrivacyAccept()
            }
            // Declining only removes the fragment; no preference is written.
            negative.setOnClickListener {
                removeSelf()
            }
        }
    }

    private fun setupObservers() {
        viewModel.apply {
            isLoading.observe(viewLifecycleOwner) {
                binding.internalLayout.loading.root.isVisible = it
            }
            privacyHtml.observe(viewLifecycleOwner) {
                // Accept stays disabled until a document has arrived, because the value starts as
                // null.
                binding.internalLayout.positive.isEnabled = it != null
                it?.let { html ->
                    binding.internalLayout.webView.loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_WRAP), MIME_TYPE,
                        ENCODING
                    )
                }
            }
            // Fired only after the acceptance has been stored.
            privacySavedEvent.observe(viewLifecycleOwner) {
                removeSelf()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {

        /**
         * Matched as a substring anywhere in the URL, not only as a prefix.
         */
        const val ANDROID_ASSET_CONTAINS = "android_asset"
        /**
         * Tells loadData that the payload is Base64 rather than URL-encoded.
         */
        const val ENCODING = "base64"
        const val MIME_TYPE = "text/html; charset=utf-8"

        @JvmStatic
        fun newInstance() = PrivacyFragment()
    }
}
