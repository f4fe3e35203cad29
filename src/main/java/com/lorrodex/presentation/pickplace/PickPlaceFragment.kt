/*
 * Lets the user choose a trip origin or destination by typing into one of two address fields or by
 * picking from a menu, and hands the choice to PickPlaceViewModel. Typed text goes through a
 * debounced stream to viewModel.autocomplete, and the viewModel's LiveData answers fill a
 * suggestion list; while a field is blank, a menu (map, in town, favorites) and recent addresses
 * show instead. Whichever field has focus decides whether each action targets FROM or TO. A
 * suggestion, a recent address or a map result is written into the viewModel before exitWithResult
 * is called. A bitmask records which fields were edited by hand and is mirrored into
 * viewModel.isDataValid.
 */
package com.lorrodex.presentation.pickplace

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrodex.R
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.isPermissionGranted
import com.lorrodex.common.utils.show
import com.lorrodex.common.utils.showKeyboard
import com.lorrodex.databinding.PickPlaceFragmentBinding
import com.lorrodex.persistence.data.CachedAddress
import com.lorrodex.presentation.addresspicker.AddressPickerActivity
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState
import com.lorrodex.presentation.pickplace.data.PlaceType
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import timber.log.Timber

class PickPlaceFragment : BaseFragment() {

    private lateinit var viewModel: PickPlaceViewModel

    /**
     * The observer runs on every assignment after the first, so isDataValid becomes true only when
     * no flag bit is set. For example, setting the origin flag gives 0b01 and isDataValid false;
     * clearing it again gives 0 and true. The initial value does not call the observer, which
     * matters because viewModel is not yet assigned when this field is created.
     */
    private var dataValid by Delegates.observable(UNCHANGED) { _, _, new -> viewModel.isDataValid = new == UNCHANGED }

    private fun setFromManuallyChanged(value: Boolean) {
        // OR sets one bit and AND with the inverted mask clears it, leaving the other flag alone:
        // 0b10000 becomes 0b10001 after setting, then 0b10000 again after clearing.
        dataValid = if (value) dataValid or FROM_MANUALLY_CHANGED else dataValid and FROM_MANUALLY_CHANGED.inv()
    }

    /**
     * Infix "and" binds tighter than "!=", so this tests the masked bits against zero.
     */
    private fun isFromManuallyChanged() = dataValid and FROM_MANUALLY_CHANGED != 0

    private fun setToManuallyChanged(value: Boolean) {
        dataValid = if (value) dataValid or TO_MANUALLY_CHANGED else dataValid and TO_MANUALLY_CHANGED.inv()
    }

    private fun isToManuallyChanged() = dataValid and TO_MANUALLY_CHANGED != 0

    /**
     * The callback is the suggestion adapter's selection handler. It acts on whichever field has
     * focus, and does nothing if neither field has focus.
     */
    internal val adapter = PickPlaceAdapter().apply {
        selectionCallback = select@{ data ->
            val focusedEditText = when {
                binding.inputFrom.hasFocus() -> binding.inputFrom
                binding.inputTo.hasFocus() -> binding.inputTo
                else -> null
            }
            // A street-level result (a highway object, or an address with no house number) is not
            // treated as final. Its street text plus ", " goes into the focused field with the
            // cursor at the end, so the user can go on typing a number. That edit then feeds the
            // debounced autocomplete again.
            if (data.first.type == "OBJECT" && data.first.typeOsm == "highway") {
                focusedEditText?.setText("${data.first.obj}, ")
                focusedEditText?.setSelection(focusedEditText.text?.length ?: 0)
                return@select
            }
            if (data.first.type == "ADDRESS" && data.first.number.isNullOrEmpty()) {
                focusedEditText?.setText("${data.first.street}, ")
                focusedEditText?.setSelection(focusedEditText.text?.length ?: 0)
                return@select
            }
            val focus = when {
                binding.inputFrom.hasFocus() -> Focus.FROM
                binding.inputTo.hasFocus() -> Focus.TO
                else -> null
            }
            focus?.let {
                viewModel.setResult(
                    focus = it,
                    street = data.first.street,
                    houseNumber = data.first.number,
                    city = data.first.place,
                    region = data.first.region,
                    address = data.first.fullAddress,
                    lat = data.first.lat,
                    lon = data.first.lon,
                    title = data.first.title,
                    subtitle = data.first.subtitle
                )
                // false is passed on every exit path except the in-town dialog, which passes true.
                viewModel.exitWithResult(false)
            }
        }
    }

