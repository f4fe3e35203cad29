/*
 * Maps Android layout resource ids to their binding classes, so that a ViewDataBinding can be
 * built for an inflated view. A resource id is first turned into a dense local number from 1 to 83
 * through a static SparseIntArray, and that number selects one of two helper methods: the first
 * covers 1 to 50 and the second covers 51 to 83. The chosen helper compares the view's tag with
 * the expected "layout/<name>_0" string before it constructs the matching binding. Two nested
 * holder classes answer the reverse questions: which resource id a tag string stands for, and
 * which name a binding variable id has. collectDependencies returns one further mapper from the
 * library's base adapters.
 */
package com.lorrodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrodex.databinding.AboutFragmentBindingImpl;
import com.lorrodex.databinding.AddAddressFragmentBindingImpl;
import com.lorrodex.databinding.AddCardFragmentBindingImpl;
import com.lorrodex.databinding.AddCardHintDialogBindingImpl;
import com.lorrodex.databinding.AddressItemBindingImpl;
import com.lorrodex.databinding.AddressListItemBindingImpl;
import com.lorrodex.databinding.AddressPickerActivityBindingImpl;
import com.lorrodex.databinding.AuthAwaitingSmsLayoutBindingImpl;
import com.lorrodex.databinding.AuthFragmentBindingImpl;
import com.lorrodex.databinding.AuthSelectedLayoutBindingImpl;
import com.lorrodex.databinding.BlockUserFragmentBindingImpl;
import com.lorrodex.databinding.CancelOrderFragmentBindingImpl;
import com.lorrodex.databinding.CardItemBindingImpl;
import com.lorrodex.databinding.CatchSmsDialogBindingImpl;
import com.lorrodex.databinding.ChangePhoneVerificationFragmentBindingImpl;
import com.lorrodex.databinding.CheckboxDialogBindingImpl;
import com.lorrodex.databinding.CopyShareBottomSheetBindingImpl;
import com.lorrodex.databinding.CurrentTripDetailsFragmentBindingImpl;
import com.lorrodex.databinding.CurrentTripItemBindingImpl;
import com.lorrodex.databinding.CurrentTripsFragmentBindingImpl;
import com.lorrodex.databinding.DebtFragmentBindingImpl;
import com.lorrodex.databinding.DialogAddFriendBindingImpl;
import com.lorrodex.databinding.DialogCommentForDriverBindingImpl;
import com.lorrodex.databinding.DrawerHeaderBindingImpl;
import com.lorrodex.databinding.DriverProfileCommentItemBindingImpl;
import com.lorrodex.databinding.DriverProfileFragmentBindingImpl;
import com.lorrodex.databinding.EditAddressListItemBindingImpl;
import com.lorrodex.databinding.EditAddressListSheetBindingImpl;
import com.lorrodex.databinding.EditPhoneFragmentBindingImpl;
import com.lorrodex.databinding.FavoriteAddressItemBindingImpl;
import com.lorrodex.databinding.FavoriteAddressesFragmentBindingImpl;
import com.lorrodex.databinding.FinishedTripBottomSheetBindingImpl;
import com.lorrodex.databinding.FinishedTripDetailsFragmentBindingImpl;
import com.lorrodex.databinding.FinishedTripItemBindingImpl;
import com.lorrodex.databinding.FinishedTripsFragmentBindingImpl;
import com.lorrodex.databinding.FoundDriverSheetBindingImpl;
import com.lorrodex.databinding.GreetingFragmentBindingImpl;
import com.lorrodex.databinding.GreetingPageFragmentBindingImpl;
import com.lorrodex.databinding.HelpFragmentBindingImpl;
import com.lorrodex.databinding.InactiveUserFragmentBindingImpl;
import com.lorrodex.databinding.IncludeAddNameAddPhoneBindingImpl;
import com.lorrodex.databinding.IncludeBottomSheetPaymentBindingImpl;
import com.lorrodex.databinding.IncludeBottomSheetSearchBindingImpl;
import com.lorrodex.databinding.IncludeChoiceCarTypeBindingImpl;
import com.lorrodex.databinding.IncludeChoiceCountPorterBindingImpl;
import com.lorrodex.databinding.IncludeCommentForDriverBindingImpl;
import com.lorrodex.databinding.IncludeOrderSheetBindingImpl;
import com.lorrodex.databinding.IncludeRefinementsSheetBindingImpl;
import com.lorrodex.databinding.IncludeTestRefinementsSheetBindingImpl;
import com.lorrodex.databinding.IncludeTimePickerBindingImpl;
import com.lorrodex.databinding.ItemChoicePortersBindingImpl;
import com.lorrodex.databinding.ItemClarificationTariffBindingImpl;
import com.lorrodex.databinding.ItemTariffBindingImpl;
import com.lorrodex.databinding.ItemTariffPageBindingImpl;
import com.lorrodex.databinding.ItemTruckTariffBindingImpl;
import com.lorrodex.databinding.LanguageSwitchDialogBindingImpl;
import com.lorrodex.databinding.MainActivityBindingImpl;
import com.lorrodex.databinding.MapFragmentBindingImpl;
import com.lorrodex.databinding.OrderSheetBindingImpl;
import com.lorrodex.databinding.PaymentFragmentBindingImpl;
import com.lorrodex.databinding.PaymentInfoDialogBindingImpl;
import com.lorrodex.databinding.PaymentWayFragmentBindingImpl;
import com.lorrodex.databinding.PhotoViewerFragmentBindingImpl;
import com.lorrodex.databinding.PickAdditionalServicesDialogBindingImpl;
import com.lorrodex.databinding.PickPhotoDialogBindingImpl;
import com.lorrodex.databinding.PickPlaceFragmentBindingImpl;
import com.lorrodex.databinding.PickPlaceItemBindingImpl;
import com.lorrodex.databinding.PickPorchBottomSheetDialogBindingImpl;
import com.lorrodex.databinding.ProfileFragmentBindingImpl;
import com.lorrodex.databinding.ProgressDialogBindingImpl;
import com.lorrodex.databinding.ProgressToolbarBindingImpl;
import com.lorrodex.databinding.PromoDescriptionDialogBindingImpl;
import com.lorrodex.databinding.PromoFragmentBindingImpl;
import com.lorrodex.databinding.PromoItemBindingImpl;
import com.lorrodex.databinding.RateDriverFragmentBindingImpl;
import com.lorrodex.databinding.RateTotalCostDriverFragmentBindingImpl;
import com.lorrodex.databinding.ReasonItemBindingImpl;
import com.lorrodex.databinding.RecentPlaceItemBindingImpl;
import com.lorrodex.databinding.RegistrationFragmentBindingImpl;
import com.lorrodex.databinding.SearchingForDriverSheetBindingImpl;
import com.lorrodex.databinding.ServiceItemViewBindingImpl;
import com.lorrodex.databinding.SettingsFragmentBindingImpl;
import com.lorrodex.databinding.TripsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables, so every instance answers the same way. It
 * overrides the five DataBinderMapper hooks, and both getDataBinder overloads depend on
 * INTERNAL_LAYOUT_ID_LOOKUP being filled by the static block below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold. The "> 0" test in getDataBinder uses that to tell a known layout from an unknown
   * one, so a layout numbered 0 could never be reached.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  /**
   * Named after the layout file activity_address_picker, while the binding built for it is
   * AddressPickerActivityBindingImpl. Constants, table keys and tag strings all follow the layout
   * file name, not the binding class name.
   */
  private static final int LAYOUT_ACTIVITYADDRESSPICKER = 2;

  /**
   * Follows the layout file activity_main; the helper constructs MainActivityBindingImpl for it,
   * so searching by binding class name will not find this constant.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 3;

  /**
   * Numbers run in the alphabetical order of the layout file names with no gaps. The block split
   * in getDataBinder assumes that every value from 1 to 83 is used exactly once.
   */
  private static final int LAYOUT_ADDADDRESSFRAGMENT = 4;

  private static final int LAYOUT_ADDCARDFRAGMENT = 5;

  private static final int LAYOUT_ADDCARDHINTDIALOG = 6;

  private static final int LAYOUT_ADDRESSITEM = 7;

  private static final int LAYOUT_ADDRESSLISTITEM = 8;

  private static final int LAYOUT_AUTHAWAITINGSMSLAYOUT = 9;

  /**
   * Inserting a new layout before this point shifts every later number by one. That is harmless
   * for table lookups, which use the constants, but it can push a layout across the 50 boundary
   * between the two helper methods.
   */
  private static final int LAYOUT_AUTHFRAGMENT = 10;

  private static final int LAYOUT_AUTHSELECTEDLAYOUT = 11;

  private static final int LAYOUT_BLOCKUSERFRAGMENT = 12;

  private static final int LAYOUT_CANCELORDERFRAGMENT = 13;

  private static final int LAYOUT_CARDITEM = 14;

  private static final int LAYOUT_CATCHSMSDIALOG = 15;

  private static final int LAYOUT_CHANGEPHONEVERIFICATIONFRAGMENT = 16;

  private static final int LAYOUT_CHECKBOXDIALOG = 17;

  private static final int LAYOUT_COPYSHAREBOTTOMSHEET = 18;

  private static final int LAYOUT_CURRENTTRIPDETAILSFRAGMENT = 19;

  private static final int LAYOUT_CURRENTTRIPITEM = 20;

  private static final int LAYOUT_CURRENTTRIPSFRAGMENT = 21;

  private static final int LAYOUT_DEBTFRAGMENT = 22;

  private static final int LAYOUT_DIALOGADDFRIEND = 23;

  private static final int LAYOUT_DIALOGCOMMENTFORDRIVER = 24;

  /**
   * Used both in INTERNAL_LAYOUT_ID_LOOKUP and in the first helper's switch. A value that appears
   * in only one of them either never matches (falls through to null) or is never produced by the
   * lookup.
   */
  private static final int LAYOUT_DRAWERHEADER = 25;

  private static final int LAYOUT_DRIVERPROFILECOMMENTITEM = 26;

  private static final int LAYOUT_DRIVERPROFILEFRAGMENT = 27;

  private static final int LAYOUT_EDITADDRESSLISTITEM = 28;

  private static final int LAYOUT_EDITADDRESSLISTSHEET = 29;

  private static final int LAYOUT_EDITPHONEFRAGMENT = 30;

  private static final int LAYOUT_FAVORITEADDRESSITEM = 31;

  private static final int LAYOUT_FAVORITEADDRESSESFRAGMENT = 32;

  private static final int LAYOUT_FINISHEDTRIPBOTTOMSHEET = 33;

  private static final int LAYOUT_FINISHEDTRIPDETAILSFRAGMENT = 34;

  private static final int LAYOUT_FINISHEDTRIPITEM = 35;

  private static final int LAYOUT_FINISHEDTRIPSFRAGMENT = 36;

  private static final int LAYOUT_FOUNDDRIVERSHEET = 37;

  /**
   * Follows the layout file fragment_inactive_user, whose binding class is
   * InactiveUserFragmentBindingImpl. This is another case where the file name and the class name
   * order their words differently.
   */
  private static final int LAYOUT_FRAGMENTINACTIVEUSER = 38;

  private static final int LAYOUT_GREETINGFRAGMENT = 39;

  private static final int LAYOUT_GREETINGPAGEFRAGMENT = 40;

  private static final int LAYOUT_HELPFRAGMENT = 41;

  private static final int LAYOUT_INCLUDEADDNAMEADDPHONE = 42;

  private static final int LAYOUT_INCLUDEBOTTOMSHEETPAYMENT = 43;

  private static final int LAYOUT_INCLUDEBOTTOMSHEETSEARCH = 44;

  private static final int LAYOUT_INCLUDECHOICECARTYPE = 45;

  private static final int LAYOUT_INCLUDECHOICECOUNTPORTER = 46;

  private static final int LAYOUT_INCLUDECOMMENTFORDRIVER = 47;

  private static final int LAYOUT_INCLUDEORDERSHEET = 48;

  private static final int LAYOUT_INCLUDEREFINEMENTSSHEET = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 under
   * integer division. If a layout is inserted earlier in the order, this one becomes 51, and its
   * case must then move to the second helper.
   */
  private static final int LAYOUT_INCLUDETESTREFINEMENTSSHEET = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1. The
   * split falls between include_test_refinements_sheet and include_time_picker only because of
   * where these numbers land.
   */
  private static final int LAYOUT_INCLUDETIMEPICKER = 51;

  private static final int LAYOUT_ITEMCHOICEPORTERS = 52;

  private static final int LAYOUT_ITEMCLARIFICATIONTARIFF = 53;

  private static final int LAYOUT_ITEMTARIFF = 54;

  private static final int LAYOUT_ITEMTARIFFPAGE = 55;

  private static final int LAYOUT_ITEMTRUCKTARIFF = 56;

  private static final int LAYOUT_LANGUAGESWITCHDIALOG = 57;

  /**
   * map_fragment is number 58, so getDataBinder computes (58 - 1) / 50 = 1 and sends it to the
   * second helper, where its case lives.
   */
  private static final int LAYOUT_MAPFRAGMENT = 58;

  private static final int LAYOUT_ORDERSHEET = 59;

  private static final int LAYOUT_PAYMENTFRAGMENT = 60;

  private static final int LAYOUT_PAYMENTINFODIALOG = 61;

  private static final int LAYOUT_PAYMENTWAYFRAGMENT = 62;

  private static final int LAYOUT_PHOTOVIEWERFRAGMENT = 63;

  private static final int LAYOUT_PICKADDITIONALSERVICESDIALOG = 64;

  private static final int LAYOUT_PICKPHOTODIALOG = 65;

  private static final int LAYOUT_PICKPLACEFRAGMENT = 66;

  private static final int LAYOUT_PICKPLACEITEM = 67;

  private static final int LAYOUT_PICKPORCHBOTTOMSHEETDIALOG = 68;

  /**
   * profile_fragment, number 69, lies inside the second block, like every constant from 51 upward.
   */
  private static final int LAYOUT_PROFILEFRAGMENT = 69;

  private static final int LAYOUT_PROGRESSDIALOG = 70;

  private static final int LAYOUT_PROGRESSTOOLBAR = 71;

  private static final int LAYOUT_PROMODESCRIPTIONDIALOG = 72;

  private static final int LAYOUT_PROMOFRAGMENT = 73;

  private static final int LAYOUT_PROMOITEM = 74;

  private static final int LAYOUT_RATEDRIVERFRAGMENT = 75;

  private static final int LAYOUT_RATETOTALCOSTDRIVERFRAGMENT = 76;

  private static final int LAYOUT_REASONITEM = 77;

  private static final int LAYOUT_RECENTPLACEITEM = 78;

  private static final int LAYOUT_REGISTRATIONFRAGMENT = 79;

  private static final int LAYOUT_SEARCHINGFORDRIVERSHEET = 80;

  private static final int LAYOUT_SERVICEITEMVIEW = 81;

  private static final int LAYOUT_SETTINGSFRAGMENT = 82;

  /**
   * 83 is the highest local number, and 83 is also the initial capacity given to both size-hinted
   * tables. With (83 - 1) / 50 = 1, the two helper cases in getDataBinder cover the whole range.
   */
  private static final int LAYOUT_TRIPSFRAGMENT = 83;

  /**
   * Keys are R.layout resource ids, which are large sparse integers, and values are the dense
   * local numbers 1 to 83. The capacity of 83 matches the number of put calls in the static block,
   * one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. If a layout's entry is missing here, the lookup yields 0 and getDataBinder
    // returns null, even though a switch case exists for that number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    // Keys come from com.lorrodex.R.layout, so a renamed layout file changes the R field used
    // here, and the matching tag literal in a helper must change with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.activity_address_picker, LAYOUT_ACTIVITYADDRESSPICKER);
    // If the same resource id were put twice, SparseIntArray.put would keep only the later value;
    // each shown key is a distinct R.layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.add_address_fragment, LAYOUT_ADDADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.add_card_fragment, LAYOUT_ADDCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.add_card_hint_dialog, LAYOUT_ADDCARDHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.address_item, LAYOUT_ADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.address_list_item, LAYOUT_ADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.auth_awaiting_sms_layout, LAYOUT_AUTHAWAITINGSMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.auth_fragment, LAYOUT_AUTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.auth_selected_layout, LAYOUT_AUTHSELECTEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.block_user_fragment, LAYOUT_BLOCKUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.cancel_order_fragment, LAYOUT_CANCELORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.card_item, LAYOUT_CARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.catch_sms_dialog, LAYOUT_CATCHSMSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.change_phone_verification_fragment, LAYOUT_CHANGEPHONEVERIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.checkbox_dialog, LAYOUT_CHECKBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.copy_share_bottom_sheet, LAYOUT_COPYSHAREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.current_trip_details_fragment, LAYOUT_CURRENTTRIPDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.current_trip_item, LAYOUT_CURRENTTRIPITEM);
    // current_trips_fragment maps to 21, placed after current_trip_item (20) because
    // "current_trip_" sorts before "current_trips_".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.current_trips_fragment, LAYOUT_CURRENTTRIPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.debt_fragment, LAYOUT_DEBTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.dialog_add_friend, LAYOUT_DIALOGADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.dialog_comment_for_driver, LAYOUT_DIALOGCOMMENTFORDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.drawer_header, LAYOUT_DRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.driver_profile_comment_item, LAYOUT_DRIVERPROFILECOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.driver_profile_fragment, LAYOUT_DRIVERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.edit_address_list_item, LAYOUT_EDITADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.edit_address_list_sheet, LAYOUT_EDITADDRESSLISTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.edit_phone_fragment, LAYOUT_EDITPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.favorite_address_item, LAYOUT_FAVORITEADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.favorite_addresses_fragment, LAYOUT_FAVORITEADDRESSESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.finished_trip_bottom_sheet, LAYOUT_FINISHEDTRIPBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.finished_trip_details_fragment, LAYOUT_FINISHEDTRIPDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.finished_trip_item, LAYOUT_FINISHEDTRIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.finished_trips_fragment, LAYOUT_FINISHEDTRIPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.found_driver_sheet, LAYOUT_FOUNDDRIVERSHEET);
    // The key is R.layout.fragment_inactive_user, which pairs with number 38 and, in the first
    // helper, with InactiveUserFragmentBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.fragment_inactive_user, LAYOUT_FRAGMENTINACTIVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.greeting_fragment, LAYOUT_GREETINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.greeting_page_fragment, LAYOUT_GREETINGPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.help_fragment, LAYOUT_HELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_add_name_add_phone, LAYOUT_INCLUDEADDNAMEADDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_bottom_sheet_payment, LAYOUT_INCLUDEBOTTOMSHEETPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_bottom_sheet_search, LAYOUT_INCLUDEBOTTOMSHEETSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_choice_car_type, LAYOUT_INCLUDECHOICECARTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_choice_count_porter, LAYOUT_INCLUDECHOICECOUNTPORTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_comment_for_driver, LAYOUT_INCLUDECOMMENTFORDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_order_sheet, LAYOUT_INCLUDEORDERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_refinements_sheet, LAYOUT_INCLUDEREFINEMENTSSHEET);
    // include_test_refinements_sheet gets 50, the final number handled by the first helper method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_test_refinements_sheet, LAYOUT_INCLUDETESTREFINEMENTSSHEET);
    // include_time_picker gets 51, so lookups for it are routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.include_time_picker, LAYOUT_INCLUDETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.item_choice_porters, LAYOUT_ITEMCHOICEPORTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.item_clarification_tariff, LAYOUT_ITEMCLARIFICATIONTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.item_tariff, LAYOUT_ITEMTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.item_tariff_page, LAYOUT_ITEMTARIFFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.item_truck_tariff, LAYOUT_ITEMTRUCKTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.language_switch_dialog, LAYOUT_LANGUAGESWITCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.order_sheet, LAYOUT_ORDERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.payment_fragment, LAYOUT_PAYMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.payment_info_dialog, LAYOUT_PAYMENTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.payment_way_fragment, LAYOUT_PAYMENTWAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.photo_viewer_fragment, LAYOUT_PHOTOVIEWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.pick_additional_services_dialog, LAYOUT_PICKADDITIONALSERVICESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.pick_photo_dialog, LAYOUT_PICKPHOTODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.pick_place_fragment, LAYOUT_PICKPLACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.pick_place_item, LAYOUT_PICKPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.pick_porch_bottom_sheet_dialog, LAYOUT_PICKPORCHBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.progress_toolbar, LAYOUT_PROGRESSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.promo_description_dialog, LAYOUT_PROMODESCRIPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.promo_fragment, LAYOUT_PROMOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.promo_item, LAYOUT_PROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.rate_driver_fragment, LAYOUT_RATEDRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.rate_total_cost_driver_fragment, LAYOUT_RATETOTALCOSTDRIVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.reason_item, LAYOUT_REASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.recent_place_item, LAYOUT_RECENTPLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.registration_fragment, LAYOUT_REGISTRATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.searching_for_driver_sheet, LAYOUT_SEARCHINGFORDRIVERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.service_item_view, LAYOUT_SERVICEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    // trips_fragment gets 83, the last entry. Together with the preceding put calls, this fills
    // the table with 83 pairs to match its capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lorrodex.R.layout.trips_fragment, LAYOUT_TRIPSFRAGMENT);
  }

  /**
   * Builds the binding for local numbers 1 to 50. component and view go straight into the chosen
   * constructor. getDataBinder has already rejected a null tag, and calling equals on the string
   * literal means a tag that is not a String simply fails the comparison.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases use the LAYOUT_ constants 1 to 50. A number outside that range matches no case and
    // reaches the final return null.
    switch(localizedLayoutId) {
      // Every case follows the same pattern: an exact match on the "_0" tag builds the binding,
      // and any other value throws. For example, a view tagged "layout/about_fragment_1" is
      // rejected here, because only the "_0" form is listed.
      case  LAYOUT_ABOUTFRAGMENT: {
        // String.equals is case-sensitive and needs the full string, so "Layout/about_fragment_0",
        // or the bare "about_fragment_0", falls through to the exception.
        if ("layout/about_fragment_0".equals(tag)) {
          return new AboutFragmentBindingImpl(component, view);
        }
        // String concatenation calls toString on the tag, so the message shows whatever object the
        // view carried. This tells a wrongly tagged view apart from a layout mismatch.
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      // Number 2 is matched by the layout tag activity_address_picker but constructs
      // AddressPickerActivityBindingImpl, so the tag and the class name differ in word order.
      case  LAYOUT_ACTIVITYADDRESSPICKER: {
        if ("layout/activity_address_picker_0".equals(tag)) {
          return new AddressPickerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_picker is invalid. Received: " + tag);
      }
      // Number 3 expects "layout/activity_main_0" and builds MainActivityBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDADDRESSFRAGMENT: {
        if ("layout/add_address_fragment_0".equals(tag)) {
          return new AddAddressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_address_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCARDFRAGMENT: {
        if ("layout/add_card_fragment_0".equals(tag)) {
          return new AddCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCARDHINTDIALOG: {
        if ("layout/add_card_hint_dialog_0".equals(tag)) {
          return new AddCardHintDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_card_hint_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSITEM: {
        if ("layout/address_item_0".equals(tag)) {
          return new AddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDRESSLISTITEM: {
        if ("layout/address_list_item_0".equals(tag)) {
          return new AddressListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHAWAITINGSMSLAYOUT: {
        if ("layout/auth_awaiting_sms_layout_0".equals(tag)) {
          return new AuthAwaitingSmsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_awaiting_sms_layout is invalid. Received: " + tag);
      }
      // The auth_fragment case (10) sits between auth_awaiting_sms_layout (9) and
      // auth_selected_layout (11), following the alphabetical numbering rather than any screen
      // flow.
      case  LAYOUT_AUTHFRAGMENT: {
        if ("layout/auth_fragment_0".equals(tag)) {
          return new AuthFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHSELECTEDLAYOUT: {
        if ("layout/auth_selected_layout_0".equals(tag)) {
          return new AuthSelectedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auth_selected_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKUSERFRAGMENT: {
        if ("layout/block_user_fragment_0".equals(tag)) {
          return new BlockUserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for block_user_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CANCELORDERFRAGMENT: {
        if ("layout/cancel_order_fragment_0".equals(tag)) {
          return new CancelOrderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cancel_order_fragment is invalid. Received: " + tag);
      }
      // Each case block returns or throws, so no case falls through into the next; the braces keep
      // each block's scope separate.
      case  LAYOUT_CARDITEM: {
        if ("layout/card_item_0".equals(tag)) {
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CATCHSMSDIALOG: {
        if ("layout/catch_sms_dialog_0".equals(tag)) {
          return new CatchSmsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catch_sms_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPHONEVERIFICATIONFRAGMENT: {
        if ("layout/change_phone_verification_fragment_0".equals(tag)) {
          return new ChangePhoneVerificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_phone_verification_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKBOXDIALOG: {
        if ("layout/checkbox_dialog_0".equals(tag)) {
          return new CheckboxDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkbox_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COPYSHAREBOTTOMSHEET: {
        if ("layout/copy_share_bottom_sheet_0".equals(tag)) {
          return new CopyShareBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for copy_share_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTTRIPDETAILSFRAGMENT: {
        if ("layout/current_trip_details_fragment_0".equals(tag)) {
          return new CurrentTripDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for current_trip_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTTRIPITEM: {
        if ("layout/current_trip_item_0".equals(tag)) {
          return new CurrentTripItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for current_trip_item is invalid. Received: " + tag);
      }
      // current_trips_fragment (21) follows current_trip_item (20), mirroring the order in the
      // static lookup table.
      case  LAYOUT_CURRENTTRIPSFRAGMENT: {
        if ("layout/current_trips_fragment_0".equals(tag)) {
          return new CurrentTripsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for current_trips_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEBTFRAGMENT: {
        if ("layout/debt_fragment_0".equals(tag)) {
          return new DebtFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for debt_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDFRIEND: {
        if ("layout/dialog_add_friend_0".equals(tag)) {
          return new DialogAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTFORDRIVER: {
        if ("layout/dialog_comment_for_driver_0".equals(tag)) {
          return new DialogCommentForDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_for_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERHEADER: {
        if ("layout/drawer_header_0".equals(tag)) {
          return new DrawerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
      }
      case  LAYOUT_DRIVERPROFILECOMMENTITEM: {
        if ("layout/driver_profile_comment_item_0".equals(tag)) {
          return new DriverProfileCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_profile_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DRIVERPROFILEFRAGMENT: {
        if ("layout/driver_profile_fragment_0".equals(tag)) {
          return new DriverProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITADDRESSLISTITEM: {
        if ("layout/edit_address_list_item_0".equals(tag)) {
          return new EditAddressListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_address_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITADDRESSLISTSHEET: {
        if ("layout/edit_address_list_sheet_0".equals(tag)) {
          return new EditAddressListSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_address_list_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPHONEFRAGMENT: {
        if ("layout/edit_phone_fragment_0".equals(tag)) {
          return new EditPhoneFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_phone_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEADDRESSITEM: {
        if ("layout/favorite_address_item_0".equals(tag)) {
          return new FavoriteAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_address_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEADDRESSESFRAGMENT: {
        if ("layout/favorite_addresses_fragment_0".equals(tag)) {
          return new FavoriteAddressesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_addresses_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHEDTRIPBOTTOMSHEET: {
        if ("layout/finished_trip_bottom_sheet_0".equals(tag)) {
          return new FinishedTripBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finished_trip_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHEDTRIPDETAILSFRAGMENT: {
        if ("layout/finished_trip_details_fragment_0".equals(tag)) {
          return new FinishedTripDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finished_trip_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHEDTRIPITEM: {
        if ("layout/finished_trip_item_0".equals(tag)) {
          return new FinishedTripItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finished_trip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FINISHEDTRIPSFRAGMENT: {
        if ("layout/finished_trips_fragment_0".equals(tag)) {
          return new FinishedTripsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for finished_trips_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOUNDDRIVERSHEET: {
        if ("layout/found_driver_sheet_0".equals(tag)) {
          return new FoundDriverSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for found_driver_sheet is invalid. Received: " + tag);
      }
      // Number 38 checks the tag "layout/fragment_inactive_user_0" and builds
      // InactiveUserFragmentBindingImpl, so the tag and class name do not share word order.
      case  LAYOUT_FRAGMENTINACTIVEUSER: {
        if ("layout/fragment_inactive_user_0".equals(tag)) {
          return new InactiveUserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inactive_user is invalid. Received: " + tag);
      }
      case  LAYOUT_GREETINGFRAGMENT: {
        if ("layout/greeting_fragment_0".equals(tag)) {
          return new GreetingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for greeting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GREETINGPAGEFRAGMENT: {
        if ("layout/greeting_page_fragment_0".equals(tag)) {
          return new GreetingPageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for greeting_page_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFRAGMENT: {
        if ("layout/help_fragment_0".equals(tag)) {
          return new HelpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEADDNAMEADDPHONE: {
        if ("layout/include_add_name_add_phone_0".equals(tag)) {
          return new IncludeAddNameAddPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_add_name_add_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBOTTOMSHEETPAYMENT: {
        if ("layout/include_bottom_sheet_payment_0".equals(tag)) {
          return new IncludeBottomSheetPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_bottom_sheet_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBOTTOMSHEETSEARCH: {
        if ("layout/include_bottom_sheet_search_0".equals(tag)) {
          return new IncludeBottomSheetSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_bottom_sheet_search is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHOICECARTYPE: {
        if ("layout/include_choice_car_type_0".equals(tag)) {
          return new IncludeChoiceCarTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_choice_car_type is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECHOICECOUNTPORTER: {
        if ("layout/include_choice_count_porter_0".equals(tag)) {
          return new IncludeChoiceCountPorterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_choice_count_porter is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMENTFORDRIVER: {
        if ("layout/include_comment_for_driver_0".equals(tag)) {
          return new IncludeCommentForDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_comment_for_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEORDERSHEET: {
        if ("layout/include_order_sheet_0".equals(tag)) {
          return new IncludeOrderSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_order_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEREFINEMENTSSHEET: {
        if ("layout/include_refinements_sheet_0".equals(tag)) {
          return new IncludeRefinementsSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_refinements_sheet is invalid. Received: " + tag);
      }
      // This is the last case in this helper, number 50. Adding a case for 51 or above here would
      // never run, because getDataBinder sends those numbers to internalGetViewDataBinding1.
      case  LAYOUT_INCLUDETESTREFINEMENTSSHEET: {
        if ("layout/include_test_refinements_sheet_0".equals(tag)) {
          return new IncludeTestRefinementsSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_test_refinements_sheet is invalid. Received: " + tag);
      }
    }
    // This is reached only when the local number matches no case here. getDataBinder's index
    // calculation keeps numbers above 50 out of this method, so through that path the line is not
    // reached for known layouts.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 83, using the same tag check and exception pattern
   * as the first helper. It holds 33 cases, one for each number in that range.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers below 51 match no case here and fall through to null. That can only happen if the
    // routing in getDataBinder is bypassed.
    switch(localizedLayoutId) {
      // Number 51, the first in this block: (51 - 1) / 50 = 1 routes include_time_picker here.
      case  LAYOUT_INCLUDETIMEPICKER: {
        if ("layout/include_time_picker_0".equals(tag)) {
          return new IncludeTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICEPORTERS: {
        if ("layout/item_choice_porters_0".equals(tag)) {
          return new ItemChoicePortersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_porters is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLARIFICATIONTARIFF: {
        if ("layout/item_clarification_tariff_0".equals(tag)) {
          return new ItemClarificationTariffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clarification_tariff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTARIFF: {
        if ("layout/item_tariff_0".equals(tag)) {
          return new ItemTariffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tariff is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTARIFFPAGE: {
        if ("layout/item_tariff_page_0".equals(tag)) {
          return new ItemTariffPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tariff_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRUCKTARIFF: {
        if ("layout/item_truck_tariff_0".equals(tag)) {
          return new ItemTruckTariffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_truck_tariff is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGESWITCHDIALOG: {
        if ("layout/language_switch_dialog_0".equals(tag)) {
          return new LanguageSwitchDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_switch_dialog is invalid. Received: " + tag);
      }
      // Worked route: getDataBinder looks up R.layout.map_fragment, gets 58, computes (58 - 1) /
      // 50 = 1, and calls this method. Here the tag must equal "layout/map_fragment_0", and
      // MapFragmentBindingImpl is returned.
      case  LAYOUT_MAPFRAGMENT: {
        if ("layout/map_fragment_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      // order_sheet (59) and include_order_sheet (48) are separate layouts with separate bindings.
      // They sit in different helpers because their file names sort far apart.
      case  LAYOUT_ORDERSHEET: {
        if ("layout/order_sheet_0".equals(tag)) {
          return new OrderSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTFRAGMENT: {
        if ("layout/payment_fragment_0".equals(tag)) {
          return new PaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTINFODIALOG: {
        if ("layout/payment_info_dialog_0".equals(tag)) {
          return new PaymentInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTWAYFRAGMENT: {
        if ("layout/payment_way_fragment_0".equals(tag)) {
          return new PaymentWayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_way_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOVIEWERFRAGMENT: {
        if ("layout/photo_viewer_fragment_0".equals(tag)) {
          return new PhotoViewerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_viewer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKADDITIONALSERVICESDIALOG: {
        if ("layout/pick_additional_services_dialog_0".equals(tag)) {
          return new PickAdditionalServicesDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_additional_services_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKPHOTODIALOG: {
        if ("layout/pick_photo_dialog_0".equals(tag)) {
          return new PickPhotoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_photo_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKPLACEFRAGMENT: {
        if ("layout/pick_place_fragment_0".equals(tag)) {
          return new PickPlaceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_place_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKPLACEITEM: {
        if ("layout/pick_place_item_0".equals(tag)) {
          return new PickPlaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_place_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKPORCHBOTTOMSHEETDIALOG: {
        if ("layout/pick_porch_bottom_sheet_dialog_0".equals(tag)) {
          return new PickPorchBottomSheetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_porch_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      // progress_dialog (70) and progress_toolbar (71) are adjacent numbers but different tags; a
      // view tagged for one gets the IllegalArgumentException under the other.
      case  LAYOUT_PROGRESSDIALOG: {
        if ("layout/progress_dialog_0".equals(tag)) {
          return new ProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSTOOLBAR: {
        if ("layout/progress_toolbar_0".equals(tag)) {
          return new ProgressToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMODESCRIPTIONDIALOG: {
        if ("layout/promo_description_dialog_0".equals(tag)) {
          return new PromoDescriptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_description_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOFRAGMENT: {
        if ("layout/promo_fragment_0".equals(tag)) {
          return new PromoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROMOITEM: {
        if ("layout/promo_item_0".equals(tag)) {
          return new PromoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promo_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEDRIVERFRAGMENT: {
        if ("layout/rate_driver_fragment_0".equals(tag)) {
          return new RateDriverFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_driver_fragment is invalid. Received: " + tag);
      }
      // rate_total_cost_driver_fragment (76) must match its full tag; the shorter
      // rate_driver_fragment tag belongs to case 75.
      case  LAYOUT_RATETOTALCOSTDRIVERFRAGMENT: {
        if ("layout/rate_total_cost_driver_fragment_0".equals(tag)) {
          return new RateTotalCostDriverFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_total_cost_driver_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REASONITEM: {
        if ("layout/reason_item_0".equals(tag)) {
          return new ReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reason_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTPLACEITEM: {
        if ("layout/recent_place_item_0".equals(tag)) {
          return new RecentPlaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_place_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFRAGMENT: {
        if ("layout/registration_fragment_0".equals(tag)) {
          return new RegistrationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHINGFORDRIVERSHEET: {
        if ("layout/searching_for_driver_sheet_0".equals(tag)) {
          return new SearchingForDriverSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for searching_for_driver_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEITEMVIEW: {
        if ("layout/service_item_view_0".equals(tag)) {
          return new ServiceItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      // Number 83, the highest value. A new layout sorting after trips_fragment would become 84,
      // which still gives (84 - 1) / 50 = 1 and would belong in this method.
      case  LAYOUT_TRIPSFRAGMENT: {
        if ("layout/trips_fragment_0".equals(tag)) {
          return new TripsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trips_fragment is invalid. Received: " + tag);
      }
    }
    // Returned when no case matches, for example a number below 51 passed directly.
    return null;
  }

  /**
   * Turns a resource id into a binding in three steps: map the id to a local number, require a tag
   * on the view, then dispatch to a helper by block. An unknown id returns null without reading
   * the tag. A known id on an untagged view throws RuntimeException, and a known id with the wrong
   * tag gets the helper's IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table returns SparseIntArray's default of 0, which the next test
    // treats as "not one of these layouts".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. A view from a layout outside this table is
      // therefore never inspected and does not need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only indexes 0 and 1 exist, since (83 - 1) / 50 = 1. A local number of 101 or more would
      // give index 2, match neither case, and fall through to the final return null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any index without a case.
    return null;
  }

  /**
   * For a null or empty array it returns null. For a layout in the table, it requires the first
   * view to carry a tag and throws RuntimeException if it does not, then returns null. It does not
   * construct a binding for any of these layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The check comes first, so views[0] is not read from an empty or null array, which would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource id table as the single-view overload. An unknown id skips the tag
    // check and goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse direction of the binding lookup. For
   * example, "layout/map_fragment_0" yields R.layout.map_fragment, while "layout/map_fragment_1"
   * or any unlisted string yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, before InnerLayoutIdLookup is touched, so that holder's
    // table is not built for a null query.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialization,
    // which fills its map. Later calls reuse the same table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. The ternary turns that into 0 before unboxing;
    // returning tmpVal directly would throw NullPointerException on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id: 0, 1 and 2 give "_all", "viewModel" and
   * "vm". Any other id gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initializes that holder class on first use; nothing else in this
    // class reads the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list with one entry, the base-adapters DataBinderMapperImpl from
   * androidx.databinding.library. Callers that mutate the list affect only their own copy.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call rather than cached; this class keeps no field for it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static holder, so its SparseArray is built when first read through convertBrIdToString,
   * not when the outer mapper class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three put calls in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 maps to "_all"; convertBrIdToString(0) returns this string unchanged.
      sKeys.put(0, "_all");
      // Key 1 maps to "viewModel", and key 2 below maps to "vm". These are two separate entries
      // with different ids, so both names can be looked up.
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Nested static holder for the tag-to-resource-id map read by getLayoutId. Because it is
   * initialized on first access, its 83 entries are not built until a non-null tag is looked up.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 83, one slot per layout, the same count as INTERNAL_LAYOUT_ID_LOOKUP. Each tag key
     * here is the same literal that the helper methods compare against, so the three places must
     * change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Chain example: getLayoutId("layout/about_fragment_0") returns R.layout.about_fragment.
      // getDataBinder maps that id to 1, and internalGetViewDataBinding0 then requires the same
      // "layout/about_fragment_0" tag.
      sKeys.put("layout/about_fragment_0", com.lorrodex.R.layout.about_fragment);
      // The tag uses the layout file name activity_address_picker, matching the helper's check for
      // number 2.
      sKeys.put("layout/activity_address_picker_0", com.lorrodex.R.layout.activity_address_picker);
      sKeys.put("layout/activity_main_0", com.lorrodex.R.layout.activity_main);
      sKeys.put("layout/add_address_fragment_0", com.lorrodex.R.layout.add_address_fragment);
      sKeys.put("layout/add_card_fragment_0", com.lorrodex.R.layout.add_card_fragment);
      sKeys.put("layout/add_card_hint_dialog_0", com.lorrodex.R.layout.add_card_hint_dialog);
      sKeys.put("layout/address_item_0", com.lorrodex.R.layout.address_item);
      sKeys.put("layout/address_list_item_0", com.lorrodex.R.layout.address_list_item);
      sKeys.put("layout/auth_awaiting_sms_layout_0", com.lorrodex.R.layout.auth_awaiting_sms_layout);
      sKeys.put("layout/auth_fragment_0", com.lorrodex.R.layout.auth_fragment);
      sKeys.put("layout/auth_selected_layout_0", com.lorrodex.R.layout.auth_selected_layout);
      sKeys.put("layout/block_user_fragment_0", com.lorrodex.R.layout.block_user_fragment);
      sKeys.put("layout/cancel_order_fragment_0", com.lorrodex.R.layout.cancel_order_fragment);
      sKeys.put("layout/card_item_0", com.lorrodex.R.layout.card_item);
      sKeys.put("layout/catch_sms_dialog_0", com.lorrodex.R.layout.catch_sms_dialog);
      sKeys.put("layout/change_phone_verification_fragment_0", com.lorrodex.R.layout.change_phone_verification_fragment);
      sKeys.put("layout/checkbox_dialog_0", com.lorrodex.R.layout.checkbox_dialog);
      sKeys.put("layout/copy_share_bottom_sheet_0", com.lorrodex.R.layout.copy_share_bottom_sheet);
      sKeys.put("layout/current_trip_details_fragment_0", com.lorrodex.R.layout.current_trip_details_fragment);
      sKeys.put("layout/current_trip_item_0", com.lorrodex.R.layout.current_trip_item);
      sKeys.put("layout/current_trips_fragment_0", com.lorrodex.R.layout.current_trips_fragment);
      sKeys.put("layout/debt_fragment_0", com.lorrodex.R.layout.debt_fragment);
      sKeys.put("layout/dialog_add_friend_0", com.lorrodex.R.layout.dialog_add_friend);
      sKeys.put("layout/dialog_comment_for_driver_0", com.lorrodex.R.layout.dialog_comment_for_driver);
      sKeys.put("layout/drawer_header_0", com.lorrodex.R.layout.drawer_header);
      sKeys.put("layout/driver_profile_comment_item_0", com.lorrodex.R.layout.driver_profile_comment_item);
      sKeys.put("layout/driver_profile_fragment_0", com.lorrodex.R.layout.driver_profile_fragment);
      sKeys.put("layout/edit_address_list_item_0", com.lorrodex.R.layout.edit_address_list_item);
      sKeys.put("layout/edit_address_list_sheet_0", com.lorrodex.R.layout.edit_address_list_sheet);
      sKeys.put("layout/edit_phone_fragment_0", com.lorrodex.R.layout.edit_phone_fragment);
      sKeys.put("layout/favorite_address_item_0", com.lorrodex.R.layout.favorite_address_item);
      sKeys.put("layout/favorite_addresses_fragment_0", com.lorrodex.R.layout.favorite_addresses_fragment);
      sKeys.put("layout/finished_trip_bottom_sheet_0", com.lorrodex.R.layout.finished_trip_bottom_sheet);
      sKeys.put("layout/finished_trip_details_fragment_0", com.lorrodex.R.layout.finished_trip_details_fragment);
      sKeys.put("layout/finished_trip_item_0", com.lorrodex.R.layout.finished_trip_item);
      sKeys.put("layout/finished_trips_fragment_0", com.lorrodex.R.layout.finished_trips_fragment);
      sKeys.put("layout/found_driver_sheet_0", com.lorrodex.R.layout.found_driver_sheet);
      // The key is "layout/fragment_inactive_user_0", the same string that case 38 tests before
      // building InactiveUserFragmentBindingImpl.
      sKeys.put("layout/fragment_inactive_user_0", com.lorrodex.R.layout.fragment_inactive_user);
      sKeys.put("layout/greeting_fragment_0", com.lorrodex.R.layout.greeting_fragment);
      sKeys.put("layout/greeting_page_fragment_0", com.lorrodex.R.layout.greeting_page_fragment);
      sKeys.put("layout/help_fragment_0", com.lorrodex.R.layout.help_fragment);
      sKeys.put("layout/include_add_name_add_phone_0", com.lorrodex.R.layout.include_add_name_add_phone);
      sKeys.put("layout/include_bottom_sheet_payment_0", com.lorrodex.R.layout.include_bottom_sheet_payment);
      sKeys.put("layout/include_bottom_sheet_search_0", com.lorrodex.R.layout.include_bottom_sheet_search);
      sKeys.put("layout/include_choice_car_type_0", com.lorrodex.R.layout.include_choice_car_type);
      sKeys.put("layout/include_choice_count_porter_0", com.lorrodex.R.layout.include_choice_count_porter);
      sKeys.put("layout/include_comment_for_driver_0", com.lorrodex.R.layout.include_comment_for_driver);
      sKeys.put("layout/include_order_sheet_0", com.lorrodex.R.layout.include_order_sheet);
      sKeys.put("layout/include_refinements_sheet_0", com.lorrodex.R.layout.include_refinements_sheet);
      // This tag is for local number 50, whose binding is built in the first helper.
      sKeys.put("layout/include_test_refinements_sheet_0", com.lorrodex.R.layout.include_test_refinements_sheet);
      // This tag is for number 51, whose binding is built in the second helper. The tag-to-id
      // lookup itself does not depend on that split.
      sKeys.put("layout/include_time_picker_0", com.lorrodex.R.layout.include_time_picker);
      sKeys.put("layout/item_choice_porters_0", com.lorrodex.R.layout.item_choice_porters);
      sKeys.put("layout/item_clarification_tariff_0", com.lorrodex.R.layout.item_clarification_tariff);
      sKeys.put("layout/item_tariff_0", com.lorrodex.R.layout.item_tariff);
      sKeys.put("layout/item_tariff_page_0", com.lorrodex.R.layout.item_tariff_page);
      sKeys.put("layout/item_truck_tariff_0", com.lorrodex.R.layout.item_truck_tariff);
      sKeys.put("layout/language_switch_dialog_0", com.lorrodex.R.layout.language_switch_dialog);
      sKeys.put("layout/map_fragment_0", com.lorrodex.R.layout.map_fragment);
      sKeys.put("layout/order_sheet_0", com.lorrodex.R.layout.order_sheet);
      sKeys.put("layout/payment_fragment_0", com.lorrodex.R.layout.payment_fragment);
      sKeys.put("layout/payment_info_dialog_0", com.lorrodex.R.layout.payment_info_dialog);
      sKeys.put("layout/payment_way_fragment_0", com.lorrodex.R.layout.payment_way_fragment);
      sKeys.put("layout/photo_viewer_fragment_0", com.lorrodex.R.layout.photo_viewer_fragment);
      sKeys.put("layout/pick_additional_services_dialog_0", com.lorrodex.R.layout.pick_additional_services_dialog);
      sKeys.put("layout/pick_photo_dialog_0", com.lorrodex.R.layout.pick_photo_dialog);
      sKeys.put("layout/pick_place_fragment_0", com.lorrodex.R.layout.pick_place_fragment);
      sKeys.put("layout/pick_place_item_0", com.lorrodex.R.layout.pick_place_item);
      sKeys.put("layout/pick_porch_bottom_sheet_dialog_0", com.lorrodex.R.layout.pick_porch_bottom_sheet_dialog);
      sKeys.put("layout/profile_fragment_0", com.lorrodex.R.layout.profile_fragment);
      sKeys.put("layout/progress_dialog_0", com.lorrodex.R.layout.progress_dialog);
      sKeys.put("layout/progress_toolbar_0", com.lorrodex.R.layout.progress_toolbar);
      sKeys.put("layout/promo_description_dialog_0", com.lorrodex.R.layout.promo_description_dialog);
      sKeys.put("layout/promo_fragment_0", com.lorrodex.R.layout.promo_fragment);
      sKeys.put("layout/promo_item_0", com.lorrodex.R.layout.promo_item);
      sKeys.put("layout/rate_driver_fragment_0", com.lorrodex.R.layout.rate_driver_fragment);
      sKeys.put("layout/rate_total_cost_driver_fragment_0", com.lorrodex.R.layout.rate_total_cost_driver_fragment);
      sKeys.put("layout/reason_item_0", com.lorrodex.R.layout.reason_item);
      sKeys.put("layout/recent_place_item_0", com.lorrodex.R.layout.recent_place_item);
      sKeys.put("layout/registration_fragment_0", com.lorrodex.R.layout.registration_fragment);
      sKeys.put("layout/searching_for_driver_sheet_0", com.lorrodex.R.layout.searching_for_driver_sheet);
      sKeys.put("layout/service_item_view_0", com.lorrodex.R.layout.service_item_view);
      sKeys.put("layout/settings_fragment_0", com.lorrodex.R.layout.settings_fragment);
      // The last entry, for trips_fragment (83), which brings the map to the 83 keys given in its
      // capacity.
      sKeys.put("layout/trips_fragment_0", com.lorrodex.R.layout.trips_fragment);
    }
  }
}
