/*
 * Hosts the main screen: a navigation drawer whose items route through MainActivityViewModel as
 * root screens, a drawer header with the user's avatar, name and rating, and slide-in connectivity
 * banners. onCreate builds the layout, view model, drawer listeners and broadcast receivers, then
 * passes the launch intent through onNewIntent before launchFragments starts routing. Public
 * methods lock or unlock the drawer, sync the checked menu item with the screen shown, install a
 * toolbar and show or hide progress overlays. Lifecycle hooks report foreground or background
 * status to the view model, and forward update, permission and activity results.
 */
package com.lorrodex.presentation.main

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.lorrodex.R
import com.lorrodex.bus.LanguageSwitchEvent
import com.lorrodex.bus.RecreateLocaleEvent
import com.lorrodex.bus.ResetMapScreenEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.common.BeepUtil
import com.lorrodex.common.LanguageContextWrapper
import com.lorrodex.common.Languages
import com.lorrodex.common.receivers.GpsLocationReceiver
import com.lorrodex.common.receivers.NetworkChangeBroadcastReceiver
import com.lorrodex.common.update.AppUpdate
import com.lorrodex.common.update.AppUpdateImpl
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.show
import com.lorrodex.common.utils.slideDown
import com.lorrodex.common.utils.slideUp
import com.lorrodex.databinding.DrawerHeaderBinding
import com.lorrodex.databinding.MainActivityBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.base.BaseFragmentNavigatorActivity
import com.lorrodex.presentation.discount.PromoFragment
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment
import com.lorrodex.presentation.help.HelpFragment
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.payment.PaymentFragment
import com.lorrodex.presentation.splash.SplashActivity
import com.lorrodex.presentation.trips.CurrentTripsFragment
import com.lorrodex.presentation.trips.FinishedTripsFragment
import com.lorrodex.presentation.trips.TripsFragment

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class MainActivity : BaseFragmentNavigatorActivity(), NetworkChangeBroadcastReceiver.NetworkCallback {

    private lateinit var binding: MainActivityBinding

    private lateinit var headerBinding: DrawerHeaderBinding

    private lateinit var viewModel: MainActivityViewModel

    /**
     * Registered in onCreateApp and unregistered and cleared in onDestroy; the null check there
     * keeps unregister from running twice.
     */
    private var networkChangeReceiver: NetworkChangeBroadcastReceiver? = null

    /**
     * Pending two-second timer that hides the online banner; it is disposed before any banner
     * change and in onStop, so a late completion cannot slide the banner after the state has
     * changed.
     */
    private var onlineStatusTimer: Disposable? = null
    /**
     * True while the offline banner is not shown. It starts true, showOffline clears it and
     * showOnline sets it again, so each banner is shown only on a real change of state.
     */
    private var isFirst = true

    /**
     * Registered in onCreateApp. It is never set to null, so the let block in onDestroy always
     * unregisters it.
     */
    private var gpsReceiver: GpsLocationReceiver? = GpsLocationReceiver()

    /**
     * Fills the drawer header. Glide shows the avatar drawable as a placeholder while the image
     * loads; when rating is null, the star and the rating text are hidden.
     */
    private val userInfoObserver =
        Observer<MainActivityViewModel.UserRatingModel> { value ->
            value?.let {
                val hasRating = it.rating != null
                val requestOptions = RequestOptions().placeholder(R.drawable.ic_avatar)
                Glide.with(this)
                    .load(it.avatarUrl)
                    .apply(requestOptions)
                    .into(headerBinding.avatar)
                headerBinding.drawerName.text = it.name
                headerBinding.star.visibility = if (hasRating) View.VISIBLE else View.GONE
                headerBinding.drawerRating.visibility = if (hasRating) View.VISIBLE else View.GONE
                headerBinding.drawerRating.text = "${it.rating}"
            }
        }

    /**
     * Null values are ignored; true shows the progress bar and false hides it after the delay in
     * hideProgress.
     */
    private val progressObserver = Observer<Boolean> {
        it?.let {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    /**
     * Lazy because binding is only assigned in onCreateApp; first use is addDrawerListener, which
     * runs after that assignment. Opening the drawer also hides the soft keyboard.
     */
    private val drawerToggle by lazy {
        object : ActionBarDrawerToggle(
            this,
            binding.drawerContainer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                hideKeyboard()
            }
        }
    }

    private val drawerNavigationListener by lazy {
        // Every item, including the one that opens an external page, is stored as
        // lastSelectedDrawerItem. Returning true lets NavigationView show the tapped item as
        // selected.
        NavigationView.OnNavigationItemSelectedListener { item ->
            binding.drawerContainer.closeDrawers()
            navigateToItemId(item.itemId, item.isChecked)
            viewModel.lastSelectedDrawerItem = item.itemId
            true
        }
    }

    private val appUpdate: AppUpdate = AppUpdateImpl()

    /**
     * Trace from the start: online with isFirst true does nothing; going offline calls showOffline
     * and clears isFirst; a further offline event does nothing; the next online event calls
     * showOnline and sets isFirst again.
     */
    override fun onStateChange(isOnline: Boolean) {
        if (isOnline) {
            if (!isFirst) showOnline()
        } else if (!isOnline && isFirst) {
            showOffline()
        }
    }

    /**
     * isAlreadyChecked keeps a tap on the current item from rebuilding its screen. Only the order
     * item reacts to a repeat tap, by publishing ResetMapScreenEvent on RxBus.
     */
    internal fun navigateToItemId(id: Int, isAlreadyChecked: Boolean) {
        when (id) {
            R.id.menu_trips -> if (!isAlreadyChecked) viewModel.setAsRoot("trips_screen")
            R.id.menu_order -> if (!isAlreadyChecked) viewModel.setAsRoot("map_screen") else
                RxBus.publish(ResetMapScreenEvent())
            R.id.menu_promo -> if (!isAlreadyChecked) viewModel.setAsRoot("promo_screen")
            R.id.menu_favorites -> if (!isAlreadyChecked) viewModel.setAsRoot("favorite_addresses_screen")
            R.id.menu_payment -> if (!isAlreadyChecked) viewModel.setAsRoot("payment_screen")
            R.id.menu_help -> if (!isAlreadyChecked) viewModel.setAsRoot("help_screen")
            // Opens a store page through ACTION_VIEW; no root screen changes.
            R.id.become_driver -> {
                val uri = "https://play.google.com/store/apps/details?id=com.lorrodex.driver".toUri()
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }

    /**
     * Maps the shown fragment class to its drawer item; the three trip classes all check the trips
     * item.
     */
    fun updateDrawer(screen: KClass<out BaseFragment>? = null) {
        val itemId = when (screen) {
            PaymentFragment::class -> R.id.menu_payment
            TripsFragment::class, CurrentTripsFragment::class, FinishedTripsFragment::class -> R.id.menu_trips
            PromoFragment::class -> R.id.menu_promo
            HelpFragment::class -> R.id.menu_help
            MapFragment::class -> R.id.menu_order
            FavoriteAddressesFragment::class -> R.id.menu_favorites
            else -> null
        }
        if (itemId != null) {
            binding.drawerNavigation.menu.findItem(itemId).isChecked = true
            viewModel.lastSelectedDrawerItem = itemId
        } else {
            val lastId = viewModel.lastSelectedDrawerItem.let { if (it != -1) it else null }
            if (lastId != null) binding.drawerNavigation.menu.findItem(lastId).isChecked = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateApp(savedInstanceState)

        // The no-update callback is empty, so startup goes on the same way in both cases.
        appUpdate.create(this, object : AppUpdateImpl.NoNeedUpdate {
            override fun onNoNeedUpdate() {
                // do nothing
            }
        })
    }

    private fun onCreateApp(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // viewModelFactory comes from the base class; the view model's observers are set up before
        // any of its data is read below.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActivityViewModel::class.java)
        viewModel.initObservers()

        viewModel.paymentChange = false

        binding.drawerNavigation.run {
            setNavigationItemSelectedListener(drawerNavigationListener)
            // Restores the last selected item; when none is stored (-1), the order item is
            // checked.
            setCheckedItem(viewModel.lastSelectedDrawerItem.let { if (it == -1) null else it } ?: R.id.menu_order)
        }

        binding.drawerContainer.addDrawerListener(drawerToggle)

        // The header is the first header view of the NavigationView, bound separately from the
        // main layout.
        headerBinding = DrawerHeaderBinding.bind(binding.drawerNavigation.getHeaderView(0))
        headerBinding.run {
            drawerSettings.setOnClickListener {
                viewModel.replaceWith("settings_screen")
                // Settings and profile are not drawer items, so menu_none is checked to clear the
                // highlight.
                binding.drawerNavigation.setCheckedItem(R.id.menu_none)
                binding.drawerContainer.closeDrawers()
            }
            avatar.setOnClickListener {
                viewModel.replaceWith("profile_screen")
                binding.drawerNavigation.setCheckedItem(R.id.menu_none)
                binding.drawerContainer.closeDrawers()
            }
        }
        viewModel.userRatingInfoUpdates.observe(userInfoObserver)
        viewModel.progress.observe(progressObserver)

        // Passes this activity as the NetworkCallback, so connectivity changes arrive at
        // onStateChange.
        networkChangeReceiver = NetworkChangeBroadcastReceiver(this)
        registerReceiver(networkChangeReceiver, IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
        registerReceiver(gpsReceiver, IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        })
        // The launch intent goes through the same path as later intents. This must run after
        // viewModel is assigned, and before the launch routing, which a push that opens a screen
        // replaces.
        onNewIntent(intent)
        // Runs after the intent has been handled, so routing can use any data taken from its
        // extras.
        viewModel.launchFragments()

        // Applies the chosen language to the context and recreates the activity so that resources
        // load in that locale.
        disposables += RxBus.listen(LanguageSwitchEvent::class.java).subscribeBy(
            onError = Timber::e,
            onNext = {
                LanguageContextWrapper.wrap(this, Languages.getIsoCodeByCode(it.languageCode))
                this.recreate()
            }
        )
        // A locale event restarts the whole app through the splash screen rather than just
        // recreating this activity.
        disposables += RxBus.listen(RecreateLocaleEvent::class.java).subscribeBy(
            onError = Timber::e,
            onNext = {
                restartApp()
            }
        )
        BeepUtil.init(this, true)
    }

    /**
     * finish comes first, then the splash starts with CLEAR_TOP and NEW_TASK so that activities
     * above it in the task are cleared.
     */
    fun restartApp() {
        finish()
        startActivity(
            Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    /**
     * Called both by the system and directly from onCreateApp. Only an intent with extras reaches
     * the view model; viewModel must already be assigned.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null && intent.extras != null) {
            viewModel.handleInitialData(intent.extras!!)
        }
    }

    /**
     * Any pending hide timer is cancelled first, so a quick offline-online-online sequence cannot
     * hide the new banner early. The online banner slides up and is hidden again 2000 ms later on
     * the main thread.
     */
    private fun showOnline() {
        if (onlineStatusTimer != null && !onlineStatusTimer!!.isDisposed) {
            onlineStatusTimer!!.dispose()
        }

        binding.offline.slideDown()
        binding.online.slideUp()
        onlineStatusTimer = Completable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onComplete = { binding.online.slideDown() }
            )
        isFirst = true
    }

    /**
     * The offline banner stays up until showOnline slides it down; there is no timer here.
     */
    private fun showOffline() {
        if (onlineStatusTimer != null && !onlineStatusTimer!!.isDisposed) {
            onlineStatusTimer!!.dispose()
        }

        binding.offline.slideUp()
        binding.online.slideDown()
        isFirst = false
    }

    override fun onStart() {
        super.onStart()
        viewModel.getBoundsAndStatus()
    }

    /**
     * Background status is reported and the banner timer is disposed before super.onStop.
     */
    override fun onStop() {
        viewModel.setStatusBackground(true)
        if (onlineStatusTimer != null && !onlineStatusTimer!!.isDisposed) {
            onlineStatusTimer!!.dispose()
        }

        super.onStop()
    }

    /**
     * The app is marked as in the foreground each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        appUpdate.onResume()
        viewModel.setStatusBackground(false)
        Log.d("MainActivity", "onResume: ")
    }

    /**
     * Both receivers are unregistered before super.onDestroy.
     */
    override fun onDestroy() {
        appUpdate.onDestroy()
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver)
            networkChangeReceiver = null
        }
        gpsReceiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }

    /**
     * LOCKED_CLOSED keeps the drawer shut and blocks the edge swipe until enableDrawer unlocks it.
     */
    fun disableDrawer() {
        binding.drawerContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun enableDrawer() {
        binding.drawerContainer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun showProgress() = binding.progressBar.show()

    /**
     * The empty click listener takes taps so views underneath cannot be clicked. A null text keeps
     * the description that was last set.
     */
    fun showProgressBlocked(text: String? = null) {
        binding.progressBlocked.setOnClickListener { }
        binding.progressBlocked.show()
        text?.let { binding.descriptionProgressBlocked.text = it }
    }

    /**
     * Waits 250 ms on the main thread before hiding; hideProgress below works the same way for the
     * plain progress bar.
     */
    fun hideProgressBlocked() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(250L)
            binding.progressBlocked.disappear()
        }
    }

    fun hideProgress() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(250L)
            binding.progressBar.disappear()
        }
    }

    fun checkExistingOrders() = viewModel.checkExistingOrders()

    /** Log out from the settings screen. */
    fun logout() = viewModel.logout()

    /** Back goes through the router, so that it knows the screen shown. */
    override fun onBackPressed() = viewModel.back()

    /**
     * With an empty fragment back stack, the toolbar shows the drawer icon, synced to the drawer
     * state. Otherwise the indicator is off and the up arrow from setDisplayHomeAsUpEnabled is
     * shown.
     */
    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        if (supportFragmentManager.backStackEntryCount == 0) {
            drawerToggle.isDrawerIndicatorEnabled = true
            drawerToggle.syncState()
        } else {
            drawerToggle.isDrawerIndicatorEnabled = false
        }
    }

    /**
     * Syncs the toggle icon after the drawer has restored its open or closed state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * The toggle takes home-button taps to open or close the drawer; other items go to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwards the result to each fragment currently in supportFragmentManager.fragments; null
     * entries are skipped.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment: Fragment? in supportFragmentManager.fragments) {
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Update flow results are passed to appUpdate after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        appUpdate.onActivityResult(requestCode, resultCode, data)
    }

    fun checkNetworkOffline() {}
}
