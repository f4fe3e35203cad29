/*
 * Builds the application's object graph with Dagger. A root component created from the Application
 * holds providers for networking, storage, preferences and navigation, and three per-activity
 * subcomponents (main, splash, address picker) pass those providers to activities, fragments and
 * ViewModels. Control enters through builder().application(app).build() and then inject(App),
 * which gives the App a DispatchingAndroidInjector keyed by activity class. When an activity asks
 * that injector to inject it, the matching subcomponent factory creates a subcomponent whose
 * inject method fills the activity's fields. The main-activity subcomponent in turn holds 30
 * fragment factories and a 30-entry ViewModel map, and every fragment it injects receives a fresh
 * ViewModelFactory over that map. Providers are created once in initialize and shared by
 * reference: those wrapped in DoubleCheck yield one object per root component, and the rest build
 * a new object on each get.
 */
package com.lorrodex.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import be.multimedium.ciceron_3_to_x.cicerone.Cicerone;
import be.multimedium.ciceron_3_to_x.cicerone.NavigatorHolder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.lorrodex.App;
import com.lorrodex.common.AuthInterceptor;
import com.lorrodex.common.AuthInterceptor_Factory;
import com.lorrodex.common.BoundsValidator;
import com.lorrodex.common.HubRouter;
import com.lorrodex.common.Toaster;
import com.lorrodex.common.Toaster_Factory;
import com.lorrodex.di.activity.AddressPickerBuilder_ContributeAddressPickerActivity;
import com.lorrodex.di.activity.MainActivityBuilder_ContributeMainActivity;
import com.lorrodex.di.activity.MainActivityModule_ContributeAboutFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeAddCardFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeAddressesFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeBlockUserFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeCancelOrderFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeChangePhoneVerificationFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeCurrentTripDetailsFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeCurrentTripsFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeDebtFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeDriverProfileFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeEditAddressFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeFinishedTripDetailsFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeFinishedTripsFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeGreetingFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeHelpFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeInactiveUserFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeLoginFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeMapFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributePaymentFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributePaymentWayFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributePhoneFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributePhotoViewerFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributePickPlaceFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeProfileFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributePromoFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeRateDriverFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeRateTotalCostDriverFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeRegistrationFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeSettingsFragment;
import com.lorrodex.di.activity.MainActivityModule_ContributeTripsFragment;
import com.lorrodex.di.activity.MainActivityModule_ProvideIconGeneratorFactory;
import com.lorrodex.di.activity.SplashActivityBuilder_ContributeSplashActivity;
import com.lorrodex.network.MixedApiManager;
import com.lorrodex.network.MixedApiManager_Factory;
import com.lorrodex.network.SocketManager;
import com.lorrodex.network.services.OSMRouteService;
import com.lorrodex.network.services.OSMService;
import com.lorrodex.network.services.TaxiService;
import com.lorrodex.persistence.HubDatabase;
import com.lorrodex.presentation.about.AboutFragment;
import com.lorrodex.presentation.about.AboutViewModel;
import com.lorrodex.presentation.about.AboutViewModel_Factory;
import com.lorrodex.presentation.addaddress.AddAddressFragment;
import com.lorrodex.presentation.addaddress.AddAddressViewModel;
import com.lorrodex.presentation.addaddress.AddAddressViewModel_Factory;
import com.lorrodex.presentation.addcard.AddCardFragment;
import com.lorrodex.presentation.addcard.AddCardViewModel;
import com.lorrodex.presentation.addcard.AddCardViewModel_Factory;
import com.lorrodex.presentation.addresspicker.AddressPickerActivity;
import com.lorrodex.presentation.addresspicker.AddressPickerActivity_MembersInjector;
import com.lorrodex.presentation.addresspicker.AddressPickerViewModel;
import com.lorrodex.presentation.addresspicker.AddressPickerViewModel_Factory;
import com.lorrodex.presentation.authorization.AuthFragment;
import com.lorrodex.presentation.authorization.AuthViewModel;
import com.lorrodex.presentation.authorization.AuthViewModel_Factory;
import com.lorrodex.presentation.base.BaseFragmentNavigatorActivity_MembersInjector;
import com.lorrodex.presentation.base.BaseFragment_MembersInjector;
import com.lorrodex.presentation.base.BaseViewModelActivity_MembersInjector;
import com.lorrodex.presentation.base.RoutingManager;
import com.lorrodex.presentation.blockeduser.BlockUserFragment;
import com.lorrodex.presentation.blockeduser.BlockUserViewModel;
import com.lorrodex.presentation.blockeduser.BlockUserViewModel_Factory;
import com.lorrodex.presentation.cancelorder.CancelOrderFragment;
import com.lorrodex.presentation.cancelorder.CancelOrderViewModel;
import com.lorrodex.presentation.cancelorder.CancelOrderViewModel_Factory;
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationFragment;
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationViewModel;
import com.lorrodex.presentation.changephoneverification.ChangePhoneVerificationViewModel_Factory;
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsFragment;
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsViewModel;
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsViewModel_Factory;
import com.lorrodex.presentation.custom.IconGenerator;
import com.lorrodex.presentation.debt.DebtFragment;
import com.lorrodex.presentation.debt.DebtViewModel;
import com.lorrodex.presentation.debt.DebtViewModel_Factory;
import com.lorrodex.presentation.discount.PromoFragment;
import com.lorrodex.presentation.discount.PromoViewModel;
import com.lorrodex.presentation.discount.PromoViewModel_Factory;
import com.lorrodex.presentation.driverprofile.DriverProfileFragment;
import com.lorrodex.presentation.driverprofile.DriverProfileRepository;
import com.lorrodex.presentation.driverprofile.DriverProfileRepository_Factory;
import com.lorrodex.presentation.driverprofile.DriverProfileViewModel;
import com.lorrodex.presentation.driverprofile.DriverProfileViewModel_Factory;
import com.lorrodex.presentation.editphone.EditPhoneFragment;
import com.lorrodex.presentation.editphone.EditPhoneViewModel;
import com.lorrodex.presentation.editphone.EditPhoneViewModel_Factory;
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment;
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesViewModel;
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesViewModel_Factory;
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsFragment;
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel;
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsViewModel_Factory;
import com.lorrodex.presentation.greeting.GreetingFragment;
import com.lorrodex.presentation.greeting.GreetingViewModel;
import com.lorrodex.presentation.greeting.GreetingViewModel_Factory;
import com.lorrodex.presentation.help.HelpFragment;
import com.lorrodex.presentation.help.HelpViewModel;
import com.lorrodex.presentation.help.HelpViewModel_Factory;
import com.lorrodex.presentation.inactiveuser.InactiveUserFragment;
import com.lorrodex.presentation.inactiveuser.InactiveUserViewModel;
import com.lorrodex.presentation.inactiveuser.InactiveUserViewModel_Factory;
import com.lorrodex.presentation.main.MainActivity;
import com.lorrodex.presentation.main.MainActivityViewModel;
import com.lorrodex.presentation.main.MainActivityViewModel_Factory;
import com.lorrodex.presentation.map.MapFragment;
import com.lorrodex.presentation.map.MapFragment_MembersInjector;
import com.lorrodex.presentation.map.MapRepository;
import com.lorrodex.presentation.map.MapRepository_Factory;
import com.lorrodex.presentation.map.MapViewModel;
import com.lorrodex.presentation.map.MapViewModel_Factory;
import com.lorrodex.presentation.payment.PaymentFragment;
import com.lorrodex.presentation.payment.PaymentViewModel;
import com.lorrodex.presentation.payment.PaymentViewModel_Factory;
import com.lorrodex.presentation.paymentway.PaymentWayFragment;
import com.lorrodex.presentation.paymentway.PaymentWayViewModel;
import com.lorrodex.presentation.paymentway.PaymentWayViewModel_Factory;
import com.lorrodex.presentation.photoviewer.PhotoViewerFragment;
import com.lorrodex.presentation.photoviewer.PhotoViewerViewModel;
import com.lorrodex.presentation.photoviewer.PhotoViewerViewModel_Factory;
import com.lorrodex.presentation.pickplace.PickPlaceFragment;
import com.lorrodex.presentation.pickplace.PickPlaceRepository;
import com.lorrodex.presentation.pickplace.PickPlaceRepository_Factory;
import com.lorrodex.presentation.pickplace.PickPlaceViewModel;
import com.lorrodex.presentation.pickplace.PickPlaceViewModel_Factory;
import com.lorrodex.presentation.profile.ProfileFragment;
import com.lorrodex.presentation.profile.ProfileViewModel;
import com.lorrodex.presentation.profile.ProfileViewModel_Factory;
import com.lorrodex.presentation.ratedriver.RateDriverFragment;
import com.lorrodex.presentation.ratedriver.RateDriverViewModel;
import com.lorrodex.presentation.ratedriver.RateDriverViewModel_Factory;
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverFragment;
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverViewModel;
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverViewModel_Factory;
import com.lorrodex.presentation.registration.RegistrationFragment;
import com.lorrodex.presentation.registration.RegistrationViewModel;
import com.lorrodex.presentation.registration.RegistrationViewModel_Factory;
import com.lorrodex.presentation.settings.SettingsFragment;
import com.lorrodex.presentation.settings.SettingsViewModel;
import com.lorrodex.presentation.settings.SettingsViewModel_Factory;
import com.lorrodex.presentation.splash.SplashActivity;
import com.lorrodex.presentation.trips.CurrentTripsFragment;
import com.lorrodex.presentation.trips.CurrentTripsViewModel;
import com.lorrodex.presentation.trips.CurrentTripsViewModel_Factory;
import com.lorrodex.presentation.trips.FinishedTripsFragment;
import com.lorrodex.presentation.trips.FinishedTripsViewModel;
import com.lorrodex.presentation.trips.FinishedTripsViewModel_Factory;
import com.lorrodex.presentation.trips.TripsFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root component. Its fields are providers assigned once in initialize, and the inner subcomponent
 * classes read them through DaggerAppComponent.this, so every activity and fragment graph shares
 * the same memoized objects. The constructor is private, so instances come only through builder().
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Wraps the Application given to the builder, and every get returns that same object. It feeds
   * the context provider, both toaster providers, and the ViewModels that take the Application
   * directly (settings, map, payment, debt, profile, add-address, pick-place, address-picker).
   */
  private Provider<Application> applicationProvider;

  /**
   * Each get returns a new MainActivitySubcomponentFactory. This provider is registered under
   * MainActivity.class both in the root injector map and in the main subcomponent's 33-entry map,
   * so either injector can create a MainActivity graph.
   */
  private Provider<MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  /**
   * Each get returns a new SplashActivitySubcomponentFactory, registered under
   * SplashActivity.class in both injector maps.
   */
  private Provider<SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  /**
   * Each get returns a new AddressPickerActivitySubcomponentFactory, registered under
   * AddressPickerActivity.class in both injector maps.
   */
  private Provider<
          AddressPickerBuilder_ContributeAddressPickerActivity.AddressPickerActivitySubcomponent
              .Factory>
      addressPickerActivitySubcomponentFactoryProvider;

  /**
   * Memoized SharedPreferences built from the memoized Context. The auth interceptor, the map and
   * pick-place repositories, AddressPickerActivity and most ViewModels therefore read and write
   * one preferences object.
   */
  private Provider<SharedPreferences> providePreferencesProvider;

  /**
   * Memoized Context derived from the Application. Preferences, the database, the city string and
   * both fused-location client providers are built from it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Not memoized, so each get builds a new AuthInterceptor from the shared preferences. Its only
   * consumer is the memoized REST client, so in practice one interceptor is created, at the moment
   * that client is first requested.
   */
  private Provider<AuthInterceptor> authInterceptorProvider;

  /**
   * Memoized logging interceptor passed only to the REST client. The WebSocket client gets a
   * separate instance from provideWebSocketLoggingInterceptorProvider, so the two clients never
   * share a logging interceptor.
   */
  private Provider<HttpLoggingInterceptor> provideRestLoggingInterceptorProvider;

  /**
   * Single REST OkHttpClient built from the auth interceptor and the REST logging interceptor. All
   * four Retrofit providers below are built from it, so any change to this client affects the
   * taxi, node-taxi, OSM and OSM route APIs together.
   */
  private Provider<OkHttpClient> provideRestOkHttpClientProvider;

  /**
   * One memoized Gson shared by the four Retrofit instances, the socket manager, MapViewModel and
   * MainActivityViewModel.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Retrofit used for the node TaxiService. It takes the same client and Gson as
   * provideTaxiRetrofitProvider; anything else that separates the two comes from their own module
   * methods.
   */
  private Provider<Retrofit> provideTaxiNodeRetrofitProvider;

  /**
   * TaxiService built from the node Retrofit. A second TaxiService sits in
   * provideTaxiServiceProvider. Because both have the same type, MixedApiManager tells them apart
   * only by argument position.
   */
  private Provider<TaxiService> provideTaxiNodeServiceProvider;

  /**
   * Second Retrofit for TaxiService, built from the same REST client and Gson as the node one.
   */
  private Provider<Retrofit> provideTaxiRetrofitProvider;

  /**
   * TaxiService from the second Retrofit; MixedApiManager receives it as its second argument.
   */
  private Provider<TaxiService> provideTaxiServiceProvider;

  /**
   * Retrofit for OSMService, built from the shared REST client and Gson.
   */
  private Provider<Retrofit> provideOSMRetrofitProvider;

  /**
   * Memoized OSMService; MixedApiManager receives it as its third argument.
   */
  private Provider<OSMService> provideOSMServiceProvider;

  /**
   * Retrofit for OSMRouteService, built from the shared REST client and Gson.
   */
  private Provider<Retrofit> provideOSMRouteRetrofitProvider;

  /**
   * Memoized OSMRouteService; MixedApiManager receives it as its fourth argument.
   */
  private Provider<OSMRouteService> provideOSMRouteServiceProvider;

  /**
   * Not memoized, so every ViewModel or repository that takes it gets its own MixedApiManager each
   * time it is built. The four services inside each manager are still the shared memoized
   * instances.
   */
  private Provider mixedApiManagerProvider;

  /**
   * Memoized database built from the Context. It is shared by the bounds validator, the map,
   * driver-profile and pick-place repositories, and the ViewModels that take it directly.
   */
  private Provider<HubDatabase> provideDatabaseProvider;

  /**
   * Memoized Cicerone holding the HubRouter. The router and the navigator holder are both derived
   * from this one instance, so commands sent through the router reach whatever navigator is
   * attached through the holder that MainActivity receives.
   */
  private Provider<Cicerone<HubRouter>> provideCiceroneProvider;

  /**
   * Memoized router taken from the shared Cicerone; its only direct consumer here is the routing
   * manager.
   */
  private Provider<HubRouter> provideRouterProvider;

  /**
   * Memoized RoutingManager built on the single router. Every ViewModel in the main subcomponent
   * takes it; AddressPickerViewModel does not.
   */
  private Provider<RoutingManager> provideRoutingManagerProvider;

  /**
   * Memoized BoundsValidator built from the database. The favourite-addresses, map, pick-place and
   * address-picker ViewModels take it.
   */
  private Provider<BoundsValidator> provideBoundsVerifierProvider;

  /**
   * Logging interceptor reserved for the WebSocket client, separate from the REST one.
   */
  private Provider<HttpLoggingInterceptor> provideWebSocketLoggingInterceptorProvider;

  /**
   * WebSocket OkHttpClient. It is built only from its own logging interceptor, so the auth
   * interceptor on the REST client is not applied to it.
   */
  private Provider<OkHttpClient> provideWebSocketOkHttpClientProvider;

  /**
   * Memoized SocketManager. Every MapViewModel built in this component shares this single socket
   * manager.
   */
  private Provider<SocketManager> provideSocketManagerProvider;

  /**
   * Memoized NavigatorHolder taken from the same Cicerone as the router. It is read with get()
   * when MainActivity is injected.
   */
  private Provider<NavigatorHolder> provideNavigatorHolderProvider;

  /**
   * Not memoized: the city string is recomputed from the Context on each get. Its only consumer is
   * AddressPickerViewModel.
   */
  private Provider<String> cityProvider;

  /**
   * Runs initialize immediately, so every provider field is set before build() returns the
   * component. The Application has already been checked for null by the builder.
   */
  private DaggerAppComponent(Application applicationParam) {
    initialize(applicationParam);
  }

  /**
   * Entry point. Set the Application, call build(), then call inject(App) before any activity
   * needs injection.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Root injector map with three entries, one per activity class. The raw Provider casts are
   * needed because a Provider of a specific subcomponent factory type is not a
   * Provider<AndroidInjector.Factory<?>> under Java's invariant generics. A new immutable map is
   * built on each call.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(
        MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider,
        SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider,
        AddressPickerActivity.class, (Provider) addressPickerActivitySubcomponentFactoryProvider);
  }

  /**
   * Builds a new DispatchingAndroidInjector from the three-entry activity map and an empty
   * string-keyed map. It can inject only MainActivity, SplashActivity and AddressPickerActivity;
   * dagger.android rejects any other class. The splash and address-picker activities receive this
   * root injector as well.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Assigns every root provider in dependency order. Each factory's create stores the provider
   * references it is given, so a dependency must be assigned on an earlier line than the one that
   * passes it; otherwise a null reference would be stored and the failure would surface only on a
   * later get. No object is built here, because DoubleCheck defers construction until the first
   * get and then returns that instance every time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // The three activity factory providers come first because they read no other field.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            // MainActivitySubcomponentFactory is an inner class, so the factory and every
            // subcomponent it creates keep a reference to this root component and read its
            // provider fields directly.
            return new MainActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<
            SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Factory
              get() {
            // A new splash factory per get; it holds no fields, so creating one costs nothing
            // beyond the allocation.
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.addressPickerActivitySubcomponentFactoryProvider =
        new Provider<
            AddressPickerBuilder_ContributeAddressPickerActivity.AddressPickerActivitySubcomponent
                .Factory>() {
          @Override
          public AddressPickerBuilder_ContributeAddressPickerActivity
                  .AddressPickerActivitySubcomponent.Factory
              get() {
            // A new address-picker factory per get; the subcomponent it creates builds its own
            // ViewModel providers from this component's fields.
            return new AddressPickerActivitySubcomponentFactory();
          }
        };
    // Wraps the builder-supplied Application. InstanceFactory rejects null, which
    // Builder.application has already checked.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The Context must come before preferences and the database, whose factories store this
    // provider.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(this.applicationProvider));
    // Preferences are assigned before the auth interceptor because its factory stores this
    // provider.
    this.providePreferencesProvider =
        DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(this.provideContextProvider));
    // Assigned before the REST client, whose factory stores this unscoped provider and calls get
    // on it only when the client is first built.
    this.authInterceptorProvider = AuthInterceptor_Factory.create(this.providePreferencesProvider);
    // Memoized, though only the memoized REST client uses it.
    this.provideRestLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideRestLoggingInterceptorFactory.create());
    // The REST client needs the auth and REST logging interceptor providers above; the Retrofit
    // providers below need this one.
    this.provideRestOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRestOkHttpClientFactory.create(
                this.authInterceptorProvider, this.provideRestLoggingInterceptorProvider));
    // Gson is assigned here, before the first Retrofit provider that stores it. The socket manager
    // further down uses the same memoized instance.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create());
    // Each of the four Retrofit providers takes the same REST client and Gson, followed by a
    // service provider that wraps it. With DoubleCheck on both layers, requesting a service twice
    // yields one object.
    this.provideTaxiNodeRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTaxiNodeRetrofitFactory.create(
                this.provideRestOkHttpClientProvider, this.provideGsonProvider));
    // Node TaxiService, created from its Retrofit only on the first get.
    this.provideTaxiNodeServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTaxiNodeServiceFactory.create(this.provideTaxiNodeRetrofitProvider));
    this.provideTaxiRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTaxiRetrofitFactory.create(
                this.provideRestOkHttpClientProvider, this.provideGsonProvider));
    // The other TaxiService, built from provideTaxiRetrofitProvider.
    this.provideTaxiServiceProvider =
        DoubleCheck.provider(NetworkModule_ProvideTaxiServiceFactory.create(this.provideTaxiRetrofitProvider));
    this.provideOSMRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOSMRetrofitFactory.create(
                this.provideRestOkHttpClientProvider, this.provideGsonProvider));
    // OSMService from the OSM Retrofit.
    this.provideOSMServiceProvider =
        DoubleCheck.provider(NetworkModule_ProvideOSMServiceFactory.create(this.provideOSMRetrofitProvider));
    this.provideOSMRouteRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOSMRouteRetrofitFactory.create(
                this.provideRestOkHttpClientProvider, this.provideGsonProvider));
    // OSMRouteService from the OSM route Retrofit; this is the last of the four services that
    // MixedApiManager needs.
    this.provideOSMRouteServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOSMRouteServiceFactory.create(this.provideOSMRouteRetrofitProvider));
    // Receives the four service providers by position: node taxi, taxi, OSM, OSM route. Swapping
    // the first two would swap the two TaxiService backends with no compile error, since both have
    // the same type.
    this.mixedApiManagerProvider =
        MixedApiManager_Factory.create(
            this.provideTaxiNodeServiceProvider,
            this.provideTaxiServiceProvider,
            this.provideOSMServiceProvider,
            this.provideOSMRouteServiceProvider);
    // The database needs only the Context. It must precede the bounds validator, which stores this
    // provider.
    this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(this.provideContextProvider));
    // Cicerone must precede both the router and the navigator holder, since each is derived from
    // it.
    this.provideCiceroneProvider = DoubleCheck.provider(AppModule_ProvideCiceroneFactory.create());
    // The router is read from the memoized Cicerone, so the router and the navigator holder belong
    // to the same Cicerone instance.
    this.provideRouterProvider = DoubleCheck.provider(AppModule_ProvideRouterFactory.create(this.provideCiceroneProvider));
    // Built after the router whose provider it stores.
    this.provideRoutingManagerProvider =
        DoubleCheck.provider(AppModule_ProvideRoutingManagerFactory.create(this.provideRouterProvider));
    // The validator is assigned after the database provider it stores.
    this.provideBoundsVerifierProvider =
        DoubleCheck.provider(AppModule_ProvideBoundsVerifierFactory.create(this.provideDatabaseProvider));
    // The WebSocket chain starts here; it is independent of the REST chain apart from the shared
    // Gson.
    this.provideWebSocketLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideWebSocketLoggingInterceptorFactory.create());
    // The WebSocket client gets only its own logging interceptor and no auth interceptor.
    this.provideWebSocketOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideWebSocketOkHttpClientFactory.create(
                this.provideWebSocketLoggingInterceptorProvider));
    // The socket manager combines the WebSocket client with the shared Gson.
    this.provideSocketManagerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSocketManagerFactory.create(
                this.provideWebSocketOkHttpClientProvider, this.provideGsonProvider));
    // Comes from the same memoized Cicerone as the router; injectMainActivity reads it with get().
    this.provideNavigatorHolderProvider =
        DoubleCheck.provider(AppModule_ProvideNavigatorHolderFactory.create(this.provideCiceroneProvider));
    // The city provider is assigned last; nothing else in this component depends on it.
    this.cityProvider = AppModule_CityFactory.create(this.provideContextProvider);
  }

  /**
   * Call this once after build() and before any activity is created; until then the App has no
   * androidInjector to dispatch with.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the App's androidInjector to a new root dispatching injector and returns the same
   * instance.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Collects the only required input, the Application. Each build() returns an independent
   * component with its own memoized objects, so calling build() twice would create two databases,
   * two Cicerones and so on.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Rejects null immediately with a NullPointerException, so build() later sees either a valid
     * Application or none at all.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if application(...) was never called. Otherwise it constructs a
     * new component, whose initialize runs at once.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * Creates one MainActivity subcomponent per activity instance. The dispatching injector calls
   * create and then inject on the result.
   */
  private final class MainActivitySubcomponentFactory
      implements MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity mainActivity) {
      // A null activity is rejected here with a NullPointerException, before any subcomponent
      // state is built.
      Preconditions.checkNotNull(mainActivity);
      return new MainActivitySubcomponentImpl(mainActivity);
    }
  }

  /**
   * Splash counterpart of the main factory; it rejects a null activity and builds a stateless
   * subcomponent.
   */
  private final class SplashActivitySubcomponentFactory
      implements SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(splashActivity);
    }
  }

  /**
   * Address-picker counterpart. Each activity instance gets its own subcomponent with its own
   * ViewModel providers.
   */
  private final class AddressPickerActivitySubcomponentFactory
      implements AddressPickerBuilder_ContributeAddressPickerActivity.AddressPickerActivitySubcomponent
          .Factory {
    @Override
    public AddressPickerBuilder_ContributeAddressPickerActivity.AddressPickerActivitySubcomponent
        create(AddressPickerActivity addressPickerActivity) {
      Preconditions.checkNotNull(addressPickerActivity);
      return new AddressPickerActivitySubcomponentImpl(addressPickerActivity);
    }
  }

  /**
   * The splash subcomponent holds no state and no ViewModel map, and its constructor ignores the
   * activity argument.
   */
  private final class SplashActivitySubcomponentImpl
      implements
          SplashActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Sets only the Android injector, and that injector is the root one, whose map lists just the
     * three activity classes.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Per-MainActivity graph. It holds fragment subcomponent factory providers and ViewModel
   * providers built on the root fields, plus the activity itself for the icon generator. A new
   * instance, and so a new set of these providers, is created each time a MainActivity is passed
   * to create.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityBuilder_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Kept only for getIconGenerator; the fragment subcomponents do not store their own fragments.
     */
    private final MainActivity mainActivity;

    /**
     * Unscoped like every ViewModel provider here, so each get constructs a new
     * MainActivityViewModel from root objects plus a fresh MixedApiManager.
     */
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    /**
     * Unscoped, so every ViewModel that takes a Toaster gets a new one built from the Application.
     */
    private Provider<Toaster> toasterProvider;

    /**
     * Fragment factory providers follow one pattern: each get returns a new factory, and the field
     * is registered under its fragment class in the 33-entry injector map.
     */
    private Provider<MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent.Factory>
        greetingFragmentSubcomponentFactoryProvider;

    /**
     * Greeting ViewModel provider, built from preferences and the routing manager only.
     */
    private Provider<GreetingViewModel> greetingViewModelProvider;

    /**
     * Registered under AuthFragment.class; the module type in its name refers to a login fragment.
     */
    private Provider<MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent.Factory>
        authFragmentSubcomponentFactoryProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<
            MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.Factory>
        registrationFragmentSubcomponentFactoryProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent.Factory>
        aboutFragmentSubcomponentFactoryProvider;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory>
        helpFragmentSubcomponentFactoryProvider;

    private Provider<HelpViewModel> helpViewModelProvider;

    private Provider<
            MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>
        settingsFragmentSubcomponentFactoryProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<
            MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent.Factory>
        paymentWayFragmentSubcomponentFactoryProvider;

    private Provider<PaymentWayViewModel> paymentWayViewModelProvider;

    /**
     * Registered under FavoriteAddressesFragment.class.
     */
    private Provider<
            MainActivityModule_ContributeAddressesFragment.FavoriteAddressesFragmentSubcomponent
                .Factory>
        favoriteAddressesFragmentSubcomponentFactoryProvider;

    /**
     * Registered under AddAddressFragment.class; FavoriteAddressesViewModel is declared after it
     * even though it belongs to the addresses screen.
     */
    private Provider<MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent
            .Factory>
        addAddressFragmentSubcomponentFactoryProvider;

    private Provider<FavoriteAddressesViewModel> favoriteAddressesViewModelProvider;

    private Provider<MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent.Factory>
        mapFragmentSubcomponentFactoryProvider;

    /**
     * Repository for MapViewModel in this subcomponent. AddressPickerActivitySubcomponentImpl
     * builds a separate one from the same root providers.
     */
    private Provider<MapRepository> mapRepositoryProvider;

    /**
     * Not memoized, so every get returns a client built from the root Context. MapViewModel,
     * AddAddressViewModel and PickPlaceViewModel all take this one provider.
     */
    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent.Factory>
        paymentFragmentSubcomponentFactoryProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<
            MainActivityModule_ContributeCancelOrderFragment
                .CancelOrderFragmentSubcomponent.Factory>
        cancelOrderFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent
            .Factory>
        rateDriverFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent
                .Factory>
        driverProfileFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped repository built from the database and a fresh MixedApiManager; only
     * DriverProfileViewModel uses it.
     */
    private Provider<DriverProfileRepository> driverProfileRepositoryProvider;

    private Provider<DriverProfileViewModel> driverProfileViewModelProvider;

    private Provider<MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent
            .Factory>
        blockUserFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent.Factory>
        debtFragmentSubcomponentFactoryProvider;

    private Provider<DebtViewModel> debtViewModelProvider;

    private Provider<MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent.Factory>
        promoFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent
            .Factory>
        profileFragmentSubcomponentFactoryProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<
            MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent.Factory>
        photoViewerFragmentSubcomponentFactoryProvider;

    private Provider<PhotoViewerViewModel> photoViewerViewModelProvider;

    /**
     * Registered under EditPhoneFragment.class.
     */
    private Provider<MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent
            .Factory>
        editPhoneFragmentSubcomponentFactoryProvider;

    /**
     * TripsFragment has a subcomponent, but no ViewModel class with its name appears in the
     * ViewModel map; it still receives the same factory as the other fragments.
     */
    private Provider<MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent.Factory>
        tripsFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_ContributeCurrentTripsFragment
                .CurrentTripsFragmentSubcomponent.Factory>
        currentTripsFragmentSubcomponentFactoryProvider;

    private Provider<CurrentTripsViewModel> currentTripsViewModelProvider;

    private Provider<
            MainActivityModule_ContributeFinishedTripsFragment
                .FinishedTripsFragmentSubcomponent.Factory>
        finishedTripsFragmentSubcomponentFactoryProvider;

    private Provider<FinishedTripsViewModel> finishedTripsViewModelProvider;

    private Provider<
            MainActivityModule_ContributeFinishedTripDetailsFragment
                .FinishedTripDetailsFragmentSubcomponent.Factory>
        finishedTripDetailsFragmentSubcomponentFactoryProvider;

    private Provider<FinishedTripDetailsViewModel> finishedTripDetailsViewModelProvider;

    private Provider<
            MainActivityModule_ContributeCurrentTripDetailsFragment
                .CurrentTripDetailsFragmentSubcomponent.Factory>
        currentTripDetailsFragmentSubcomponentFactoryProvider;

    private Provider<
            MainActivityModule_ContributeChangePhoneVerificationFragment
                .ChangePhoneVerificationFragmentSubcomponent.Factory>
        changePhoneVerificationFragmentSubcomponentFactoryProvider;

    /**
     * One provider shared by AddAddressViewModel and PickPlaceViewModel. Because it is unscoped,
     * each of them gets its own repository instance.
     */
    private Provider<PickPlaceRepository> pickPlaceRepositoryProvider;

    private Provider<AddAddressViewModel> addAddressViewModelProvider;

    private Provider<EditPhoneViewModel> editPhoneViewModelProvider;

    private Provider<CurrentTripDetailsViewModel> currentTripDetailsViewModelProvider;

    private Provider<CancelOrderViewModel> cancelOrderViewModelProvider;

    private Provider<ChangePhoneVerificationViewModel> changePhoneVerificationViewModelProvider;

    private Provider<RateDriverViewModel> rateDriverViewModelProvider;

    private Provider<PromoViewModel> promoViewModelProvider;

    /**
     * Registered under InactiveUserFragment.class.
     */
    private Provider<
            MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent.Factory>
        inactiveUserFragmentSubcomponentFactoryProvider;

    private Provider<InactiveUserViewModel> inactiveUserViewModelProvider;

    private Provider<
            MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent.Factory>
        pickPlaceFragmentSubcomponentFactoryProvider;

    private Provider<PickPlaceViewModel> pickPlaceViewModelProvider;

    private Provider<BlockUserViewModel> blockUserViewModelProvider;

    private Provider<MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent
            .Factory>
        addCardFragmentSubcomponentFactoryProvider;

    private Provider<AddCardViewModel> addCardViewModelProvider;

    /**
     * Registered under RateTotalCostDriverFragment.class, the last entry in the injector map.
     */
    private Provider<
            MainActivityModule_ContributeRateTotalCostDriverFragment
                .RateTotalCostDriverFragmentSubcomponent.Factory>
        rateTotalCostDriverFragmentSubcomponentFactoryProvider;

    private Provider<RateTotalCostDriverViewModel> rateTotalCostDriverViewModelProvider;

    /**
     * Stores the activity before initialize runs. initialize does not read it; only
     * getIconGenerator does.
     */
    private MainActivitySubcomponentImpl(final MainActivity mainActivityParam) {
      this.mainActivity = mainActivityParam;
      initialize(mainActivityParam);
    }

    /**
     * Holds 33 entries: the three activity classes again plus 30 fragment classes, so MainActivity
     * and each fragment it hosts resolve through this map. ImmutableMap.Builder rejects a
     * duplicate key at build(), so registering a class twice fails as soon as an injector is
     * requested. The expected size only presizes the builder and does not change the result.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              33)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(AddressPickerActivity.class, (Provider) addressPickerActivitySubcomponentFactoryProvider)
          .put(GreetingFragment.class, (Provider) greetingFragmentSubcomponentFactoryProvider)
          .put(AuthFragment.class, (Provider) authFragmentSubcomponentFactoryProvider)
          .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
          .put(PaymentWayFragment.class, (Provider) paymentWayFragmentSubcomponentFactoryProvider)
          .put(
              RegistrationFragment.class, (Provider) registrationFragmentSubcomponentFactoryProvider)
          .put(
              FavoriteAddressesFragment.class,
              (Provider) favoriteAddressesFragmentSubcomponentFactoryProvider)
          .put(AddAddressFragment.class, (Provider) addAddressFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentSubcomponentFactoryProvider)
          .put(
              CancelOrderFragment.class, (Provider) cancelOrderFragmentSubcomponentFactoryProvider)
          .put(RateDriverFragment.class, (Provider) rateDriverFragmentSubcomponentFactoryProvider)
          .put(
              DriverProfileFragment.class,
              (Provider) driverProfileFragmentSubcomponentFactoryProvider)
          .put(BlockUserFragment.class, (Provider) blockUserFragmentSubcomponentFactoryProvider)
          .put(DebtFragment.class, (Provider) debtFragmentSubcomponentFactoryProvider)
          .put(PromoFragment.class, (Provider) promoFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
          .put(
              PhotoViewerFragment.class, (Provider) photoViewerFragmentSubcomponentFactoryProvider)
          .put(EditPhoneFragment.class, (Provider) editPhoneFragmentSubcomponentFactoryProvider)
          .put(TripsFragment.class, (Provider) tripsFragmentSubcomponentFactoryProvider)
          .put(
              CurrentTripsFragment.class,
              (Provider) currentTripsFragmentSubcomponentFactoryProvider)
          .put(
              FinishedTripsFragment.class,
              (Provider) finishedTripsFragmentSubcomponentFactoryProvider)
          .put(
              FinishedTripDetailsFragment.class,
              (Provider) finishedTripDetailsFragmentSubcomponentFactoryProvider)
          .put(
              CurrentTripDetailsFragment.class,
              (Provider) currentTripDetailsFragmentSubcomponentFactoryProvider)
          .put(
              ChangePhoneVerificationFragment.class,
              (Provider) changePhoneVerificationFragmentSubcomponentFactoryProvider)
          .put(
              InactiveUserFragment.class,
              (Provider) inactiveUserFragmentSubcomponentFactoryProvider)
          .put(
              PickPlaceFragment.class, (Provider) pickPlaceFragmentSubcomponentFactoryProvider)
          .put(AddCardFragment.class, (Provider) addCardFragmentSubcomponentFactoryProvider)
          .put(
              RateTotalCostDriverFragment.class,
              (Provider) rateTotalCostDriverFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Shadows the root method with the same name. Calls from this class and its fragment
     * subcomponents resolve here and get the 33-entry map. A new injector and map are built on
     * each call, which means once per injected activity or fragment.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * 30 ViewModel providers keyed by class. Every injected fragment and MainActivity receives a
     * factory over these same 30 entries, whichever screen it is. The raw casts convert each
     * Provider<XViewModel> to Provider<ViewModel>, which invariant generics would otherwise
     * refuse.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap
          .<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(30)
          .put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider)
          .put(GreetingViewModel.class, (Provider) greetingViewModelProvider)
          .put(AuthViewModel.class, (Provider) authViewModelProvider)
          .put(RegistrationViewModel.class, (Provider) registrationViewModelProvider)
          .put(AboutViewModel.class, (Provider) aboutViewModelProvider)
          .put(HelpViewModel.class, (Provider) helpViewModelProvider)
          .put(SettingsViewModel.class, (Provider) settingsViewModelProvider)
          .put(PaymentWayViewModel.class, (Provider) paymentWayViewModelProvider)
          .put(FavoriteAddressesViewModel.class, (Provider) favoriteAddressesViewModelProvider)
          .put(MapViewModel.class, (Provider) mapViewModelProvider)
          .put(PaymentViewModel.class, (Provider) paymentViewModelProvider)
          .put(DriverProfileViewModel.class, (Provider) driverProfileViewModelProvider)
          .put(DebtViewModel.class, (Provider) debtViewModelProvider)
          .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
          .put(PhotoViewerViewModel.class, (Provider) photoViewerViewModelProvider)
          .put(FinishedTripsViewModel.class, (Provider) finishedTripsViewModelProvider)
          .put(CurrentTripsViewModel.class, (Provider) currentTripsViewModelProvider)
          .put(FinishedTripDetailsViewModel.class, (Provider) finishedTripDetailsViewModelProvider)
          .put(AddAddressViewModel.class, (Provider) addAddressViewModelProvider)
          .put(EditPhoneViewModel.class, (Provider) editPhoneViewModelProvider)
          .put(CurrentTripDetailsViewModel.class, (Provider) currentTripDetailsViewModelProvider)
          .put(CancelOrderViewModel.class, (Provider) cancelOrderViewModelProvider)
          .put(
              ChangePhoneVerificationViewModel.class,
              (Provider) changePhoneVerificationViewModelProvider)
          .put(RateDriverViewModel.class, (Provider) rateDriverViewModelProvider)
          .put(PromoViewModel.class, (Provider) promoViewModelProvider)
          .put(InactiveUserViewModel.class, (Provider) inactiveUserViewModelProvider)
          .put(PickPlaceViewModel.class, (Provider) pickPlaceViewModelProvider)
          .put(BlockUserViewModel.class, (Provider) blockUserViewModelProvider)
          .put(AddCardViewModel.class, (Provider) addCardViewModelProvider)
          .put(
              RateTotalCostDriverViewModel.class,
              (Provider) rateTotalCostDriverViewModelProvider)
          .build();
    }

    /**
     * A new ViewModelFactory per injection target, wrapping a newly built map. The providers
     * inside are unscoped, so whether a ViewModel instance is reused is not decided in this
     * component.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a new IconGenerator from the hosting MainActivity on each call. Only MapFragment
     * injection calls it, so each MapFragment gets its own generator tied to its activity.
     */
    private IconGenerator getIconGenerator() {
      return MainActivityModule_ProvideIconGeneratorFactory.provideIconGenerator(mainActivity);
    }

    /**
     * Creates the subcomponent's providers. Order matters only where one local provider is passed
     * into another: toasterProvider first, the map repository and the location client before
     * MapViewModel, the driver-profile repository before its ViewModel, and the pick-place
     * repository before the add-address and pick-place ViewModels.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityParam) {
      // Assigned first because the help, payment-way, favourite-addresses, map, add-address and
      // pick-place ViewModel providers store this provider.
      this.toasterProvider = Toaster_Factory.create(applicationProvider);
      this.greetingFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent
              .Factory>() {
            @Override
            public MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent
                    .Factory
                get() {
              // The factory is an inner class of MainActivitySubcomponentImpl, so the fragment
              // subcomponents it creates use this activity's providers.
              return new GreetingFragmentSubcomponentFactory();
            }
          };
      // The greeting ViewModel reads only the shared preferences and the routing manager.
      this.greetingViewModelProvider =
          GreetingViewModel_Factory.create(
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.authFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent.Factory get() {
              return new AuthFragmentSubcomponentFactory();
            }
          };
      // The auth ViewModel gets a fresh MixedApiManager plus the shared preferences and routing
      // manager, in that positional order.
      this.authViewModelProvider =
          AuthViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.registrationFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent
                    .Factory
                get() {
              return new RegistrationFragmentSubcomponentFactory();
            }
          };
      // Same three inputs as the auth ViewModel, in the same order.
      this.registrationViewModelProvider =
          RegistrationViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.aboutFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent.Factory
                get() {
              return new AboutFragmentSubcomponentFactory();
            }
          };
      // Like greeting, the about ViewModel needs only preferences and routing.
      this.aboutViewModelProvider =
          AboutViewModel_Factory.create(
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.helpFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory
                get() {
              return new HelpFragmentSubcomponentFactory();
            }
          };
      // The help ViewModel adds the local toaster to the usual API, preferences and routing trio.
      this.helpViewModelProvider =
          HelpViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              toasterProvider);
      this.settingsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
              .Factory>() {
            @Override
            public MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
                    .Factory
                get() {
              return new SettingsFragmentSubcomponentFactory();
            }
          };
      // The settings ViewModel also gets the database and the Application, so it can reach the
      // same storage as the repositories.
      this.settingsViewModelProvider =
          SettingsViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              DaggerAppComponent.this.applicationProvider);
      this.paymentWayFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent
                    .Factory
                get() {
              return new PaymentWayFragmentSubcomponentFactory();
            }
          };
      // Payment-way takes the toaster as its fourth argument, after API, preferences and routing.
      this.paymentWayViewModelProvider =
          PaymentWayViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              toasterProvider);
      this.favoriteAddressesFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeAddressesFragment.FavoriteAddressesFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeAddressesFragment
                    .FavoriteAddressesFragmentSubcomponent
                    .Factory
                get() {
              return new FavoriteAddressesFragmentSubcomponentFactory();
            }
          };
      this.addAddressFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent
                    .Factory
                get() {
              return new AddAddressFragmentSubcomponentFactory();
            }
          };
      // The favourite-addresses ViewModel takes the database and the bounds validator directly,
      // without a repository, along with the API manager, preferences, routing and toaster.
      this.favoriteAddressesViewModelProvider =
          FavoriteAddressesViewModel_Factory.create(
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.provideBoundsVerifierProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              toasterProvider);
      this.mapFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent.Factory
                get() {
              return new MapFragmentSubcomponentFactory();
            }
          };
      // Assigned before MapViewModel, which stores this provider; the repository reads the
      // database, a fresh API manager and preferences.
      this.mapRepositoryProvider =
          MapRepository_Factory.create(
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider);
      // Assigned here so that MapViewModel below, and later AddAddressViewModel and
      // PickPlaceViewModel, can all store it.
      this.provideFusedLocationProviderClientProvider =
          GoogleApiModule_ProvideFusedLocationProviderClientFactory.create(
              DaggerAppComponent.this.provideContextProvider);
      // The widest ViewModel, with ten arguments. It mixes local providers (repository, location
      // client, toaster) with root objects such as the socket manager and Gson. Arguments are
      // matched by position, so their order must follow MapViewModel's constructor.
      this.mapViewModelProvider =
          MapViewModel_Factory.create(
              mapRepositoryProvider,
              DaggerAppComponent.this.provideBoundsVerifierProvider,
              DaggerAppComponent.this.provideSocketManagerProvider,
              provideFusedLocationProviderClientProvider,
              DaggerAppComponent.this.provideGsonProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              toasterProvider,
              DaggerAppComponent.this.applicationProvider);
      this.paymentFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent
                    .Factory
                get() {
              return new PaymentFragmentSubcomponentFactory();
            }
          };
      // Payment takes the Application as its second argument, ahead of preferences and routing.
      this.paymentViewModelProvider =
          PaymentViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.cancelOrderFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeCancelOrderFragment.CancelOrderFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeCancelOrderFragment.CancelOrderFragmentSubcomponent
                    .Factory
                get() {
              return new CancelOrderFragmentSubcomponentFactory();
            }
          };
      this.rateDriverFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent
                    .Factory
                get() {
              return new RateDriverFragmentSubcomponentFactory();
            }
          };
      this.driverProfileFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent
                    .Factory
                get() {
              return new DriverProfileFragmentSubcomponentFactory();
            }
          };
      // Must precede driverProfileViewModelProvider, which stores it.
      this.driverProfileRepositoryProvider =
          DriverProfileRepository_Factory.create(
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.mixedApiManagerProvider);
      // The repository is passed second, between the API manager and preferences.
      this.driverProfileViewModelProvider =
          DriverProfileViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              driverProfileRepositoryProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.blockUserFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent
                    .Factory
                get() {
              return new BlockUserFragmentSubcomponentFactory();
            }
          };
      this.debtFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent.Factory
                get() {
              return new DebtFragmentSubcomponentFactory();
            }
          };
      // Debt takes the Application last, after the usual three.
      this.debtViewModelProvider =
          DebtViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              DaggerAppComponent.this.applicationProvider);
      this.promoFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent.Factory
                get() {
              return new PromoFragmentSubcomponentFactory();
            }
          };
      this.profileFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent
                    .Factory
                get() {
              return new ProfileFragmentSubcomponentFactory();
            }
          };
      // Profile takes the database and the Application between the API manager and preferences.
      this.profileViewModelProvider =
          ProfileViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.photoViewerFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent
                    .Factory
                get() {
              return new PhotoViewerFragmentSubcomponentFactory();
            }
          };
      // Photo viewer uses the standard API, preferences and routing trio.
      this.photoViewerViewModelProvider =
          PhotoViewerViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.editPhoneFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent
                    .Factory
                get() {
              return new EditPhoneFragmentSubcomponentFactory();
            }
          };
      this.tripsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent.Factory
                get() {
              return new TripsFragmentSubcomponentFactory();
            }
          };
      this.currentTripsFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeCurrentTripsFragment
                  .CurrentTripsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeCurrentTripsFragment
                    .CurrentTripsFragmentSubcomponent
                    .Factory
                get() {
              return new CurrentTripsFragmentSubcomponentFactory();
            }
          };
      // Current trips uses the standard trio and no database, unlike finished trips below.
      this.currentTripsViewModelProvider =
          CurrentTripsViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.finishedTripsFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeFinishedTripsFragment
                  .FinishedTripsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeFinishedTripsFragment
                    .FinishedTripsFragmentSubcomponent
                    .Factory
                get() {
              return new FinishedTripsFragmentSubcomponentFactory();
            }
          };
      // Finished trips puts the database first, before the API manager.
      this.finishedTripsViewModelProvider =
          FinishedTripsViewModel_Factory.create(
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.finishedTripDetailsFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeFinishedTripDetailsFragment
                  .FinishedTripDetailsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeFinishedTripDetailsFragment
                    .FinishedTripDetailsFragmentSubcomponent
                    .Factory
                get() {
              return new FinishedTripDetailsFragmentSubcomponentFactory();
            }
          };
      // Finished trip details puts the database second, after the API manager.
      this.finishedTripDetailsViewModelProvider =
          FinishedTripDetailsViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.currentTripDetailsFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeCurrentTripDetailsFragment
                  .CurrentTripDetailsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeCurrentTripDetailsFragment
                    .CurrentTripDetailsFragmentSubcomponent
                    .Factory
                get() {
              return new CurrentTripDetailsFragmentSubcomponentFactory();
            }
          };
      this.changePhoneVerificationFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeChangePhoneVerificationFragment
                  .ChangePhoneVerificationFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeChangePhoneVerificationFragment
                    .ChangePhoneVerificationFragmentSubcomponent
                    .Factory
                get() {
              return new ChangePhoneVerificationFragmentSubcomponentFactory();
            }
          };
      // Built from the database, a fresh API manager and preferences; assigned before both
      // ViewModels that store it.
      this.pickPlaceRepositoryProvider =
          PickPlaceRepository_Factory.create(
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider);
      // The add-address ViewModel reuses the pick-place repository provider and the shared
      // location client provider rather than having address-specific ones.
      this.addAddressViewModelProvider =
          AddAddressViewModel_Factory.create(
              pickPlaceRepositoryProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              provideFusedLocationProviderClientProvider,
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              toasterProvider);
      // The next six ViewModels (edit phone, current trip details, cancel order, change-phone
      // verification, rate driver, promo) share the same three-argument shape.
      this.editPhoneViewModelProvider =
          EditPhoneViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.currentTripDetailsViewModelProvider =
          CurrentTripDetailsViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.cancelOrderViewModelProvider =
          CancelOrderViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.changePhoneVerificationViewModelProvider =
          ChangePhoneVerificationViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.rateDriverViewModelProvider =
          RateDriverViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.promoViewModelProvider =
          PromoViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.inactiveUserFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent
                    .Factory
                get() {
              return new InactiveUserFragmentSubcomponentFactory();
            }
          };
      // Inactive user, like greeting and about, needs only preferences and routing.
      this.inactiveUserViewModelProvider =
          InactiveUserViewModel_Factory.create(
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.pickPlaceFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent
                  .Factory>() {
            @Override
            public MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent
                    .Factory
                get() {
              return new PickPlaceFragmentSubcomponentFactory();
            }
          };
      // The argument order differs from AddAddressViewModel's: here preferences come second and
      // the bounds validator third.
      this.pickPlaceViewModelProvider =
          PickPlaceViewModel_Factory.create(
              pickPlaceRepositoryProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideBoundsVerifierProvider,
              provideFusedLocationProviderClientProvider,
              DaggerAppComponent.this.applicationProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider,
              toasterProvider);
      this.blockUserViewModelProvider =
          BlockUserViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.addCardFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent
              .Factory>() {
            @Override
            public MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent
                    .Factory
                get() {
              return new AddCardFragmentSubcomponentFactory();
            }
          };
      // Add card needs only preferences and routing.
      this.addCardViewModelProvider =
          AddCardViewModel_Factory.create(
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      this.rateTotalCostDriverFragmentSubcomponentFactoryProvider =
          new Provider<
              MainActivityModule_ContributeRateTotalCostDriverFragment
                  .RateTotalCostDriverFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ContributeRateTotalCostDriverFragment
                    .RateTotalCostDriverFragmentSubcomponent
                    .Factory
                get() {
              return new RateTotalCostDriverFragmentSubcomponentFactory();
            }
          };
      // The last fragment ViewModel, again with the standard trio.
      this.rateTotalCostDriverViewModelProvider =
          RateTotalCostDriverViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
      // Set last. It depends only on root providers, so its position carries no ordering
      // constraint.
      this.mainActivityViewModelProvider =
          MainActivityViewModel_Factory.create(
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.provideGsonProvider,
              DaggerAppComponent.this.providePreferencesProvider,
              DaggerAppComponent.this.provideRoutingManagerProvider);
    }

    /**
     * Called by the root dispatching injector after MainActivitySubcomponentFactory.create.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets three fields on the activity: the 33-entry Android injector so its fragments can be
     * injected, a ViewModelFactory over the 30 ViewModels, and the root navigator holder.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // Resolved from the root provider at injection time. Because that provider is memoized, a
      // recreated MainActivity receives the same holder as its predecessor.
      BaseFragmentNavigatorActivity_MembersInjector.injectNavigatorHolder(
          instance, DaggerAppComponent.this.provideNavigatorHolderProvider.get());
      return instance;
    }

    /**
     * The fragment factories mirror the activity ones: each rejects a null fragment with a
     * NullPointerException, then builds a stateless subcomponent whose inject fills the fragment.
     */
    private final class GreetingFragmentSubcomponentFactory
        implements MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent create(
          GreetingFragment greetingFragment) {
        Preconditions.checkNotNull(greetingFragment);
        return new GreetingFragmentSubcomponentImpl(greetingFragment);
      }
    }

    /**
     * Creates the subcomponent for AuthFragment, the class bound under the login-named module
     * entry.
     */
    private final class AuthFragmentSubcomponentFactory
        implements MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent create(
          AuthFragment authFragment) {
        Preconditions.checkNotNull(authFragment);
        return new AuthFragmentSubcomponentImpl(authFragment);
      }
    }

    private final class RegistrationFragmentSubcomponentFactory
        implements MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent
          create(RegistrationFragment registrationFragment) {
        Preconditions.checkNotNull(registrationFragment);
        return new RegistrationFragmentSubcomponentImpl(registrationFragment);
      }
    }

    private final class AboutFragmentSubcomponentFactory
        implements MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent create(
          AboutFragment aboutFragment) {
        Preconditions.checkNotNull(aboutFragment);
        return new AboutFragmentSubcomponentImpl(aboutFragment);
      }
    }

    private final class HelpFragmentSubcomponentFactory
        implements MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent create(
          HelpFragment helpFragment) {
        Preconditions.checkNotNull(helpFragment);
        return new HelpFragmentSubcomponentImpl(helpFragment);
      }
    }

    private final class SettingsFragmentSubcomponentFactory
        implements MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(
          SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        return new SettingsFragmentSubcomponentImpl(settingsFragment);
      }
    }

    private final class PaymentWayFragmentSubcomponentFactory
        implements MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent create(
          PaymentWayFragment paymentWayFragment) {
        Preconditions.checkNotNull(paymentWayFragment);
        return new PaymentWayFragmentSubcomponentImpl(paymentWayFragment);
      }
    }

    /**
     * Creates the subcomponent for FavoriteAddressesFragment.
     */
    private final class FavoriteAddressesFragmentSubcomponentFactory
        implements MainActivityModule_ContributeAddressesFragment.FavoriteAddressesFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeAddressesFragment.FavoriteAddressesFragmentSubcomponent
          create(FavoriteAddressesFragment favoriteAddressesFragment) {
        Preconditions.checkNotNull(favoriteAddressesFragment);
        return new FavoriteAddressesFragmentSubcomponentImpl(favoriteAddressesFragment);
      }
    }

    /**
     * Creates the subcomponent for AddAddressFragment.
     */
    private final class AddAddressFragmentSubcomponentFactory
        implements MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent create(
          AddAddressFragment addAddressFragment) {
        Preconditions.checkNotNull(addAddressFragment);
        return new AddAddressFragmentSubcomponentImpl(addAddressFragment);
      }
    }

    /**
     * Its subcomponent is the only fragment subcomponent that injects a third field, the icon
     * generator.
     */
    private final class MapFragmentSubcomponentFactory
        implements MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent create(
          MapFragment mapFragment) {
        Preconditions.checkNotNull(mapFragment);
        return new MapFragmentSubcomponentImpl(mapFragment);
      }
    }

    private final class PaymentFragmentSubcomponentFactory
        implements MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent create(
          PaymentFragment paymentFragment) {
        Preconditions.checkNotNull(paymentFragment);
        return new PaymentFragmentSubcomponentImpl(paymentFragment);
      }
    }

    private final class CancelOrderFragmentSubcomponentFactory
        implements MainActivityModule_ContributeCancelOrderFragment.CancelOrderFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeCancelOrderFragment.CancelOrderFragmentSubcomponent
          create(CancelOrderFragment cancelOrderFragment) {
        Preconditions.checkNotNull(cancelOrderFragment);
        return new CancelOrderFragmentSubcomponentImpl(cancelOrderFragment);
      }
    }

    private final class RateDriverFragmentSubcomponentFactory
        implements MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent create(
          RateDriverFragment rateDriverFragment) {
        Preconditions.checkNotNull(rateDriverFragment);
        return new RateDriverFragmentSubcomponentImpl(rateDriverFragment);
      }
    }

    private final class DriverProfileFragmentSubcomponentFactory
        implements MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent
          create(DriverProfileFragment driverProfileFragment) {
        Preconditions.checkNotNull(driverProfileFragment);
        return new DriverProfileFragmentSubcomponentImpl(driverProfileFragment);
      }
    }

    private final class BlockUserFragmentSubcomponentFactory
        implements MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent create(
          BlockUserFragment blockUserFragment) {
        Preconditions.checkNotNull(blockUserFragment);
        return new BlockUserFragmentSubcomponentImpl(blockUserFragment);
      }
    }

    private final class DebtFragmentSubcomponentFactory
        implements MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent create(
          DebtFragment debtFragment) {
        Preconditions.checkNotNull(debtFragment);
        return new DebtFragmentSubcomponentImpl(debtFragment);
      }
    }

    private final class PromoFragmentSubcomponentFactory
        implements MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent create(
          PromoFragment promoFragment) {
        Preconditions.checkNotNull(promoFragment);
        return new PromoFragmentSubcomponentImpl(promoFragment);
      }
    }

    private final class ProfileFragmentSubcomponentFactory
        implements MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent create(
          ProfileFragment profileFragment) {
        Preconditions.checkNotNull(profileFragment);
        return new ProfileFragmentSubcomponentImpl(profileFragment);
      }
    }

    private final class PhotoViewerFragmentSubcomponentFactory
        implements MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent
          create(PhotoViewerFragment photoViewerFragment) {
        Preconditions.checkNotNull(photoViewerFragment);
        return new PhotoViewerFragmentSubcomponentImpl(photoViewerFragment);
      }
    }

    /**
     * Creates the subcomponent for EditPhoneFragment, bound under the phone-named module entry.
     */
    private final class EditPhoneFragmentSubcomponentFactory
        implements MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent create(
          EditPhoneFragment editPhoneFragment) {
        Preconditions.checkNotNull(editPhoneFragment);
        return new EditPhoneFragmentSubcomponentImpl(editPhoneFragment);
      }
    }

    /**
     * TripsFragment's subcomponent is built the same way even though no trips-specific ViewModel
     * is listed.
     */
    private final class TripsFragmentSubcomponentFactory
        implements MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent create(
          TripsFragment tripsFragment) {
        Preconditions.checkNotNull(tripsFragment);
        return new TripsFragmentSubcomponentImpl(tripsFragment);
      }
    }

    private final class CurrentTripsFragmentSubcomponentFactory
        implements MainActivityModule_ContributeCurrentTripsFragment.CurrentTripsFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeCurrentTripsFragment.CurrentTripsFragmentSubcomponent
          create(CurrentTripsFragment currentTripsFragment) {
        Preconditions.checkNotNull(currentTripsFragment);
        return new CurrentTripsFragmentSubcomponentImpl(currentTripsFragment);
      }
    }

    private final class FinishedTripsFragmentSubcomponentFactory
        implements MainActivityModule_ContributeFinishedTripsFragment.FinishedTripsFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeFinishedTripsFragment.FinishedTripsFragmentSubcomponent
          create(FinishedTripsFragment finishedTripsFragment) {
        Preconditions.checkNotNull(finishedTripsFragment);
        return new FinishedTripsFragmentSubcomponentImpl(finishedTripsFragment);
      }
    }

    private final class FinishedTripDetailsFragmentSubcomponentFactory
        implements MainActivityModule_ContributeFinishedTripDetailsFragment.FinishedTripDetailsFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeFinishedTripDetailsFragment.FinishedTripDetailsFragmentSubcomponent
          create(FinishedTripDetailsFragment finishedTripDetailsFragment) {
        Preconditions.checkNotNull(finishedTripDetailsFragment);
        return new FinishedTripDetailsFragmentSubcomponentImpl(finishedTripDetailsFragment);
      }
    }

    private final class CurrentTripDetailsFragmentSubcomponentFactory
        implements MainActivityModule_ContributeCurrentTripDetailsFragment.CurrentTripDetailsFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeCurrentTripDetailsFragment.CurrentTripDetailsFragmentSubcomponent
          create(CurrentTripDetailsFragment currentTripDetailsFragment) {
        Preconditions.checkNotNull(currentTripDetailsFragment);
        return new CurrentTripDetailsFragmentSubcomponentImpl(currentTripDetailsFragment);
      }
    }

    private final class ChangePhoneVerificationFragmentSubcomponentFactory
        implements MainActivityModule_ContributeChangePhoneVerificationFragment.ChangePhoneVerificationFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeChangePhoneVerificationFragment.ChangePhoneVerificationFragmentSubcomponent
          create(ChangePhoneVerificationFragment changePhoneVerificationFragment) {
        Preconditions.checkNotNull(changePhoneVerificationFragment);
        return new ChangePhoneVerificationFragmentSubcomponentImpl(changePhoneVerificationFragment);
      }
    }

    private final class InactiveUserFragmentSubcomponentFactory
        implements MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent
          create(InactiveUserFragment inactiveUserFragment) {
        Preconditions.checkNotNull(inactiveUserFragment);
        return new InactiveUserFragmentSubcomponentImpl(inactiveUserFragment);
      }
    }

    private final class PickPlaceFragmentSubcomponentFactory
        implements MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent create(
          PickPlaceFragment pickPlaceFragment) {
        Preconditions.checkNotNull(pickPlaceFragment);
        return new PickPlaceFragmentSubcomponentImpl(pickPlaceFragment);
      }
    }

    private final class AddCardFragmentSubcomponentFactory
        implements MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent
            .Factory {
      @Override
      public MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent create(
          AddCardFragment addCardFragment) {
        Preconditions.checkNotNull(addCardFragment);
        return new AddCardFragmentSubcomponentImpl(addCardFragment);
      }
    }

    /**
     * The last fragment factory; each of the 30 fragment classes has exactly one such factory.
     */
    private final class RateTotalCostDriverFragmentSubcomponentFactory
        implements MainActivityModule_ContributeRateTotalCostDriverFragment
            .RateTotalCostDriverFragmentSubcomponent.Factory {
      @Override
      public MainActivityModule_ContributeRateTotalCostDriverFragment
              .RateTotalCostDriverFragmentSubcomponent
          create(RateTotalCostDriverFragment rateTotalCostDriverFragment) {
        Preconditions.checkNotNull(rateTotalCostDriverFragment);
        return new RateTotalCostDriverFragmentSubcomponentImpl(rateTotalCostDriverFragment);
      }
    }

    /**
     * Fragment subcomponents keep no state. The constructor ignores its fragment, and injection
     * sets the Android injector and the ViewModel factory, both taken from the enclosing
     * MainActivitySubcomponentImpl.
     */
    private final class GreetingFragmentSubcomponentImpl
        implements MainActivityModule_ContributeGreetingFragment.GreetingFragmentSubcomponent {
      private GreetingFragmentSubcomponentImpl(GreetingFragment fragment) {}

      @Override
      public void inject(GreetingFragment greetingFragment) {
        injectGreetingFragment(greetingFragment);
      }

      private GreetingFragment injectGreetingFragment(GreetingFragment instance) {
        // Resolves to MainActivitySubcomponentImpl's method, so a child fragment can also be
        // injected through the 33-entry map. Each fragment gets a fresh injector and a fresh
        // ViewModelFactory.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same two-field injection as the other fragments; its factory's map includes AuthViewModel.
     */
    private final class AuthFragmentSubcomponentImpl
        implements MainActivityModule_ContributeLoginFragment.AuthFragmentSubcomponent {
      private AuthFragmentSubcomponentImpl(AuthFragment fragment) {}

      @Override
      public void inject(AuthFragment authFragment) {
        injectAuthFragment(authFragment);
      }

      private AuthFragment injectAuthFragment(AuthFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class RegistrationFragmentSubcomponentImpl
        implements MainActivityModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent {
      private RegistrationFragmentSubcomponentImpl(RegistrationFragment fragment) {}

      @Override
      public void inject(RegistrationFragment registrationFragment) {
        injectRegistrationFragment(registrationFragment);
      }

      private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same pattern; the about screen's factory includes AboutViewModel among the 30 entries.
     */
    private final class AboutFragmentSubcomponentImpl
        implements MainActivityModule_ContributeAboutFragment.AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment fragment) {}

      @Override
      public void inject(AboutFragment aboutFragment) {
        injectAboutFragment(aboutFragment);
      }

      private AboutFragment injectAboutFragment(AboutFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class HelpFragmentSubcomponentImpl
        implements MainActivityModule_ContributeHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

      @Override
      public void inject(HelpFragment helpFragment) {
        injectHelpFragment(helpFragment);
      }

      private HelpFragment injectHelpFragment(HelpFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same pattern for SettingsFragment.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements MainActivityModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {}

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class PaymentWayFragmentSubcomponentImpl
        implements MainActivityModule_ContributePaymentWayFragment.PaymentWayFragmentSubcomponent {
      private PaymentWayFragmentSubcomponentImpl(PaymentWayFragment fragment) {}

      @Override
      public void inject(PaymentWayFragment paymentWayFragment) {
        injectPaymentWayFragment(paymentWayFragment);
      }

      private PaymentWayFragment injectPaymentWayFragment(PaymentWayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class FavoriteAddressesFragmentSubcomponentImpl
        implements MainActivityModule_ContributeAddressesFragment.FavoriteAddressesFragmentSubcomponent {
      private FavoriteAddressesFragmentSubcomponentImpl(FavoriteAddressesFragment fragment) {}

      @Override
      public void inject(FavoriteAddressesFragment favoriteAddressesFragment) {
        injectFavoriteAddressesFragment(favoriteAddressesFragment);
      }

      private FavoriteAddressesFragment injectFavoriteAddressesFragment(
          FavoriteAddressesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class AddAddressFragmentSubcomponentImpl
        implements MainActivityModule_ContributeEditAddressFragment.AddAddressFragmentSubcomponent {
      private AddAddressFragmentSubcomponentImpl(AddAddressFragment fragment) {}

      @Override
      public void inject(AddAddressFragment addAddressFragment) {
        injectAddAddressFragment(addAddressFragment);
      }

      private AddAddressFragment injectAddAddressFragment(AddAddressFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * MapFragment's subcomponent is the one fragment subcomponent that adds a third injected
     * field.
     */
    private final class MapFragmentSubcomponentImpl
        implements MainActivityModule_ContributeMapFragment.MapFragmentSubcomponent {
      private MapFragmentSubcomponentImpl(MapFragment fragment) {}

      @Override
      public void inject(MapFragment mapFragment) {
        injectMapFragment(mapFragment);
      }

      /**
       * Sets the shared injector and ViewModel factory, then an IconGenerator built from the
       * hosting MainActivity through getIconGenerator.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        MapFragment_MembersInjector.injectIconFactory(instance, getIconGenerator());
        return instance;
      }
    }

    private final class PaymentFragmentSubcomponentImpl
        implements MainActivityModule_ContributePaymentFragment.PaymentFragmentSubcomponent {
      private PaymentFragmentSubcomponentImpl(PaymentFragment fragment) {}

      @Override
      public void inject(PaymentFragment paymentFragment) {
        injectPaymentFragment(paymentFragment);
      }

      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same two-field pattern. The CancelOrderViewModel in its map is built from the API manager,
     * preferences and routing manager.
     */
    private final class CancelOrderFragmentSubcomponentImpl
        implements MainActivityModule_ContributeCancelOrderFragment.CancelOrderFragmentSubcomponent {
      private CancelOrderFragmentSubcomponentImpl(CancelOrderFragment fragment) {}

      @Override
      public void inject(CancelOrderFragment cancelOrderFragment) {
        injectCancelOrderFragment(cancelOrderFragment);
      }

      private CancelOrderFragment injectCancelOrderFragment(CancelOrderFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class RateDriverFragmentSubcomponentImpl
        implements MainActivityModule_ContributeRateDriverFragment.RateDriverFragmentSubcomponent {
      private RateDriverFragmentSubcomponentImpl(RateDriverFragment fragment) {}

      @Override
      public void inject(RateDriverFragment rateDriverFragment) {
        injectRateDriverFragment(rateDriverFragment);
      }

      private RateDriverFragment injectRateDriverFragment(RateDriverFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same two-field pattern. DriverProfileViewModel in the map carries its own unscoped
     * repository.
     */
    private final class DriverProfileFragmentSubcomponentImpl
        implements MainActivityModule_ContributeDriverProfileFragment.DriverProfileFragmentSubcomponent {
      private DriverProfileFragmentSubcomponentImpl(DriverProfileFragment fragment) {}

      @Override
      public void inject(DriverProfileFragment driverProfileFragment) {
        injectDriverProfileFragment(driverProfileFragment);
      }

      private DriverProfileFragment injectDriverProfileFragment(
          DriverProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class BlockUserFragmentSubcomponentImpl
        implements MainActivityModule_ContributeBlockUserFragment.BlockUserFragmentSubcomponent {
      private BlockUserFragmentSubcomponentImpl(BlockUserFragment fragment) {}

      @Override
      public void inject(BlockUserFragment blockUserFragment) {
        injectBlockUserFragment(blockUserFragment);
      }

      private BlockUserFragment injectBlockUserFragment(BlockUserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class DebtFragmentSubcomponentImpl
        implements MainActivityModule_ContributeDebtFragment.DebtFragmentSubcomponent {
      private DebtFragmentSubcomponentImpl(DebtFragment fragment) {}

      @Override
      public void inject(DebtFragment debtFragment) {
        injectDebtFragment(debtFragment);
      }

      private DebtFragment injectDebtFragment(DebtFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class PromoFragmentSubcomponentImpl
        implements MainActivityModule_ContributePromoFragment.PromoFragmentSubcomponent {
      private PromoFragmentSubcomponentImpl(PromoFragment fragment) {}

      @Override
      public void inject(PromoFragment promoFragment) {
        injectPromoFragment(promoFragment);
      }

      private PromoFragment injectPromoFragment(PromoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class ProfileFragmentSubcomponentImpl
        implements MainActivityModule_ContributeProfileFragment.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}

      @Override
      public void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
      }

      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class PhotoViewerFragmentSubcomponentImpl
        implements MainActivityModule_ContributePhotoViewerFragment.PhotoViewerFragmentSubcomponent {
      private PhotoViewerFragmentSubcomponentImpl(PhotoViewerFragment fragment) {}

      @Override
      public void inject(PhotoViewerFragment photoViewerFragment) {
        injectPhotoViewerFragment(photoViewerFragment);
      }

      private PhotoViewerFragment injectPhotoViewerFragment(PhotoViewerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class EditPhoneFragmentSubcomponentImpl
        implements MainActivityModule_ContributePhoneFragment.EditPhoneFragmentSubcomponent {
      private EditPhoneFragmentSubcomponentImpl(EditPhoneFragment fragment) {}

      @Override
      public void inject(EditPhoneFragment editPhoneFragment) {
        injectEditPhoneFragment(editPhoneFragment);
      }

      private EditPhoneFragment injectEditPhoneFragment(EditPhoneFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * TripsFragment receives the same injector and the same 30-entry ViewModel factory as every
     * other fragment.
     */
    private final class TripsFragmentSubcomponentImpl
        implements MainActivityModule_ContributeTripsFragment.TripsFragmentSubcomponent {
      private TripsFragmentSubcomponentImpl(TripsFragment fragment) {}

      @Override
      public void inject(TripsFragment tripsFragment) {
        injectTripsFragment(tripsFragment);
      }

      private TripsFragment injectTripsFragment(TripsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class CurrentTripsFragmentSubcomponentImpl
        implements MainActivityModule_ContributeCurrentTripsFragment.CurrentTripsFragmentSubcomponent {
      private CurrentTripsFragmentSubcomponentImpl(CurrentTripsFragment fragment) {}

      @Override
      public void inject(CurrentTripsFragment currentTripsFragment) {
        injectCurrentTripsFragment(currentTripsFragment);
      }

      private CurrentTripsFragment injectCurrentTripsFragment(CurrentTripsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class FinishedTripsFragmentSubcomponentImpl
        implements MainActivityModule_ContributeFinishedTripsFragment.FinishedTripsFragmentSubcomponent {
      private FinishedTripsFragmentSubcomponentImpl(FinishedTripsFragment fragment) {}

      @Override
      public void inject(FinishedTripsFragment finishedTripsFragment) {
        injectFinishedTripsFragment(finishedTripsFragment);
      }

      private FinishedTripsFragment injectFinishedTripsFragment(FinishedTripsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class FinishedTripDetailsFragmentSubcomponentImpl
        implements MainActivityModule_ContributeFinishedTripDetailsFragment.FinishedTripDetailsFragmentSubcomponent {
      private FinishedTripDetailsFragmentSubcomponentImpl(FinishedTripDetailsFragment fragment) {}

      @Override
      public void inject(FinishedTripDetailsFragment finishedTripDetailsFragment) {
        injectFinishedTripDetailsFragment(finishedTripDetailsFragment);
      }

      private FinishedTripDetailsFragment injectFinishedTripDetailsFragment(
          FinishedTripDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class CurrentTripDetailsFragmentSubcomponentImpl
        implements MainActivityModule_ContributeCurrentTripDetailsFragment.CurrentTripDetailsFragmentSubcomponent {
      private CurrentTripDetailsFragmentSubcomponentImpl(CurrentTripDetailsFragment fragment) {}

      @Override
      public void inject(CurrentTripDetailsFragment currentTripDetailsFragment) {
        injectCurrentTripDetailsFragment(currentTripDetailsFragment);
      }

      private CurrentTripDetailsFragment injectCurrentTripDetailsFragment(
          CurrentTripDetailsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same pattern for ChangePhoneVerificationFragment.
     */
    private final class ChangePhoneVerificationFragmentSubcomponentImpl
        implements MainActivityModule_ContributeChangePhoneVerificationFragment.ChangePhoneVerificationFragmentSubcomponent {
      private ChangePhoneVerificationFragmentSubcomponentImpl(ChangePhoneVerificationFragment fragment) {}

      @Override
      public void inject(ChangePhoneVerificationFragment changePhoneVerificationFragment) {
        injectChangePhoneVerificationFragment(changePhoneVerificationFragment);
      }

      private ChangePhoneVerificationFragment injectChangePhoneVerificationFragment(
          ChangePhoneVerificationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class InactiveUserFragmentSubcomponentImpl
        implements MainActivityModule_ContributeInactiveUserFragment.InactiveUserFragmentSubcomponent {
      private InactiveUserFragmentSubcomponentImpl(InactiveUserFragment fragment) {}

      @Override
      public void inject(InactiveUserFragment inactiveUserFragment) {
        injectInactiveUserFragment(inactiveUserFragment);
      }

      private InactiveUserFragment injectInactiveUserFragment(InactiveUserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * Same pattern. PickPlaceViewModel in the map shares its repository provider with
     * AddAddressViewModel.
     */
    private final class PickPlaceFragmentSubcomponentImpl
        implements MainActivityModule_ContributePickPlaceFragment.PickPlaceFragmentSubcomponent {
      private PickPlaceFragmentSubcomponentImpl(PickPlaceFragment fragment) {}

      @Override
      public void inject(PickPlaceFragment pickPlaceFragment) {
        injectPickPlaceFragment(pickPlaceFragment);
      }

      private PickPlaceFragment injectPickPlaceFragment(PickPlaceFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    private final class AddCardFragmentSubcomponentImpl
        implements MainActivityModule_ContributeAddCardFragment.AddCardFragmentSubcomponent {
      private AddCardFragmentSubcomponentImpl(AddCardFragment fragment) {}

      @Override
      public void inject(AddCardFragment addCardFragment) {
        injectAddCardFragment(addCardFragment);
      }

      private AddCardFragment injectAddCardFragment(AddCardFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }

    /**
     * The last fragment subcomponent; like the others, it stores nothing and sets two fields.
     */
    private final class RateTotalCostDriverFragmentSubcomponentImpl
        implements MainActivityModule_ContributeRateTotalCostDriverFragment
            .RateTotalCostDriverFragmentSubcomponent {
      private RateTotalCostDriverFragmentSubcomponentImpl(RateTotalCostDriverFragment fragment) {}

      @Override
      public void inject(RateTotalCostDriverFragment rateTotalCostDriverFragment) {
        injectRateTotalCostDriverFragment(rateTotalCostDriverFragment);
      }

      private RateTotalCostDriverFragment injectRateTotalCostDriverFragment(
          RateTotalCostDriverFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Per-AddressPickerActivity graph with a single ViewModel. It creates its own repository,
   * location client and toaster providers rather than sharing MainActivitySubcomponentImpl's,
   * since the two subcomponents are separate children of the root.
   */
  private final class AddressPickerActivitySubcomponentImpl
      implements
          AddressPickerBuilder_ContributeAddressPickerActivity.AddressPickerActivitySubcomponent {
    /**
     * A map repository separate from MainActivitySubcomponentImpl's, built from the same root
     * database, API manager and preferences providers.
     */
    private Provider<MapRepository> mapRepositoryProvider;

    /**
     * Location client provider for this activity's ViewModel, built from the root Context.
     */
    private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

    /**
     * Unscoped toaster built from the root Application.
     */
    private Provider<Toaster> toasterProvider;

    /**
     * The only ViewModel provider in this subcomponent.
     */
    private Provider<AddressPickerViewModel> addressPickerViewModelProvider;

    /**
     * Passes the activity to initialize, which does not use it.
     */
    private AddressPickerActivitySubcomponentImpl(AddressPickerActivity addressPickerActivityParam) {
      initialize(addressPickerActivityParam);
    }

    /**
     * Single-entry map, so AddressPickerViewModel is the only class listed in this activity's
     * ViewModelFactory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          AddressPickerViewModel.class, (Provider) addressPickerViewModelProvider);
    }

    /**
     * A new factory and a new one-entry map per injection.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Assigns the repository, the location client and the toaster before the ViewModel provider
     * that stores all three.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddressPickerActivity addressPickerActivityParam) {
      this.mapRepositoryProvider =
          MapRepository_Factory.create(
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.mixedApiManagerProvider,
              DaggerAppComponent.this.providePreferencesProvider);
      this.provideFusedLocationProviderClientProvider =
          GoogleApiModule_ProvideFusedLocationProviderClientFactory.create(
              DaggerAppComponent.this.provideContextProvider);
      this.toasterProvider = Toaster_Factory.create(DaggerAppComponent.this.applicationProvider);
      // Unlike the main-activity ViewModels, this one takes no routing manager or preferences, but
      // it does take the unscoped city provider, so each new AddressPickerViewModel reads the city
      // afresh.
      this.addressPickerViewModelProvider =
          AddressPickerViewModel_Factory.create(
              mapRepositoryProvider,
              provideFusedLocationProviderClientProvider,
              DaggerAppComponent.this.provideBoundsVerifierProvider,
              DaggerAppComponent.this.cityProvider,
              toasterProvider,
              DaggerAppComponent.this.applicationProvider);
    }

    @Override
    public void inject(AddressPickerActivity activity) {
      injectAddressPickerActivity(activity);
    }

    /**
     * Sets three fields: the root Android injector, the single-ViewModel factory, and the memoized
     * SharedPreferences object itself rather than a provider, fetched at injection time.
     */
    private AddressPickerActivity injectAddressPickerActivity(AddressPickerActivity instance) {
      // This class declares no getDispatchingAndroidInjectorOfObject, so the call resolves to the
      // root method and its three activity entries.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      // get() returns the single preferences instance that the repositories and ViewModels also
      // use, so values written here are visible to them.
      AddressPickerActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providePreferencesProvider.get());
      return instance;
    }
  }
}
