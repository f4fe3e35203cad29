/*
 * Shows the user's saved favorite addresses as a list, either for managing them or, in picker
 * mode, for choosing one as the trip origin or destination. onCreate reads the request from the
 * arguments and gets the view model; onCreateView binds the layout; onViewCreated starts loading
 * and attaches the adapter and observers. A tapped address becomes a PickPlaceResult handed to the
 * view model. A delete is only scheduled, and a snackbar offers to restore it until the next
 * delete or the view is destroyed.
 */
package com.lorrodex.presentation.favoriteaddresses

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.snackbar.Snackbar
import com.lorrodex.R
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.FavoriteAddressesFragmentBinding
import com.lorrodex.persistence.data.FavoriteAddress
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.pickplace.data.PickPlaceResult

class FavoriteAddressesFragment : BaseFragment() {

    companion object {
        private const val KEY_ADDRESSES = "KEY_ADDRESSES"
        private const val KEY_DESTINATION = "KEY_DESTINATION"
        private const val KEY_IS_PICKER = "KEY_IS_PICKER"

        /**
         * Only the "data" key is written here, so arguments built by this method carry no
         * KEY_ADDRESSES or KEY_DESTINATION entries, and those fields stay null.
         */
        fun newInstance(request: PickFavoritePlaceRequest?) =
                FavoriteAddressesFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("data", request)
                    }
                }
    }

    private lateinit var viewModel: FavoriteAddressesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoriteAddressesViewModel::class.java)
        // This must run before the lazy adapter is first touched, because the adapter reads data
        // once to set its picker mode.
        data = arguments?.getParcelable("data")
        addresses = arguments?.getParcelableArray(KEY_ADDRESSES)
        // Any value other than the two Focus constants, including a missing key, leaves focus
        // null.
        focus = when (arguments?.getSerializable(KEY_DESTINATION)) {
            Focus.TO -> Focus.TO
            Focus.FROM -> Focus.FROM
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FavoriteAddressesFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // The pending delete job is cancelled and removeScheduled is called before the view goes
        // away, so a removal waiting behind the snackbar is not left hanging once the list is
        // gone.
        viewModel.deleteJob?.cancel()
        viewModel.removeScheduled()
        super.onDestroyView()
    }

    private lateinit var binding: FavoriteAddressesFragmentBinding
    private var addresses: Array<Parcelable>? = null
    private var focus: Focus? = null
    private var data: PickFavoritePlaceRequest? = null
    /**
     * The adapter is built lazily on first use in onViewCreated, after onCreate has set data. Its
     * picker flag is fixed at that moment.
     */
    private val adapter: FavoriteAddressesAdapter by lazy {
        FavoriteAddressesAdapter().apply {
            justPick = data.isPicker()
            callbacks = object : FavoriteAddressesAdapter.Callbacks {
                override fun pick(favoriteAddress: FavoriteAddress) {
                    // With no request there is nothing to fill in, so a pick is ignored.
                    data?.let { req ->
                        val focus: Focus = req.request.focus
                        val result: PickPlaceResult = when (focus) {
                            // Picking for FROM replaces the origin with the favorite, porch
                            // included, and keeps the request's destination unchanged.
                            Focus.FROM -> PickPlaceResult(
                                    MapAddress(req.request.focus, "", "", "", "", favoriteAddress.address, favoriteAddress.latitude, favoriteAddress.longitude, favoriteAddress.id, favoriteAddress.porch),
                                    req.request.destination,
                                    req.request.isInTown)
                            // Picking for TO keeps the origin and lets the request's state merge
                            // the favorite into the existing destination. The porch is dropped
                            // here.
                            Focus.TO -> PickPlaceResult(
                                    req.request.origin,
                                    req.request.state.getData(req.request.destination,
                                            MapAddress(req.request.focus, "", "", "", "", favoriteAddress.address, favoriteAddress.latitude, favoriteAddress.longitude, favoriteAddress.id, null)),
                                    req.request.isInTown)
                        }
                        viewModel.backToWithResult(result)
                    }
                }

                override fun edit(favoriteAddress: FavoriteAddress) {
                    viewModel.editAddress(favoriteAddress)
                }

                override fun delete(id: Int) {
                    // The old snackbar is dismissed and removeScheduled is called before the new
                    // id is scheduled, so a restore action can only apply to the latest deletion.
                    restoreSnackbar?.dismiss()
                    viewModel.removeScheduled()
                    viewModel.scheduleRemoval(id)
                    restoreSnackbar = getSnackbar(id)
                    restoreSnackbar?.show()
                }
            }
        }
    }
    var restoreSnackbar: Snackbar? = null

    private val addressObserver = object : Observer<List<FavoriteAddress>> {
        override fun onChanged(it: List<FavoriteAddress>?) {
            // A null list leaves the adapter untouched, but hideProgress below still runs, so the
            // spinner never sticks.
            it?.let { addresses ->
                adapter.setWithDiff(FavoriteAddressesAdapter.AddressDiffCallback(adapter.items, addresses))
            }
            hideProgress()
        }
    }

    /**
     * Builds the undo snackbar for one address. Its Restore action takes the id off the
     * pending-removal set and puts the row back in the adapter.
     */
    internal fun getSnackbar(addressId: Int): Snackbar {
        return Snackbar.make(binding.addressesContainer, R.string.address_removed, Snackbar.LENGTH_LONG)
                .setAction(R.string.restore) {
                    viewModel.removeFromScheduledForRemoval(addressId)
                    adapter.restoreRemoved()
                }.apply {
                    // The double-bang throws if the snackbar layout lacks these standard ids.
                    val textView = view.findViewById<TextView>(R.id.snackbar_text)!!
                    val actionButton = view.findViewById<Button>(R.id.snackbar_action)!!
                    // Converts 8 dp to pixels with the system display density; for example, a
                    // density of 2.0 gives 16 px above and below the text and the button.
                    val verticalMargin: Int = Resources.getSystem().displayMetrics.let { displayMetrics ->
                        (8f * displayMetrics.density).toInt()
                    }
                    (textView.layoutParams as LinearLayout.LayoutParams).run {
                        setMargins(0, verticalMargin, 0, verticalMargin)
                    }
                    // Assigning the same params back asks the view to lay out again, so the
                    // changed margins take effect.
                    textView.layoutParams = textView.layoutParams
                    (actionButton.layoutParams as LinearLayout.LayoutParams).run {
                        setMargins(0, verticalMargin, 0, verticalMargin)
                    }
                    actionButton.layoutParams = actionButton.layoutParams
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.hideKeyboard()
        showProgress()
        // Both load steps are started while the progress indicator shows. The address observer
        // hides it when the first list arrives.
        viewModel.populateAddresses()
        viewModel.updateAddresses()
        with(binding) {
            setDrawerToolbar(toolbar)
            addressesContainer.adapter = adapter
            // In picker mode the add button is hidden, because that screen only picks an existing
            // address.
            if (data.isPicker()) floatingAdd.disappear()
        }
        setupObservers()
    }

    private val isEmptyObserver = object : Observer<Boolean> {
        override fun onChanged(empty: Boolean?) {
            // A null value changes nothing. Otherwise exactly one of the empty placeholder and the
            // list is visible.
            empty?.let { isEmpty ->
                if (isEmpty) {
                    binding.emptyContainer.show()
                    binding.addressesContainer.disappear()
                } else {
                    binding.emptyContainer.disappear()
                    binding.addressesContainer.show()
                }
            }
        }
    }

    private fun setupObservers() {
        // The view model streams are tied to the fragment's lifecycle, while the adapter's empty
        // flag below is tied to the view's lifecycle, since it touches view bindings.
        viewModel.addresses.observe(this@FavoriteAddressesFragment, addressObserver)
        viewModel.networkErrors.observe(this@FavoriteAddressesFragment, commonErrorsObserver)
        viewModel.progress.observe(this@FavoriteAddressesFragment, progressObserver)
        adapter.isEmpty().observe(viewLifecycleOwner, isEmptyObserver)
    }
}

/**
 * Treats a null request, or one whose isPicker is not true, as not picking, so a plain management
 * screen needs no request at all.
 */
internal fun PickFavoritePlaceRequest?.isPicker(): Boolean {
    return this?.isPicker == true
}
