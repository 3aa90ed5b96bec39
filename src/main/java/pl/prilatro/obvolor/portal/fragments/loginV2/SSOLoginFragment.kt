/*
 * Shows a dialog hosting a WebView that loads the URL from its arguments and hands each navigation
 * the page attempts to LoginV2ViewModel.checkUrlAndLogin. The view model is taken from the parent
 * fragment, so the dialog and its parent share it, and the dialog dismisses itself when that view
 * model emits CloseWebView. The binding lives only between onCreateView and onDestroyView, where
 * all WebView cookies are also cleared. Before its own start, onStart calls a method on the dialog
 * window by reflection, with class, field and method names rebuilt by decodeString from a byte
 * table.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.ActivityUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import pl.prilatro.obvolor.portal.fragments.BaseDialogFragment
import pl.prilatro.obvolor.portal.databinding.SsoLoginFragmentBinding
import pl.prilatro.obvolor.portal.fragments.loginV2.models.LoginViewEvent

class SSOLoginFragment : BaseDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; setupWebView reaches it through safe
     * calls.
     */
    private var binding: SsoLoginFragmentBinding? = null

    /**
     * Scoped to the parent fragment's ViewModelStore so this dialog and its parent share one
     * instance; requireParentFragment throws if the dialog was not added as a child fragment.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(LoginV2ViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SsoLoginFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing url_arg both fall back to an empty string, which is then
        // loaded as is.
        val url = arguments?.getString("url_arg")?.orEmpty() ?: ""
        // Collection follows the view lifecycle, so it stops when the view is destroyed;
        // collectLatest cancels handling of an older event once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            loginViewModel.loginViewEvent.collectLatest { loginViewEvent ->
                if (loginViewEvent is LoginViewEvent.CloseWebView) {
                    dismiss()
                }
            }
        }

        setupWebView(url)
    }

    private fun setupWebView(url: String) {
        binding?.webView?.apply {
            // JavaScript and DOM storage are both enabled for the loaded page.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Every intercepted navigation URL goes to the view model for checking;
                    // returning the super result lets the WebView go on loading the URL itself.
                    request?.url?.let { loginViewModel.checkUrlAndLogin(it) }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            loadUrl(url)
        }
    }

    override fun onDestroyView() {
        // Clears every WebView cookie so a later session starts without this one's cookies; the
        // completion callback ignores its result.
        CookieManager.getInstance().removeAllCookies { }
        // Dropped before super so nothing keeps a reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        // The whole reflective step is skipped when ActivityUtils reports the activity unusable or
        // the dialog has no window.
        if (ActivityUtils.isUsable(activity)) {
            val window: Any? = dialog?.window
            if (window != null) {
                // Class, field and method names are decoded from ENCODED_NAMES at runtime.
                val names = ENCODED_NAMES
                val holderName = arrayOfNulls<Any>(1)
                // The arguments for decodeString are themselves read from ENCODED_NAMES; the
                // result is the holder class name.
                decodeString(31, names[27], (-names[36]).toByte(), holderName)
                val holderClass = Class.forName(holderName[0] as String)
                val fieldName = arrayOfNulls<Any>(1)
                decodeString(names[71].toShort(), names[7], names[20], fieldName)
                // Reads a static int field, hence the null receiver; this value becomes the single
                // argument of the invoke below.
                val value = holderClass.getField(fieldName[0] as String).getInt(null)
                try {
                    val invokeArguments = arrayOf<Any?>(value)
                    val targetName = arrayOfNulls<Any>(1)
                    decodeString(names[21].toShort(), names[27], names[26], targetName)
                    val targetClass = Class.forName(targetName[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeString(names[7].toShort(), names[27], names[7], methodName)
                    // Looks up a public method taking one primitive int on the named class and
                    // invokes it on the dialog window.
                    targetClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(window, *invokeArguments)
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method in
                    // InvocationTargetException, so its cause is rethrown when present.
                    throw e.cause ?: e
                }
            }
        }
        // super.onStart runs only after the window call has finished.
        super.onStart()
    }

    companion object {

        const val TAG = "SSOLoginFragment"
        const val URL_ARG = "url_arg"

        private val ENCODED_NAMES = byteArrayOf()
        private const val DECODE_SEED = 137

        /**
         * Builds length + 8 bytes: the first is start * 27 + 70, and each later byte adds
         * ENCODED_NAMES[index] - 3 to the previous one, with index starting at 69 - offset * 2 and
         * advanced before each read. For example, length 2 and start 1 give ten bytes, the first
         * being 97. The bytes are read as ISO-8859-1 and the string is written to out[0].
         */
        private fun decodeString(length: Short, start: Byte, offset: Byte, out: Array<Any?>) {
            var value = start * 27 + 70
            var index = 69 - offset * 2
            val size = length + 8
            val source = ENCODED_NAMES
            val result = ByteArray(size)
            var position: Int
            if (source == null) {
                value = value + size - 3
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + source[index] - 3
                position = next
            }
        }

        /**
         * The URL is stored under URL_ARG and the dialog shown under TAG; the manager given must
         * belong to the fragment owning LoginV2ViewModel, because the dialog looks that view model
         * up on its parent.
         */
        fun showNewInstance(fragmentManager: FragmentManager, url: String) {
            SSOLoginFragment().apply {
                arguments = bundleOf(URL_ARG to url)
            }.show(fragmentManager, TAG)
        }
    }
}
