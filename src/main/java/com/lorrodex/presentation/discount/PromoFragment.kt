/*
 * Shows the promo screen: once the view exists it sets up the list, asks the view model for
 * discounts and observes its LiveData. Each response rewires the copy/share sheet callbacks,
 * toggles the promo-code block by status, fills the list with shares followed by converted promo
 * codes, and hides the progress indicator. The bottom sheet is looked up and shown under the same
 * class-name tag, so one instance is reused.
 */
package com.lorrodex.presentation.discount

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrodex.R
import com.lorrodex.common.data.Discount
import com.lorrodex.databinding.PromoFragmentBinding
import com.lorrodex.network.responses.DiscountsResponse
import com.lorrodex.presentation.base.BaseFragment
import timber.log.Timber

class PromoFragment : BaseFragment() {
    /**
     * Reuses a sheet already registered under its class-name tag, for example after recreation, so
     * callbacks set later reach the instance on screen; otherwise a new one is created.
     */
    internal val copyShareBottomSheet by lazy {
        parentFragmentManager.findFragmentByTag(CopyShareBottomSheet::class.java.name) as? CopyShareBottomSheet
            ?: CopyShareBottomSheet()
    }
    /**
     * Lazy because requireContext only works once attached; it is first touched in onViewCreated.
     */
    internal val adapter by lazy { PromoAdapter(requireContext()) }
    private lateinit var viewModel: PromoViewModel
    /**
     * Set in onCreateView; the observer and onVisiblePromoCode depend on it being assigned.
     */
    internal lateinit var binding: PromoFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onViewCreated starts the request and observes it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PromoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PromoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Null responses are ignored; each non-null one replaces the sheet callbacks so copy and share
     * always use the latest code value.
     */
    private val discountsDataObserver = Observer<DiscountsResponse> { discountsData ->
        discountsData ?: return@Observer

        copyShareBottomSheet.callbacks = object : CopyShareBottomSheet.Callbacks {
            override fun onCopyClicked() {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("code", discountsData.promoCodeValue)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), R.string.code_was_copied, LENGTH_SHORT).show()
            }

            override fun onSocialClicked() {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invite_code))
                shareIntent.putExtra(Intent.EXTRA_TEXT, discountsData.promoCodeValue)
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
            }
        }

        with(binding) {
            // The response status alone decides whether the whole promo-code block is shown.
            onVisiblePromoCode(discountsData.status)
            code.text = discountsData.promoCodeValue
            details.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                // A null url only logs; a url that no installed app can open is caught and logged
                // so the tap does not crash.
                discountsData.url?.let {
                    intent.data = Uri.parse(it)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e, "Didn't find an activity to handle url: ${Uri.parse(it)}")
                    }
                } ?: Timber.e("Link is null")
            }

            // Shares first, then the user's own promo codes converted to discounts
            val discounts: List<Discount> = ArrayList<Discount>().apply {
                addAll(discountsData.shares)
                addAll(discountsData.promoCodes.map {
                    Discount(it.id, it.name, it.description, "", it.date)
                })
            }

            // Hands both the adapter's current items and the new list to the diff callback rather
            // than assigning the list directly.
            adapter.setWithDiff(PromoAdapter.DiffCallback(adapter.items, discounts))
            // Exactly one of the placeholder and the title is visible: zero shares and zero promo
            // codes shows the placeholder and hides the title.
            noPromo.visibility = if (discounts.isEmpty()) VISIBLE else GONE
            yourPromoTitle.visibility = if (discounts.isEmpty()) GONE else VISIBLE
            hideProgress()
        }
    }

    /**
     * Toggles all seven views of the code block together; view is dereferenced, so this must run
     * only while the fragment view exists.
     */
    internal fun onVisiblePromoCode(isVisible: Boolean) {
        with(view!!) {
            findViewById<TextView>(R.id.code_title)!!.visibility = if (isVisible) VISIBLE else GONE
            findViewById<TextView>(R.id.code)!!.visibility = if (isVisible) VISIBLE else GONE
            findViewById<ImageView>(R.id.more)!!.visibility = if (isVisible) VISIBLE else GONE
            findViewById<View>(R.id.separator)!!.visibility = if (isVisible) VISIBLE else GONE
            findViewById<TextView>(R.id.how_it_works)!!.visibility = if (isVisible) VISIBLE else GONE
            findViewById<TextView>(R.id.description)!!.visibility = if (isVisible) VISIBLE else GONE
            findViewById<TextView>(R.id.details)!!.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        val separator = DividerItemDecoration(requireContext(), layoutManager.orientation)
        // Replaces the default divider with the app's own drawable.
        separator.setDrawable(resources.getDrawable(R.drawable.divider, null))

        with(binding) {
            setDrawerToolbar(toolbar)

            more.setOnClickListener {
                // Uses the same tag as the lookup, so a later lookup finds this instance.
                copyShareBottomSheet.show(parentFragmentManager, copyShareBottomSheet::class.java.name)
            }

            promos.layoutManager = layoutManager
            promos.addItemDecoration(separator)
            promos.adapter = adapter
        }

        // Progress stays visible until the observer calls hideProgress after data arrives.
        showProgress()
        with(viewModel) {
            // The request starts before observing, which is fine because the result is posted to
            // LiveData and delivered to the observer added next.
            getDiscounts()
            discountsData.observe(this@PromoFragment, discountsDataObserver)
            networkErrors.observe(this@PromoFragment, commonErrorsObserver)
            progress.observe(this@PromoFragment, progressObserver)
        }
    }
}
