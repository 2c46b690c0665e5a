/*
 * Maps layout resource ids and root view tags to binding classes for the layouts in this package,
 * so that the binding runtime can build the right binding object for an inflated view. A layout
 * resource id is first turned into a small local constant through a sparse int table. A switch on
 * that constant then compares the root view's tag string against each resource-qualified variant
 * of the layout, and constructs the binding class of the variant that matches. Two lazily built
 * tables answer the reverse questions: which layout id a tag string belongs to, and which property
 * name a numeric binding id stands for. All tables are static and filled once during class
 * initialization, and the shown code only reads them after that.
 */
package ru.bravania.app.feature.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.bravania.app.feature.device.databinding.ActivityDeviceBindingImpl;
import ru.bravania.app.feature.device.databinding.ActivityManualResourcesDownloadBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterBatteryItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterBleDeviceItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterCharacteristicsItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterColorItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterCommandItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterControlItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterControlLoadingItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterControlNotificationItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterControlNotificationItemBindingNightImpl;
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsDefaultItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsHintItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsHintsItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsWithAdditionalInfoItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsWithTitleItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterEmbeddedCommandItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterGeofenceItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterGroupItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterHistoryFilterItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterHistoryItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterMainScreenWidgetItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterNotificationItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterObdErrorItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterPageIndicatorItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterReedAlarmItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterReedItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterSimCardItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortHelpItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortOptionModifierItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterSubgroupItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterTariffItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterTelemetryItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterTelemetryNotificationItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterUnitItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterVisionCameraItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterVisionGalleryItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterVisionGalleryLoadingItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterVisionGallerySmallItemBindingImpl;
import ru.bravania.app.feature.device.databinding.AdapterVisionGallerySmallLoadingItemBindingImpl;
import ru.bravania.app.feature.device.databinding.CatalogCharacteristicsLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.CatalogGroupsLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.EndPointWithEventsTooltipLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.EventTooltipLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentAutostartBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentBatteryChartBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentBleConnectionBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentBleSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentCarIndicationTelemetryBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentCatalogBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentCommandsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentControlBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentControlButtonsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentControlHorizontalBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentControlVerticalBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDeviceSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogAutostartDurationBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogBatteryBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogBleDeviceActivatedOfflineBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogBleDeviceSearchBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogBleDisclaimerBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogBleV5BindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogCarStopBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogDeviceLocationBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogEditFuelSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogEngineStartMinutesBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogHistoryInfoBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogLayersPickerBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogMapLayerBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogMapTypeBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogOccupiedBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogOverspeedBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogParkingBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogResetFuelSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogSpeedAboveAvgBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogTagDisconnectedHelpBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogTagUpdateDataExtraInfoBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogTooltipActionBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogTooltipBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDialogUnitBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentDisableHijackBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEditGeofenceBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEditGeofenceColorBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEditTelemetryBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentElectricStatusesBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedCommandsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedElectricStatusesBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedGoogleMapBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedHolidayBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedHolidayBindingSw600dpImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedMapBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedMaplibreBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentEmbeddedSmartComfortBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentFullscreenMapBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentGeofencesBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentGoogleMapBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentHistoryBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentHistoryPlayerBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentHistoryPlayerBindingLandImpl;
import ru.bravania.app.feature.device.databinding.FragmentMainScreenSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentMapSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentMapboxBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentMeasureUnitBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentNotificationsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentObdErrorsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentPersonalizationBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentRankBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentRankHistoryBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentRankInfoBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentRankQualityBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentReedBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentReedEditBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentReedInstructionBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentSensorsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentSimCardsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentSmartComfortBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentSmartComfortHelpBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionBindingLandImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionBindingSw600dpImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenGalleryBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenGalleryBindingLandImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenGalleryBindingSw600dpImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenLoadingBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenPhotoBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenVideoBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionFullscreenVideoBindingLandImpl;
import ru.bravania.app.feature.device.databinding.FragmentVisionSettingsBindingImpl;
import ru.bravania.app.feature.device.databinding.FragmentYandexMapBindingImpl;
import ru.bravania.app.feature.device.databinding.InfoWindowLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutEventHistoryBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutFullscreenMapButtonsBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutGpsRestoredBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutInParkingPayZoneBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutLbsInfoBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutOfflineReasonBindingImpl;
import ru.bravania.app.feature.device.databinding.LayoutOfflineReasonSecondaryBindingImpl;
import ru.bravania.app.feature.device.databinding.MapsDisabledMessageBindingImpl;
import ru.bravania.app.feature.device.databinding.ParkingPointTooltipBindingImpl;
import ru.bravania.app.feature.device.databinding.ParkingPointWithEventsTooltipLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.PeriodPickerBindingImpl;
import ru.bravania.app.feature.device.databinding.SpeedTooltipLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.StartPointWithEventsTooltipLayoutBindingImpl;
import ru.bravania.app.feature.device.databinding.StopPointTooltipBindingImpl;
import ru.bravania.app.feature.device.databinding.TrackPickerBindingImpl;
import ru.bravania.app.feature.device.databinding.TrackPickerPeriodBindingImpl;
import ru.bravania.app.feature.device.databinding.TrackPickerSectionBindingImpl;
import ru.bravania.app.feature.device.databinding.YandexMapInfoWindowBindingImpl;

