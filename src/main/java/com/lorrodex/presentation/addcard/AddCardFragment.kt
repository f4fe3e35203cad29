/*
 * Runs card verification inside a WebView. It builds an HTML page holding a hidden form from the
 * PaymentInfo in its arguments, and the page posts that form as soon as it loads. Every page start
 * hides the WebView. onPageFinished then does one of three things: it fills and submits the
 * confirmation form, checks the closing page for an error element, or shows the page to the user.
 * The closing check ends in a success or error result sent through AddCardViewModel under
 * REQUEST_CODE. The fragment must be created with newInstance, or no page is loaded.
 */
package com.lorrodex.presentation.addcard

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProviders

import com.lorrodex.common.data.PaymentInfo
import com.lorrodex.common.serverUrl
import com.lorrodex.common.utils.adjustResize
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.AddCardFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

import java.io.File

import timber.log.Timber

class AddCardFragment: BaseFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the PaymentInfo and onViewCreated reads it
         * back.
         */
        const val PAYMENT_INFO = "payment_info"
        /**
         * Request code that AddCardViewModel passes to exitWithResult. This fragment only ever
         * sends RESULT_SUCCESS or RESULT_ERROR with it.
         */
        const val REQUEST_CODE = 781

        const val RESULT_ERROR = 56
        const val RESULT_SUCCESS = 57

        /**
         * Use this rather than the constructor, because onViewCreated loads nothing when the
         * PaymentInfo argument is missing.
         */
        fun newInstance(paymentInfo: PaymentInfo): AddCardFragment {
            val fragment = AddCardFragment()
            val args = Bundle().apply {
                putParcelable(PAYMENT_INFO, paymentInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: AddCardViewModel

    private lateinit var binding: AddCardFragmentBinding

    private var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddCardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The WebView callbacks set up in onViewCreated use this binding, so they depend on it
        // being inflated here first.
        binding = AddCardFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustResize()
        setDrawerToolbar(binding.toolbar.toolbar)

        // Remote debugging of the WebView contents is turned on only when the app is installed
        // with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

        with(binding.verificationWebView) {
            with(settings) {
                // Needed both for the page's onload submit script and for the evaluateJavascript
                // calls below.
                javaScriptEnabled = true
            }
            isVerticalScrollBarEnabled = false
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    with(binding.toolbar.progress) {
                        // The bar is hidden once a page reports 100. Any lower value shows it, so
                        // 40 shows the bar at 40.
                        if (newProgress == 100) {
                            disappear()
                        } else {
                            show()
                        }
                        progress = newProgress
                    }
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Hidden on every page start, so pages that are handled by script are never
                    // seen. Only the final else branch below shows it again.
                    binding.verificationWebView.disappear()
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    Timber.d("Loading: $url")
                    // "confirm" is checked before "closing", so a URL holding both words runs
                    // executeConfirm.
                    if (url.contains("confirm")) {
                        executeConfirm()
                    } else if (url.contains("closing")) {
                        verifyClosing()
                    } else {
                        binding.verificationWebView.show()
                    }
                }
            }

            // Null when the arguments or the PaymentInfo inside them are missing. Otherwise
            // constructHtml always returns a full page.
            val html = arguments?.run {
                getParcelable<PaymentInfo>(PAYMENT_INFO)?.run {
                    constructHtml(orderReference, amount, currency, merchantAccount, merchantDomainName, merchantSignature,
                        apiVersion, serviceUrl, clientPhone, clientEmail)
                }
            }

            // On missing input the error is only logged, and the WebView stays empty and hidden.
            if (html.isNullOrBlank()) {
                Timber.e(IllegalArgumentException("Payment info can't be null"))
            } else {
                loadData(html, "text/html", "UTF-8")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        file?.delete()
    }

    private fun verifyClosing() {
        // The callback gets the script result as a JSON string, so a boolean true arrives as
        // "true". Any other value, such as "false" or "null", is treated as an error.
        binding.verificationWebView.evaluateJavascript("""
            (function() {
                if (document.querySelector('.text-danger') !== null) {
                    return false;
                } else {
                    return true;
                }
            })();
        """.trimIndent()) {
            if (it == "true") {
                Timber.d("Successfully added new card")
                viewModel.exitWithAddCardResult(RESULT_SUCCESS)
            } else {
                Timber.d("Error while adding new card")
                viewModel.exitWithAddCardResult(RESULT_ERROR)
            }
        }
    }

    // Fills the confirmation amount and submits the card confirmation form
    private fun executeConfirm() {
        // The result is ignored. The submit starts a new page load, which onPageFinished handles
        // again.
        binding.verificationWebView.evaluateJavascript(
            "(function () {    document.getElementById('cardconfirm-amount').value = '1';    document.getElementById('cardconfirm-submit').click();})();",
            null)
    }

    // Builds a page that auto-submits the card verification form on load
    private fun constructHtml(
        orderReference: String,
        amount: Int,
        currency: String,
        merchantAccount: String,
        merchantDomainName: String,
        merchantSignature: String,
        apiVersion: Int,
        serviceUrl: String,
        clientPhone: String,
        clientEmail: String? = null): String {
        // A null email adds no input at all. A given email becomes a hidden field with its value
        // HTML-encoded.
        val clientEmailInput = if (clientEmail == null) "" else """            <input
                    type="hidden"
                    name="clientEmail"
                    value="${TextUtils.htmlEncode(clientEmail)}">
"""
        // Every string value is HTML-encoded, so quotes or ampersands cannot break out of the
        // value attribute. The Int amount and apiVersion are inserted as they are. The body's
        // onload posts the first form at once.
        return """<!DOCTYPE html>
<html>
    <head>
        <meta
                http-equiv="Content-Type"
                content="text/html; charset=utf-8">
        <script type="text/javascript">
        function dosubmit() { document.forms[0].submit(); }

        </script>
    </head>

    <body onload="dosubmit();">
        <form
                action="${serverUrl("https://secure.wayforpay.com/verify/hub_client")}"
                method="POST"
                accept-charset="utf-8">
            <input
                    type="hidden"
                    name="orderReference"
                    value="${TextUtils.htmlEncode(orderReference)}">
            <input
                    type="hidden"
                    name="amount"
                    value="$amount">
            <input
                    type="hidden"
                    name="currency"
                    value="${TextUtils.htmlEncode(currency)}">
            <input
                    type="hidden"
                    name="merchantAccount"
                    value="${TextUtils.htmlEncode(merchantAccount)}">
            <input
                    type="hidden"
                    name="merchantDomainName"
                    value="${TextUtils.htmlEncode(merchantDomainName)}">
            <input
                    type="hidden"
                    name="merchantSignature"
                    value="${TextUtils.htmlEncode(merchantSignature)}">
            <input
                    type="hidden"
                    name="apiVersion"
                    value="$apiVersion">
            <input
                    type="hidden"
                    name="serviceUrl"
                    value="${TextUtils.htmlEncode(serviceUrl)}">
            <input
                    type="hidden"
                    name="clientPhone"
                    value="${TextUtils.htmlEncode(clientPhone)}">
$clientEmailInput        </form>
    </body>

</html>"""
    }
}
