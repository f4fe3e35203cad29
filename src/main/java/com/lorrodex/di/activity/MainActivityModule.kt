/*
 * Defines the graph that lives inside MainActivity's subcomponent. Each ContributesAndroidInjector
 * method generates a child subcomponent for one fragment. Those children install no modules of
 * their own, so every fragment dependency comes from this activity graph, from its parents, and
 * from the GoogleApiModule that the builder adds. The activity is aliased as AppCompatActivity,
 * and the companion's IconGenerator provider consumes that alias. Each ViewModel binding adds one
 * entry to a map keyed by ViewModel class, so any fragment subcomponent can reach any of these
 * ViewModels. The order of declarations in the module carries no meaning.
 */
package com.lorrodex.di.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.lorrodex.di.ViewModelKey
import com.lorrodex.presentation.about.AboutFragment
import com.lorrodex.presentation.about.AboutViewModel
import com.lorrodex.presentation.addaddress.AddAddressFragment
import com.lorrodex.presentation.addaddress.AddAddressViewModel
import com.lorrodex.presentation.addcard.AddCardFragment
import com.lorrodex.presentation.addcard.AddCardViewModel
import com.lorrodex.presentation.authorization.AuthFragment
import com.lorrodex.presentation.authorization.AuthViewModel
import com.lorrodex.presentation.blockeduser.BlockUserFragment
import com.lorrodex.presentation.blockeduser.BlockUserViewModel
import com.lorrodex.presentation.cancelorder.CancelOrderFragment
import com.lorrodex.presentation.cancelorder.CancelOrderViewModel
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationFragment
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationViewModel
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsFragment
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsViewModel
import com.lorrodex.presentation.custom.IconGenerator
import com.lorrodex.presentation.debt.DebtFragment
import com.lorrodex.presentation.debt.DebtViewModel
import com.lorrodex.presentation.discount.PromoFragment
import com.lorrodex.presentation.discount.PromoViewModel
import com.lorrodex.presentation.driverprofile.DriverProfileFragment
import com.lorrodex.presentation.driverprofile.DriverProfileViewModel
import com.lorrodex.presentation.editphone.EditPhoneFragment
import com.lorrodex.presentation.editphone.EditPhoneViewModel
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesViewModel
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsFragment
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel
import com.lorrodex.presentation.greeting.GreetingFragment
import com.lorrodex.presentation.greeting.GreetingViewModel
import com.lorrodex.presentation.help.HelpFragment
import com.lorrodex.presentation.help.HelpViewModel
import com.lorrodex.presentation.inactiveuser.InactiveUserFragment
import com.lorrodex.presentation.inactiveuser.InactiveUserViewModel
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.main.MainActivityViewModel
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.map.MapViewModel
import com.lorrodex.presentation.payment.PaymentFragment
import com.lorrodex.presentation.payment.PaymentViewModel
import com.lorrodex.presentation.paymentway.PaymentWayFragment
import com.lorrodex.presentation.paymentway.PaymentWayViewModel
import com.lorrodex.presentation.photoviewer.PhotoViewerFragment
import com.lorrodex.presentation.photoviewer.PhotoViewerViewModel
import com.lorrodex.presentation.pickplace.PickPlaceFragment
import com.lorrodex.presentation.pickplace.PickPlaceViewModel
import com.lorrodex.presentation.profile.ProfileFragment
import com.lorrodex.presentation.profile.ProfileViewModel
import com.lorrodex.presentation.ratedriver.RateDriverFragment
import com.lorrodex.presentation.ratedriver.RateDriverViewModel
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverFragment
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverViewModel
import com.lorrodex.presentation.registration.RegistrationFragment
import com.lorrodex.presentation.registration.RegistrationViewModel
import com.lorrodex.presentation.settings.SettingsFragment
import com.lorrodex.presentation.settings.SettingsViewModel
import com.lorrodex.presentation.trips.CurrentTripsFragment
import com.lorrodex.presentation.trips.CurrentTripsViewModel
import com.lorrodex.presentation.trips.FinishedTripsFragment
import com.lorrodex.presentation.trips.FinishedTripsViewModel
import com.lorrodex.presentation.trips.TripsFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

/**
 * Abstract because Binds and ContributesAndroidInjector methods must be abstract; Dagger never
 * instantiates this class, so the one concrete provider lives in the companion object.
 */
