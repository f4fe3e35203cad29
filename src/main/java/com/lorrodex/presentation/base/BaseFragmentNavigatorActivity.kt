/*
 * Turns Cicerone screen keys into fragments placed in R.id.container for every activity that
 * extends this class, with fades on each transaction. A navigator built once per activity is
 * handed to the injected NavigatorHolder in onResume and taken back in onPause, so the holder has
 * it only while the activity is resumed. Each key comes with an optional data object that is cast
 * to the argument type its fragment factory expects. No key opens an activity, and an unknown key
 * throws.
 */
package com.lorrodex.presentation.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import be.multimedium.ciceron_3_to_x.cicerone.Navigator
import be.multimedium.ciceron_3_to_x.cicerone.NavigatorHolder
import be.multimedium.ciceron_3_to_x.cicerone.android.SupportAppNavigator
import be.multimedium.ciceron_3_to_x.cicerone.commands.Command
import com.lorrodex.R
import com.lorrodex.common.data.PaymentInfo
import com.lorrodex.persistence.data.FavoriteAddress
import com.lorrodex.presentation.about.AboutFragment
import com.lorrodex.presentation.addaddress.AddAddressFragment
import com.lorrodex.presentation.addcard.AddCardFragment
import com.lorrodex.presentation.authorization.AuthFragment
import com.lorrodex.presentation.blockeduser.BlockUserFragment
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel
import com.lorrodex.presentation.cancelorder.CancelOrderFragment
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationFragment
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsFragment
import com.lorrodex.presentation.debt.DebtFragment
import com.lorrodex.presentation.discount.PromoFragment
import com.lorrodex.presentation.driverprofile.DriverProfileFragment
import com.lorrodex.presentation.editphone.EditPhoneFragment
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment
import com.lorrodex.presentation.favoriteaddresses.PickFavoritePlaceRequest
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsFragment
import com.lorrodex.presentation.greeting.GreetingFragment
import com.lorrodex.presentation.help.HelpFragment
import com.lorrodex.presentation.inactiveuser.InactiveUserFragment
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.map.data.PickPaymentMethodModel
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.payment.PaymentFragment
import com.lorrodex.presentation.paymentway.PaymentWayFragment
import com.lorrodex.presentation.photoviewer.PhotoViewerFragment
import com.lorrodex.presentation.pickplace.PickPlaceFragment
import com.lorrodex.presentation.pickplace.PickPlaceRequest
import com.lorrodex.presentation.profile.ProfileFragment
import com.lorrodex.presentation.ratedriver.RateDriverFragment
import com.lorrodex.presentation.ratedriver.TripDataModel
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDataModel
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverFragment
import com.lorrodex.presentation.registration.RegistrationFragment
import com.lorrodex.presentation.settings.SettingsFragment
import com.lorrodex.presentation.trips.TripsFragment
import javax.inject.Inject

/**
 * Subclasses inherit screen creation and navigator attachment; they need a view with id
 * R.id.container for fragments, and navigatorHolder must be injected before onResume runs.
 */
abstract class BaseFragmentNavigatorActivity : BaseViewModelActivity() {

