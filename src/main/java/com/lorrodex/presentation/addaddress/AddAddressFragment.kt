/*
 * Screen that creates a new saved address or edits an existing one, chosen by the type passed to
 * newInstance. The address field sends debounced text to the view model for autocomplete, and
 * predictionsObserver loads the results into the adapter that drives the field's dropdown. Picking
 * a dropdown item records the selected place in the view model. In edit mode, a bit mask of
 * changed fields decides when Save is enabled. Save hands the field texts to the view model's
 * create or update call.
 */
package com.lorrodex.presentation.addaddress

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.lorrodex.R
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.utils.isPermissionGranted
import com.lorrodex.databinding.AddAddressFragmentBinding
import com.lorrodex.persistence.data.FavoriteAddress
import com.lorrodex.presentation.base.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import timber.log.Timber

class AddAddressFragment : BaseFragment() {

    companion object {

        /**
         * The address is stored only when non-null, so an EDIT fragment built with null finds no
         * address argument and prepareToEdit returns before wiring any listener.
         */
        fun newInstance(type: Type, favoriteAddress: FavoriteAddress?): AddAddressFragment {
            val args = Bundle()
            args.putSerializable(TYPE, type)
            if (favoriteAddress != null) args.putParcelable(ADDRESS, favoriteAddress)
            val fragment = AddAddressFragment()
            fragment.arguments = args
            return fragment
        }

        private const val UNCHANGED = 0b0000

        /**
         * Each flag uses its own bit of dataChanged, at positions 0, 4, 8 and 12, so setting or
         * clearing one never touches the others.
         */
        private const val NAME_CHANGED = 0b1
        private const val ADDRESS_CHANGED = 0b1_0000
        private const val PORCH_CHANGED = 0b1_0000_0000

        private const val IS_PICKED_BY_AUTO_COMPLETE = 0b1_0000_0000_0000
        private const val TYPE = "type"

        private const val ADDRESS = "address"
    }


    enum class Type {
        NEW,
        EDIT
    }

    // Bit flags of what was edited; the stored address starts out as picked by auto complete
    private var dataChanged = IS_PICKED_BY_AUTO_COMPLETE
    private var initialModel: FavoriteAddress? = null
    private lateinit var viewModel: AddAddressViewModel
    private lateinit var binding: AddAddressFragmentBinding
    private lateinit var autoCompleteAdapter: PlaceAutoCompleteAdapter

    /**
     * Each of these four properties reads one bit of dataChanged and sets or clears only that bit,
     * e.g. starting from 0b1_0000_0000_0000, setting nameChanged to true gives 0b1_0000_0000_0001.
     */
    private var nameChanged: Boolean
        get() = dataChanged and NAME_CHANGED != 0b0
        set(value) {
            dataChanged = if (value) dataChanged or NAME_CHANGED else dataChanged and NAME_CHANGED.inv()
        }

    private var addressChanged: Boolean
        get() = dataChanged and ADDRESS_CHANGED != 0b0
        set(value) {
            dataChanged = if (value) dataChanged or ADDRESS_CHANGED else dataChanged and ADDRESS_CHANGED.inv()
        }

    private var porchChanged: Boolean
        get() = dataChanged and PORCH_CHANGED != 0b0
        set(value) {
            dataChanged = if (value) dataChanged or PORCH_CHANGED else dataChanged and PORCH_CHANGED.inv()
        }

    private var pickedByAutoComplete: Boolean
        get() = dataChanged and IS_PICKED_BY_AUTO_COMPLETE != 0b0
        set(value) {
            dataChanged =
                if (value) dataChanged or IS_PICKED_BY_AUTO_COMPLETE else dataChanged and IS_PICKED_BY_AUTO_COMPLETE.inv()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which calls into viewModel through the listeners and the
        // predictions observer.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[AddAddressViewModel::class.java]
        checkPermissions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerToolbar(binding.toolbar)
        autoCompleteAdapter = PlaceAutoCompleteAdapter(requireContext())

        // A missing or unknown type is treated as a programming error, so the fragment fails fast
        // instead of showing an unwired form.
        when (arguments?.getSerializable(TYPE)) {
            Type.NEW -> {
                binding.toolbar.title = getString(R.string.add_address_toolbar_title)
                prepareToNew()
            }
            Type.EDIT -> {
                binding.toolbar.title = getString(R.string.edit_address_toolbar_title)
                prepareToEdit()
            }
            else -> throw IllegalStateException("How did you get here?")
        }
        binding.favoriteAddress.setAdapter(autoCompleteAdapter)
        // Tied to the fragment's own lifecycle, so predictions stop arriving once the fragment is
        // destroyed.
        viewModel.predictions.observe(this, predictionsObserver)
    }

