/*
 * Drives login v2 through MainActivity_ under Robolectric against StubServerTest's server:
 * password login, the two help links, the captcha demanded after failed logins, a failing captcha
 * refresh, back with the login hidden, partner login in a WebView and Google sign-in with no
 * account. Tests start as a guest, launch the activity into the shared main field and reach each
 * form through the DataBindingUtil binding of a LoginV2Fragment child. idleUntil serves both as a
 * condition poll and, with a condition that is never true, as a pause of the given milliseconds.
 */
package pl.prilatro.obvolor.portal.fragments.loginV2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.allViews
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.prilatro.obvolor.portal.StubServerTest
import org.junit.runner.RunWith
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.activities.MainActivity
import pl.prilatro.obvolor.portal.activities.MainActivity_
import pl.prilatro.obvolor.portal.databinding.CaptchaDialogFragmentBinding
import pl.prilatro.obvolor.portal.databinding.LogInWithPasswordFragmentBinding
import pl.prilatro.obvolor.portal.databinding.LogInWithSocialFragmentBinding
import pl.prilatro.obvolor.portal.fragments.MainHost
import pl.prilatro.obvolor.portal.fragments.MainHost.shown
import pl.prilatro.obvolor.portal.fragments.MainHost.tap
import pl.prilatro.obvolor.portal.fragments.MainHost.texts
import pl.prilatro.obvolor.portal.fragments.ProfilesFragment
import pl.prilatro.obvolor.portal.fragments.launched
import pl.prilatro.obvolor.portal.managers.LoginManager_

/** Login v2 as MainActivity opens it, against the stand-in server's accounts. */
@RunWith(RobolectricTestRunner::class)
class LoginV2Test : StubServerTest() {
    /**
     * Set by open() or at the start of each test; loggedIn() reads it, so calling that before a
     * launch throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity_

    /** Opens the login screen from the main screen as a guest and picks the login [method]. */
    private fun open(method: Int): LoginV2Fragment {
        // Guest first, so showLogIn lands on the login screen rather than a signed-in one.
        MainHost.guest()
        main = MainHost.launched()
        main.showLogIn()
        assertTrue(idleUntil { shown(main).contains(main.getString(method)) })
        tap(main, main.getString(method))
        // single() fails the test if the tap left no LoginV2Fragment or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<LoginV2Fragment>().single()
    }

    /**
     * First child fragment of type F, or null while it is not yet attached; reified so
     * filterIsInstance can check F at run time.
     */
    private inline fun <reified F> LoginV2Fragment.child(): F? = childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    private fun logIn(login: LoginV2Fragment, password: String, email: String = "jonas@example.lt") {
        // The password form attaches after the method tap, so its view is awaited before its
        // binding is read.
        assertTrue(idleUntil { login.child<LogInWithPasswordFragment>()?.view != null })
        val form = DataBindingUtil.getBinding<LogInWithPasswordFragmentBinding>(login.child<LogInWithPasswordFragment>()!!.requireView())!!
        form.emailEditText.setText(email)
        form.passwordEditText.setText(password)
        form.logInButton.performClick()
    }

    /**
     * Reads the LoginManager_ instance for the current activity, so main must already be launched.
     */
    private fun loggedIn() = LoginManager_.getInstance_(main).isLoggedIn

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneLogsInToTheProfiles() {
        val login = open(R.string.subscriber_log_in_with_password)
        logIn(login, "wrong")
        // The invalid-login text may sit inside a longer string, hence contains on each shown
        // text.
        assertTrue(idleUntil { shown(main).any { it.contains(main.getString(R.string.subscriber_invalid_login_or_password)) } })
        assertFalse(loggedIn())

        logIn(login, "Slaptas1")
        // Success means the login fragment is removed and ProfilesFragment is under the
        // PROFILES_FRAGMENT tag.
        assertTrue(idleUntil { !login.isAdded && main.supportFragmentManager.findFragmentByTag(MainActivity.PROFILES_FRAGMENT) is ProfilesFragment })
        assertTrue(loggedIn())
    }

    @Test
    fun theNoAccountLinkOpensTheBrowserChooserOnAnHttpsAddress() {
        MainHost.guest()
        main = MainHost.launched()
        main.showLogIn()
        val link = main.getString(R.string.subscriber_not_registered)
        assertTrue(idleUntil { shown(main).contains(link) })
        tap(main, link)
        val chooser = shadowOf(main).nextStartedActivity
        // The link goes through a chooser wrapping a VIEW intent; only the wrapped address's
        // scheme is checked.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val page = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https", page.data?.scheme)
    }

