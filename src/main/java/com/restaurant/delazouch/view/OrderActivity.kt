/*
 * Builds a screen in code: a WebView filling a FrameLayout, with a centred ProgressBar drawn over
 * it, and loads the online order page. An OrderViewModel made by its factory supplies the
 * WebViewClient and a visibility value that the bar follows. The client and the observer are wired
 * up before loadUrl so that the first page's events reach them.
 */
package com.restaurant.delazouch.view

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.restaurant.delazouch.data.repositories.Repository
import com.restaurant.delazouch.viewmodel.OrderViewModel
import com.restaurant.delazouch.viewmodel.OrderViewModelFactory

class OrderActivity : Activity() {
    /**
     * Public so that tests can reach the view model; it is set in onCreate, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = OrderViewModelFactory(Repository()).create(OrderViewModel::class.java)
        val webView = WebView(this)
        val progressBar = ProgressBar(this)
        val root = FrameLayout(this)
        root.addView(webView)
        // Added second, so the bar is child 1 and draws above the WebView.
        root.addView(progressBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        setContentView(root)
        webView.webViewClient = viewModel.webViewClient
        // The emitted value is applied directly as the bar's visibility, so it must be a View
        // constant such as GONE or VISIBLE.
        viewModel.hideProgressbar.observeForever { progressBar.visibility = it }
        webView.loadUrl("http://restaurant.example/onlineorder/onlineorder.php")
    }
}