    /**
     * Sets initialModel before the Save listener exists, which is what makes the non-null
     * assertions in updateAddress hold.
     */
    private fun prepareToEdit() {
        val favoriteAddressToEdit: FavoriteAddress = arguments?.getParcelable(ADDRESS) ?: return
        initialModel = favoriteAddressToEdit
        binding.favoriteAddress.setText(favoriteAddressToEdit.address)
        binding.porch.setText(favoriteAddressToEdit.porch ?: "")
        binding.name.setText(favoriteAddressToEdit.name)
        // textChanges emits the current text on subscribe, so the name and porch flags start out
        // false right after setText. A null stored name or porch counts as empty text.
        disposables += RxTextView.textChanges(binding.name)
            .subscribe(Consumer {
                nameChanged = it.toString() != (favoriteAddressToEdit.name ?: "")
                updateSaveButtonStatus()
            }, Timber::e)
        disposables += RxTextView.textChanges(binding.porch)
            .subscribe(Consumer {
                porchChanged = it.toString() != (favoriteAddressToEdit.porch ?: "")
                updateSaveButtonStatus()
            }, Timber::e)
        disposables += RxTextView.textChanges(binding.favoriteAddress)
            .skipInitialValue()
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Text that equals the selected place's address came from picking a dropdown
                    // item, so it needs no new lookup.
                    if (it.toString() == viewModel.selectedPlace?.fullAddress) return@subscribe
                    it.toString().takeIf { it.isNotBlank() }?.let { viewModel.autocomplete(it) }
                    // Typing back the original address counts as a valid pick. Clearing
                    // selectedPlace then makes updateAddress keep the stored coordinates. Any
                    // other typed text disables Save until an item is picked.
                    pickedByAutoComplete = it.toString() == favoriteAddressToEdit.address
                    if (pickedByAutoComplete) viewModel.selectedPlace = null
                    updateSaveButtonStatus()
                }
            )
        // The list position i is resolved through the adapter to the place that updateAddress
        // later depends on.
        binding.favoriteAddress.setOnItemClickListener { _, _, i, _ ->
            addressChanged = binding.favoriteAddress.text.toString() != favoriteAddressToEdit.address
            pickedByAutoComplete = true
            updateSaveButtonStatus()
            viewModel.selectedPlace = autoCompleteAdapter.getItem(i)
        }
        binding.save.setOnClickListener {
            updateAddress(favoriteAddressToEdit)
        }

    }

    private fun prepareToNew() {

        // There is no skipInitialValue here, so the empty starting text is emitted as well. After
        // the 1 second debounce, it disables Save without requesting autocomplete.
        disposables += RxTextView.textChanges(binding.favoriteAddress)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.toString() == viewModel.selectedPlace?.fullAddress) return@subscribe
                    it.toString().takeIf { it.isNotBlank() }?.let { viewModel.autocomplete(it) }
                    // Any typed text other than the picked place's address disables Save until an
                    // item is chosen again.
                    binding.save.isEnabled = false
                }
            )
        binding.favoriteAddress.setOnItemClickListener { _, _, i, _ ->
            binding.save.isEnabled = true
            viewModel.selectedPlace = autoCompleteAdapter.getItem(i)
        }
        binding.save.setOnClickListener {
            createAddress()
        }
    }

    private fun createAddress() {
        showProgress()
        val address: String = binding.favoriteAddress.text.toString()
        val name: String = binding.name.text.toString()
        val porch: String = binding.porch.text.toString()
        viewModel.createNewAddress(address, name, porch)
    }

    private fun updateAddress(favoriteAddressToEdit: FavoriteAddress) {
        showProgress()
        // A null selectedPlace means the user changed only the name or porch, or restored the
        // original address, so the coordinates saved with the address being edited are passed on.
        if (viewModel.selectedPlace == null) {
            return viewModel.updateAddress(
                favoriteAddressToEdit.id,
                binding.favoriteAddress.text.toString(),
                binding.name.text.toString(),
                binding.porch.text.toString(),
                initialModel!!.latitude,
                initialModel!!.longitude
            )
        }

        // When a place was picked, this overload sends no coordinates.
        viewModel.updateAddress(
            favoriteAddressToEdit.id,
            binding.favoriteAddress.text.toString(),
            binding.name.text.toString(),
            binding.porch.text.toString()
        )
    }

    private val predictionsObserver = Observer<List<PlaceOSM>> {
        // Null lists are skipped, so the dropdown keeps showing the previous predictions.
        if (it == null) return@Observer
        Timber.tag("autocomplete").d("got ${it.size} predictions")
        autoCompleteAdapter.places = it as ArrayList<PlaceOSM>
        // The field filtered when the text changed, before these arrived: filter again to show them.
        autoCompleteAdapter.filter.filter(binding.favoriteAddress.text, binding.favoriteAddress)
    }

    private fun updateSaveButtonStatus() {
        // Example: the user picks a new address (picked = true, addressChanged = true), so Save is
        // enabled. If they then type over it, picked becomes false and Save is disabled even
        // though addressChanged is still set.
        binding.save.isEnabled = pickedByAutoComplete && (nameChanged || porchChanged || addressChanged)
    }

    /**
     * Requests fine location with request code 0 only when it is not already granted. The result
     * is not handled in this class.
     */
    private fun checkPermissions() {
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        }
    }
}