    @Test
    fun theOtherQuestionsLinkOpensTheContactPage() {
        MainHost.guest()
        main = MainHost.launched()
        main.showLogIn()
        // The resource holds HTML; fromHtml drops its markup so the text compares equal to what
        // the TextView displays.
        val question = HtmlCompat.fromHtml(main.getString(R.string.subscriber_other_questions), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        assertTrue(idleUntil { shown(main).contains(question) })
        val view = main.window.decorView.allViews.filterIsInstance<TextView>().first { it.text.toString() == question }
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(main.getString(R.string.contact_url), page.dataString)
    }

    /** Fails three logins of [email], then logs in with [password]: the server asks for the captcha, whose dialog this returns once its picture shows. */
    private fun captcha(login: LoginV2Fragment, email: String, password: String): CaptchaDialogFragmentBinding {
        // Three wrong passwords, each followed by a 3000 ms pause so the server has handled it
        // before the next, then the attempt the server answers with a captcha.
        repeat(3) { logIn(login, "wrong", email); idleUntil(3000) { false } }
        logIn(login, password, email)
        var dialog: CaptchaDialogFragment? = null
        // the dialog shows before the app sets the picture: wait until its image view holds it and the text is known
        assertTrue(idleUntil {
            // F is inferred as CaptchaDialogFragment from the var's type; the var lets the result
            // leave the lambda.
            dialog = login.child()
            val view = dialog?.view ?: return@idleUntil false
            DataBindingUtil.getBinding<CaptchaDialogFragmentBinding>(view)?.captchaImageView?.drawable != null &&
                server.captchaText("LOGIN") != null
        })
        return DataBindingUtil.getBinding<CaptchaDialogFragmentBinding>(dialog!!.requireView())!!
    }

    @Test
    fun afterThreeFailedLoginsTheServerAsksForTheCaptchaAndItsTextLetsTheLoginOn() {
        val login = open(R.string.subscriber_log_in_with_password)
        val captcha = captcha(login, "ona@example.lt", "Ona2024")
        assertNotNull(captcha.captchaImageView.drawable)

        // A text that must not match the server's, so after the pause the account is still signed
        // out.
        captcha.captchaEditText.setText("0")
        captcha.acceptedButton.performClick()
        idleUntil(3000) { false }
        assertFalse(loggedIn())

        captcha.captchaEditText.setText(server.captchaText("LOGIN"))
        captcha.acceptedButton.performClick()
        assertTrue(idleUntil { loggedIn() && !login.isAdded })
    }

    @Test
    fun aCaptchaPictureThatFailsToComeCrashesNothing() {
        val login = open(R.string.subscriber_log_in_with_password)
        // A wrong password is enough here: the test needs only the open dialog, not a successful
        // login.
        val captcha = captcha(login, "rasa@example.lt", "wrong")
        val errors = mutableListOf<Throwable>()
        // Collects errors RxJava cannot deliver instead of passing them to the default handler;
        // underMaintenance then makes the refresh's request fail.
        RxJavaPlugins.setErrorHandler { errors += it }
        server.underMaintenance = true
        try {
            captcha.refreshCaptchaButton.performClick()
            idleUntil(3000) { false }
        } finally {
            server.underMaintenance = false
            RxJavaPlugins.setErrorHandler(null)
        }
        // Comparing with an empty list puts any caught errors into the failure message.
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun backWhileTheLoginIsHiddenGoesToTheScreenBelow() {
        MainHost.guest()
        main = MainHost.launched()
        main.showLogIn()
        val login = MainHost.shown<LoginV2Fragment> { main.supportFragmentManager.fragments.filterIsInstance<LoginV2Fragment>().firstOrNull() }
        // Hidden but still added; back must remove it rather than leave it behind the screen
        // below.
        main.supportFragmentManager.beginTransaction().hide(login).commitNow()
        main.onBackPressed()
        assertTrue(idleUntil { !login.isAdded })
    }

    @Test
    fun partnerLoginOpensItsPageAndASocialSignInThereFindsNoAccount() {
        val login = open(R.string.subscriber_log_in_with_partners)
        assertTrue(idleUntil { shown(main).contains("Partneris") })
        tap(main, "Partneris")
        var sso: SSOLoginFragment? = null
        assertTrue(idleUntil { sso = login.child(); sso?.view != null })
        val web = shadowOf(sso!!.requireView().findViewById<WebView>(R.id.web_view))
        // The partner page is loaded in the SSOLoginFragment's WebView.
        assertEquals("https://partner.example.lt/login", web.lastLoadedUrl)

        // the partner's page ends on the portal's social popup with the sign-in code; the server knows no such account
        val popup = Uri.parse("https://portal.example/popup/social/login?code=abc&provider=google")
        // Calls the client's override directly with a null WebView and a request built here, as a
        // main-frame GET redirect to the popup address.
        web.webViewClient.shouldOverrideUrlLoading(null, object : WebResourceRequest {
            override fun getUrl() = popup
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The SSO child is removed and a dialog is showing.
        assertTrue(idleUntil { login.child<SSOLoginFragment>() == null && ShadowDialog.getLatestDialog()?.isShowing == true })
        // the app shows an error it has no own text for as its generic error dialog
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains(main.getString(R.string.error_no_network)) })
        assertFalse(loggedIn())
    }

    @Test
    fun googleSignInThatReturnsNoAccountLogsNobodyIn() {
        // the OS starts the manifest's providers with the app (Robolectric does not): Facebook's initializes its SDK
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "pl.prilatro.obvolor.portal.FacebookInitProvider")
        val login = open(R.string.subscriber_log_in_with_social)
        assertTrue(idleUntil { login.child<LogInWithSocialFragment>()?.view != null })
        DataBindingUtil.getBinding<LogInWithSocialFragmentBinding>(login.child<LogInWithSocialFragment>()!!.requireView())!!
            .loginWithGoogleButton.performClick()
        val signIn = shadowOf(main).nextStartedActivityForResult
        // Only the started component is checked; Robolectric runs no such activity, so the result
        // is delivered by hand below.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component?.className)

        // the sign-in stand-in answers with no account
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        // A 2000 ms pause to let any async handling of the result finish before the checks.
        idleUntil(2000) { false }
        assertFalse(loggedIn())
        // The social form stays visible after the failed sign-in.
        assertTrue(login.child<LogInWithSocialFragment>()!!.isVisible)
    }
}