@Module
abstract class MainActivityModule {

    /**
     * dagger.android finds a fragment's injector by its exact class, so a fragment with no method
     * here has no injector factory in this graph.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeGreetingFragment(): GreetingFragment

    /**
     * An empty modules array means this child subcomponent adds nothing and takes everything,
     * ViewModels included, from the activity graph above it.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeRegistrationFragment(): RegistrationFragment

    /**
     * The method name plays no part in lookup; the generated injector is keyed by the return type,
     * AuthFragment.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeLoginFragment(): AuthFragment

    /**
     * Child subcomponents inherit parent bindings, so this fragment's graph can reach the
     * IconGenerator and the GoogleApiModule bindings.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeMapFragment(): MapFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributePickPlaceFragment(): PickPlaceFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeRateDriverFragment(): RateDriverFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeRateTotalCostDriverFragment(): RateTotalCostDriverFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeProfileFragment(): ProfileFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeHelpFragment(): HelpFragment

    /**
     * Current and finished trip fragments get separate injectors and are paired with separate
     * ViewModel keys further down.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeCurrentTripsFragment(): CurrentTripsFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeFinishedTripsFragment(): FinishedTripsFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeCurrentTripDetailsFragment(): CurrentTripDetailsFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeFinishedTripDetailsFragment(): FinishedTripDetailsFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributePromoFragment(): PromoFragment
    /**
     * The blank line after the annotation does not detach it; ContributesAndroidInjector still
     * applies to contributeDriverProfileFragment.
     */
    @ContributesAndroidInjector(modules = [])

    abstract fun contributeDriverProfileFragment(): DriverProfileFragment

    /**
     * FavoriteAddressesFragment is distinct from AddAddressFragment, which is contributed further
     * down; each has its own injector.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeAddressesFragment(): FavoriteAddressesFragment

    /**
     * TripsFragment gets an injector separate from the current and finished trip fragments
     * contributed above.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeTripsFragment(): TripsFragment

    /**
     * EditPhoneFragment and ChangePhoneVerificationFragment are registered independently; each
     * needs its own entry to be injectable.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributePhoneFragment(): EditPhoneFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributePaymentFragment(): PaymentFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributePhotoViewerFragment(): PhotoViewerFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeCancelOrderFragment(): CancelOrderFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeDebtFragment(): DebtFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeBlockUserFragment(): BlockUserFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeInactiveUserFragment(): InactiveUserFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeChangePhoneVerificationFragment(): ChangePhoneVerificationFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeSettingsFragment(): SettingsFragment

    /**
     * The companion is marked Module so that Kotlin can host a Provides method that Dagger sees as
     * static, since an abstract module may not declare instance provider methods.
     */
    @Module
    companion object {

        /**
         * JvmStatic places a static copy of the method on MainActivityModule itself. The method
         * carries no scope annotation, so every request for IconGenerator builds a new instance
         * around the current activity.
         */
        @Provides
        @JvmStatic
        fun provideIconGenerator(activity: AppCompatActivity): IconGenerator = IconGenerator(activity)
    }

    /**
     * Declared after the companion object; where a method sits inside the class body does not
     * change what Dagger generates.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun contributePaymentWayFragment(): PaymentWayFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeAddCardFragment(): AddCardFragment

    @ContributesAndroidInjector(modules = [])
    abstract fun contributeEditAddressFragment(): AddAddressFragment

    /**
     * Omitting modules is the same as passing an empty array, so AboutFragment also relies wholly
     * on the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun contributeAboutFragment(): AboutFragment

    /**
     * Aliases the MainActivity instance that dagger.android binds into this subcomponent as
     * AppCompatActivity, which provideIconGenerator requires. Binds generates no wrapper and just
     * forwards the existing binding.
     */
    @Binds
    abstract fun provideMainActivity(mainActivity: MainActivity): AppCompatActivity

