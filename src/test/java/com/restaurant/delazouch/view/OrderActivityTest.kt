/*
 * Robolectric tests that drive OrderActivity's WebViewClient by calling its callbacks directly,
 * then check the view model's flags and the progress bar. JUnit builds a fresh instance, and so a
 * fresh activity, for each test. The fields find the WebView and the bar by child index, so they
 * depend on the order in which OrderActivity adds its views. Idling the main looper lets posted
 * updates land before each check.
 */
package com.restaurant.delazouch.view

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Page names are appended to this base followed by ".php".
 */
private const val SITE = "http://restaurant.example/onlineorder/"

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    private val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
    private val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    private val webView = root.getChildAt(0) as WebView
    private val client = shadowOf(webView).webViewClient
    private val model = activity.viewModel

    @Test
    fun startOpensOrderPageWithViewModelsClient() {
        assertEquals(SITE + "onlineorder.php", shadowOf(webView).lastLoadedUrl)
        assertEquals(model.webViewClient.javaClass, client.javaClass)
    }

    @Test
    fun pageStartReportsItsPageOnly() {
        // Maps each page name to the flag its page start should set. The loop also tries "menu",
        // which should set none.
        val reports = mapOf("login" to model.login, "registration" to model.signUp,
            "signout" to model.signOut, "onlineorder" to model.showAlart)
        for (page in reports.keys + "menu") {
            // Clears every flag so that a true from the last iteration cannot pass this one.
            reports.values.forEach { it.value = null }
            client.onPageStarted(webView, "$SITE$page.php", null)
            idle()
            // For "menu" both sides must be empty; otherwise only the current page's flag may be
            // true.
            assertEquals(reports.keys.filter { it == page }, reports.keys.filter { reports[it]!!.value == true })
        }
    }

    @Test
    fun onlyLoginAndRegistrationLinksStayInAppHidingBar() {
        // A true return keeps the link in the app and should hide the bar; other links leave the
        // bar visible.
        for ((page, kept) in listOf("login" to true, "signout" to false, "registration" to true, "menu" to false)) {
            assertEquals(page, kept, client.shouldOverrideUrlLoading(webView, request("$SITE$page.php")))
            assertBar(if (kept) View.GONE else View.VISIBLE)
        }
        // After the loop, login and sign-up are set, but visiting the signout link leaves signOut
        // untouched.
        assertEquals(listOf(true, true, null), listOf(model.login.value, model.signUp.value, model.signOut.value))
    }

    @Test
    fun barShowsWhileLoadingAndHidesWhenFinishedOrFailed() {
        client.onPageFinished(webView, SITE)
        assertBar(View.GONE)
        client.onPageStarted(webView, SITE, null)
        assertBar(View.VISIBLE)
        client.onReceivedError(webView, request(SITE), object : WebResourceError() {
            override fun getErrorCode() = 0
            override fun getDescription() = ""
        })
        assertBar(View.GONE)
    }

    /**
     * Idles first so that the posted visibility change has been applied; child 1 is the bar.
     */
    private fun assertBar(visibility: Int) {
        idle()
        assertEquals(visibility, root.getChildAt(1).visibility)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only getUrl varies between calls; the other methods return fixed values.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = null
    }
}
