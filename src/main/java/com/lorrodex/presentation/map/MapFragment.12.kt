package com.lorrodex.presentation.map

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.lorrodex.R
import com.lorrodex.common.utils.arePermissionsGranted
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.editaddressesdialog.EditAddressListBottomSheetDialog
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.map.list.TariffAdapter
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState.ADD_NEW
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState.MODIFY_EXISTING
import timber.log.Timber

@Suppress("TooManyFunctions")
class MapFragment : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    internal lateinit var binding: MapFragmentBinding

    internal lateinit var viewModel: MapViewModel

    internal lateinit var bottomCommentFragment: AddCommentForDriverBottomSheetFragment
    internal lateinit var bottomDescribeFragment: DescribeCarTypeBottomSheetFragment
    internal lateinit var bottomNameAndPhoneFragment: AddNameAndPhoneBottomSheetFragment
    internal lateinit var bottomPortersFragment: ChoicePortersBottomSheetFragment
    private lateinit var bottomSheetFragment: RefinementsBottomSheetDialogFragmentTest

    private lateinit var bottomTimeFragment: TimePikerBottomSheetFragment

    private lateinit var needPermissionDialog: AlertDialog
    private lateinit var pickPorchBottomSheetDialog: PickPorchBottomSheetDialog
    private lateinit var commentForDriverDialog: CommentForDriverDialog
    private lateinit var timePickerDialog: TimePickerDialogFragment

    private lateinit var editAddressListBottomSheetDialog: EditAddressListBottomSheetDialog

    private val editAddressListObserver: Observer<MutableList<MapAddress>>


    var tariffsCar: MutableList<Tariff>? = null


    internal val tariffAdapter: TariffAdapter

    private var comment: String? = null

    private fun setupDialogs() {
        // The observer is tied to viewLifecycleOwner, so setupDialogs must run only while the
        // fragment has a view; calling it earlier or after the view is destroyed throws.
        editAddressListBottomSheetDialog = EditAddressListBottomSheetDialog(requireContext())
            .apply { addresses.observe(viewLifecycleOwner, editAddressListObserver) }
        pickPorchBottomSheetDialog =
            PickPorchBottomSheetDialog(requireActivity(),
                ::addMarginToServicesSheet,
                ::removeMarginToServicesSheet,this::doneCallback)
        needPermissionDialog =
            AlertDialog.Builder(requireContext()).setMessage(R.string.need_permission)
                .setPositiveButton(R.string.go_to_settings)
                { di, _ ->
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A "package" URI with this app's package name opens the settings page for
                        // this app.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                        startActivity(this)
                    }
                    di.dismiss()
                }.create()
        timePickerDialog = TimePickerDialogFragment()
        commentForDriverDialog = CommentForDriverDialog(
            requireActivity(),
            ::addMarginToServicesSheet,
            ::removeMarginToServicesSheet,this::doneCallback
        )

        bottomSheetFragment = RefinementsBottomSheetDialogFragmentTest()
        bottomDescribeFragment = DescribeCarTypeBottomSheetFragment()
        bottomPortersFragment = ChoicePortersBottomSheetFragment()
        bottomCommentFragment = AddCommentForDriverBottomSheetFragment()
        bottomNameAndPhoneFragment = AddNameAndPhoneBottomSheetFragment()
        bottomTimeFragment = TimePikerBottomSheetFragment()

        // The child sheets report back through these callbacks, mostly into bottomSheetFragment,
        // which collects the order refinements.
        bottomNameAndPhoneFragment.setBottom(object: AddNameAndPhoneBottomSheetFragment.OnContact{
            override fun onPickContact() {
                pickContact()
            }

            override fun addContactData(name: String, phone: String) {
                bottomSheetFragment.addContactData(name, phone)
            }
        })

        bottomTimeFragment.setBottom(object : TimePikerBottomSheetFragment.TimeBottom{
            override fun setOrderNow() {
                // The order is switched to "now" before the confirmation dialog is shown.
                setOrderForNow()
                getForNowDialog().show()
            }

            override fun setOrderFuture(time: Long) {
                setOrderTime(time)
            }
        })

        bottomDescribeFragment.setBottom(object : DescribeCarTypeBottomSheetFragment.BottomCarType{
            override fun sendTypeOfCat(nameCar: String, desc: String, type: String) {
                // Car name, description and type are joined with single spaces into one comment
                // string.
                bottomSheetFragment.setComment("$nameCar $desc $type")
            }
        })

        bottomSheetFragment.setBottom(object : RefinementsBottomSheetDialogFragmentTest.Bottom{
            override fun onPickContact() {
                pickContact()
            }

            override fun setText(text: String) {
                bottomCommentFragment.setCommentFromDescribe(text)
            }

            override fun setTypeCar(text: String, textType: String) {
                bottomPortersFragment.setTypeCar(text, textType)
            }

            override fun setFriend() {
                bottomNameAndPhoneFragment.setFriend()
            }
        })

        bottomPortersFragment.setBottom(object : ChoicePortersBottomSheetFragment.PorterBottom{
            override fun onCountPorters(count: Int, time: String) {
                bottomSheetFragment.setCountPorters(count, time)
            }
        })

        bottomCommentFragment.setBottom(object : AddCommentForDriverBottomSheetFragment.CommentBottom{
            override fun onComment(comment: String) {
                bottomSheetFragment.setComment(comment)
            }
        })

    }

    /**
     * The second Tariff argument is always 0 for every mapped item.
     */
    internal fun mapperToCarTariff(items: List<DefTariff>): List<Tariff> = items.map { tariff ->
        Tariff(
            tariff.id,
            0,
            nameTariff = tariff.nameTariff,
            description = tariff.description,
            feature = tariff.feature,
            price = tariff.price,
            calculatePrice = tariff.calculatePrice,
            logo = tariff.logo,
            icon = tariff.icon,
            totalPrice = tariff.totalPrice,
            friendName = tariff.friendName,
            friendPhone = tariff.friendPhone,
            comment = tariff.comment,
            time = tariff.time,
            orderTime = tariff.orderTime,
            countPorters = tariff.countPorters,
            countSettings = tariff.countSettings,
            portersTime = tariff.portersTime,
            isCheckAnimal = tariff.isCheckAnimal,
            isCheckedFriend = tariff.isCheckedFriend,
            isCheckedTime = tariff.isCheckedTime,
            isCheckedComment = tariff.isCheckedComment,
            isCheckedBody = tariff.isCheckedBody,
            isCheckedPorter = tariff.isCheckedPorter,
            isCheckedGarbage = tariff.isCheckedGarbage
        )
    }

    private fun setActualTariff(tariff: MutableList<Tariff>) {
        tariffAdapter.setData(tariff)
        // Stores a new list, so later adds or removes on the caller's list do not change
        // tariffsCar; the Tariff items are still shared.
        tariffsCar = tariff.toMutableList()
    }

    var servicePrice: MutableList<ServicePrice>? = null

    private fun setServicesPrice(services: MutableList<ServicePrice>) {
        // Keeps a separate list from the one passed in; the ServicePrice items themselves are
        // shared.
        servicePrice = services.toMutableList()
    }

    private fun startPlacePickerActivity(focus: Focus, state: ModifyDestinationState) {
        viewModel.navigateToPlacePickerFragment(
            state, focus
        )
    }

    private fun modifyFromAddress() {
        // With no destination state yet, the origin picker opens in ADD_NEW mode; otherwise it
        // edits the existing origin.
        if (viewModel.screenStateDestination.isEmpty()) startPlacePickerActivity(
            Focus.FROM,
            ADD_NEW
        )
        else startPlacePickerActivity(Focus.FROM, MODIFY_EXISTING)
    }

    private fun modifyExistingToAddress() = startPlacePickerActivity(Focus.TO, MODIFY_EXISTING)

    private fun addNewToAddress() = startPlacePickerActivity(Focus.TO, ADD_NEW)


    private fun attemptEnableMyLocation() {
        if (arePermissionsGranted(this, permissions)) {
            checkLocationPermission()
        } else {
            // The request goes through the host activity, so the result with code 6780 reaches the
            // activity's onRequestPermissionsResult, not this fragment's.
            ActivityCompat.requestPermissions(activity as Activity, permissions, 6780)
        }

    }

    private fun showClearFormDialog() {
        getClearFormDialog().show()
        getClearFormDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_dark))
    }


    @Suppress("MagicNumber")
    private fun addMarginToServicesSheet() {
        // Margins change only while the sheet is collapsed, but the current-location button is
        // hidden in either case.
        if (!viewModel.isBottomSheetExpanded) {
            // The delayed transition must start before the margins change so the inset is animated
            // rather than applied at once.
            TransitionManager.beginDelayedTransition(binding.orderSheet.container)
            binding.orderSheet.container.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                // Converts 8dp to pixels with the system display density; at density 2.75 this
                // gives (8 * 2.75).toInt() = 22px.
                params.marginStart = (8 * Resources.getSystem().displayMetrics.density).toInt()
                params.marginEnd = (8 * Resources.getSystem().displayMetrics.density).toInt()
                // Reassigning layoutParams requests a new layout; editing the params object alone
                // would not make the change take effect.
                layoutParams = params
            }
        }
        binding.currentLocation.visibility = View.GONE
    }

    private fun removeMarginToServicesSheet() {
        // Mirrors addMarginToServicesSheet: margins reset only while collapsed, and the
        // current-location button always comes back.
        if (!viewModel.isBottomSheetExpanded) {
            TransitionManager.beginDelayedTransition(binding.orderSheet.container)
            binding.orderSheet.container.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 0
                params.marginEnd = 0
                layoutParams = params
            }
        }
        binding.currentLocation.visibility = View.VISIBLE
    }

    private var maxTime = 0L


    internal fun createAndShowDatePicker() {
        // Arguments are replaced on every show, so the sheet always gets the current maxTime,
        // which stays 0 until it is assigned.
        bottomTimeFragment.arguments = Bundle().apply {
            putLong("max_time_arg", maxTime)
        }
        bottomTimeFragment.show(parentFragmentManager, "TimePikerBottomSheetFragment")
    }

    private fun pickContact() {
        try {
            val contactPickerIntent = Intent(
                Intent.ACTION_PICK, CalendarContract.CONTENT_URI
            ).apply { type = "vnd.android.cursor.dir/phone_v2" }
            // Request code 1 sends the result back to this fragment's onActivityResult.
            startActivityForResult(contactPickerIntent, 1)
        } catch (e: ActivityNotFoundException) {
            Timber.d("Didn't find an app to handle CONTACTS ${e.message}")
        }
    }

    companion object {
        /**
         * Only fine location is requested; arePermissionsGranted and requestPermissions both use
         * this array.
         */
        private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