    /**
     * IntoMap with ViewModelKey adds one entry, keyed by MainActivityViewModel's class, to the
     * multibound ViewModel map. Two bindings with the same key in one graph stop compilation with
     * a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    abstract fun bindMainViewModel(mainActivityViewModel: MainActivityViewModel): ViewModel

    /**
     * GreetingViewModel must itself be bound somewhere in the graph, for example through an Inject
     * constructor, or this binding fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GreetingViewModel::class)
    abstract fun bindGreetingViewModel(greetingViewModel: GreetingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AuthViewModel::class)
    abstract fun bindLoginViewModel(authViewModel: AuthViewModel): ViewModel

    /**
     * Only the map key decides which entry a lookup finds; despite its contribute prefix, this
     * method creates no injector, unlike the fragment methods above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MapViewModel::class)
    abstract fun contributeMapViewModel(mapViewModel: MapViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickPlaceViewModel::class)
    abstract fun contributePickPlaceViewModel(pickPlaceViewModel: PickPlaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun contributeProfileViewModel(viewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentWayViewModel::class)
    abstract fun bindPaymentWayViewModel(paymentWayViewModel: PaymentWayViewModel): ViewModel

    /**
     * The key is AddAddressViewModel, from the same addaddress package as AddAddressFragment,
     * whatever the method name suggests.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddAddressViewModel::class)
    abstract fun contributeAddressesViewModel(viewModel: AddAddressViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CurrentTripsViewModel::class)
    abstract fun contributeCurrentTripsViewModel(viewModel: CurrentTripsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FinishedTripsViewModel::class)
    abstract fun contributeFinishedTripsViewModel(viewModel: FinishedTripsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CurrentTripDetailsViewModel::class)
    abstract fun contributeCurrentTripDetailsViewModel(viewModel: CurrentTripDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FinishedTripDetailsViewModel::class)
    abstract fun contributeFinishedTripDetailsViewModel(viewModel: FinishedTripDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PromoViewModel::class)
    abstract fun contributePromoViewModel(viewModel: PromoViewModel): ViewModel

    /**
     * EditPhoneViewModel and ChangePhoneVerificationViewModel, bound further down, occupy separate
     * keys, so neither entry can shadow the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditPhoneViewModel::class)
    abstract fun contributeEditPhoneViewModel(viewModel: EditPhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    abstract fun contributePaymentViewModel(paymentViewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoViewerViewModel::class)
    abstract fun contributePhotoViewerViewModel(viewModel: PhotoViewerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CancelOrderViewModel::class)
    abstract fun contributeCancelOrderViewModel(viewModel: CancelOrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RateDriverViewModel::class)
    abstract fun contributeRateDriverViewModel(viewModel: RateDriverViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RateTotalCostDriverViewModel::class)
    abstract fun contributeRateTotalCostDriverViewModel(viewModel: RateTotalCostDriverViewModel): ViewModel

    /**
     * Bound with the other ViewModels, although AboutFragment's injector is declared without
     * modules; the fragment sees this entry through the parent graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel::class)
    abstract fun bindAboutViewModel(aboutViewModel: AboutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DriverProfileViewModel::class)
    abstract fun contributeDriverProfileViewModel(driverProfileViewModel: DriverProfileViewModel): ViewModel

    /**
     * FavoriteAddressesViewModel has its own key, separate from the AddAddressViewModel entry
     * above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FavoriteAddressesViewModel::class)
    abstract fun bindAddressesViewModel(favoriteAddressesViewModel: FavoriteAddressesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpViewModel::class)
    abstract fun bindHelpViewModel(helpViewModel: HelpViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DebtViewModel::class)
    abstract fun contributeDebtViewModel(debtViewModel: DebtViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationViewModel::class)
    abstract fun bindRegistrationViewModel(registrationViewModel: RegistrationViewModel): ViewModel

    /**
     * This map entry and the BlockUserFragment injector above are independent registrations;
     * either one can exist without the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BlockUserViewModel::class)
    abstract fun contributeBlockUserViewModel(viewModel: BlockUserViewModel): ViewModel

    /**
     * The method name is shortened, but the key is the full InactiveUserViewModel class, and only
     * the key matters.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InactiveUserViewModel::class)
    abstract fun contributeInactiveViewModel(viewModel: InactiveUserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddCardViewModel::class)
    abstract fun contributeAddCardViewModel(viewModel: AddCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePhoneVerificationViewModel::class)
    abstract fun contributeChangePhoneVerificationViewModel(viewModel: ChangePhoneVerificationViewModel): ViewModel

    /**
     * A new screen here needs a ContributesAndroidInjector method and, if it uses a ViewModel, a
     * matching IntoMap binding with a key not used elsewhere in the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel
}