    /**
     * Being lateinit, reading it before injection throws UninitializedPropertyAccessException, so
     * injection has to happen before the first onResume.
     */
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Lazy, so the activity reference and container id are bound on the first onResume, and the
     * same navigator object is reused on every later resume.
     */
    private val navigator: Navigator by lazy {
        object : SupportAppNavigator(this, R.id.container) {
            /**
             * Keys match exactly and case-sensitively, including the upper-case rate total cost
             * key; a null key falls to the else branch. Hard casts (as) throw when data is missing
             * or of another type, while soft casts (as?) pass null instead, e.g. map_screen with
             * no data gives MapFragment.newInstance(null).
             */
            override fun createFragment(screenKey: String?, data: Any?): Fragment {
                return when (screenKey) {
                    "auth_screen" -> AuthFragment()
                    "registration_screen" -> RegistrationFragment()
                    "greeting_screen" -> GreetingFragment()
                    "pick_place_screen" -> PickPlaceFragment.newInstance(data as PickPlaceRequest)
                    "map_screen" -> MapFragment.newInstance(data as? ScreenState)
                    "profile_screen" -> ProfileFragment()
                    "trips_screen" -> TripsFragment()
                    "payment_way_screen" -> PaymentWayFragment.newInstance(data as PickPaymentMethodModel)
                    "settings_screen" -> SettingsFragment()
                    "about_screen" -> AboutFragment()
                    "help_screen" -> HelpFragment()
                    "promo_screen" -> PromoFragment()
                    "edit_phone_screen" -> EditPhoneFragment.newInstance(data as? String)
                    "inactive_user_screen" -> InactiveUserFragment.newInstance()
                    "debt_screen" -> DebtFragment()
                    "block_user_screen" -> BlockUserFragment()
                    "payment_screen" -> PaymentFragment()
                    "favorite_addresses_screen" -> FavoriteAddressesFragment.newInstance(data as? PickFavoritePlaceRequest)
                    "rate_driver_screen" -> RateDriverFragment.newInstance(data as TripDataModel)
                    "RATE_TOTAL_COST_DRIVER_SCREEN" -> RateTotalCostDriverFragment.newInstance(data as RateTotalCostDataModel)
                    "change_phone_verification_screen" -> ChangePhoneVerificationFragment.newInstance(data as String)
                    "finished_trip_details_screen" -> FinishedTripDetailsFragment.newInstance(data as Int)
                    "current_trip_details_screen" -> CurrentTripDetailsFragment.newInstance(data as Int)
                    "add_card_screen" -> AddCardFragment.newInstance(data as PaymentInfo)
                    "photo_viewer_screen" -> PhotoViewerFragment.newInstance(data as Uri)
                    "cancel_order_screen" -> CancelOrderFragment.newInstance(data as? CancelOrderDataModel)
                    "driver_profile_screen" -> DriverProfileFragment.newInstance(data as IntArray)
                    "edit_address_screen" -> {
                        // edit_address_screen needs a Pair whose first value is an
                        // AddAddressFragment.Type; data that is not a Pair, including null, throws
                        // here.
                        val pair = data as? Pair<*, *>
                            ?: throw IllegalStateException("Wrong argument, should be Pair of AddAddressFragment.Type and FavoriteAddress")
                        // The when is used as an expression, so it must cover every Type value; a
                        // first value that is not a Type fails the cast.
                        when(pair.first as AddAddressFragment.Type) {
                            // NEW ignores the second value and passes null as the address, so
                            // Pair(Type.NEW, null) is enough.
                            AddAddressFragment.Type.NEW -> AddAddressFragment.newInstance(pair.first as AddAddressFragment.Type, null)
                            // EDIT needs the second value to be a FavoriteAddress, otherwise the
                            // cast throws.
                            AddAddressFragment.Type.EDIT -> AddAddressFragment.newInstance(pair.first as AddAddressFragment.Type, pair.second as FavoriteAddress)
                        }
                    }
                    else -> throw IllegalStateException("Unknown screen")
                }
            }

            /**
             * Returning null for every key means no screen is opened as an activity; the navigator
             * then builds a fragment through createFragment instead.
             */
            override fun createActivityIntent(context: Context?, screenKey: String?, data: Any?): Intent? {
                return null
            }

            override fun setupFragmentTransactionAnimation(command: Command?,
                                                           currentFragment: Fragment?,
                                                           nextFragment: Fragment,
                                                           fragmentTransaction: FragmentTransaction) {
                // Arguments are enter, exit, popEnter and popExit, so forward moves and back-stack
                // pops use the same fade pair.
                fragmentTransaction.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                )
            }
        }
    }

    /**
     * The toolbar Up arrow goes through onBackPressed, so it follows the same path as the back
     * key; true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Attached after super.onResume, so navigation commands are applied to this activity only
        // from this point on.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detached before super.onPause, mirroring onResume, so the holder does not keep a
        // navigator for a paused activity.
        navigatorHolder.removeNavigator()
        super.onPause()
    }
}