/**
 * Implements the abstract mapper contract using three independent pieces of state. A resource-id
 * to local-constant table serves both getDataBinder overloads, a tag to resource-id map serves
 * getLayoutId, and a binding-id to name table serves convertBrIdToString. The class has no
 * instance fields, so every instance shares the same static tables and behaves the same way.
 * Adding a layout takes four things: a new positive constant, a put into the local lookup, a
 * switch case listing the accepted tag strings, and matching tag entries in the reverse map.
 * Leaving out any one of them breaks one direction of lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1, not 0, because a SparseIntArray returns 0 for a key it does
   * not hold. getDataBinder relies on this and treats any looked-up value that is not above 0 as
   * an unknown layout. The values only need to be distinct and positive, since they serve purely
   * as switch labels and stored lookup values. Here they run from 1 to 142 in alphabetical order
   * of the layout names.
   */
  private static final int LAYOUT_ACTIVITYDEVICE = 1;

  /**
   * Each constant pairs with exactly one put in the static block and one case label in
   * getDataBinder. For this constant, the put maps R.layout.activity_manual_resources_download to
   * 2, and the case labelled 2 accepts only the tag layout/activity_manual_resources_download_0.
   */
  private static final int LAYOUT_ACTIVITYMANUALRESOURCESDOWNLOAD = 2;

  /**
   * Constants 3 through 40 cover the layouts whose names begin with adapter_. They are contiguous
   * because the list is sorted by layout name, not grouped by screen. Renumbering them is harmless
   * as long as the put and the case for each layout keep using the same named constant and no two
   * constants share a value. A shared value would make two case labels collide, and the switch
   * would no longer compile.
   */
  private static final int LAYOUT_ADAPTERBATTERYITEM = 3;

  private static final int LAYOUT_ADAPTERBLEDEVICEITEM = 4;

  private static final int LAYOUT_ADAPTERCHARACTERISTICSITEM = 5;

  private static final int LAYOUT_ADAPTERCOLORITEM = 6;

  private static final int LAYOUT_ADAPTERCOMMANDITEM = 7;

  private static final int LAYOUT_ADAPTERCONTROLITEM = 8;

  private static final int LAYOUT_ADAPTERCONTROLLOADINGITEM = 9;

  /**
   * A single local constant serves layouts that exist in more than one resource folder. For
   * adapter_control_notification_item, the default file and the night-qualified file resolve to
   * the same R.layout id. The lookup therefore holds one entry with value 10, and the choice
   * between the two binding classes is left to the tag comparison inside the case.
   */
  private static final int LAYOUT_ADAPTERCONTROLNOTIFICATIONITEM = 10;

  private static final int LAYOUT_ADAPTERDEVICESETTINGSDEFAULTITEM = 11;

  private static final int LAYOUT_ADAPTERDEVICESETTINGSHINTITEM = 12;

  private static final int LAYOUT_ADAPTERDEVICESETTINGSHINTSITEM = 13;

  private static final int LAYOUT_ADAPTERDEVICESETTINGSWITHADDITIONALINFOITEM = 14;

  private static final int LAYOUT_ADAPTERDEVICESETTINGSWITHTITLEITEM = 15;

  private static final int LAYOUT_ADAPTEREMBEDDEDCOMMANDITEM = 16;

  private static final int LAYOUT_ADAPTERGEOFENCEITEM = 17;

  private static final int LAYOUT_ADAPTERGROUPITEM = 18;

  private static final int LAYOUT_ADAPTERHISTORYFILTERITEM = 19;

  private static final int LAYOUT_ADAPTERHISTORYITEM = 20;

  private static final int LAYOUT_ADAPTERMAINSCREENWIDGETITEM = 21;

  private static final int LAYOUT_ADAPTERNOTIFICATIONITEM = 22;

  private static final int LAYOUT_ADAPTEROBDERRORITEM = 23;

  private static final int LAYOUT_ADAPTERPAGEINDICATORITEM = 24;

  private static final int LAYOUT_ADAPTERREEDALARMITEM = 25;

  private static final int LAYOUT_ADAPTERREEDITEM = 26;

  private static final int LAYOUT_ADAPTERSIMCARDITEM = 27;

  private static final int LAYOUT_ADAPTERSMARTCOMFORTHELPITEM = 28;

  private static final int LAYOUT_ADAPTERSMARTCOMFORTOPTIONITEM = 29;

  private static final int LAYOUT_ADAPTERSMARTCOMFORTOPTIONMODIFIERITEM = 30;

  private static final int LAYOUT_ADAPTERSUBGROUPITEM = 31;

  private static final int LAYOUT_ADAPTERTARIFFITEM = 32;

  private static final int LAYOUT_ADAPTERTELEMETRYITEM = 33;

  private static final int LAYOUT_ADAPTERTELEMETRYNOTIFICATIONITEM = 34;

  private static final int LAYOUT_ADAPTERUNITITEM = 35;

  private static final int LAYOUT_ADAPTERVISIONCAMERAITEM = 36;

  private static final int LAYOUT_ADAPTERVISIONGALLERYITEM = 37;

  private static final int LAYOUT_ADAPTERVISIONGALLERYLOADINGITEM = 38;

  private static final int LAYOUT_ADAPTERVISIONGALLERYSMALLITEM = 39;

  private static final int LAYOUT_ADAPTERVISIONGALLERYSMALLLOADINGITEM = 40;

  /**
   * Values 41 to 44 are layouts outside the adapter_ and fragment_ prefixes whose names still sort
   * between those two groups (catalog_, end_point_, event_). That is why they sit in the middle of
   * the numbering rather than at the end with the other free-standing layouts.
   */
  private static final int LAYOUT_CATALOGCHARACTERISTICSLAYOUT = 41;

  private static final int LAYOUT_CATALOGGROUPSLAYOUT = 42;

  private static final int LAYOUT_ENDPOINTWITHEVENTSTOOLTIPLAYOUT = 43;

  private static final int LAYOUT_EVENTTOOLTIPLAYOUT = 44;

  /**
   * Values 45 to 123 cover the layouts whose names begin with fragment_, including the
   * fragment_dialog_ group from 58 to 81. This is the largest contiguous block in the class. It is
   * also where most multi-variant layouts live, and each of those still uses a single constant.
   */
  private static final int LAYOUT_FRAGMENTAUTOSTART = 45;

  private static final int LAYOUT_FRAGMENTBATTERYCHART = 46;

  private static final int LAYOUT_FRAGMENTBLECONNECTION = 47;

  private static final int LAYOUT_FRAGMENTBLESETTINGS = 48;

  private static final int LAYOUT_FRAGMENTCARINDICATION = 49;

  private static final int LAYOUT_FRAGMENTCARINDICATIONTELEMETRY = 50;

  private static final int LAYOUT_FRAGMENTCATALOG = 51;

  private static final int LAYOUT_FRAGMENTCOMMANDS = 52;

  private static final int LAYOUT_FRAGMENTCONTROL = 53;

  private static final int LAYOUT_FRAGMENTCONTROLBUTTONS = 54;

  private static final int LAYOUT_FRAGMENTCONTROLHORIZONTAL = 55;

  private static final int LAYOUT_FRAGMENTCONTROLVERTICAL = 56;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 57;

  /**
   * The fragment_dialog_ layouts occupy 58 through 81. Within that range fragment_dialog_tooltip
   * is 79 and fragment_dialog_tooltip_action is 80, following plain string order in which the
   * shorter name sorts first. The numbering carries no other meaning.
   */
  private static final int LAYOUT_FRAGMENTDIALOGAUTOSTARTDURATION = 58;

  private static final int LAYOUT_FRAGMENTDIALOGBATTERY = 59;

  private static final int LAYOUT_FRAGMENTDIALOGBLEDEVICEACTIVATEDOFFLINE = 60;

  private static final int LAYOUT_FRAGMENTDIALOGBLEDEVICESEARCH = 61;

  private static final int LAYOUT_FRAGMENTDIALOGBLEDISCLAIMER = 62;

  private static final int LAYOUT_FRAGMENTDIALOGBLEV5 = 63;

  private static final int LAYOUT_FRAGMENTDIALOGCARSTOP = 64;

  private static final int LAYOUT_FRAGMENTDIALOGDEVICELOCATION = 65;

  private static final int LAYOUT_FRAGMENTDIALOGEDITFUELSETTINGS = 66;

  private static final int LAYOUT_FRAGMENTDIALOGENGINESTARTMINUTES = 67;

  private static final int LAYOUT_FRAGMENTDIALOGHISTORYINFO = 68;

  private static final int LAYOUT_FRAGMENTDIALOGLAYERSPICKER = 69;

  private static final int LAYOUT_FRAGMENTDIALOGMAPLAYER = 70;

  private static final int LAYOUT_FRAGMENTDIALOGMAPTYPE = 71;

  private static final int LAYOUT_FRAGMENTDIALOGOCCUPIED = 72;

  private static final int LAYOUT_FRAGMENTDIALOGOVERSPEED = 73;

  private static final int LAYOUT_FRAGMENTDIALOGPARKING = 74;

  private static final int LAYOUT_FRAGMENTDIALOGRESETFUELSETTINGS = 75;

  private static final int LAYOUT_FRAGMENTDIALOGSPEEDABOVEAVG = 76;

  private static final int LAYOUT_FRAGMENTDIALOGTAGDISCONNECTEDHELP = 77;

  private static final int LAYOUT_FRAGMENTDIALOGTAGUPDATEDATAEXTRAINFO = 78;

  private static final int LAYOUT_FRAGMENTDIALOGTOOLTIP = 79;

  private static final int LAYOUT_FRAGMENTDIALOGTOOLTIPACTION = 80;

  private static final int LAYOUT_FRAGMENTDIALOGUNIT = 81;

  private static final int LAYOUT_FRAGMENTDISABLEHIJACK = 82;

  private static final int LAYOUT_FRAGMENTEDITGEOFENCE = 83;

  private static final int LAYOUT_FRAGMENTEDITGEOFENCECOLOR = 84;

  private static final int LAYOUT_FRAGMENTEDITTELEMETRY = 85;

  private static final int LAYOUT_FRAGMENTELECTRICSTATUSES = 86;

  private static final int LAYOUT_FRAGMENTEMBEDDEDCOMMANDS = 87;

  private static final int LAYOUT_FRAGMENTEMBEDDEDELECTRICSTATUSES = 88;

  private static final int LAYOUT_FRAGMENTEMBEDDEDGOOGLEMAP = 89;

  /**
   * Value 90 stands for fragment_embedded_holiday in both its default form and its sw600dp form.
   * Both forms share one resource id, so the wide-screen file has no separate constant. The case
   * labelled 90 tells the two apart by the folder prefix at the start of the tag.
   */
  private static final int LAYOUT_FRAGMENTEMBEDDEDHOLIDAY = 90;

  private static final int LAYOUT_FRAGMENTEMBEDDEDMAP = 91;

  private static final int LAYOUT_FRAGMENTEMBEDDEDMAPLIBRE = 92;

  private static final int LAYOUT_FRAGMENTEMBEDDEDSMARTCOMFORT = 93;

  private static final int LAYOUT_FRAGMENTFULLSCREENMAP = 94;

  private static final int LAYOUT_FRAGMENTGEOFENCES = 95;

  private static final int LAYOUT_FRAGMENTGOOGLEMAP = 96;

  private static final int LAYOUT_FRAGMENTHISTORY = 97;

  /**
   * Value 98 covers fragment_history_player in its default and land forms. The land form has its
   * own binding class, FragmentHistoryPlayerBindingLandImpl, so the two files can declare
   * different views. Only the tag decides which class wraps the inflated tree.
   */
  private static final int LAYOUT_FRAGMENTHISTORYPLAYER = 98;

  private static final int LAYOUT_FRAGMENTMAINSCREENSETTINGS = 99;

  private static final int LAYOUT_FRAGMENTMAPSETTINGS = 100;

  private static final int LAYOUT_FRAGMENTMAPBOX = 101;

  private static final int LAYOUT_FRAGMENTMEASUREUNIT = 102;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 103;

  private static final int LAYOUT_FRAGMENTOBDERRORS = 104;

  private static final int LAYOUT_FRAGMENTPERSONALIZATION = 105;

  private static final int LAYOUT_FRAGMENTRANK = 106;

  private static final int LAYOUT_FRAGMENTRANKHISTORY = 107;

  private static final int LAYOUT_FRAGMENTRANKINFO = 108;

  private static final int LAYOUT_FRAGMENTRANKQUALITY = 109;

  private static final int LAYOUT_FRAGMENTREED = 110;

  private static final int LAYOUT_FRAGMENTREEDEDIT = 111;

  private static final int LAYOUT_FRAGMENTREEDINSTRUCTION = 112;

  private static final int LAYOUT_FRAGMENTSENSORS = 113;

  private static final int LAYOUT_FRAGMENTSIMCARDS = 114;

  private static final int LAYOUT_FRAGMENTSMARTCOMFORT = 115;

  private static final int LAYOUT_FRAGMENTSMARTCOMFORTHELP = 116;

  /**
   * Value 117 covers three files for fragment_vision: the default, land and sw600dp forms, each
   * with its own binding class. It is one of two constants whose case accepts three tags; the
   * other is 118.
   */
  private static final int LAYOUT_FRAGMENTVISION = 117;

  /**
   * Value 118, fragment_vision_fullscreen_gallery, also accepts three tags. Its case checks the
   * default form first, then land, then sw600dp, which is a different order from the land-first
   * checks used for value 117. The three tag strings are all different, so the order of checks
   * never changes which class is chosen.
   */
  private static final int LAYOUT_FRAGMENTVISIONFULLSCREENGALLERY = 118;

  private static final int LAYOUT_FRAGMENTVISIONFULLSCREENLOADING = 119;

  private static final int LAYOUT_FRAGMENTVISIONFULLSCREENPHOTO = 120;

  /**
   * Value 121, fragment_vision_fullscreen_video, accepts the default and land forms. Along with
   * 10, 90, 98, 117 and 118, it is one of six constants whose case accepts more than one tag.
   * Those six account for the eight extra entries in the reverse tag map beyond one per layout: 1,
   * 1, 1, 2, 2 and 1.
   */
  private static final int LAYOUT_FRAGMENTVISIONFULLSCREENVIDEO = 121;

  private static final int LAYOUT_FRAGMENTVISIONSETTINGS = 122;

  private static final int LAYOUT_FRAGMENTYANDEXMAP = 123;

  /**
   * Values 124 to 142 are the remaining layouts, whose names sort after the fragment_ group,
   * starting with info_window_layout. Each of them has only its default-folder tag.
   */
  private static final int LAYOUT_INFOWINDOWLAYOUT = 124;

  private static final int LAYOUT_LAYOUTEVENTHISTORY = 125;

  private static final int LAYOUT_LAYOUTFULLSCREENMAPBUTTONS = 126;

  private static final int LAYOUT_LAYOUTGPSRESTORED = 127;

  private static final int LAYOUT_LAYOUTINPARKINGPAYZONE = 128;

  private static final int LAYOUT_LAYOUTLBSINFO = 129;

  private static final int LAYOUT_LAYOUTOFFLINEREASON = 130;

  private static final int LAYOUT_LAYOUTOFFLINEREASONSECONDARY = 131;

  private static final int LAYOUT_MAPSDISABLEDMESSAGE = 132;

  private static final int LAYOUT_PARKINGPOINTTOOLTIP = 133;

  private static final int LAYOUT_PARKINGPOINTWITHEVENTSTOOLTIPLAYOUT = 134;

  private static final int LAYOUT_PERIODPICKER = 135;

  private static final int LAYOUT_SPEEDTOOLTIPLAYOUT = 136;

  private static final int LAYOUT_STARTPOINTWITHEVENTSTOOLTIPLAYOUT = 137;

  private static final int LAYOUT_STOPPOINTTOOLTIP = 138;

  private static final int LAYOUT_TRACKPICKER = 139;

  private static final int LAYOUT_TRACKPICKERPERIOD = 140;

  private static final int LAYOUT_TRACKPICKERSECTION = 141;

  /**
   * 142 is the highest local constant and equals the number of layouts handled. It is also the
   * initial capacity given to the lookup table below. A new layout would take 143 and push the
   * count past that capacity, which only costs one growth of the sparse array during class
   * initialization.
   */
  private static final int LAYOUT_YANDEXMAPINFOWINDOW = 142;

  /**
   * Translates an R.layout resource id, which is an arbitrary large int, into the dense local
   * constant used by the switch. A sparse array keeps its keys sorted and finds them by binary
   * search, so with 142 keys a lookup takes about eight comparisons. A missing key yields 0 from
   * get, which callers read as not handled here. The capacity of 142 matches the 142 puts, so
   * filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(142);

  static {
    // The static block runs once when the class is initialized, before any instance method can
    // read the table, so getDataBinder never sees a partly filled lookup. If a key were put twice,
    // SparseIntArray would keep the later value. Two layouts must therefore never share an
    // R.layout id, and distinct layout names always get distinct resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_resources_download, LAYOUT_ACTIVITYMANUALRESOURCESDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_battery_item, LAYOUT_ADAPTERBATTERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ble_device_item, LAYOUT_ADAPTERBLEDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_characteristics_item, LAYOUT_ADAPTERCHARACTERISTICSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_color_item, LAYOUT_ADAPTERCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_command_item, LAYOUT_ADAPTERCOMMANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_control_item, LAYOUT_ADAPTERCONTROLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_control_loading_item, LAYOUT_ADAPTERCONTROLLOADINGITEM);
    // Only one put is needed for adapter_control_notification_item even though two files exist,
    // because the night-qualified file has the same R.layout id. A second put for the variant
    // would just overwrite this key with the same value, 10.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_control_notification_item, LAYOUT_ADAPTERCONTROLNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_settings_default_item, LAYOUT_ADAPTERDEVICESETTINGSDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_settings_hint_item, LAYOUT_ADAPTERDEVICESETTINGSHINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_settings_hints_item, LAYOUT_ADAPTERDEVICESETTINGSHINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_settings_with_additional_info_item, LAYOUT_ADAPTERDEVICESETTINGSWITHADDITIONALINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_device_settings_with_title_item, LAYOUT_ADAPTERDEVICESETTINGSWITHTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_embedded_command_item, LAYOUT_ADAPTEREMBEDDEDCOMMANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_geofence_item, LAYOUT_ADAPTERGEOFENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_item, LAYOUT_ADAPTERGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_filter_item, LAYOUT_ADAPTERHISTORYFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_history_item, LAYOUT_ADAPTERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_main_screen_widget_item, LAYOUT_ADAPTERMAINSCREENWIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_notification_item, LAYOUT_ADAPTERNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_obd_error_item, LAYOUT_ADAPTEROBDERRORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_page_indicator_item, LAYOUT_ADAPTERPAGEINDICATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reed_alarm_item, LAYOUT_ADAPTERREEDALARMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reed_item, LAYOUT_ADAPTERREEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sim_card_item, LAYOUT_ADAPTERSIMCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_smart_comfort_help_item, LAYOUT_ADAPTERSMARTCOMFORTHELPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_smart_comfort_option_item, LAYOUT_ADAPTERSMARTCOMFORTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_smart_comfort_option_modifier_item, LAYOUT_ADAPTERSMARTCOMFORTOPTIONMODIFIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_subgroup_item, LAYOUT_ADAPTERSUBGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_tariff_item, LAYOUT_ADAPTERTARIFFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_telemetry_item, LAYOUT_ADAPTERTELEMETRYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_telemetry_notification_item, LAYOUT_ADAPTERTELEMETRYNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_unit_item, LAYOUT_ADAPTERUNITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vision_camera_item, LAYOUT_ADAPTERVISIONCAMERAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vision_gallery_item, LAYOUT_ADAPTERVISIONGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vision_gallery_loading_item, LAYOUT_ADAPTERVISIONGALLERYLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vision_gallery_small_item, LAYOUT_ADAPTERVISIONGALLERYSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vision_gallery_small_loading_item, LAYOUT_ADAPTERVISIONGALLERYSMALLLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_characteristics_layout, LAYOUT_CATALOGCHARACTERISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_groups_layout, LAYOUT_CATALOGGROUPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_point_with_events_tooltip_layout, LAYOUT_ENDPOINTWITHEVENTSTOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_tooltip_layout, LAYOUT_EVENTTOOLTIPLAYOUT);
    // This is the first fragment_ entry. From here up to value 123, each put maps a fragment_
    // layout in the same order as the constants. Comparing the two lists side by side therefore
    // makes a missing or misspelled entry easy to spot.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autostart, LAYOUT_FRAGMENTAUTOSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_chart, LAYOUT_FRAGMENTBATTERYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_connection, LAYOUT_FRAGMENTBLECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_settings, LAYOUT_FRAGMENTBLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_indication, LAYOUT_FRAGMENTCARINDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_indication_telemetry, LAYOUT_FRAGMENTCARINDICATIONTELEMETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog, LAYOUT_FRAGMENTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_commands, LAYOUT_FRAGMENTCOMMANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control, LAYOUT_FRAGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_buttons, LAYOUT_FRAGMENTCONTROLBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_horizontal, LAYOUT_FRAGMENTCONTROLHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_control_vertical, LAYOUT_FRAGMENTCONTROLVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    // The dialog layouts share the fragment_dialog_ prefix, so they sit together from 58 to 81.
    // They are handled exactly like full-screen layouts, because the mapper only looks at the
    // resource id and the tag, not at how the view is shown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_autostart_duration, LAYOUT_FRAGMENTDIALOGAUTOSTARTDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_battery, LAYOUT_FRAGMENTDIALOGBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ble_device_activated_offline, LAYOUT_FRAGMENTDIALOGBLEDEVICEACTIVATEDOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ble_device_search, LAYOUT_FRAGMENTDIALOGBLEDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ble_disclaimer, LAYOUT_FRAGMENTDIALOGBLEDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ble_v5, LAYOUT_FRAGMENTDIALOGBLEV5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_car_stop, LAYOUT_FRAGMENTDIALOGCARSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_device_location, LAYOUT_FRAGMENTDIALOGDEVICELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_edit_fuel_settings, LAYOUT_FRAGMENTDIALOGEDITFUELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_engine_start_minutes, LAYOUT_FRAGMENTDIALOGENGINESTARTMINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_history_info, LAYOUT_FRAGMENTDIALOGHISTORYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_layers_picker, LAYOUT_FRAGMENTDIALOGLAYERSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_map_layer, LAYOUT_FRAGMENTDIALOGMAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_map_type, LAYOUT_FRAGMENTDIALOGMAPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_occupied, LAYOUT_FRAGMENTDIALOGOCCUPIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_overspeed, LAYOUT_FRAGMENTDIALOGOVERSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_parking, LAYOUT_FRAGMENTDIALOGPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_reset_fuel_settings, LAYOUT_FRAGMENTDIALOGRESETFUELSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_speed_above_avg, LAYOUT_FRAGMENTDIALOGSPEEDABOVEAVG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_tag_disconnected_help, LAYOUT_FRAGMENTDIALOGTAGDISCONNECTEDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_tag_update_data_extra_info, LAYOUT_FRAGMENTDIALOGTAGUPDATEDATAEXTRAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_tooltip, LAYOUT_FRAGMENTDIALOGTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_tooltip_action, LAYOUT_FRAGMENTDIALOGTOOLTIPACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_unit, LAYOUT_FRAGMENTDIALOGUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disable_hijack, LAYOUT_FRAGMENTDISABLEHIJACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_geofence, LAYOUT_FRAGMENTEDITGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_geofence_color, LAYOUT_FRAGMENTEDITGEOFENCECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_telemetry, LAYOUT_FRAGMENTEDITTELEMETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electric_statuses, LAYOUT_FRAGMENTELECTRICSTATUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_commands, LAYOUT_FRAGMENTEMBEDDEDCOMMANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_electric_statuses, LAYOUT_FRAGMENTEMBEDDEDELECTRICSTATUSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_google_map, LAYOUT_FRAGMENTEMBEDDEDGOOGLEMAP);
    // fragment_embedded_holiday gets a single entry even though the switch accepts two tags for
    // it. The resource system picks the sw600dp file at inflation time. The resulting tag, not
    // this table, tells the mapper which of the two binding classes to build.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_holiday, LAYOUT_FRAGMENTEMBEDDEDHOLIDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_map, LAYOUT_FRAGMENTEMBEDDEDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_maplibre, LAYOUT_FRAGMENTEMBEDDEDMAPLIBRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_smart_comfort, LAYOUT_FRAGMENTEMBEDDEDSMARTCOMFORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen_map, LAYOUT_FRAGMENTFULLSCREENMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofences, LAYOUT_FRAGMENTGEOFENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_map, LAYOUT_FRAGMENTGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    // fragment_history_player produces the same id whether the default or the land file was
    // inflated, so this entry alone cannot tell the two binding classes apart. The tag check in
    // the case labelled 98 does that.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_player, LAYOUT_FRAGMENTHISTORYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_screen_settings, LAYOUT_FRAGMENTMAINSCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_settings, LAYOUT_FRAGMENTMAPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mapbox, LAYOUT_FRAGMENTMAPBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_unit, LAYOUT_FRAGMENTMEASUREUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_obd_errors, LAYOUT_FRAGMENTOBDERRORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalization, LAYOUT_FRAGMENTPERSONALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_history, LAYOUT_FRAGMENTRANKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_info, LAYOUT_FRAGMENTRANKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_quality, LAYOUT_FRAGMENTRANKQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reed, LAYOUT_FRAGMENTREED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reed_edit, LAYOUT_FRAGMENTREEDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reed_instruction, LAYOUT_FRAGMENTREEDINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensors, LAYOUT_FRAGMENTSENSORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sim_cards, LAYOUT_FRAGMENTSIMCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_comfort, LAYOUT_FRAGMENTSMARTCOMFORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_comfort_help, LAYOUT_FRAGMENTSMARTCOMFORTHELP);
    // fragment_vision maps to 117 here. Three different layout files stand behind this one id, and
    // the mapper learns which one was inflated only from the root tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision, LAYOUT_FRAGMENTVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_fullscreen_gallery, LAYOUT_FRAGMENTVISIONFULLSCREENGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_fullscreen_loading, LAYOUT_FRAGMENTVISIONFULLSCREENLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_fullscreen_photo, LAYOUT_FRAGMENTVISIONFULLSCREENPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_fullscreen_video, LAYOUT_FRAGMENTVISIONFULLSCREENVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_settings, LAYOUT_FRAGMENTVISIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yandex_map, LAYOUT_FRAGMENTYANDEXMAP);
    // The free-standing layouts that sort after the fragment_ group start here at value 124 and
    // continue to 142.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_window_layout, LAYOUT_INFOWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_history, LAYOUT_LAYOUTEVENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fullscreen_map_buttons, LAYOUT_LAYOUTFULLSCREENMAPBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gps_restored, LAYOUT_LAYOUTGPSRESTORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_in_parking_pay_zone, LAYOUT_LAYOUTINPARKINGPAYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lbs_info, LAYOUT_LAYOUTLBSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_reason, LAYOUT_LAYOUTOFFLINEREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offline_reason_secondary, LAYOUT_LAYOUTOFFLINEREASONSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.maps_disabled_message, LAYOUT_MAPSDISABLEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_point_tooltip, LAYOUT_PARKINGPOINTTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_point_with_events_tooltip_layout, LAYOUT_PARKINGPOINTWITHEVENTSTOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.period_picker, LAYOUT_PERIODPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_tooltip_layout, LAYOUT_SPEEDTOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_point_with_events_tooltip_layout, LAYOUT_STARTPOINTWITHEVENTSTOOLTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stop_point_tooltip, LAYOUT_STOPPOINTTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_picker, LAYOUT_TRACKPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_picker_period, LAYOUT_TRACKPICKERPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_picker_section, LAYOUT_TRACKPICKERSECTION);
    // The last put brings the table to 142 entries, equal to its initial capacity. After this
    // block, only the two getDataBinder overloads read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yandex_map_info_window, LAYOUT_YANDEXMAPINFOWINDOW);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id picks the local constant,
   * the root tag picks which qualified file was inflated, and the matching binding class is
   * constructed with the component and the view. For example, layoutId R.layout.fragment_vision
   * with tag layout-land/fragment_vision_0 gives 117 from the lookup; the case for 117 then
   * matches the land tag first and returns a FragmentVisionBindingLandImpl. An unknown layout id
   * returns null, a missing tag throws RuntimeException, and a known id with an unexpected tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 for absent keys. An id that was never registered in the
    // static block therefore produces 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The positive-value guard keeps unknown ids away from both the tag check and the switch. A
    // view from a layout this mapper does not know can therefore carry no tag at all without
    // causing an error; such calls end at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be handled here. It is typed Object
      // because a View tag can hold any object. The comparisons below call equals on string
      // literals, so a non-String tag matches nothing and ends in its case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A null tag means the view carries no marker that this mapper could use to identify its
      // file. This check throws a plain RuntimeException, a different type from the
      // IllegalArgumentException used for a wrong tag, so an absent tag can be told apart from a
      // mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next even though there are no break statements. A new case must keep that shape,
      // or it would fall through into the next layout's checks and could build the wrong binding.
      switch(localizedLayoutId) {
        // Accepted tags have the form folder/name_0: the resource folder including any qualifier,
        // then the layout name, then a fixed _0 suffix. For activity_device only the unqualified
        // layout folder is accepted. A tag from any other folder, or with a different suffix,
        // fails this comparison.
        case  LAYOUT_ACTIVITYDEVICE: {
          // Calling equals on the literal rather than on the tag keeps the comparison independent
          // of the tag's runtime type. String.equals returns false for any argument that is not a
          // String, instead of throwing.
          if ("layout/activity_device_0".equals(tag)) {
            // A fresh binding object is created on every call and nothing is cached here, so two
            // calls for the same view return two distinct bindings.
            return new ActivityDeviceBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, which calls the
          // tag's toString. The log therefore shows exactly what the view carried, for example a
          // tag from a qualified folder that this case does not list.
          throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALRESOURCESDOWNLOAD: {
          if ("layout/activity_manual_resources_download_0".equals(tag)) {
            return new ActivityManualResourcesDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_resources_download is invalid. Received: " + tag);
        }
        // The adapter_ cases follow, one for each constant from 3 to 40. Each accepts a single tag
        // from the default layout folder, except the case for value 10, which also accepts a
        // night-qualified tag.
        case  LAYOUT_ADAPTERBATTERYITEM: {
          if ("layout/adapter_battery_item_0".equals(tag)) {
            return new AdapterBatteryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_battery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBLEDEVICEITEM: {
          if ("layout/adapter_ble_device_item_0".equals(tag)) {
            return new AdapterBleDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ble_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHARACTERISTICSITEM: {
          if ("layout/adapter_characteristics_item_0".equals(tag)) {
            return new AdapterCharacteristicsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_characteristics_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOLORITEM: {
          if ("layout/adapter_color_item_0".equals(tag)) {
            return new AdapterColorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_color_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMANDITEM: {
          if ("layout/adapter_command_item_0".equals(tag)) {
            return new AdapterCommandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_command_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTROLITEM: {
          if ("layout/adapter_control_item_0".equals(tag)) {
            return new AdapterControlItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_control_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONTROLLOADINGITEM: {
          if ("layout/adapter_control_loading_item_0".equals(tag)) {
            return new AdapterControlLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_control_loading_item is invalid. Received: " + tag);
        }
        // adapter_control_notification_item has two files, so its case tries two tags in turn. The
        // tag layout/adapter_control_notification_item_0 returns the default binding class, and
        // layout-night/adapter_control_notification_item_0 returns the night class. Any other tag,
        // including one with a land or sw600dp prefix, reaches the exception.
        case  LAYOUT_ADAPTERCONTROLNOTIFICATIONITEM: {
          if ("layout/adapter_control_notification_item_0".equals(tag)) {
            return new AdapterControlNotificationItemBindingImpl(component, view);
          }
          // The night check comes second, but the order does not affect the outcome, because a
          // single tag can equal at most one of the two distinct literals. The night binding is a
          // separate class, so the night file can declare different views from the default one.
          if ("layout-night/adapter_control_notification_item_0".equals(tag)) {
            return new AdapterControlNotificationItemBindingNightImpl(component, view);
          }
          // This exception is reached only after both accepted tags have been ruled out, so its
          // message names the layout rather than a particular variant.
          throw new IllegalArgumentException("The tag for adapter_control_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICESETTINGSDEFAULTITEM: {
          if ("layout/adapter_device_settings_default_item_0".equals(tag)) {
            return new AdapterDeviceSettingsDefaultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_settings_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICESETTINGSHINTITEM: {
          if ("layout/adapter_device_settings_hint_item_0".equals(tag)) {
            return new AdapterDeviceSettingsHintItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_settings_hint_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICESETTINGSHINTSITEM: {
          if ("layout/adapter_device_settings_hints_item_0".equals(tag)) {
            return new AdapterDeviceSettingsHintsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_settings_hints_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICESETTINGSWITHADDITIONALINFOITEM: {
          if ("layout/adapter_device_settings_with_additional_info_item_0".equals(tag)) {
            return new AdapterDeviceSettingsWithAdditionalInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_settings_with_additional_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEVICESETTINGSWITHTITLEITEM: {
          if ("layout/adapter_device_settings_with_title_item_0".equals(tag)) {
            return new AdapterDeviceSettingsWithTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_device_settings_with_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREMBEDDEDCOMMANDITEM: {
          if ("layout/adapter_embedded_command_item_0".equals(tag)) {
            return new AdapterEmbeddedCommandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_embedded_command_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGEOFENCEITEM: {
          if ("layout/adapter_geofence_item_0".equals(tag)) {
            return new AdapterGeofenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_geofence_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGROUPITEM: {
          if ("layout/adapter_group_item_0".equals(tag)) {
            return new AdapterGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYFILTERITEM: {
          if ("layout/adapter_history_filter_item_0".equals(tag)) {
            return new AdapterHistoryFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHISTORYITEM: {
          if ("layout/adapter_history_item_0".equals(tag)) {
            return new AdapterHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMAINSCREENWIDGETITEM: {
          if ("layout/adapter_main_screen_widget_item_0".equals(tag)) {
            return new AdapterMainScreenWidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_main_screen_widget_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATIONITEM: {
          if ("layout/adapter_notification_item_0".equals(tag)) {
            return new AdapterNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROBDERRORITEM: {
          if ("layout/adapter_obd_error_item_0".equals(tag)) {
            return new AdapterObdErrorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_obd_error_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAGEINDICATORITEM: {
          if ("layout/adapter_page_indicator_item_0".equals(tag)) {
            return new AdapterPageIndicatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_page_indicator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREEDALARMITEM: {
          if ("layout/adapter_reed_alarm_item_0".equals(tag)) {
            return new AdapterReedAlarmItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reed_alarm_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERREEDITEM: {
          if ("layout/adapter_reed_item_0".equals(tag)) {
            return new AdapterReedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_reed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIMCARDITEM: {
          if ("layout/adapter_sim_card_item_0".equals(tag)) {
            return new AdapterSimCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sim_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMARTCOMFORTHELPITEM: {
          if ("layout/adapter_smart_comfort_help_item_0".equals(tag)) {
            return new AdapterSmartComfortHelpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_smart_comfort_help_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMARTCOMFORTOPTIONITEM: {
          if ("layout/adapter_smart_comfort_option_item_0".equals(tag)) {
            return new AdapterSmartComfortOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_smart_comfort_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMARTCOMFORTOPTIONMODIFIERITEM: {
          if ("layout/adapter_smart_comfort_option_modifier_item_0".equals(tag)) {
            return new AdapterSmartComfortOptionModifierItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_smart_comfort_option_modifier_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBGROUPITEM: {
          if ("layout/adapter_subgroup_item_0".equals(tag)) {
            return new AdapterSubgroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subgroup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTARIFFITEM: {
          if ("layout/adapter_tariff_item_0".equals(tag)) {
            return new AdapterTariffItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_tariff_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTELEMETRYITEM: {
          if ("layout/adapter_telemetry_item_0".equals(tag)) {
            return new AdapterTelemetryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_telemetry_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTELEMETRYNOTIFICATIONITEM: {
          if ("layout/adapter_telemetry_notification_item_0".equals(tag)) {
            return new AdapterTelemetryNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_telemetry_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUNITITEM: {
          if ("layout/adapter_unit_item_0".equals(tag)) {
            return new AdapterUnitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_unit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVISIONCAMERAITEM: {
          if ("layout/adapter_vision_camera_item_0".equals(tag)) {
            return new AdapterVisionCameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vision_camera_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVISIONGALLERYITEM: {
          if ("layout/adapter_vision_gallery_item_0".equals(tag)) {
            return new AdapterVisionGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vision_gallery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVISIONGALLERYLOADINGITEM: {
          if ("layout/adapter_vision_gallery_loading_item_0".equals(tag)) {
            return new AdapterVisionGalleryLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vision_gallery_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVISIONGALLERYSMALLITEM: {
          if ("layout/adapter_vision_gallery_small_item_0".equals(tag)) {
            return new AdapterVisionGallerySmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vision_gallery_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVISIONGALLERYSMALLLOADINGITEM: {
          if ("layout/adapter_vision_gallery_small_loading_item_0".equals(tag)) {
            return new AdapterVisionGallerySmallLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vision_gallery_small_loading_item is invalid. Received: " + tag);
        }
        // Cases 41 to 44 handle the catalog and tooltip layouts that sort between the adapter_ and
        // fragment_ groups. Like most adapter cases, each accepts only the default folder's tag.
        case  LAYOUT_CATALOGCHARACTERISTICSLAYOUT: {
          if ("layout/catalog_characteristics_layout_0".equals(tag)) {
            return new CatalogCharacteristicsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_characteristics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CATALOGGROUPSLAYOUT: {
          if ("layout/catalog_groups_layout_0".equals(tag)) {
            return new CatalogGroupsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catalog_groups_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDPOINTWITHEVENTSTOOLTIPLAYOUT: {
          if ("layout/end_point_with_events_tooltip_layout_0".equals(tag)) {
            return new EndPointWithEventsTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_point_with_events_tooltip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTTOOLTIPLAYOUT: {
          if ("layout/event_tooltip_layout_0".equals(tag)) {
            return new EventTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_tooltip_layout is invalid. Received: " + tag);
        }
        // The fragment layouts start here with value 45. The shape is the same as the adapter
        // cases; only the tag literal and the binding class change. A wrong class name fails
        // compilation, but a typo in the tag literal shows up only at runtime, as this case's
        // IllegalArgumentException.
        case  LAYOUT_FRAGMENTAUTOSTART: {
          if ("layout/fragment_autostart_0".equals(tag)) {
            return new FragmentAutostartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autostart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYCHART: {
          if ("layout/fragment_battery_chart_0".equals(tag)) {
            return new FragmentBatteryChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLECONNECTION: {
          if ("layout/fragment_ble_connection_0".equals(tag)) {
            return new FragmentBleConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLESETTINGS: {
          if ("layout/fragment_ble_settings_0".equals(tag)) {
            return new FragmentBleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARINDICATION: {
          if ("layout/fragment_car_indication_0".equals(tag)) {
            return new FragmentCarIndicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_indication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARINDICATIONTELEMETRY: {
          if ("layout/fragment_car_indication_telemetry_0".equals(tag)) {
            return new FragmentCarIndicationTelemetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_indication_telemetry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOG: {
          if ("layout/fragment_catalog_0".equals(tag)) {
            return new FragmentCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMANDS: {
          if ("layout/fragment_commands_0".equals(tag)) {
            return new FragmentCommandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_commands is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROL: {
          if ("layout/fragment_control_0".equals(tag)) {
            return new FragmentControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLBUTTONS: {
          if ("layout/fragment_control_buttons_0".equals(tag)) {
            return new FragmentControlButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLHORIZONTAL: {
          if ("layout/fragment_control_horizontal_0".equals(tag)) {
            return new FragmentControlHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTROLVERTICAL: {
          if ("layout/fragment_control_vertical_0".equals(tag)) {
            return new FragmentControlVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_control_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new FragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        // The dialog fragments, values 58 to 81, start here. Each dialog's root view must carry
        // its single default tag, and nothing in this mapper treats dialog roots differently from
        // other roots.
        case  LAYOUT_FRAGMENTDIALOGAUTOSTARTDURATION: {
          if ("layout/fragment_dialog_autostart_duration_0".equals(tag)) {
            return new FragmentDialogAutostartDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_autostart_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBATTERY: {
          if ("layout/fragment_dialog_battery_0".equals(tag)) {
            return new FragmentDialogBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBLEDEVICEACTIVATEDOFFLINE: {
          if ("layout/fragment_dialog_ble_device_activated_offline_0".equals(tag)) {
            return new FragmentDialogBleDeviceActivatedOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ble_device_activated_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBLEDEVICESEARCH: {
          if ("layout/fragment_dialog_ble_device_search_0".equals(tag)) {
            return new FragmentDialogBleDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ble_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBLEDISCLAIMER: {
          if ("layout/fragment_dialog_ble_disclaimer_0".equals(tag)) {
            return new FragmentDialogBleDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ble_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBLEV5: {
          if ("layout/fragment_dialog_ble_v5_0".equals(tag)) {
            return new FragmentDialogBleV5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ble_v5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCARSTOP: {
          if ("layout/fragment_dialog_car_stop_0".equals(tag)) {
            return new FragmentDialogCarStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_car_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGDEVICELOCATION: {
          if ("layout/fragment_dialog_device_location_0".equals(tag)) {
            return new FragmentDialogDeviceLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_device_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGEDITFUELSETTINGS: {
          if ("layout/fragment_dialog_edit_fuel_settings_0".equals(tag)) {
            return new FragmentDialogEditFuelSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_edit_fuel_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGENGINESTARTMINUTES: {
          if ("layout/fragment_dialog_engine_start_minutes_0".equals(tag)) {
            return new FragmentDialogEngineStartMinutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_engine_start_minutes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGHISTORYINFO: {
          if ("layout/fragment_dialog_history_info_0".equals(tag)) {
            return new FragmentDialogHistoryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_history_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGLAYERSPICKER: {
          if ("layout/fragment_dialog_layers_picker_0".equals(tag)) {
            return new FragmentDialogLayersPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_layers_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMAPLAYER: {
          if ("layout/fragment_dialog_map_layer_0".equals(tag)) {
            return new FragmentDialogMapLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_map_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGMAPTYPE: {
          if ("layout/fragment_dialog_map_type_0".equals(tag)) {
            return new FragmentDialogMapTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_map_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGOCCUPIED: {
          if ("layout/fragment_dialog_occupied_0".equals(tag)) {
            return new FragmentDialogOccupiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_occupied is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGOVERSPEED: {
          if ("layout/fragment_dialog_overspeed_0".equals(tag)) {
            return new FragmentDialogOverspeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_overspeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPARKING: {
          if ("layout/fragment_dialog_parking_0".equals(tag)) {
            return new FragmentDialogParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRESETFUELSETTINGS: {
          if ("layout/fragment_dialog_reset_fuel_settings_0".equals(tag)) {
            return new FragmentDialogResetFuelSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_reset_fuel_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSPEEDABOVEAVG: {
          if ("layout/fragment_dialog_speed_above_avg_0".equals(tag)) {
            return new FragmentDialogSpeedAboveAvgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_speed_above_avg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTAGDISCONNECTEDHELP: {
          if ("layout/fragment_dialog_tag_disconnected_help_0".equals(tag)) {
            return new FragmentDialogTagDisconnectedHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_tag_disconnected_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTAGUPDATEDATAEXTRAINFO: {
          if ("layout/fragment_dialog_tag_update_data_extra_info_0".equals(tag)) {
            return new FragmentDialogTagUpdateDataExtraInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_tag_update_data_extra_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTOOLTIP: {
          if ("layout/fragment_dialog_tooltip_0".equals(tag)) {
            return new FragmentDialogTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTOOLTIPACTION: {
          if ("layout/fragment_dialog_tooltip_action_0".equals(tag)) {
            return new FragmentDialogTooltipActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_tooltip_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGUNIT: {
          if ("layout/fragment_dialog_unit_0".equals(tag)) {
            return new FragmentDialogUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISABLEHIJACK: {
          if ("layout/fragment_disable_hijack_0".equals(tag)) {
            return new FragmentDisableHijackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disable_hijack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITGEOFENCE: {
          if ("layout/fragment_edit_geofence_0".equals(tag)) {
            return new FragmentEditGeofenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_geofence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITGEOFENCECOLOR: {
          if ("layout/fragment_edit_geofence_color_0".equals(tag)) {
            return new FragmentEditGeofenceColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_geofence_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITTELEMETRY: {
          if ("layout/fragment_edit_telemetry_0".equals(tag)) {
            return new FragmentEditTelemetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_telemetry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELECTRICSTATUSES: {
          if ("layout/fragment_electric_statuses_0".equals(tag)) {
            return new FragmentElectricStatusesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_electric_statuses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMBEDDEDCOMMANDS: {
          if ("layout/fragment_embedded_commands_0".equals(tag)) {
            return new FragmentEmbeddedCommandsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_commands is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMBEDDEDELECTRICSTATUSES: {
          if ("layout/fragment_embedded_electric_statuses_0".equals(tag)) {
            return new FragmentEmbeddedElectricStatusesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_electric_statuses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMBEDDEDGOOGLEMAP: {
          if ("layout/fragment_embedded_google_map_0".equals(tag)) {
            return new FragmentEmbeddedGoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_google_map is invalid. Received: " + tag);
        }
        // fragment_embedded_holiday accepts the default tag and the sw600dp tag, and returns
        // whichever of its two binding classes matches. An inflation that resolves to the sw600dp
        // file yields a tag starting with layout-sw600dp. Without the second check, such a view
        // would hit the exception below.
        case  LAYOUT_FRAGMENTEMBEDDEDHOLIDAY: {
          if ("layout/fragment_embedded_holiday_0".equals(tag)) {
            return new FragmentEmbeddedHolidayBindingImpl(component, view);
          }
          // The sw600dp literal differs from the default one only in its folder prefix; both end
          // with fragment_embedded_holiday_0. The prefix alone therefore selects
          // FragmentEmbeddedHolidayBindingSw600dpImpl.
          if ("layout-sw600dp/fragment_embedded_holiday_0".equals(tag)) {
            return new FragmentEmbeddedHolidayBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_holiday is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMBEDDEDMAP: {
          if ("layout/fragment_embedded_map_0".equals(tag)) {
            return new FragmentEmbeddedMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMBEDDEDMAPLIBRE: {
          if ("layout/fragment_embedded_maplibre_0".equals(tag)) {
            return new FragmentEmbeddedMaplibreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_maplibre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMBEDDEDSMARTCOMFORT: {
          if ("layout/fragment_embedded_smart_comfort_0".equals(tag)) {
            return new FragmentEmbeddedSmartComfortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_embedded_smart_comfort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENMAP: {
          if ("layout/fragment_fullscreen_map_0".equals(tag)) {
            return new FragmentFullscreenMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCES: {
          if ("layout/fragment_geofences_0".equals(tag)) {
            return new FragmentGeofencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEMAP: {
          if ("layout/fragment_google_map_0".equals(tag)) {
            return new FragmentGoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // For fragment_history_player, the land tag is tested first and the default tag second.
        // The literals differ, so swapping the two checks would not change any result. Only a tag
        // outside both, such as an sw600dp one, falls through to the exception.
        case  LAYOUT_FRAGMENTHISTORYPLAYER: {
          if ("layout-land/fragment_history_player_0".equals(tag)) {
            return new FragmentHistoryPlayerBindingLandImpl(component, view);
          }
          // An inflation that resolves to the default folder carries this tag and receives
          // FragmentHistoryPlayerBindingImpl.
          if ("layout/fragment_history_player_0".equals(tag)) {
            return new FragmentHistoryPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSCREENSETTINGS: {
          if ("layout/fragment_main_screen_settings_0".equals(tag)) {
            return new FragmentMainScreenSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_screen_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSETTINGS: {
          if ("layout/fragment_map_settings_0".equals(tag)) {
            return new FragmentMapSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPBOX: {
          if ("layout/fragment_mapbox_0".equals(tag)) {
            return new FragmentMapboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mapbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREUNIT: {
          if ("layout/fragment_measure_unit_0".equals(tag)) {
            return new FragmentMeasureUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBDERRORS: {
          if ("layout/fragment_obd_errors_0".equals(tag)) {
            return new FragmentObdErrorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_obd_errors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZATION: {
          if ("layout/fragment_personalization_0".equals(tag)) {
            return new FragmentPersonalizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKHISTORY: {
          if ("layout/fragment_rank_history_0".equals(tag)) {
            return new FragmentRankHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINFO: {
          if ("layout/fragment_rank_info_0".equals(tag)) {
            return new FragmentRankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKQUALITY: {
          if ("layout/fragment_rank_quality_0".equals(tag)) {
            return new FragmentRankQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREED: {
          if ("layout/fragment_reed_0".equals(tag)) {
            return new FragmentReedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREEDEDIT: {
          if ("layout/fragment_reed_edit_0".equals(tag)) {
            return new FragmentReedEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reed_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREEDINSTRUCTION: {
          if ("layout/fragment_reed_instruction_0".equals(tag)) {
            return new FragmentReedInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reed_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENSORS: {
          if ("layout/fragment_sensors_0".equals(tag)) {
            return new FragmentSensorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMCARDS: {
          if ("layout/fragment_sim_cards_0".equals(tag)) {
            return new FragmentSimCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTCOMFORT: {
          if ("layout/fragment_smart_comfort_0".equals(tag)) {
            return new FragmentSmartComfortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_comfort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTCOMFORTHELP: {
          if ("layout/fragment_smart_comfort_help_0".equals(tag)) {
            return new FragmentSmartComfortHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_comfort_help is invalid. Received: " + tag);
        }
        // fragment_vision is one of two layouts with three accepted tags. Tracing the tag
        // layout-sw600dp/fragment_vision_0: the land check fails, the default check fails, and the
        // sw600dp check matches and returns FragmentVisionBindingSw600dpImpl. A tag such as
        // layout-night/fragment_vision_0 matches none of the three and throws.
        case  LAYOUT_FRAGMENTVISION: {
          if ("layout-land/fragment_vision_0".equals(tag)) {
            return new FragmentVisionBindingLandImpl(component, view);
          }
          if ("layout/fragment_vision_0".equals(tag)) {
            return new FragmentVisionBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_vision_0".equals(tag)) {
            return new FragmentVisionBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vision is invalid. Received: " + tag);
        }
        // The gallery case checks the default tag first, then land, then sw600dp, and each returns
        // its own class. Any other tag, such as a night-qualified one, goes to the exception.
        // Adding a new qualified file for this layout requires a new check here and a new entry in
        // the reverse tag map.
        case  LAYOUT_FRAGMENTVISIONFULLSCREENGALLERY: {
          if ("layout/fragment_vision_fullscreen_gallery_0".equals(tag)) {
            return new FragmentVisionFullscreenGalleryBindingImpl(component, view);
          }
          if ("layout-land/fragment_vision_fullscreen_gallery_0".equals(tag)) {
            return new FragmentVisionFullscreenGalleryBindingLandImpl(component, view);
          }
          if ("layout-sw600dp/fragment_vision_fullscreen_gallery_0".equals(tag)) {
            return new FragmentVisionFullscreenGalleryBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vision_fullscreen_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISIONFULLSCREENLOADING: {
          if ("layout/fragment_vision_fullscreen_loading_0".equals(tag)) {
            return new FragmentVisionFullscreenLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vision_fullscreen_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISIONFULLSCREENPHOTO: {
          if ("layout/fragment_vision_fullscreen_photo_0".equals(tag)) {
            return new FragmentVisionFullscreenPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vision_fullscreen_photo is invalid. Received: " + tag);
        }
        // fragment_vision_fullscreen_video accepts only the default and land tags. This case has
        // no sw600dp check, so a tag with that prefix ends in the exception.
        case  LAYOUT_FRAGMENTVISIONFULLSCREENVIDEO: {
          if ("layout/fragment_vision_fullscreen_video_0".equals(tag)) {
            return new FragmentVisionFullscreenVideoBindingImpl(component, view);
          }
          // The land form of this screen gets FragmentVisionFullscreenVideoBindingLandImpl. It is
          // tested after the default form, and since the literals differ the order has no effect.
          if ("layout-land/fragment_vision_fullscreen_video_0".equals(tag)) {
            return new FragmentVisionFullscreenVideoBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vision_fullscreen_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISIONSETTINGS: {
          if ("layout/fragment_vision_settings_0".equals(tag)) {
            return new FragmentVisionSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vision_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYANDEXMAP: {
          if ("layout/fragment_yandex_map_0".equals(tag)) {
            return new FragmentYandexMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yandex_map is invalid. Received: " + tag);
        }
        // From value 124 onward, each of the remaining layouts accepts just its default tag.
        case  LAYOUT_INFOWINDOWLAYOUT: {
          if ("layout/info_window_layout_0".equals(tag)) {
            return new InfoWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_window_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVENTHISTORY: {
          if ("layout/layout_event_history_0".equals(tag)) {
            return new LayoutEventHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_event_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLSCREENMAPBUTTONS: {
          if ("layout/layout_fullscreen_map_buttons_0".equals(tag)) {
            return new LayoutFullscreenMapButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fullscreen_map_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGPSRESTORED: {
          if ("layout/layout_gps_restored_0".equals(tag)) {
            return new LayoutGpsRestoredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gps_restored is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINPARKINGPAYZONE: {
          if ("layout/layout_in_parking_pay_zone_0".equals(tag)) {
            return new LayoutInParkingPayZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_in_parking_pay_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBSINFO: {
          if ("layout/layout_lbs_info_0".equals(tag)) {
            return new LayoutLbsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lbs_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFLINEREASON: {
          if ("layout/layout_offline_reason_0".equals(tag)) {
            return new LayoutOfflineReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOFFLINEREASONSECONDARY: {
          if ("layout/layout_offline_reason_secondary_0".equals(tag)) {
            return new LayoutOfflineReasonSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_reason_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSDISABLEDMESSAGE: {
          if ("layout/maps_disabled_message_0".equals(tag)) {
            return new MapsDisabledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maps_disabled_message is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGPOINTTOOLTIP: {
          if ("layout/parking_point_tooltip_0".equals(tag)) {
            return new ParkingPointTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_point_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_PARKINGPOINTWITHEVENTSTOOLTIPLAYOUT: {
          if ("layout/parking_point_with_events_tooltip_layout_0".equals(tag)) {
            return new ParkingPointWithEventsTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parking_point_with_events_tooltip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERIODPICKER: {
          if ("layout/period_picker_0".equals(tag)) {
            return new PeriodPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for period_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDTOOLTIPLAYOUT: {
          if ("layout/speed_tooltip_layout_0".equals(tag)) {
            return new SpeedTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speed_tooltip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTPOINTWITHEVENTSTOOLTIPLAYOUT: {
          if ("layout/start_point_with_events_tooltip_layout_0".equals(tag)) {
            return new StartPointWithEventsTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_point_with_events_tooltip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STOPPOINTTOOLTIP: {
          if ("layout/stop_point_tooltip_0".equals(tag)) {
            return new StopPointTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stop_point_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKPICKER: {
          if ("layout/track_picker_0".equals(tag)) {
            return new TrackPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKPICKERPERIOD: {
          if ("layout/track_picker_period_0".equals(tag)) {
            return new TrackPickerPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_picker_period is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKPICKERSECTION: {
          if ("layout/track_picker_section_0".equals(tag)) {
            return new TrackPickerSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_picker_section is invalid. Received: " + tag);
        }
        // This is the last case, value 142. The switch has no default branch, so this works only
        // while each positive value stored in the lookup has a case. A put without a matching case
        // would send that id past the switch to the final return null, and no binding would be
        // built.
        case  LAYOUT_YANDEXMAPINFOWINDOW: {
          if ("layout/yandex_map_info_window_0".equals(tag)) {
            return new YandexMapInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yandex_map_info_window is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is absent from the lookup, because each case shown either returns
    // or throws. Returning null rather than throwing signals that this mapper does not handle the
    // layout.
    return null;
  }

  /**
   * Overload for bindings built over several root views. The switch below has no cases for any
   * layout in this class. Once its checks pass, this overload therefore returns null, so none of
   * these layouts is bound through the multi-view path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null-or-empty check must run before views[0] is read, otherwise an empty array would
    // throw ArrayIndexOutOfBoundsException. Both cases return null, the same result as an unknown
    // layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup table as the single-view overload, so the same rule applies: 0 means
    // the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is the same positive test as in the single-view overload. Unknown layouts skip the tag
    // read and return null, so a set of untagged views passes without error as long as its layout
    // is not registered here.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout whose first view has no tag throws.
      // The switch below would not have produced a binding even if the tag were present.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any registered id that passes the tag check, control goes
      // straight to the return below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for null or empty arrays, for unknown layout ids, and for every registered id whose
    // first view is tagged.
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder: it turns a tag string back into its
   * R.layout id. Several tags can give the same id; for example, layout/fragment_vision_0,
   * layout-land/fragment_vision_0 and layout-sw600dp/fragment_vision_0 all return
   * R.layout.fragment_vision. A null tag, or any tag not in the map, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers initialization of the
    // nested lookup class. The answer for null is 0 without any lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class. Its 150
    // puts therefore run on the first call with a non-null tag, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. The explicit null check maps that miss to 0 and
    // avoids the NullPointerException that unboxing null into an int would raise.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding property id back to its name using the lazily built table. For example,
   * 8060942 returns item and 0 returns _all. SparseArray.get yields null for an id that was never
   * put, so callers receive null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns an empty list, so this mapper names no other mappers to consult. The list is created
   * with capacity 0 and built fresh on each call, so a caller that modifies it does not affect
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Keeps the id-to-name table in its own nested class. Under Java's lazy class initialization,
   * the table is built only when convertBrIdToString first reads it, not when the outer mapper is
   * loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 33 equals the number of puts: key 0 plus the 32 consecutive ids from 8060928 to
     * 8060959.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Key 0 maps to _all and is the only key outside the consecutive block.
      sKeys.put(0, "_all");
      // The remaining ids increase by one for each name, and the names are in alphabetical order.
      // The id of any name can therefore be found by counting from 8060928. For example,
      // featureViewModel is the ninth name after _all, so its id is 8060928 plus 8, which is
      // 8060936.
      sKeys.put(8060928, "autostartViewModel");
      sKeys.put(8060929, "battery");
      sKeys.put(8060930, "cmdViewModel");
      sKeys.put(8060931, "color");
      sKeys.put(8060932, "controlViewModel");
      sKeys.put(8060933, "deviceFeatureViewModel");
      sKeys.put(8060934, "engineDuration");
      sKeys.put(8060935, "engineViewModel");
      sKeys.put(8060936, "featureViewModel");
      // Names are stored exactly as written, so convertBrIdToString(8060942) returns the lowercase
      // string item. The lookup does no normalization of any kind.
      sKeys.put(8060937, "galleryViewModel");
      sKeys.put(8060938, "geofence");
      sKeys.put(8060939, "guardViewModel");
      sKeys.put(8060940, "headerViewModel");
      sKeys.put(8060941, "indicatorsViewModel");
      sKeys.put(8060942, "item");
      sKeys.put(8060943, "lastEventViewModel");
      sKeys.put(8060944, "mapSettingsViewModel");
      sKeys.put(8060945, "marketViewModel");
      sKeys.put(8060946, "modeViewModel");
      sKeys.put(8060947, "reedAlarmViewModel");
      sKeys.put(8060948, "rideViewModel");
      sKeys.put(8060949, "sensorViewModel");
      sKeys.put(8060950, "showOneSimActiveDesc");
      sKeys.put(8060951, "smartComfortViewModel");
      sKeys.put(8060952, "speedLimitViewModel");
      sKeys.put(8060953, "timerViewModel");
      sKeys.put(8060954, "tooltipsViewModel");
      sKeys.put(8060955, "trackViewModel");
      sKeys.put(8060956, "vehicleViewModel");
      sKeys.put(8060957, "vehiclesViewModel");
      sKeys.put(8060958, "viewModel");
      // 8060959 is the largest key. Because the 33 keys are put in increasing order, each new key
      // lands at the end of the sorted key array, and no existing entries have to be shifted.
      sKeys.put(8060959, "visionViewModel");
    }
  }

  /**
   * Nested holder for the tag-to-id map, initialized on first access from getLayoutId. Its keys
   * are the same tags the switch in getDataBinder accepts. Each key maps to the R.layout id of the
   * layout whose case accepts that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 150 equals the entry count: 142 default-folder tags plus 8 qualified ones. HashMap
     * rounds a requested capacity up to a power of two, 256 here, which gives a resize threshold
     * of 192 at the default load factor. All 150 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // There is one entry for each accepted tag. Unlike the resource-id lookup, qualified
      // variants need their own keys here, because the input is the tag string itself. Each
      // variant's value is the shared R.layout id.
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_manual_resources_download_0", R.layout.activity_manual_resources_download);
      sKeys.put("layout/adapter_battery_item_0", R.layout.adapter_battery_item);
      sKeys.put("layout/adapter_ble_device_item_0", R.layout.adapter_ble_device_item);
      sKeys.put("layout/adapter_characteristics_item_0", R.layout.adapter_characteristics_item);
      sKeys.put("layout/adapter_color_item_0", R.layout.adapter_color_item);
      sKeys.put("layout/adapter_command_item_0", R.layout.adapter_command_item);
      sKeys.put("layout/adapter_control_item_0", R.layout.adapter_control_item);
      sKeys.put("layout/adapter_control_loading_item_0", R.layout.adapter_control_loading_item);
      // The default tag and the night tag for adapter_control_notification_item map to the same
      // id. getLayoutId can therefore tell a caller which layout a tag belongs to, but not which
      // variant it came from.
      sKeys.put("layout/adapter_control_notification_item_0", R.layout.adapter_control_notification_item);
      sKeys.put("layout-night/adapter_control_notification_item_0", R.layout.adapter_control_notification_item);
      sKeys.put("layout/adapter_device_settings_default_item_0", R.layout.adapter_device_settings_default_item);
      sKeys.put("layout/adapter_device_settings_hint_item_0", R.layout.adapter_device_settings_hint_item);
      sKeys.put("layout/adapter_device_settings_hints_item_0", R.layout.adapter_device_settings_hints_item);
      sKeys.put("layout/adapter_device_settings_with_additional_info_item_0", R.layout.adapter_device_settings_with_additional_info_item);
      sKeys.put("layout/adapter_device_settings_with_title_item_0", R.layout.adapter_device_settings_with_title_item);
      sKeys.put("layout/adapter_embedded_command_item_0", R.layout.adapter_embedded_command_item);
      sKeys.put("layout/adapter_geofence_item_0", R.layout.adapter_geofence_item);
      sKeys.put("layout/adapter_group_item_0", R.layout.adapter_group_item);
      sKeys.put("layout/adapter_history_filter_item_0", R.layout.adapter_history_filter_item);
      sKeys.put("layout/adapter_history_item_0", R.layout.adapter_history_item);
      sKeys.put("layout/adapter_main_screen_widget_item_0", R.layout.adapter_main_screen_widget_item);
      sKeys.put("layout/adapter_notification_item_0", R.layout.adapter_notification_item);
      sKeys.put("layout/adapter_obd_error_item_0", R.layout.adapter_obd_error_item);
      sKeys.put("layout/adapter_page_indicator_item_0", R.layout.adapter_page_indicator_item);
      sKeys.put("layout/adapter_reed_alarm_item_0", R.layout.adapter_reed_alarm_item);
      sKeys.put("layout/adapter_reed_item_0", R.layout.adapter_reed_item);
      sKeys.put("layout/adapter_sim_card_item_0", R.layout.adapter_sim_card_item);
      sKeys.put("layout/adapter_smart_comfort_help_item_0", R.layout.adapter_smart_comfort_help_item);
      sKeys.put("layout/adapter_smart_comfort_option_item_0", R.layout.adapter_smart_comfort_option_item);
      sKeys.put("layout/adapter_smart_comfort_option_modifier_item_0", R.layout.adapter_smart_comfort_option_modifier_item);
      sKeys.put("layout/adapter_subgroup_item_0", R.layout.adapter_subgroup_item);
      sKeys.put("layout/adapter_tariff_item_0", R.layout.adapter_tariff_item);
      sKeys.put("layout/adapter_telemetry_item_0", R.layout.adapter_telemetry_item);
      sKeys.put("layout/adapter_telemetry_notification_item_0", R.layout.adapter_telemetry_notification_item);
      sKeys.put("layout/adapter_unit_item_0", R.layout.adapter_unit_item);
      sKeys.put("layout/adapter_vision_camera_item_0", R.layout.adapter_vision_camera_item);
      sKeys.put("layout/adapter_vision_gallery_item_0", R.layout.adapter_vision_gallery_item);
      sKeys.put("layout/adapter_vision_gallery_loading_item_0", R.layout.adapter_vision_gallery_loading_item);
      sKeys.put("layout/adapter_vision_gallery_small_item_0", R.layout.adapter_vision_gallery_small_item);
      sKeys.put("layout/adapter_vision_gallery_small_loading_item_0", R.layout.adapter_vision_gallery_small_loading_item);
      sKeys.put("layout/catalog_characteristics_layout_0", R.layout.catalog_characteristics_layout);
      sKeys.put("layout/catalog_groups_layout_0", R.layout.catalog_groups_layout);
      sKeys.put("layout/end_point_with_events_tooltip_layout_0", R.layout.end_point_with_events_tooltip_layout);
      sKeys.put("layout/event_tooltip_layout_0", R.layout.event_tooltip_layout);
      sKeys.put("layout/fragment_autostart_0", R.layout.fragment_autostart);
      sKeys.put("layout/fragment_battery_chart_0", R.layout.fragment_battery_chart);
      sKeys.put("layout/fragment_ble_connection_0", R.layout.fragment_ble_connection);
      sKeys.put("layout/fragment_ble_settings_0", R.layout.fragment_ble_settings);
      sKeys.put("layout/fragment_car_indication_0", R.layout.fragment_car_indication);
      sKeys.put("layout/fragment_car_indication_telemetry_0", R.layout.fragment_car_indication_telemetry);
      sKeys.put("layout/fragment_catalog_0", R.layout.fragment_catalog);
      sKeys.put("layout/fragment_commands_0", R.layout.fragment_commands);
      sKeys.put("layout/fragment_control_0", R.layout.fragment_control);
      sKeys.put("layout/fragment_control_buttons_0", R.layout.fragment_control_buttons);
      sKeys.put("layout/fragment_control_horizontal_0", R.layout.fragment_control_horizontal);
      sKeys.put("layout/fragment_control_vertical_0", R.layout.fragment_control_vertical);
      sKeys.put("layout/fragment_device_settings_0", R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_dialog_autostart_duration_0", R.layout.fragment_dialog_autostart_duration);
      sKeys.put("layout/fragment_dialog_battery_0", R.layout.fragment_dialog_battery);
      sKeys.put("layout/fragment_dialog_ble_device_activated_offline_0", R.layout.fragment_dialog_ble_device_activated_offline);
      sKeys.put("layout/fragment_dialog_ble_device_search_0", R.layout.fragment_dialog_ble_device_search);
      sKeys.put("layout/fragment_dialog_ble_disclaimer_0", R.layout.fragment_dialog_ble_disclaimer);
      sKeys.put("layout/fragment_dialog_ble_v5_0", R.layout.fragment_dialog_ble_v5);
      sKeys.put("layout/fragment_dialog_car_stop_0", R.layout.fragment_dialog_car_stop);
      sKeys.put("layout/fragment_dialog_device_location_0", R.layout.fragment_dialog_device_location);
      sKeys.put("layout/fragment_dialog_edit_fuel_settings_0", R.layout.fragment_dialog_edit_fuel_settings);
      sKeys.put("layout/fragment_dialog_engine_start_minutes_0", R.layout.fragment_dialog_engine_start_minutes);
      sKeys.put("layout/fragment_dialog_history_info_0", R.layout.fragment_dialog_history_info);
      sKeys.put("layout/fragment_dialog_layers_picker_0", R.layout.fragment_dialog_layers_picker);
      sKeys.put("layout/fragment_dialog_map_layer_0", R.layout.fragment_dialog_map_layer);
      sKeys.put("layout/fragment_dialog_map_type_0", R.layout.fragment_dialog_map_type);
      sKeys.put("layout/fragment_dialog_occupied_0", R.layout.fragment_dialog_occupied);
      sKeys.put("layout/fragment_dialog_overspeed_0", R.layout.fragment_dialog_overspeed);
      sKeys.put("layout/fragment_dialog_parking_0", R.layout.fragment_dialog_parking);
      sKeys.put("layout/fragment_dialog_reset_fuel_settings_0", R.layout.fragment_dialog_reset_fuel_settings);
      sKeys.put("layout/fragment_dialog_speed_above_avg_0", R.layout.fragment_dialog_speed_above_avg);
      sKeys.put("layout/fragment_dialog_tag_disconnected_help_0", R.layout.fragment_dialog_tag_disconnected_help);
      sKeys.put("layout/fragment_dialog_tag_update_data_extra_info_0", R.layout.fragment_dialog_tag_update_data_extra_info);
      sKeys.put("layout/fragment_dialog_tooltip_0", R.layout.fragment_dialog_tooltip);
      sKeys.put("layout/fragment_dialog_tooltip_action_0", R.layout.fragment_dialog_tooltip_action);
      sKeys.put("layout/fragment_dialog_unit_0", R.layout.fragment_dialog_unit);
      sKeys.put("layout/fragment_disable_hijack_0", R.layout.fragment_disable_hijack);
      sKeys.put("layout/fragment_edit_geofence_0", R.layout.fragment_edit_geofence);
      sKeys.put("layout/fragment_edit_geofence_color_0", R.layout.fragment_edit_geofence_color);
      sKeys.put("layout/fragment_edit_telemetry_0", R.layout.fragment_edit_telemetry);
      sKeys.put("layout/fragment_electric_statuses_0", R.layout.fragment_electric_statuses);
      sKeys.put("layout/fragment_embedded_commands_0", R.layout.fragment_embedded_commands);
      sKeys.put("layout/fragment_embedded_electric_statuses_0", R.layout.fragment_embedded_electric_statuses);
      sKeys.put("layout/fragment_embedded_google_map_0", R.layout.fragment_embedded_google_map);
      // The default and sw600dp tags for fragment_embedded_holiday both resolve to one id here,
      // mirroring the two checks in the case labelled 90.
      sKeys.put("layout/fragment_embedded_holiday_0", R.layout.fragment_embedded_holiday);
      sKeys.put("layout-sw600dp/fragment_embedded_holiday_0", R.layout.fragment_embedded_holiday);
      sKeys.put("layout/fragment_embedded_map_0", R.layout.fragment_embedded_map);
      sKeys.put("layout/fragment_embedded_maplibre_0", R.layout.fragment_embedded_maplibre);
      sKeys.put("layout/fragment_embedded_smart_comfort_0", R.layout.fragment_embedded_smart_comfort);
      sKeys.put("layout/fragment_fullscreen_map_0", R.layout.fragment_fullscreen_map);
      sKeys.put("layout/fragment_geofences_0", R.layout.fragment_geofences);
      sKeys.put("layout/fragment_google_map_0", R.layout.fragment_google_map);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      // The land tag for fragment_history_player is put before the default one, matching the order
      // of checks in its case. HashMap keys are distinct strings, so the order of puts has no
      // effect on lookups.
      sKeys.put("layout-land/fragment_history_player_0", R.layout.fragment_history_player);
      sKeys.put("layout/fragment_history_player_0", R.layout.fragment_history_player);
      sKeys.put("layout/fragment_main_screen_settings_0", R.layout.fragment_main_screen_settings);
      sKeys.put("layout/fragment_map_settings_0", R.layout.fragment_map_settings);
      sKeys.put("layout/fragment_mapbox_0", R.layout.fragment_mapbox);
      sKeys.put("layout/fragment_measure_unit_0", R.layout.fragment_measure_unit);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_obd_errors_0", R.layout.fragment_obd_errors);
      sKeys.put("layout/fragment_personalization_0", R.layout.fragment_personalization);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_rank_history_0", R.layout.fragment_rank_history);
      sKeys.put("layout/fragment_rank_info_0", R.layout.fragment_rank_info);
      sKeys.put("layout/fragment_rank_quality_0", R.layout.fragment_rank_quality);
      sKeys.put("layout/fragment_reed_0", R.layout.fragment_reed);
      sKeys.put("layout/fragment_reed_edit_0", R.layout.fragment_reed_edit);
      sKeys.put("layout/fragment_reed_instruction_0", R.layout.fragment_reed_instruction);
      sKeys.put("layout/fragment_sensors_0", R.layout.fragment_sensors);
      sKeys.put("layout/fragment_sim_cards_0", R.layout.fragment_sim_cards);
      sKeys.put("layout/fragment_smart_comfort_0", R.layout.fragment_smart_comfort);
      sKeys.put("layout/fragment_smart_comfort_help_0", R.layout.fragment_smart_comfort_help);
      // Three tags map to R.layout.fragment_vision. A tag such as layout-night/fragment_vision_0
      // has no entry, so getLayoutId returns 0 for it, while getDataBinder would throw for it.
      sKeys.put("layout-land/fragment_vision_0", R.layout.fragment_vision);
      sKeys.put("layout/fragment_vision_0", R.layout.fragment_vision);
      sKeys.put("layout-sw600dp/fragment_vision_0", R.layout.fragment_vision);
      // The gallery layout's default, land and sw600dp tags all map to one id. A further qualified
      // file for this layout would need a key here as well as a check in the switch.
      sKeys.put("layout/fragment_vision_fullscreen_gallery_0", R.layout.fragment_vision_fullscreen_gallery);
      sKeys.put("layout-land/fragment_vision_fullscreen_gallery_0", R.layout.fragment_vision_fullscreen_gallery);
      sKeys.put("layout-sw600dp/fragment_vision_fullscreen_gallery_0", R.layout.fragment_vision_fullscreen_gallery);
      sKeys.put("layout/fragment_vision_fullscreen_loading_0", R.layout.fragment_vision_fullscreen_loading);
      sKeys.put("layout/fragment_vision_fullscreen_photo_0", R.layout.fragment_vision_fullscreen_photo);
      // Two tags map to R.layout.fragment_vision_fullscreen_video. An sw600dp tag for this layout
      // is not in the map and gives 0.
      sKeys.put("layout/fragment_vision_fullscreen_video_0", R.layout.fragment_vision_fullscreen_video);
      sKeys.put("layout-land/fragment_vision_fullscreen_video_0", R.layout.fragment_vision_fullscreen_video);
      sKeys.put("layout/fragment_vision_settings_0", R.layout.fragment_vision_settings);
      sKeys.put("layout/fragment_yandex_map_0", R.layout.fragment_yandex_map);
      // From here, each of the remaining single-tag layouts, values 124 to 142 on the forward
      // side, contributes one key.
      sKeys.put("layout/info_window_layout_0", R.layout.info_window_layout);
      sKeys.put("layout/layout_event_history_0", R.layout.layout_event_history);
      sKeys.put("layout/layout_fullscreen_map_buttons_0", R.layout.layout_fullscreen_map_buttons);
      sKeys.put("layout/layout_gps_restored_0", R.layout.layout_gps_restored);
      sKeys.put("layout/layout_in_parking_pay_zone_0", R.layout.layout_in_parking_pay_zone);
      sKeys.put("layout/layout_lbs_info_0", R.layout.layout_lbs_info);
      sKeys.put("layout/layout_offline_reason_0", R.layout.layout_offline_reason);
      sKeys.put("layout/layout_offline_reason_secondary_0", R.layout.layout_offline_reason_secondary);
      sKeys.put("layout/maps_disabled_message_0", R.layout.maps_disabled_message);
      sKeys.put("layout/parking_point_tooltip_0", R.layout.parking_point_tooltip);
      sKeys.put("layout/parking_point_with_events_tooltip_layout_0", R.layout.parking_point_with_events_tooltip_layout);
      sKeys.put("layout/period_picker_0", R.layout.period_picker);
      sKeys.put("layout/speed_tooltip_layout_0", R.layout.speed_tooltip_layout);
      sKeys.put("layout/start_point_with_events_tooltip_layout_0", R.layout.start_point_with_events_tooltip_layout);
      sKeys.put("layout/stop_point_tooltip_0", R.layout.stop_point_tooltip);
      sKeys.put("layout/track_picker_0", R.layout.track_picker);
      sKeys.put("layout/track_picker_period_0", R.layout.track_picker_period);
      sKeys.put("layout/track_picker_section_0", R.layout.track_picker_section);
      // This is the last of the 150 entries. If a tag were put twice, HashMap would keep the later
      // value. Since every key in this block is distinct, each tag resolves to exactly the id
      // written beside it.
      sKeys.put("layout/yandex_map_info_window_0", R.layout.yandex_map_info_window);
    }
  }
}