    /**
     * Recent addresses are always final choices. Unlike suggestions they also carry a porch, and
     * they are routed to the focused field the same way.
     */
    private val recentAddressesAdapter = RecentAddressesAdapter { cachedAddress ->
        Timber.d("Selected: $cachedAddress")
        val focus = when {
            binding.inputFrom.hasFocus() -> Focus.FROM
            binding.inputTo.hasFocus() -> Focus.TO
            else -> null
        }
        focus?.let {
            viewModel.setResult(
                focus = it,
                street = cachedAddress.streetName,
                houseNumber = cachedAddress.houseNumber,
                city = cachedAddress.city,
                region = cachedAddress.region,
                address = cachedAddress.street,
                lat = cachedAddress.latitude,
                lon = cachedAddress.longitude,
                title = cachedAddress.title,
                subtitle = cachedAddress.subtitle,
                porch = cachedAddress.porch
            )
            viewModel.exitWithResult(false)
        }
    }

    /**
     * The Triple carries the place type, the places found and the search text. Any answer hides
     * the progress bar. An empty list brings back the menu and recent addresses, and a non-empty
     * one shows only the suggestion list.
     */
    private val suggestedPlacesObserver = Observer<Triple<PlaceType, List<PlaceOSM>, String>> { response ->
        response ?: return@Observer
        Timber.d("Number of suggested places: ${response.second.size}")
        with(binding) {
            val places = response.second
            val isEmpty = places.isEmpty()
            menuContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
            recentAddresses.visibility = if (isEmpty) View.VISIBLE else View.GONE
            placesContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
            progressBar.hide()
            // textSearch is set before the items, so the full redraw that follows uses the current
            // search text.
            adapter.textSearch = response.third
            adapter.items = places
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Recent addresses are updated through a diff, not a full redraw.
     */
    private val recentAddressesObserver = Observer<List<CachedAddress>> { response ->
        recentAddressesAdapter.setWithDiff(response)
    }

    /**
     * Built on first use and reused on later clicks. Only the positive button leaves the screen,
     * using exitWithResult(true).
     */
    private val inTownDialog by lazy {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.in_town_hint)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.exitWithResult(true)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewModel must exist before onViewCreated, which writes request data into it and
        // observes its LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[PickPlaceViewModel::class.java]
        // Requests fine location with request code 0 when it is not granted yet.
        checkPermissions()
    }

    /**
     * Assigned in onCreateView. The adapter callbacks and observers read it, so they depend on the
     * view having been created.
     */
    private lateinit var binding: PickPlaceFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PickPlaceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. setupInitialData fills the fields before setupTextObservers subscribes,
     * and because those observers skip the initial value, prefilled text neither starts a search
     * nor sets a manual-change flag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerToolbar(toolbar = binding.toolbar)
        with(binding.placesContainer) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext()).apply {
                // With auto-measure on, the list can size itself to its content inside the
                // non-scrolling container.
                isMeasurementCacheEnabled = false
                isAutoMeasureEnabled = true
            }
            adapter = this@PickPlaceFragment.adapter
        }
        with(binding.recentAddresses) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recentAddressesAdapter
        }
        setupInitialData()
        setupTextObservers()
        setupClickListeners()
        setupLiveDataObservers()

        viewModel.getRecentAddresses(binding.inputFrom.text.toString())

        initFocusChangeListeners()
        initTextChangeListeners()
    }

    /**
     * These streams are neither debounced nor skip the initial value, so they react right away,
     * and only when a field becomes blank.
     */
    private fun initTextChangeListeners() {
        disposables += RxTextView.textChanges(binding.inputFrom)
                .subscribeBy(
                        onNext = {
                            if (it.isBlank()) {
                                val isResultsEmpty = adapter.itemCount == 0
                                with(binding) {
                                    // For the origin field, the menu and recent addresses appear
                                    // only if the fragment is visible and no suggestions are
                                    // loaded; the list is hidden whenever the fragment is visible
                                    // or there are no suggestions.
                                    menuContainer.visibility = if (isVisible && isResultsEmpty) View.VISIBLE else View.GONE
                                    recentAddresses.visibility = if (isVisible && isResultsEmpty) View.VISIBLE else View.GONE
                                    placesContainer.visibility = if (isVisible || isResultsEmpty) View.GONE else View.VISIBLE
                                }
                            }
                        },
                        onError = Timber::e
                )
        disposables += RxTextView.textChanges(binding.inputTo)
                .subscribeBy(
                        onNext = {
                            if (it.isBlank()) {
                                // This branch runs only for blank text, so isToEmpty is true here.
                                // The menu then follows only whether suggestions are empty, and
                                // the list is always hidden.
                                val isToEmpty = binding.inputTo.text?.isBlank() == true
                                val isResultsEmpty = adapter.itemCount == 0
                                with(binding) {
                                    menuContainer.visibility = if (isToEmpty && isResultsEmpty) View.VISIBLE else View.GONE
                                    recentAddresses.visibility = if (isToEmpty && isResultsEmpty) View.VISIBLE else View.GONE
                                    placesContainer.visibility = if (isToEmpty || isResultsEmpty) View.GONE else View.VISIBLE
                                }
                            }
                        },
                        onError = Timber::e
                )
    }

    /**
     * focusChanges emits on gaining focus, on losing it, and once on subscribe. A field with text
     * always shows the list. The menu also shows when there are no results: for "Len" with 0
     * results, the menu, recent addresses and the empty list are all visible.
     */
    private fun initFocusChangeListeners() {
        disposables += RxView.focusChanges(binding.inputFrom)
                .subscribeBy(
                        onNext = {
                            val isInputEmpty = binding.inputFrom.text?.isBlank() == true
                            val isResultsEmpty = adapter.itemCount == 0
                            with(binding) {
                                menuContainer.visibility = if (isInputEmpty || isResultsEmpty) View.VISIBLE else View.GONE
                                recentAddresses.visibility = if (isInputEmpty || isResultsEmpty) View.VISIBLE else View.GONE
                                placesContainer.visibility = if (isInputEmpty) View.GONE else View.VISIBLE
                            }
                        },
                        onError = Timber::e
                )
        disposables += RxView.focusChanges(binding.inputTo)
                .subscribeBy(
                        onNext = {
                            val isInputEmpty = binding.inputTo.text?.isBlank() == true
                            val isResultsEmpty = adapter.itemCount == 0
                            with(binding) {
                                menuContainer.visibility = if (isInputEmpty || isResultsEmpty) View.VISIBLE else View.GONE
                                recentAddresses.visibility = if (isInputEmpty || isResultsEmpty) View.VISIBLE else View.GONE
                                placesContainer.visibility = if (isInputEmpty) View.GONE else View.VISIBLE
                            }
                        },
                        onError = Timber::e
                )
    }

    private fun setupInitialData() {
        // The request comes from newInstance. Without it none of this setup runs, including the
        // end-icon listeners and the keyboard.
        arguments?.getParcelable<PickPlaceRequest>("data")?.let {
            val focus = it.focus
            viewModel.modifyDestinationState = it.state
            when (focus) {
                // Focus is requested before the text is set, so the hasFocus checks below can move
                // the cursor to the end of the focused field.
                Focus.FROM -> binding.inputFrom.requestFocus()
                Focus.TO -> binding.inputTo.requestFocus()
            }
            viewModel.origin = it.origin
            viewModel.destination = it.destination.toMutableList()
            viewModel.isInTown = it.isInTown
            // If the first comma-separated part of the title equals the street name, only street
            // is shown; otherwise it shows "title, street". Title "Main St, 5" with street name
            // "Main St" shows street alone. Title "Airport" shows "Airport, " followed by the
            // street. A null origin makes both sides null and yields "".
            val originStreet = if (viewModel.origin?.title?.split(", ")?.first() == viewModel.origin?.streetName) viewModel.origin?.street
                    ?: ""
            else "${viewModel.origin?.title ?: ""}, ${viewModel.origin?.street
                    ?: ""}"
            binding.inputFrom.setText(originStreet)
            if (binding.inputFrom.hasFocus()) {
                binding.inputFrom.setSelection(binding.inputFrom.text?.length ?: 0)
            }
            // The destination field is prefilled only when editing an existing stop, and then from
            // the last entry in the destination list.
            if (viewModel.modifyDestinationState == ModifyDestinationState.MODIFY_EXISTING) {
                viewModel.destination.lastOrNull()?.let { destination ->
                    val destinationStreet = if (destination.title?.split(", ")?.first() == destination.streetName) destination.street
                            ?: "" else "${destination.title ?: ""}, ${destination.street ?: ""}"
                    binding.inputTo.setText(destinationStreet)
                    if (binding.inputTo.hasFocus()) {
                        binding.inputTo.setSelection(binding.inputTo.text?.length ?: 0)
                    }
                }
            }
            with(binding.inputLayoutFrom) {
                // The end icon clears its field, and that emits blank text to the listeners in
                // initTextChangeListeners.
                setEndIconOnClickListener { binding.inputFrom.setText("") }
                // Sets the icon's first visibility; after that, the debounced text observers keep
                // it in sync.
                addOnEditTextAttachedListener { it.setEndIconVisible(!binding.inputFrom.text.isNullOrEmpty()) }
            }
            with(binding.inputLayoutTo) {
                setEndIconOnClickListener { binding.inputTo.setText("") }
                addOnEditTextAttachedListener { it.setEndIconVisible(!binding.inputTo.text.isNullOrEmpty()) }
            }
            activity?.showKeyboard()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Toolbar home leaves without a selection through the same exit path.
                viewModel.exitWithResult(false)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupClickListeners() {
        // Each menu action has a label and an icon that share one listener. The target field is
        // chosen by focus, and a toast asks the user to pick a field when neither has focus.
        val pickPlaceOnClickListener = View.OnClickListener {
            when {
                binding.inputFrom.hasFocus() -> startLocationPickerActivity(
                        getString(R.string.from_without_question_mark),
                        Focus.FROM
                )
                binding.inputTo.hasFocus() -> startLocationPickerActivity(
                        getString(R.string.to_without_question_mark),
                        Focus.TO
                )
                else -> Toast.makeText(requireContext(), R.string.please_select_input_field, Toast.LENGTH_SHORT).show()
            }
        }
        val inTownOnClickListener = View.OnClickListener {
            inTownDialog.show()
        }
        val pickPlaceFromFavoritesOnClickListener = View.OnClickListener {
            when {
                binding.inputFrom.hasFocus() -> viewModel.pickFromFavorites(Focus.FROM)
                binding.inputTo.hasFocus() -> viewModel.pickFromFavorites(Focus.TO)
                else -> Toast.makeText(requireContext(), R.string.please_select_input_field, Toast.LENGTH_SHORT).show()
            }
        }
        binding.selectOnMap.setOnClickListener(pickPlaceOnClickListener)
        binding.selectOnMapIcon.setOnClickListener(pickPlaceOnClickListener)
        binding.inTown.setOnClickListener(inTownOnClickListener)
        binding.inTownIcon.setOnClickListener(inTownOnClickListener)
        binding.pickPlaceFromFavorites.setOnClickListener(pickPlaceFromFavoritesOnClickListener)
        binding.iconFavorites.setOnClickListener(pickPlaceFromFavoritesOnClickListener)
    }

    private fun startLocationPickerActivity(toolbarText: String, focus: Focus) {
        val intent = Intent(requireContext(), AddressPickerActivity::class.java)
        val bundle = Bundle()
        bundle.putString("destination_title_key", toolbarText)
        // onActivityResult routes the result by the returned address's focus, not by which field
        // has focus when the result arrives.
        bundle.putSerializable("destination_key", focus)
        intent.putExtras(bundle)
        startActivityForResult(intent, RC_ADDRESS_PICKER)
    }

    private fun setupLiveDataObservers() {
        // The fragment itself is the lifecycle owner, so delivery follows the fragment's lifecycle
        // rather than the view's.
        viewModel.suggestedPlaces.observe(this@PickPlaceFragment, suggestedPlacesObserver)
        viewModel.recentAddresses.observe(this@PickPlaceFragment, recentAddressesObserver)
    }

    /**
     * Each stream skips the current text, waits 500 ms after the last keystroke, then returns to
     * the main thread before touching views. A search starts only at three or more characters: a
     * pause after "Ma" does nothing, while a pause after "Mai" shows progress and calls
     * autocomplete.
     */
    private fun setupTextObservers() {
        disposables += RxTextView.textChanges(binding.inputFrom)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { text ->
                            binding.inputLayoutFrom.setEndIconVisible(text.isNotEmpty())
                            if (text.length >= 3) {
                                binding.progressBar.show()
                                // Text that differs from the stored origin street marks the origin
                                // as edited by hand. A match leaves the flag as it was.
                                if (text.toString() != viewModel.origin?.street) {
                                    setFromManuallyChanged(true)
                                }
                                viewModel.autocomplete(
                                        type = PlaceType.ORIGIN,
                                        addressText = text
                                )
                            }
                        },
                        onError = Timber::e
                )

        disposables += RxTextView.textChanges(binding.inputTo)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { text ->
                            binding.inputLayoutTo.setEndIconVisible(text.isNotEmpty())
                            if (text.length >= 3) {
                                binding.progressBar.show()
                                // For the destination, the comparison is against the street of the
                                // last destination in the list.
                                if (text.toString() != viewModel.destination.lastOrNull()?.street) {
                                    setToManuallyChanged(true)
                                }
                                viewModel.autocomplete(
                                        type = PlaceType.DESTINATION,
                                        addressText = text
                                )
                            }
                        },
                        onError = Timber::e
                )
    }

    private fun checkPermissions() {
        if (!isPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result that carries data is handled. It exits even when the
        // address extra is absent, in which case nothing is written.
        if (requestCode == RC_ADDRESS_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            val mapAddress = data.extras?.getParcelable<MapAddress>("selected_address_key")
            mapAddress?.let {
                when (mapAddress.focus) {
                    // An origin replaces the stored one, while a destination goes through
                    // updateDestination.
                    Focus.FROM -> viewModel.origin = mapAddress
                    Focus.TO -> viewModel.updateDestination(mapAddress)
                }
            }
            viewModel.exitWithResult(false)
        }
    }

    companion object {
        private const val RC_ADDRESS_PICKER = 7809

        // Field may be valid or invalid flags
        private const val UNCHANGED = 0b00
        /**
         * The two flags occupy separate bits, 0b00001 and 0b10000, so each can be set or cleared
         * without touching the other.
         */
        private const val FROM_MANUALLY_CHANGED = 0b01
        private const val TO_MANUALLY_CHANGED = 0b10000

        /**
         * Stores the request under "data", which is the key setupInitialData reads back.
         */
        fun newInstance(request: PickPlaceRequest): PickPlaceFragment {
            return PickPlaceFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", request)
                }
            }
        }
    }
}
