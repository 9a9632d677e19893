/*
 * Drives an online-order WebView screen through LiveData that a view observes. The inner Client
 * handles WebView callbacks: starting navigation posts View.VISIBLE to the progress LiveData,
 * while a finished or failed load posts View.GONE. When a started or requested URL equals one of
 * four fixed pages, it posts true to login, signUp, signOut or showAlart. Every update uses
 * postValue, so callbacks may run on any thread and observers get the value later on the main
 * thread.
 */
package com.restaurant.delazouch.viewmodel

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.restaurant.delazouch.data.repositories.Repository

class OrderViewModel(repository: Repository) : ViewModel() {
    var url:MutableLiveData<String>
    /**
     * Holds a View visibility constant for the progress bar; it has no value until the Client
     * first posts one.
     */
    var hideProgress: MutableLiveData<Int> = MutableLiveData()
    val login=MutableLiveData<Boolean>()
    val signUp=MutableLiveData<Boolean>()
    val showAlart=MutableLiveData<Boolean>()
    val signOut=MutableLiveData<Boolean>()
    init {
       url=MutableLiveData()
    }

    /**
     * Each read creates a new Client, so read it once when setting it on the WebView.
     */
    val webViewClient: WebViewClient
        get() = Client()

    val hideProgressbar: MutableLiveData<Int>
        get() {
            if (hideProgress == null) {
                hideProgress = MutableLiveData()
                hideProgress!!.value = View.GONE
            }
            return hideProgress!!
        }

    private inner  class Client : WebViewClient() {

        /**
         * When the page starts loading, show the progress bar and report the login,
         * registration, sign-out or order page.
         *
         * @param view    webview for onscreen display
         * @param url     url of web page
         * @param favicon icon for site bookmarks
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shown at every page start; onPageFinished or onReceivedError later posts GONE.
            hideProgressbar.postValue(View.VISIBLE)
            // Matching compares the whole URL string, so a query string, fragment or https form of
            // these pages triggers no flag.
            if (url=="http://restaurant.example/onlineorder/login.php"){
                login?.postValue(true)
                Log.d("order",url)
            }else if (url=="http://restaurant.example/onlineorder/registration.php"){
                signUp?.postValue(true)
            }else if (url=="http://restaurant.example/onlineorder/signout.php"){
                signOut.postValue(true)
            }else if (url=="http://restaurant.example/onlineorder/onlineorder.php"){
                showAlart.postValue(true)
            }
        }

        /**
         * When the page fails to load, hide the progress bar.
         *
         * @param view    original webview
         * @param request webview request
         * @param error   error encountered on loading
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            hideProgressbar.postValue(View.GONE)
        }

        /**
         * When loading is done, make ProgressBar disappear
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideProgressbar.postValue(View.GONE)
            Log.d("order", "$hideProgress $hideProgressbar")
        }

        /**
         * Returning true keeps the WebView from loading the login or registration page and hides
         * the progress bar, because no page finish will follow; sign-out and all other URLs return
         * false and load normally, which then reaches onPageStarted.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            hideProgressbar.postValue(View.VISIBLE)
            Log.d("xuz",request?.url.toString())
            if (request?.url.toString()=="http://restaurant.example/onlineorder/login.php") {
                login?.postValue(true)
                Log.d("order", url.toString())
                hideProgressbar.postValue(View.GONE)
                return true
            }else if (request?.url.toString()=="http://restaurant.example/onlineorder/signout.php"){
                return false
            }
            else if (request?.url.toString()=="http://restaurant.example/onlineorder/registration.php"){
                signUp?.postValue(true)
                hideProgressbar.postValue(View.GONE)
                return true
            }
            else {
                return false
            }

        }
    }


}
