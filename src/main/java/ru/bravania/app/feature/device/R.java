package ru.bravania.app.feature.device;

public final class R {
  private R() { }

  public static final class anim {
    public static int slide_in_bottom_full = 0x7b010000;

    public static int slide_out_bottom_full = 0x7b010001;

    private anim() { }
  }

  public static final class array {
    public static int days_short = 0x7b020000;

    public static int geofence_colors = 0x7b020001;

    public static int track_colors = 0x7b020002;

    public static int track_colors_on_dark_map = 0x7b020003;

    private array() { }
  }

  public static final class attr {
    public static int accelerateIcon = 0x7b030000;

    public static int accentColor = 0x7b030001;

    public static int accessControlIcon = 0x7b030002;

    public static int accumulatorIcon = 0x7b030003;

    public static int alarmIcon = 0x7b030004;

    public static int alarmMoveIcon = 0x7b030005;

    public static int alertIcon = 0x7b030006;

    public static int antihijackModeIcon = 0x7b030008;

    public static int autostartIcon = 0x7b030009;

    public static int bleSettingsIcon = 0x7b03000b;

    public static int bleStatus = 0x7b03000c;

    public static int bleTintColor = 0x7b03000d;

    public static int bleUnpairedStatus = 0x7b03000e;

    public static int brakeIcon = 0x7b03000f;

    public static int canIcon = 0x7b030017;

    public static int carConfigurationIcon = 0x7b030018;

    public static int carIcon = 0x7b030019;

    public static int chartColor = 0x7b03001a;

    public static int chartDividerColor = 0x7b03001b;

    public static int chipTextColor = 0x7b03001c;

    public static int configurationIcon = 0x7b03001d;

    public static int customizeIcon = 0x7b03001e;

    public static int distanceUnitsIcon = 0x7b03001f;

    public static int doorIcon = 0x7b030020;

    public static int dvrIcon = 0x7b030021;

    public static int editReedIcon = 0x7b030022;

    public static int electricIndicatorIconTint = 0x7b030023;

    public static int electricStatusDescTextColor = 0x7b030024;

    public static int electricStatusesValueTextColor = 0x7b030025;

    public static int engineIcon = 0x7b030026;

    public static int findDeviceHereIcon = 0x7b030027;

    public static int geofencesIcon = 0x7b030028;

    public static int gpsRestored = 0x7b030029;

    public static int handsfreeIcon = 0x7b03002a;

    public static int heaterIcon = 0x7b03002b;

    public static int highSpeed = 0x7b03002c;

    public static int historyFilterSelectedBackgroundColor = 0x7b03002d;

    public static int historyFilterUnselectedBackgroundColor = 0x7b03002e;

    public static int historyInfoIcon = 0x7b03002f;

    public static int historyVideoIcon = 0x7b030030;

    public static int hitAlarmIcon = 0x7b030031;

    public static int hitIcon = 0x7b030032;

    public static int hitShockIcon = 0x7b030033;

    public static int hoodLockBothIcon = 0x7b030034;

    public static int hoodLockFirstIcon = 0x7b030035;

    public static int hoodLockSecondIcon = 0x7b030036;

    public static int indicator = 0x7b030037;

    public static int indicatorsConfigurationIcon = 0x7b030038;

    public static int infoIcon = 0x7b030039;

    public static int keyIcon = 0x7b03003a;

    public static int lbsInfo = 0x7b03003f;

    public static int lbsInfoTextColor = 0x7b030040;

    public static int leftAlarmSensorIcon = 0x7b030041;

    public static int localStatus = 0x7b030043;

    public static int lockIcon = 0x7b030044;

    public static int mPhoneAccessHintIcon = 0x7b030045;

    public static int mainScreenIcon = 0x7b030046;

    public static int mapIconTint = 0x7b030048;

    public static int mapIconTintDisabled = 0x7b030049;

    public static int marketLayoutColor = 0x7b03004c;

    public static int middleSpeed = 0x7b03004d;

    public static int neutralIcon = 0x7b03004e;

    public static int noGeofencesIcon = 0x7b03004f;

    public static int normalSpeed = 0x7b030050;

    public static int notificationsIcon = 0x7b030051;

    public static int obdErrorBgColor = 0x7b030052;

    public static int offlineLayoutBgColor = 0x7b030053;

    public static int offlineStatus = 0x7b030054;

    public static int onlineStatus = 0x7b030055;

    public static int outlinedInfoIcon = 0x7b030056;

    public static int outlinedInfoTintColor = 0x7b030057;

    public static int parkingIcon = 0x7b030058;

    public static int parkingPayIcon = 0x7b030059;

    public static int periodIcon = 0x7b03005a;

    public static int personalizationIcon = 0x7b03005b;

    public static int playerBufferedColor = 0x7b03005c;

    public static int playerPlayedColor = 0x7b03005d;

    public static int playerUnplayedColor = 0x7b03005e;

    public static int progressBarBad = 0x7b03005f;

    public static int progressBarExcellent = 0x7b030060;

    public static int progressBarNormal = 0x7b030061;

    public static int rankTimeBg = 0x7b030062;

    public static int rankTimeCenterBg = 0x7b030063;

    public static int rankTimeLeftBg = 0x7b030064;

    public static int rankTimeRightBg = 0x7b030065;

    public static int rankTimeTextColor = 0x7b030066;

    public static int rankTimeTextSelectedColor = 0x7b030067;

    public static int reedIcon = 0x7b030068;

    public static int reedIndicatorBackgroundColor = 0x7b030069;

    public static int reedIndicatorTint = 0x7b03006a;

    public static int remindersIcon = 0x7b03006b;

    public static int rightAlarmSensorIcon = 0x7b03006c;

    public static int securityIcon = 0x7b03006d;

    public static int serviceModeIcon = 0x7b03006e;

    public static int shadingLayerColor = 0x7b03006f;

    public static int shockHighIcon = 0x7b030070;

    public static int shockLowIcon = 0x7b030071;

    public static int showMapBackgroundColor = 0x7b030072;

    public static int showMapButtonBackground = 0x7b030073;

    public static int showMapIcon = 0x7b030074;

    public static int shutterBackgroundColor = 0x7b030075;

    public static int smartComfortIcon = 0x7b030076;

    public static int smartComfortIconDisabledTint = 0x7b030077;

    public static int smartComfortIconEnabledTint = 0x7b030078;

    public static int speedIcon = 0x7b030079;

    public static int starlineMapsLogo = 0x7b03007a;

    public static int stayHomeIcon = 0x7b03007b;

    public static int stopSignIcon = 0x7b03007c;

    public static int tagIcon = 0x7b03007d;

    public static int tagIconDisconnected = 0x7b03007e;

    public static int telemetryBackgroundSelectedColor = 0x7b03007f;

    public static int telemetryNotificationBackgroundColor = 0x7b030080;

    public static int telemetryNotificationTextColor = 0x7b030081;

    public static int temperatureIcon = 0x7b030082;

    public static int textAppearanceBadRankInfo = 0x7b030083;

    public static int textAppearanceDeviceName = 0x7b030084;

    public static int textAppearanceEmptyRank = 0x7b030085;

    public static int textAppearanceEmptyRankCapital = 0x7b030086;

    public static int textAppearanceExcellentRankInfo = 0x7b030087;

    public static int textAppearanceGoodRankInfo = 0x7b030088;

    public static int textAppearanceRank = 0x7b030089;

    public static int textAppearanceRankCapital = 0x7b03008a;

    public static int textAppearanceRankCount = 0x7b03008b;

    public static int textAppearanceRankInfo = 0x7b03008c;

    public static int textAppearanceRankInfoTitle = 0x7b03008d;

    public static int tiltIcon = 0x7b03008e;

    public static int tooltipsColor = 0x7b03008f;

    public static int tooltipsTextColor = 0x7b030090;

    public static int trackColor1 = 0x7b030091;

    public static int trackColor10 = 0x7b030092;

    public static int trackColor11 = 0x7b030093;

    public static int trackColor12 = 0x7b030094;

    public static int trackColor13 = 0x7b030095;

    public static int trackColor14 = 0x7b030096;

    public static int trackColor15 = 0x7b030097;

    public static int trackColor16 = 0x7b030098;

    public static int trackColor17 = 0x7b030099;

    public static int trackColor18 = 0x7b03009a;

    public static int trackColor19 = 0x7b03009b;

    public static int trackColor2 = 0x7b03009c;

    public static int trackColor20 = 0x7b03009d;

    public static int trackColor21 = 0x7b03009e;

    public static int trackColor22 = 0x7b03009f;

    public static int trackColor23 = 0x7b0300a0;

    public static int trackColor24 = 0x7b0300a1;

    public static int trackColor25 = 0x7b0300a2;

    public static int trackColor26 = 0x7b0300a3;

    public static int trackColor27 = 0x7b0300a4;

    public static int trackColor3 = 0x7b0300a5;

    public static int trackColor4 = 0x7b0300a6;

    public static int trackColor5 = 0x7b0300a7;

    public static int trackColor6 = 0x7b0300a8;

    public static int trackColor7 = 0x7b0300a9;

    public static int trackColor8 = 0x7b0300aa;

    public static int trackColor9 = 0x7b0300ab;

    public static int trackColorOnDarkMap1 = 0x7b0300ac;

    public static int trackColorOnDarkMap10 = 0x7b0300ad;

    public static int trackColorOnDarkMap11 = 0x7b0300ae;

    public static int trackColorOnDarkMap12 = 0x7b0300af;

    public static int trackColorOnDarkMap13 = 0x7b0300b0;

    public static int trackColorOnDarkMap14 = 0x7b0300b1;

    public static int trackColorOnDarkMap15 = 0x7b0300b2;

    public static int trackColorOnDarkMap16 = 0x7b0300b3;

    public static int trackColorOnDarkMap17 = 0x7b0300b4;

    public static int trackColorOnDarkMap18 = 0x7b0300b5;

    public static int trackColorOnDarkMap19 = 0x7b0300b6;

    public static int trackColorOnDarkMap2 = 0x7b0300b7;

    public static int trackColorOnDarkMap20 = 0x7b0300b8;

    public static int trackColorOnDarkMap21 = 0x7b0300b9;

    public static int trackColorOnDarkMap22 = 0x7b0300ba;

    public static int trackColorOnDarkMap23 = 0x7b0300bb;

    public static int trackColorOnDarkMap24 = 0x7b0300bc;

    public static int trackColorOnDarkMap25 = 0x7b0300bd;

    public static int trackColorOnDarkMap26 = 0x7b0300be;

    public static int trackColorOnDarkMap27 = 0x7b0300bf;

    public static int trackColorOnDarkMap3 = 0x7b0300c0;

    public static int trackColorOnDarkMap4 = 0x7b0300c1;

    public static int trackColorOnDarkMap5 = 0x7b0300c2;

    public static int trackColorOnDarkMap6 = 0x7b0300c3;

    public static int trackColorOnDarkMap7 = 0x7b0300c4;

    public static int trackColorOnDarkMap8 = 0x7b0300c5;

    public static int trackColorOnDarkMap9 = 0x7b0300c6;

    public static int trackPickerBg = 0x7b0300c7;

    public static int trackPickerHeader = 0x7b0300c8;

    public static int trackSectionArrow = 0x7b0300c9;

    public static int trackSectionIndicatorFillColor = 0x7b0300ca;

    public static int trackSectionIndicatorStrokeColor = 0x7b0300cb;

    public static int trackSectionPinEnd = 0x7b0300cc;

    public static int trackSectionPinParking = 0x7b0300cd;

    public static int trackSectionPinStart = 0x7b0300ce;

    public static int trackSectionTextColor = 0x7b0300cf;

    public static int trackSectionTitleTextColor = 0x7b0300d0;

    public static int trackTimeBg = 0x7b0300d1;

    public static int trackTimeCenterBg = 0x7b0300d2;

    public static int trackTimeDividerColor = 0x7b0300d3;

    public static int trackTimeLeftBg = 0x7b0300d4;

    public static int trackTimeRightBg = 0x7b0300d5;

    public static int trackTimeTextColor = 0x7b0300d6;

    public static int trackTimeTextSelectedColor = 0x7b0300d7;

    public static int turnIcon = 0x7b0300d8;

    public static int visionGalleryBackgroundColor = 0x7b0300e2;

    public static int visionGalleryDownloadIcon = 0x7b0300e3;

    public static int visionGalleryFolderIconTint = 0x7b0300e4;

    public static int visionGalleryNoDataIcon = 0x7b0300e5;

    public static int visionGalleryNoDataIconTint = 0x7b0300e6;

    public static int visionGalleryPhotoFolderIcon = 0x7b0300e7;

    public static int visionGalleryPlayIcon = 0x7b0300e8;

    public static int visionGalleryToolbarBackgroundColor = 0x7b0300e9;

    public static int visionGalleryVideoFolderIcon = 0x7b0300ea;

    public static int visionIcon = 0x7b0300eb;

    public static int visionOnlineIndicatorIcon = 0x7b0300ec;

    public static int visionPreviewPlaceholder = 0x7b0300ed;

    public static int xmlSettingsIcon = 0x7b0300ee;

    private attr() { }
  }

  public static final class color {
    public static int accent_light = 0x7b040000;

    public static int battery_autostart_color = 0x7b040001;

    public static int battery_bar_color = 0x7b040002;

    public static int battery_bar_color_empty = 0x7b040003;

    public static int battery_bar_color_enabled = 0x7b040004;

    public static int battery_grid_line_color = 0x7b040005;

    public static int battery_limit_color = 0x7b040006;

    public static int battery_line_color = 0x7b040007;

    public static int battery_line_color_disabled = 0x7b040008;

    public static int bleActivated = 0x7b040009;

    public static int bleOccupied = 0x7b04000a;

    public static int body_text_color_dark = 0x7b04000b;

    public static int body_text_color_light = 0x7b04000c;

    public static int button_divider_color_dark = 0x7b04000d;

    public static int button_divider_color_light = 0x7b04000e;

    public static int button_text_color_dark = 0x7b04000f;

    public static int button_text_color_disabled_light = 0x7b040010;

    public static int button_text_color_light = 0x7b040011;

    public static int button_text_color_selected_dark = 0x7b040012;

    public static int button_text_color_selected_light = 0x7b040013;

    public static int buttons_bg_color_dark = 0x7b040014;

    public static int buttons_bg_color_light = 0x7b040015;

    public static int buttons_solid_color_dark = 0x7b040016;

    public static int buttons_solid_color_light = 0x7b040017;

    public static int buttons_stroke_color_dark = 0x7b040018;

    public static int buttons_stroke_color_light = 0x7b040019;

    public static int chartColor = 0x7b04001a;

    public static int chartEmptyTextColor = 0x7b04001b;

    public static int chipBgColor = 0x7b04001c;

    public static int chipTextColor = 0x7b04001d;

    public static int cmd_bg_first = 0x7b04001e;

    public static int cmd_bg_second = 0x7b04001f;

    public static int cmd_bg_third = 0x7b040020;

    public static int create_geofence_fab_tint = 0x7b040021;

    public static int crosshair_color = 0x7b040022;

    public static int crosshair_color_on_dark = 0x7b040023;

    public static int crosshair_color_on_light = 0x7b040024;

    public static int dateColor = 0x7b040025;

    public static int editTelemetryIndicatorNotificationIconTint = 0x7b040026;

    public static int electricIndicatorIconTint = 0x7b040027;

    public static int electricStatusDescTextColor = 0x7b040028;

    public static int electricStatusesBgColor = 0x7b040029;

    public static int electricStatusesValueTextColor = 0x7b04002a;

    public static int geofence_color_0 = 0x7b04002b;

    public static int geofence_color_1 = 0x7b04002c;

    public static int geofence_color_2 = 0x7b04002d;

    public static int geofence_color_3 = 0x7b04002e;

    public static int geofence_color_4 = 0x7b04002f;

    public static int google_marker_text_color = 0x7b040030;

    public static int gpsRestored = 0x7b040031;

    public static int high_speed = 0x7b040032;

    public static int historyFilterSelectedBackgroundColor = 0x7b040033;

    public static int historyFilterUnselectedBackgroundColor = 0x7b040034;

    public static int indicator_fill_color_dark = 0x7b040035;

    public static int indicator_fill_color_light = 0x7b040036;

    public static int indicator_stroke_color_dark = 0x7b040037;

    public static int indicator_stroke_color_light = 0x7b040038;

    public static int lbsInfoColor = 0x7b040039;

    public static int lbsInfoTextColor = 0x7b04003a;

    public static int map_tooltip_background = 0x7b04003b;

    public static int marketLayoutColor = 0x7b04003c;

    public static int medianColor = 0x7b04003d;

    public static int middle_speed = 0x7b04003e;

    public static int more_commands_icon = 0x7b04003f;

    public static int normal_speed = 0x7b040040;

    public static int obdErrorBgColor = 0x7b040041;

    public static int offlineLayoutBgColor = 0x7b040042;

    public static int primary_dark = 0x7b040043;

    public static int primary_light = 0x7b040044;

    public static int rankCenterSectionColor = 0x7b040045;

    public static int rankTimeBg = 0x7b040046;

    public static int rank_divider_color = 0x7b040047;

    public static int rank_solid_color_light = 0x7b040048;

    public static int reedIconsColor = 0x7b040049;

    public static int reedIndicatorBackgroundColor = 0x7b04004a;

    public static int reedIndicatorTint = 0x7b04004b;

    public static int scoring_empty_chart_color = 0x7b04004c;

    public static int sectionSelected = 0x7b04004d;

    public static int sectionTextColor = 0x7b04004e;

    public static int shadingLayerColor = 0x7b04004f;

    public static int showMapBackgroundColor = 0x7b040050;

    public static int showMapButtonBackgroundColor = 0x7b040051;

    public static int shutterBackgroundColor = 0x7b040052;

    public static int smartComfortIconDisabledTint = 0x7b040053;

    public static int smartComfortIconEnabledTint = 0x7b040054;

    public static int smartComfortIconsTint = 0x7b040055;

    public static int smartComfortOptionDisabledColor = 0x7b040056;

    public static int smartComfortOptionEnabledColor = 0x7b040057;

    public static int smartComfortSwitchCheckedTint = 0x7b040058;

    public static int smartComfortSwitchUncheckedTint = 0x7b040059;

    public static int smartComfortTextColor = 0x7b04005a;

    public static int smart_comfort_switch_tint = 0x7b04005b;

    public static int starline_blue = 0x7b04005c;

    public static int telemetryBackgroundSelectedColor = 0x7b04005d;

    public static int telemetryIndicatorNotificationIconTint = 0x7b04005e;

    public static int telemetryNotificationBackgroundColor = 0x7b04005f;

    public static int telemetryNotificationTextColor = 0x7b040060;

    public static int title_text_color_dark = 0x7b040061;

    public static int title_text_color_light = 0x7b040062;

    public static int tooltipsColor = 0x7b040063;

    public static int tooltipsTextColor = 0x7b040064;

    public static int trackBgPointsColor = 0x7b040065;

    public static int trackBorderPointsColor = 0x7b040066;

    public static int trackColor1 = 0x7b040067;

    public static int trackColor10 = 0x7b040068;

    public static int trackColor11 = 0x7b040069;

    public static int trackColor12 = 0x7b04006a;

    public static int trackColor13 = 0x7b04006b;

    public static int trackColor14 = 0x7b04006c;

    public static int trackColor15 = 0x7b04006d;

    public static int trackColor16 = 0x7b04006e;

    public static int trackColor17 = 0x7b04006f;

    public static int trackColor18 = 0x7b040070;

    public static int trackColor19 = 0x7b040071;

    public static int trackColor2 = 0x7b040072;

    public static int trackColor20 = 0x7b040073;

    public static int trackColor21 = 0x7b040074;

    public static int trackColor22 = 0x7b040075;

    public static int trackColor23 = 0x7b040076;

    public static int trackColor24 = 0x7b040077;

    public static int trackColor25 = 0x7b040078;

    public static int trackColor26 = 0x7b040079;

    public static int trackColor27 = 0x7b04007a;

    public static int trackColor3 = 0x7b04007b;

    public static int trackColor4 = 0x7b04007c;

    public static int trackColor5 = 0x7b04007d;

    public static int trackColor6 = 0x7b04007e;

    public static int trackColor7 = 0x7b04007f;

    public static int trackColor8 = 0x7b040080;

    public static int trackColor9 = 0x7b040081;

    public static int trackColorOnDarkMap1 = 0x7b040082;

    public static int trackColorOnDarkMap10 = 0x7b040083;

    public static int trackColorOnDarkMap11 = 0x7b040084;

    public static int trackColorOnDarkMap12 = 0x7b040085;

    public static int trackColorOnDarkMap13 = 0x7b040086;

    public static int trackColorOnDarkMap14 = 0x7b040087;

    public static int trackColorOnDarkMap15 = 0x7b040088;

    public static int trackColorOnDarkMap16 = 0x7b040089;

    public static int trackColorOnDarkMap17 = 0x7b04008a;

    public static int trackColorOnDarkMap18 = 0x7b04008b;

    public static int trackColorOnDarkMap19 = 0x7b04008c;

    public static int trackColorOnDarkMap2 = 0x7b04008d;

    public static int trackColorOnDarkMap20 = 0x7b04008e;

    public static int trackColorOnDarkMap21 = 0x7b04008f;

    public static int trackColorOnDarkMap22 = 0x7b040090;

    public static int trackColorOnDarkMap23 = 0x7b040091;

    public static int trackColorOnDarkMap24 = 0x7b040092;

    public static int trackColorOnDarkMap25 = 0x7b040093;

    public static int trackColorOnDarkMap26 = 0x7b040094;

    public static int trackColorOnDarkMap27 = 0x7b040095;

    public static int trackColorOnDarkMap3 = 0x7b040096;

    public static int trackColorOnDarkMap4 = 0x7b040097;

    public static int trackColorOnDarkMap5 = 0x7b040098;

    public static int trackColorOnDarkMap6 = 0x7b040099;

    public static int trackColorOnDarkMap7 = 0x7b04009a;

    public static int trackColorOnDarkMap8 = 0x7b04009b;

    public static int trackColorOnDarkMap9 = 0x7b04009c;

    public static int trackPointsColor = 0x7b04009d;

    public static int track_picker_bg = 0x7b04009e;

    public static int visionGalleryBackgroundColor = 0x7b04009f;

    public static int visionGalleryFolderIconTint = 0x7b0400a0;

    public static int visionGalleryNoDataIconTint = 0x7b0400a1;

    public static int visionGalleryToolbarBackgroundColor = 0x7b0400a2;

    private color() { }
  }

  public static final class dimen {
    public static int cmd_first_control_image_size = 0x7b050000;

    public static int cmd_image_size = 0x7b050001;

    public static int default_pager_indicator_margin = 0x7b050002;

    public static int default_starline_maps_logo_margin = 0x7b050003;

    public static int electric_port_indicator = 0x7b050004;

    public static int extended_starline_maps_logo_margin = 0x7b050005;

    public static int half_buttons_height = 0x7b050006;

    public static int indication_car_height = 0x7b050007;

    public static int indication_car_marginTop = 0x7b050008;

    public static int indication_dome_marginTop = 0x7b050009;

    public static int indication_telemetry_marginTop = 0x7b05000a;

    public static int indication_timer_marginTop = 0x7b05000b;

    public static int main_command_indicator = 0x7b05000c;

    public static int offline_pager_indicator_margin = 0x7b05000d;

    public static int offline_reason_bar_height = 0x7b05000e;

    public static int radius_seekbar_rotation = 0x7b05000f;

    public static int radius_seekbar_translation = 0x7b050010;

    public static int vertical_scroll_min_module_height = 0x7b050011;

    public static int zero_height = 0x7b050012;

    private dimen() { }
  }

  public static final class drawable {
    public static int action_bar_background = 0x7b060008;

    public static int alarm_group = 0x7b060009;

    public static int bottom_sheet_header = 0x7b06000c;

    public static int charging_background = 0x7b06000d;

    public static int charging_limit_indicator = 0x7b06000e;

    public static int charging_progress_background = 0x7b06000f;

    public static int charging_progress_foreground = 0x7b060010;

    public static int charging_statuses_background = 0x7b060011;

    public static int color_item = 0x7b060012;

    public static int color_item_background = 0x7b060013;

    public static int color_item_decoration = 0x7b060014;

    public static int critical_dash_line = 0x7b060015;

    public static int crosshair = 0x7b060016;

    public static int divider_view = 0x7b060017;

    public static int electric_indicator_background = 0x7b060018;

    public static int electric_status_background = 0x7b060019;

    public static int error_electric_indicator_background = 0x7b06001a;

    public static int error_line_to_background = 0x7b06001b;

    public static int event_tooltip_background = 0x7b06001c;

    public static int gradient_background = 0x7b06001d;

    public static int gradient_battery = 0x7b06001e;

    public static int gradient_battery_disabled = 0x7b06001f;

    public static int gradient_battery_enabled = 0x7b060020;

    public static int group_layout_background = 0x7b060021;

    public static int history_item_actions_divider = 0x7b060022;

    public static int ic_accelerate_24dp = 0x7b060023;

    public static int ic_accelerate_40dp = 0x7b060024;

    public static int ic_accumulator_24dp = 0x7b060025;

    public static int ic_add_24dp = 0x7b060026;

    public static int ic_add_vehicle_20dp = 0x7b060027;

    public static int ic_advanced_settings_24dp = 0x7b060028;

    public static int ic_alarm_move_24dp = 0x7b060029;

    public static int ic_alarm_sensor1_24dp = 0x7b06002a;

    public static int ic_alarm_sensor2_24dp = 0x7b06002b;

    public static int ic_alert_24dp = 0x7b06002c;

    public static int ic_alert_counter_24dp = 0x7b06002d;

    public static int ic_antihijacking_mode_24dp = 0x7b06002e;

    public static int ic_antihijackingmode_sign = 0x7b06002f;

    public static int ic_back_24dp = 0x7b060030;

    public static int ic_baseline_lock_24 = 0x7b060031;

    public static int ic_battery_24dp = 0x7b060032;

    public static int ic_ble_settings_24dp = 0x7b060033;

    public static int ic_bluetooth_disconnected_24dp = 0x7b060034;

    public static int ic_brake_24dp = 0x7b060035;

    public static int ic_brake_40dp = 0x7b060036;

    public static int ic_button_devicelocation = 0x7b060037;

    public static int ic_button_mylocation = 0x7b060038;

    public static int ic_button_tracking = 0x7b060039;

    public static int ic_calendar_outline_24dp = 0x7b06003a;

    public static int ic_call_24dp = 0x7b06003b;

    public static int ic_can_24dp = 0x7b06003c;

    public static int ic_car_24dp = 0x7b06003d;

    public static int ic_car_configuration_24dp = 0x7b06003e;

    public static int ic_car_control_icon_add_sens_bpass = 0x7b06003f;

    public static int ic_car_control_icon_arm = 0x7b060040;

    public static int ic_car_control_icon_arm_on = 0x7b060041;

    public static int ic_car_control_icon_arm_quiet = 0x7b060042;

    public static int ic_car_control_icon_arm_start = 0x7b060043;

    public static int ic_car_control_icon_arm_stop = 0x7b060044;

    public static int ic_car_control_icon_balance = 0x7b060045;

    public static int ic_car_control_icon_call = 0x7b060046;

    public static int ic_car_control_icon_disarm_quiet = 0x7b060047;

    public static int ic_car_control_icon_get_position = 0x7b060048;

    public static int ic_car_control_icon_gsm_control = 0x7b060049;

    public static int ic_car_control_icon_hfree = 0x7b06004a;

    public static int ic_car_control_icon_hijack = 0x7b06004b;

    public static int ic_car_control_icon_ign = 0x7b06004c;

    public static int ic_car_control_icon_ign_start = 0x7b06004d;

    public static int ic_car_control_icon_ign_stop = 0x7b06004e;

    public static int ic_car_control_icon_lock = 0x7b06004f;

    public static int ic_car_control_icon_out = 0x7b060050;

    public static int ic_car_control_icon_panic = 0x7b060051;

    public static int ic_car_control_icon_poke = 0x7b060052;

    public static int ic_car_control_icon_reboot = 0x7b060053;

    public static int ic_car_control_icon_shock_bpass = 0x7b060054;

    public static int ic_car_control_icon_tilt_bpass = 0x7b060055;

    public static int ic_car_control_icon_trunk = 0x7b060056;

    public static int ic_car_control_icon_valet = 0x7b060057;

    public static int ic_car_control_icon_webasto = 0x7b060058;

    public static int ic_car_control_icon_webasto_off = 0x7b060059;

    public static int ic_close_white_24dp = 0x7b06005a;

    public static int ic_command_default = 0x7b06005b;

    public static int ic_control_24dp = 0x7b06005c;

    public static int ic_copy_24dp = 0x7b06005d;

    public static int ic_current = 0x7b06005e;

    public static int ic_customization_24dp = 0x7b06005f;

    public static int ic_customize = 0x7b060060;

    public static int ic_dashcam_24dp = 0x7b060061;

    public static int ic_directions_24dp = 0x7b060062;

    public static int ic_distance_24dp = 0x7b060063;

    public static int ic_distance_to_empty = 0x7b060064;

    public static int ic_distance_to_empty_arrow = 0x7b060065;

    public static int ic_door_24dp = 0x7b060066;

    public static int ic_download = 0x7b060067;

    public static int ic_download_failed = 0x7b060068;

    public static int ic_download_finished = 0x7b060069;

    public static int ic_downloaded = 0x7b06006a;

    public static int ic_engine_24dp = 0x7b06006b;

    public static int ic_engine_remotestart_24dp = 0x7b06006c;

    public static int ic_expand_less_24dp = 0x7b06006d;

    public static int ic_filter = 0x7b06006e;

    public static int ic_find_device_here = 0x7b06006f;

    public static int ic_gallery_folder = 0x7b060070;

    public static int ic_gallery_no_data = 0x7b060071;

    public static int ic_gas = 0x7b060072;

    public static int ic_gas_24dp = 0x7b060073;

    public static int ic_geofences_24dp = 0x7b060074;

    public static int ic_handsfree_24dp = 0x7b060075;

    public static int ic_heater_24dp = 0x7b060076;

    public static int ic_help_24dp = 0x7b060077;

    public static int ic_history_24dp = 0x7b060078;

    public static int ic_history_play = 0x7b060079;

    public static int ic_hit_alarm_24dp = 0x7b06007a;

    public static int ic_hit_shok_24dp = 0x7b06007b;

    public static int ic_hit_warning_24dp = 0x7b06007c;

    public static int ic_hood_lock_1 = 0x7b06007d;

    public static int ic_hood_lock_2 = 0x7b06007e;

    public static int ic_hood_lock_both = 0x7b06007f;

    public static int ic_icon_bat = 0x7b060080;

    public static int ic_icon_battery = 0x7b060081;

    public static int ic_icon_offline = 0x7b060082;

    public static int ic_icon_reed_alarm_move = 0x7b060083;

    public static int ic_icon_reed_alarm_open = 0x7b060084;

    public static int ic_icon_reed_move = 0x7b060085;

    public static int ic_icon_reed_open = 0x7b060086;

    public static int ic_icon_temp = 0x7b060087;

    public static int ic_indicator_battery_24dp = 0x7b060088;

    public static int ic_indicator_cancel_24dp = 0x7b060089;

    public static int ic_indicator_configuration_24dp = 0x7b06008a;

    public static int ic_indicator_critical_battery_24dp = 0x7b06008b;

    public static int ic_info_24dp = 0x7b06008c;

    public static int ic_key_24dp = 0x7b06008d;

    public static int ic_layers = 0x7b06008e;

    public static int ic_layers_white_24dp = 0x7b06008f;

    public static int ic_level_0_24dp = 0x7b060090;

    public static int ic_level_1_24dp = 0x7b060091;

    public static int ic_level_2_24dp = 0x7b060092;

    public static int ic_level_3_24dp = 0x7b060093;

    public static int ic_level_4_24dp = 0x7b060094;

    public static int ic_level_x_24dp = 0x7b060095;

    public static int ic_live = 0x7b060096;

    public static int ic_lock_24dp = 0x7b060097;

    public static int ic_main_battery_24dp = 0x7b060098;

    public static int ic_main_battery_charging_24dp = 0x7b060099;

    public static int ic_main_battery_distance_to_empty_24dp = 0x7b06009a;

    public static int ic_main_screen = 0x7b06009b;

    public static int ic_map_24dp = 0x7b06009c;

    public static int ic_map_empty = 0x7b06009d;

    public static int ic_map_empty_24_dp = 0x7b06009e;

    public static int ic_map_event_tooltip = 0x7b06009f;

    public static int ic_menu_24dp = 0x7b0600a0;

    public static int ic_message_24dp = 0x7b0600a1;

    public static int ic_minus = 0x7b0600a2;

    public static int ic_more_horizontal_24dp = 0x7b0600a3;

    public static int ic_motorhours_24dp = 0x7b0600a4;

    public static int ic_my_location = 0x7b0600a5;

    public static int ic_neutral_24dp = 0x7b0600a6;

    public static int ic_no_geofences = 0x7b0600a7;

    public static int ic_notification_device_24dp = 0x7b0600a8;

    public static int ic_parking_24dp = 0x7b0600a9;

    public static int ic_parking_break_24dp = 0x7b0600aa;

    public static int ic_parking_pay = 0x7b0600ab;

    public static int ic_period_24dp = 0x7b0600ac;

    public static int ic_plus = 0x7b0600ad;

    public static int ic_point_a_24dp = 0x7b0600ae;

    public static int ic_point_b_24dp = 0x7b0600af;

    public static int ic_pre_air_tmp_24dp = 0x7b0600b0;

    public static int ic_pre_liquid_tmp_24dp = 0x7b0600b1;

    public static int ic_profile_24dp = 0x7b0600b2;

    public static int ic_rating_24dp = 0x7b0600b3;

    public static int ic_reed_24dp = 0x7b0600b4;

    public static int ic_refresh_24dp = 0x7b0600b5;

    public static int ic_reminders_24dp = 0x7b0600b6;

    public static int ic_selected_item_24dp = 0x7b0600b7;

    public static int ic_sensor_gerkon = 0x7b0600b8;

    public static int ic_service_mode_24dp = 0x7b0600b9;

    public static int ic_service_mode_off_24dp = 0x7b0600ba;

    public static int ic_servicemode_sign = 0x7b0600bb;

    public static int ic_settings_white_24dp = 0x7b0600bc;

    public static int ic_share_black_24dp = 0x7b0600bd;

    public static int ic_sharing = 0x7b0600be;

    public static int ic_signal_24dp = 0x7b0600bf;

    public static int ic_sim_24dp = 0x7b0600c0;

    public static int ic_sim_beeline_24dp = 0x7b0600c1;

    public static int ic_sim_feedback_24dp = 0x7b0600c2;

    public static int ic_sim_megafon_24dp = 0x7b0600c3;

    public static int ic_sim_mts_24dp = 0x7b0600c4;

    public static int ic_sim_tele2_24dp = 0x7b0600c5;

    public static int ic_smart_comfort = 0x7b0600c6;

    public static int ic_smart_comfort_option_parameter_check = 0x7b0600c7;

    public static int ic_sms_24dp = 0x7b0600c8;

    public static int ic_snow = 0x7b0600c9;

    public static int ic_speed = 0x7b0600ca;

    public static int ic_speed_24dp = 0x7b0600cb;

    public static int ic_speed_40dp = 0x7b0600cc;

    public static int ic_stop_sign = 0x7b0600cd;

    public static int ic_tag_in_24dp = 0x7b0600ce;

    public static int ic_tag_out_24dp = 0x7b0600cf;

    public static int ic_telemetry_accumulator_24dp = 0x7b0600d0;

    public static int ic_telemetry_car_24dp = 0x7b0600d1;

    public static int ic_telemetry_critical_accumulator_24dp = 0x7b0600d2;

    public static int ic_telemetry_critical_sim_24dp = 0x7b0600d3;

    public static int ic_telemetry_critical_sim_beeline_24dp = 0x7b0600d4;

    public static int ic_telemetry_critical_sim_megafon_24dp = 0x7b0600d5;

    public static int ic_telemetry_critical_sim_mts_24dp = 0x7b0600d6;

    public static int ic_telemetry_critical_sim_tele2_24dp = 0x7b0600d7;

    public static int ic_telemetry_distance_24dp = 0x7b0600d8;

    public static int ic_telemetry_engine_24dp = 0x7b0600d9;

    public static int ic_telemetry_gas_24dp = 0x7b0600da;

    public static int ic_telemetry_sim_24dp = 0x7b0600db;

    public static int ic_telemetry_sim_beeline_24dp = 0x7b0600dc;

    public static int ic_telemetry_sim_megafon_24dp = 0x7b0600dd;

    public static int ic_telemetry_sim_mts_24dp = 0x7b0600de;

    public static int ic_telemetry_sim_tele2_24dp = 0x7b0600df;

    public static int ic_temperature_24dp = 0x7b0600e0;

    public static int ic_tilt_24dp = 0x7b0600e1;

    public static int ic_time_24dp = 0x7b0600e2;

    public static int ic_time_outline_24dp = 0x7b0600e3;

    public static int ic_today_white_24dp = 0x7b0600e4;

    public static int ic_toolbar_more_vert = 0x7b0600e5;

    public static int ic_track_red = 0x7b0600e6;

    public static int ic_track_yellow = 0x7b0600e7;

    public static int ic_tracking_24dp = 0x7b0600e8;

    public static int ic_traffic_24dp = 0x7b0600e9;

    public static int ic_turn_24dp = 0x7b0600ea;

    public static int ic_turn_40dp = 0x7b0600eb;

    public static int ic_vision_24dp = 0x7b0600ec;

    public static int ic_vision_play = 0x7b0600ed;

    public static int ic_warning = 0x7b0600ee;

    public static int illustration_ny_special_large = 0x7b0600ef;

    public static int indicator_background = 0x7b0600f0;

    public static int indicator_background_variant = 0x7b0600f1;

    public static int indicators_background = 0x7b0600f2;

    public static int level_indicators = 0x7b0600f3;

    public static int line_to_background = 0x7b0600f4;

    public static int location_mark = 0x7b0600f5;

    public static int main_control_background = 0x7b0600f6;

    public static int main_control_map_foreground = 0x7b0600f7;

    public static int main_screen_widgets_divider = 0x7b0600f8;

    public static int map_background = 0x7b0600f9;

    public static int map_sl_logo = 0x7b0600fa;

    public static int map_track_bg = 0x7b0600fb;

    public static int map_track_bg_ripple = 0x7b0600fc;

    public static int mdi_chevron_double_down = 0x7b0600fd;

    public static int nav_item_color = 0x7b0600fe;

    public static int obd_error_background = 0x7b0600ff;

    public static int obd_error_bg = 0x7b060100;

    public static int oval_shape = 0x7b060101;

    public static int picker_divider = 0x7b060102;

    public static int progress_circle_white = 0x7b060103;

    public static int progress_drawable_light = 0x7b060104;

    public static int radius_seekbar_background = 0x7b060105;

    public static int rank_item_time_bg = 0x7b060106;

    public static int rank_time_bg = 0x7b060107;

    public static int reed_indicator_alarm_background = 0x7b060108;

    public static int reed_indicator_background = 0x7b060109;

    public static int ripple_effect = 0x7b06010a;

    public static int round_text_background = 0x7b06010b;

    public static int salon = 0x7b06010c;

    public static int scoring_bad_progress_bar = 0x7b06010d;

    public static int scoring_excellent_progress_bar = 0x7b06010e;

    public static int scoring_normal_progress_bar = 0x7b06010f;

    public static int scoring_track_time = 0x7b060110;

    public static int secondary_icon_button_background = 0x7b060111;

    public static int secondary_icon_button_foreground = 0x7b060112;

    public static int show_map_button_background = 0x7b060113;

    public static int smart_comfort_option_disabled = 0x7b060114;

    public static int smart_comfort_option_enabled = 0x7b060115;

    public static int smart_comfort_option_step = 0x7b060116;

    public static int smart_comfort_option_with_parameter = 0x7b060117;

    public static int speed_info_background = 0x7b060118;

    public static int telemetry_background = 0x7b060119;

    public static int telemetry_background_selected = 0x7b06011a;

    public static int telemetry_loading_background = 0x7b06011b;

    public static int telemetry_notification_background = 0x7b06011c;

    public static int track_picker_bg = 0x7b06011d;

    public static int track_picker_bg_dark = 0x7b06011e;

    public static int track_picker_bg_light = 0x7b06011f;

    public static int track_section_arrow_dark = 0x7b060120;

    public static int track_section_arrow_light = 0x7b060121;

    public static int track_section_end_dark = 0x7b060122;

    public static int track_section_end_light = 0x7b060123;

    public static int track_section_header = 0x7b060124;

    public static int track_section_header_dark = 0x7b060125;

    public static int track_section_header_light = 0x7b060126;

    public static int track_section_parking_dark = 0x7b060127;

    public static int track_section_parking_light = 0x7b060128;

    public static int track_section_start_dark = 0x7b060129;

    public static int track_section_start_light = 0x7b06012a;

    public static int track_time_bg_center_dark = 0x7b06012b;

    public static int track_time_bg_center_light = 0x7b06012c;

    public static int track_time_bg_dark = 0x7b06012d;

    public static int track_time_bg_left_dark = 0x7b06012e;

    public static int track_time_bg_left_light = 0x7b06012f;

    public static int track_time_bg_light = 0x7b060130;

    public static int track_time_bg_right_dark = 0x7b060131;

    public static int track_time_bg_right_light = 0x7b060132;

    public static int traffic_light_green = 0x7b060133;

    public static int traffic_light_grey = 0x7b060134;

    public static int traffic_light_red = 0x7b060135;

    public static int traffic_light_yellow = 0x7b060136;

    public static int vision_gallery_time_background = 0x7b060137;

    public static int vision_live_status_indicator = 0x7b060138;

    public static int vision_preview_placeholder = 0x7b060139;

    public static int vision_selected_image_indicator = 0x7b06013a;

    private drawable() { }
  }

  public static final class id {
    public static int aboveAverageLayout = 0x7b070000;

    public static int aboveAverageSpeed = 0x7b070001;

    public static int accelerationView = 0x7b070002;

    public static int accept = 0x7b070003;

    public static int acceptBtn = 0x7b070004;

    public static int accuracy = 0x7b070005;

    public static int actionButton = 0x7b070006;

    public static int action_bleSettingsFragment_to_bleConnectionFragment = 0x7b070007;

    public static int action_calendar_all_time = 0x7b070008;

    public static int action_calendar_day = 0x7b070009;

    public static int action_calendar_month = 0x7b07000a;

    public static int action_calendar_other = 0x7b07000b;

    public static int action_calendar_today = 0x7b07000c;

    public static int action_calendar_week = 0x7b07000d;

    public static int action_calendar_yesterday = 0x7b07000e;

    public static int action_controlFragment_to_chartFragment = 0x7b07000f;

    public static int action_controlFragment_to_commandsFragment = 0x7b070010;

    public static int action_controlFragment_to_electricStatusesFragment = 0x7b070011;

    public static int action_controlFragment_to_fullscreenMapFragment = 0x7b070012;

    public static int action_controlFragment_to_historyFragment = 0x7b070013;

    public static int action_controlFragment_to_mapSettingsFragment = 0x7b070014;

    public static int action_controlFragment_to_personalizationFragment = 0x7b070015;

    public static int action_controlFragment_to_reedFragment = 0x7b070016;

    public static int action_controlFragment_to_simFragment = 0x7b070017;

    public static int action_controlFragment_to_simFragment_clearBackStack = 0x7b070018;

    public static int action_controlFragment_to_smartComfortFragment = 0x7b070019;

    public static int action_controlFragment_to_smartComfortHelpFragment = 0x7b07001a;

    public static int action_dark_theme = 0x7b07001b;

    public static int action_done = 0x7b07001c;

    public static int action_editGeofencesFragment_to_editGeofenceColorFragment = 0x7b07001d;

    public static int action_edit_mode = 0x7b07001e;

    public static int action_follow_app_theme = 0x7b07001f;

    public static int action_fullscreenMapFragment_to_historyPlayerFragment = 0x7b070020;

    public static int action_fullscreenMapFragment_to_mapSettingsFragment = 0x7b070021;

    public static int action_fullscreenMapFragment_to_visionFullScreenVideoFragment = 0x7b070022;

    public static int action_geofencesFragment_to_editGeofenceFragment = 0x7b070023;

    public static int action_historyFragment_to_historyPlayerFragment = 0x7b070024;

    public static int action_info = 0x7b070025;

    public static int action_light_theme = 0x7b070026;

    public static int action_map_settings = 0x7b070027;

    public static int action_map_theme = 0x7b070028;

    public static int action_period = 0x7b070029;

    public static int action_personalizationFragment_to_commandsFragment = 0x7b07002a;

    public static int action_personalizationFragment_to_editTelemetryFragment = 0x7b07002b;

    public static int action_personalizationFragment_to_mainScreenSettingsFragment = 0x7b07002c;

    public static int action_personalizationFragment_to_measureUnitFragment = 0x7b07002d;

    public static int action_personalizationFragment_to_vehiclesFragment = 0x7b07002e;

    public static int action_profile = 0x7b07002f;

    public static int action_rankFragment_to_rankHelpInfoFragment = 0x7b070030;

    public static int action_reedFragment_to_reedEditFragment = 0x7b070031;

    public static int action_reedFragment_to_reedInstructionFragment = 0x7b070032;

    public static int action_refresh = 0x7b070033;

    public static int action_settings = 0x7b070034;

    public static int action_settingsFragment_to_autostartFragment = 0x7b070035;

    public static int action_settingsFragment_to_bleSettingsFragment = 0x7b070036;

    public static int action_settingsFragment_to_geofencesFragment = 0x7b070037;

    public static int action_settingsFragment_to_notificationsFragment = 0x7b070038;

    public static int action_settingsFragment_to_obdErrorsFragment = 0x7b070039;

    public static int action_settingsFragment_to_personalizationFragment = 0x7b07003a;

    public static int action_settingsFragment_to_reedFragment = 0x7b07003b;

    public static int action_settingsFragment_to_sensorsFragment = 0x7b07003c;

    public static int action_settingsFragment_to_smartComfortFragment = 0x7b07003d;

    public static int action_settingsFragment_to_visionSettingsFragment = 0x7b07003e;

    public static int action_smartComfortFragment_to_smartComfortHelpFragment = 0x7b07003f;

    public static int action_snow = 0x7b070040;

    public static int action_visionFragment_to_fullscreenGalleryFragment = 0x7b070041;

    public static int action_visionFragment_to_visionSettingsFragment = 0x7b070042;

    public static int action_vision_settings = 0x7b070043;

    public static int actions = 0x7b070044;

    public static int activeTariffTitle = 0x7b070045;

    public static int addNewDevice = 0x7b070046;

    public static int additionalInfo = 0x7b070047;

    public static int alarmIcon = 0x7b070048;

    public static int alarmLayout = 0x7b070049;

    public static int alarmMoveView = 0x7b07004a;

    public static int alarmView = 0x7b07004b;

    public static int antiHijackView = 0x7b07004d;

    public static int arrow = 0x7b07004e;

    public static int authDescr = 0x7b07004f;

    public static int authTitle = 0x7b070050;

    public static int auto = 0x7b070051;

    public static int autoConnect = 0x7b070052;

    public static int autostartByAlarm = 0x7b070053;

    public static int autostartFragment = 0x7b070054;

    public static int autostartSettingsLayout = 0x7b070055;

    public static int autostartSettingsView = 0x7b070056;

    public static int autostartTypeTitle = 0x7b070057;

    public static int autostart_value = 0x7b070058;

    public static int autostart_value_desc = 0x7b070059;

    public static int autostart_value_info = 0x7b07005a;

    public static int autostart_value_view = 0x7b07005b;

    public static int availableCommandsTitle = 0x7b07005c;

    public static int backgroundLayer = 0x7b07005d;

    public static int balance_holder = 0x7b07005e;

    public static int balance_text = 0x7b07005f;

    public static int balloon_layout = 0x7b070060;

    public static int bannersLayout = 0x7b070061;

    public static int batteryChartFragment = 0x7b070062;

    public static int batteryDescription = 0x7b070063;

    public static int batteryHealthLabel = 0x7b070064;

    public static int batteryHealthLayout = 0x7b070065;

    public static int batteryHealthValue = 0x7b070066;

    public static int batterySaverSettingsView = 0x7b070067;

    public static int batteryTime = 0x7b070068;

    public static int batteryUpdateTitle = 0x7b070069;

    public static int batteryValueText = 0x7b07006a;

    public static int batteryView = 0x7b07006b;

    public static int battery_history = 0x7b07006c;

    public static int battery_title = 0x7b07006d;

    public static int biometrics = 0x7b07006e;

    public static int bleConnection = 0x7b07006f;

    public static int bleConnectionFragment = 0x7b070070;

    public static int bleDeviceStatus = 0x7b070071;

    public static int bleSettingsDescription = 0x7b070072;

    public static int bleSettingsFragment = 0x7b070073;

    public static int bottomNavigation = 0x7b070074;

    public static int brakingView = 0x7b070075;

    public static int buttonContainer = 0x7b070076;

    public static int button_layout = 0x7b070077;

    public static int buttonsLayout = 0x7b070078;

    public static int cabin = 0x7b070079;

    public static int cabinIcon = 0x7b07007a;

    public static int cabinValue = 0x7b07007b;

    public static int cameras = 0x7b07007c;

    public static int canInfoDescription = 0x7b07007d;

    public static int cancel = 0x7b07007e;

    public static int carConfigIcon = 0x7b07007f;

    public static int carConfigLayout = 0x7b070080;

    public static int carConfigTitle = 0x7b070081;

    public static int carIndicationFragment = 0x7b070082;

    public static int carInfoLayout = 0x7b070083;

    public static int carName = 0x7b070084;

    public static int carStop = 0x7b070085;

    public static int carStopLayout = 0x7b070086;

    public static int carStopMinutesPicker = 0x7b070087;

    public static int carStopTitle = 0x7b070088;

    public static int carView = 0x7b070089;

    public static int carViewLayout = 0x7b07008a;

    public static int card = 0x7b07008b;

    public static int cardViewRisk = 0x7b07008c;

    public static int card_view_history = 0x7b07008d;

    public static int card_view_layout = 0x7b07008e;

    public static int card_view_rating = 0x7b07008f;

    public static int center = 0x7b070090;

    public static int characteristics = 0x7b070091;

    public static int characteristicsLayout = 0x7b070092;

    public static int characteristicsRecyclerView = 0x7b070093;

    public static int characteristicsToolbar = 0x7b070094;

    public static int chargingDescription = 0x7b070095;

    public static int chargingIndicator = 0x7b070096;

    public static int chartView = 0x7b070097;

    public static int chart_battery = 0x7b070098;

    public static int chart_battery_title = 0x7b070099;

    public static int checkBox = 0x7b07009a;

    public static int chip_temperature = 0x7b07009b;

    public static int chip_voltage = 0x7b07009c;

    public static int clickable = 0x7b07009d;

    public static int clockView = 0x7b07009e;

    public static int close = 0x7b07009f;

    public static int closeButton = 0x7b0700a0;

    public static int colorItem = 0x7b0700a1;

    public static int colorsRecyclerView = 0x7b0700a2;

    public static int commandsFragment = 0x7b0700a3;

    public static int configuration = 0x7b0700a4;

    public static int configurationIcon = 0x7b0700a5;

    public static int configurationLayout = 0x7b0700a6;

    public static int connection_status_icon = 0x7b0700a7;

    public static int constantlyBtn = 0x7b0700a8;

    public static int constantlyLayout = 0x7b0700a9;

    public static int constraintLayout = 0x7b0700aa;

    public static int container = 0x7b0700ab;

    public static int contentWrapper = 0x7b0700ac;

    public static int continueBtn = 0x7b0700ad;

    public static int controlButtonsFragment = 0x7b0700ae;

    public static int controlFragment = 0x7b0700af;

    public static int controlFragmentContainer = 0x7b0700b0;

    public static int converterDescription = 0x7b0700b1;

    public static int converterLayout = 0x7b0700b2;

    public static int converterSwitch = 0x7b0700b3;

    public static int converterTitle = 0x7b0700b4;

    public static int coordinateType1 = 0x7b0700b5;

    public static int coordinateType2 = 0x7b0700b6;

    public static int coordinator = 0x7b0700b7;

    public static int copyCoordinates = 0x7b0700b8;

    public static int copyDeviceCoordinates = 0x7b0700b9;

    public static int copyImage = 0x7b0700ba;

    public static int copyTitle = 0x7b0700bb;

    public static int copy_phone_button = 0x7b0700bc;

    public static int createGeofence = 0x7b0700bd;

    public static int createRoute = 0x7b0700be;

    public static int critical_value = 0x7b0700bf;

    public static int critical_value_desc = 0x7b0700c0;

    public static int critical_value_info = 0x7b0700c1;

    public static int critical_value_view = 0x7b0700c2;

    public static int crosshair = 0x7b0700c3;

    public static int currentIndicatorIcon = 0x7b0700c4;

    public static int currentIndicatorLayout = 0x7b0700c5;

    public static int currentIndicatorPointer = 0x7b0700c6;

    public static int currentIndicatorText = 0x7b0700c7;

    public static int currentPeriodic = 0x7b0700c8;

    public static int currentTariffLayout = 0x7b0700c9;

    public static int currentTariffTitle = 0x7b0700ca;

    public static int currentTemperature = 0x7b0700cb;

    public static int currentUnit = 0x7b0700cc;

    public static int currentVoltage = 0x7b0700cd;

    public static int customize = 0x7b0700ce;

    public static int dailyPaymentChip = 0x7b0700cf;

    public static int dailyPaymentText = 0x7b0700d0;

    public static int dataQualityTab = 0x7b0700d2;

    public static int date = 0x7b0700d3;

    public static int dateTimeView = 0x7b0700d4;

    public static int date_left = 0x7b0700d5;

    public static int date_right = 0x7b0700d6;

    public static int datetime_left = 0x7b0700d7;

    public static int datetime_right = 0x7b0700d8;

    public static int decrease = 0x7b0700d9;

    public static int desc = 0x7b0700da;

    public static int desc_disconnect = 0x7b0700db;

    public static int desc_move = 0x7b0700dc;

    public static int desc_move_alarm = 0x7b0700dd;

    public static int desc_open = 0x7b0700de;

    public static int desc_open_alarm = 0x7b0700df;

    public static int desc_temp = 0x7b0700e0;

    public static int desc_voltage = 0x7b0700e1;

    public static int description = 0x7b0700e2;

    public static int descriptionContainer = 0x7b0700e3;

    public static int device = 0x7b0700e4;

    public static int deviceCode = 0x7b0700e5;

    public static int deviceInfoLayout = 0x7b0700e6;

    public static int deviceName = 0x7b0700e7;

    public static int deviceNameEdit = 0x7b0700e8;

    public static int deviceNameLayout = 0x7b0700e9;

    public static int deviceOccupiedDesc = 0x7b0700ea;

    public static int deviceSettingsBannersLayout = 0x7b0700eb;

    public static int dialogMessage = 0x7b0700ec;

    public static int dialogTitle = 0x7b0700ed;

    public static int disclaimer = 0x7b0700ee;

    public static int distance = 0x7b0700ef;

    public static int distanceUnit = 0x7b0700f0;

    public static int divider = 0x7b0700f1;

    public static int domeView = 0x7b0700f2;

    public static int done = 0x7b0700f3;

    public static int download = 0x7b0700f4;

    public static int downloadProgress = 0x7b0700f5;

    public static int dragAndDropDescription = 0x7b0700f6;

    public static int dragIcon = 0x7b0700f7;

    public static int dragIconView = 0x7b0700f8;

    public static int dropArrow = 0x7b0700f9;

    public static int duration = 0x7b0700fa;

    public static int durationLayout = 0x7b0700fb;

    public static int durationTitle = 0x7b0700fc;

    public static int durationValue = 0x7b0700fd;

    public static int dvrTimerView = 0x7b0700fe;

    public static int dvrView = 0x7b0700ff;

    public static int editGeofenceColorFragment = 0x7b070100;

    public static int editGeofenceFragment = 0x7b070101;

    public static int editName = 0x7b070102;

    public static int editTelemetryFragment = 0x7b070103;

    public static int editTelemetryIcon = 0x7b070104;

    public static int editTelemetryLayout = 0x7b070105;

    public static int editTelemetryTitle = 0x7b070106;

    public static int edit_sim_number_action = 0x7b070107;

    public static int electricStatusesFragment = 0x7b070108;

    public static int embeddedGoogleMapBannersLayout = 0x7b070109;

    public static int embeddedMapLibreBannersLayout = 0x7b07010a;

    public static int emptyData = 0x7b07010b;

    public static int emptyPersonalInfo = 0x7b07010c;

    public static int enabled = 0x7b07010d;

    public static int engine = 0x7b07010e;

    public static int engineIcon = 0x7b07010f;

    public static int engineLockView = 0x7b070110;

    public static int engineStartDesc = 0x7b070111;

    public static int engineStartTitle = 0x7b070112;

    public static int engineTimerView = 0x7b070113;

    public static int engineTitle = 0x7b070114;

    public static int engineView = 0x7b070115;

    public static int errorCode = 0x7b070116;

    public static int errorDate = 0x7b070117;

    public static int errorDescription = 0x7b070118;

    public static int error_text = 0x7b070119;

    public static int eventHistoryLayout = 0x7b07011a;

    public static int events = 0x7b07011b;

    public static int eventsBottomSheet = 0x7b07011c;

    public static int extraInfoLayout = 0x7b07011d;

    public static int filter = 0x7b07011e;

    public static int filterBg = 0x7b07011f;

    public static int filter_container = 0x7b070120;

    public static int findCar = 0x7b070121;

    public static int findMe = 0x7b070122;

    public static int firstFloating = 0x7b070123;

    public static int firstProgressbar = 0x7b070124;

    public static int firstTimeView = 0x7b070125;

    public static int flow = 0x7b070126;

    public static int formLayout = 0x7b070128;

    public static int fuel_volume = 0x7b070129;

    public static int fuel_volume_edit = 0x7b07012a;

    public static int fullscreenGalleryFragment = 0x7b07012b;

    public static int fullscreenMapFragment = 0x7b07012c;

    public static int gainLabel = 0x7b07012d;

    public static int gainLayout = 0x7b07012e;

    public static int gainValue = 0x7b07012f;

    public static int galleryToolbar = 0x7b070130;

    public static int geofencesCountLimitHint = 0x7b070131;

    public static int geofencesFragment = 0x7b070132;

    public static int geofencesIcon = 0x7b070133;

    public static int geofencesLayout = 0x7b070134;

    public static int geofencesSwitch = 0x7b070135;

    public static int geofencesTitle = 0x7b070136;

    public static int geofences_count_hint = 0x7b070137;

    public static int googleBtn = 0x7b070138;

    public static int googleLayout = 0x7b070139;

    public static int googleMapBannersLayout = 0x7b07013a;

    public static int googleMapView = 0x7b07013b;

    public static int googleTitle = 0x7b07013c;

    public static int gradientLayer = 0x7b07013d;

    public static int groupLayout = 0x7b07013e;

    public static int groupsRecyclerView = 0x7b07013f;

    public static int guideline = 0x7b070140;

    public static int guideline1 = 0x7b070141;

    public static int guideline2 = 0x7b070142;

    public static int guideline3 = 0x7b070143;

    public static int guideline4 = 0x7b070144;

    public static int guideline5 = 0x7b070145;

    public static int guidelineLeft = 0x7b070146;

    public static int guidelineRight = 0x7b070147;

    public static int handView = 0x7b070148;

    public static int help_button = 0x7b070149;

    public static int help_button_icon = 0x7b07014a;

    public static int help_button_text = 0x7b07014b;

    public static int hiddenRecyclerView = 0x7b07014c;

    public static int hint = 0x7b07014d;

    public static int hintContainer = 0x7b07014e;

    public static int hintIcon = 0x7b07014f;

    public static int hintText = 0x7b070150;

    public static int hints = 0x7b070151;

    public static int historyBannersLayout = 0x7b070152;

    public static int historyDescription = 0x7b070153;

    public static int historyFilterRecyclerView = 0x7b070154;

    public static int historyFragment = 0x7b070155;

    public static int historyPlayerFragment = 0x7b070156;

    public static int historyTime = 0x7b070157;

    public static int history_bg = 0x7b070158;

    public static int holiday_image = 0x7b070159;

    public static int hoodLockView = 0x7b07015a;

    public static int horizontalControlBannersLayout = 0x7b07015b;

    public static int hybridBtn = 0x7b07015d;

    public static int hybridLayout = 0x7b07015e;

    public static int hybridTitle = 0x7b07015f;

    public static int icon = 0x7b070160;

    public static int iconContainer = 0x7b070161;

    public static int iconView = 0x7b070162;

    public static int icon_alarm_move = 0x7b070163;

    public static int icon_alarm_open = 0x7b070164;

    public static int icon_move = 0x7b070165;

    public static int icon_move_alarm = 0x7b070166;

    public static int icon_offline = 0x7b070167;

    public static int icon_open = 0x7b070168;

    public static int icon_open_alarm = 0x7b070169;

    public static int icon_temp = 0x7b07016a;

    public static int icon_voltage = 0x7b07016b;

    public static int image = 0x7b07016c;

    public static int imageView = 0x7b07016d;

    public static int imeiLayout = 0x7b07016e;

    public static int increase = 0x7b07016f;

    public static int indicator = 0x7b070170;

    public static int indicator1 = 0x7b070171;

    public static int indicator2 = 0x7b070172;

    public static int indicatorContent = 0x7b070173;

    public static int indicatorFrom = 0x7b070174;

    public static int indicatorFromImage = 0x7b070175;

    public static int indicatorFromValue = 0x7b070176;

    public static int indicatorImage = 0x7b070177;

    public static int indicatorTo = 0x7b070178;

    public static int indicatorToImage = 0x7b070179;

    public static int indicatorToValue = 0x7b07017a;

    public static int indicatorUnit = 0x7b07017b;

    public static int indicatorValue = 0x7b07017c;

    public static int indicators = 0x7b07017d;

    public static int indicatorsLayout = 0x7b07017e;

    public static int info = 0x7b07017f;

    public static int info1 = 0x7b070180;

    public static int info2 = 0x7b070181;

    public static int info3 = 0x7b070182;

    public static int infoImage = 0x7b070183;

    public static int infoImageView = 0x7b070184;

    public static int itemBtn = 0x7b070185;

    public static int itemTitle = 0x7b070186;

    public static int itemsContainer = 0x7b070187;

    public static int journeySectionTitle = 0x7b070188;

    public static int keyView = 0x7b070189;

    public static int lastEventDescription = 0x7b07018a;

    public static int lastEventLayout = 0x7b07018b;

    public static int lastEventTime = 0x7b07018c;

    public static int last_sync_text = 0x7b07018d;

    public static int layers = 0x7b07018e;

    public static int layersPicker = 0x7b07018f;

    public static int lbsInfoView = 0x7b070190;

    public static int leftAlarmSensorView = 0x7b070191;

    public static int limitIndicator = 0x7b070193;

    public static int limitText = 0x7b070194;

    public static int liveIndicator = 0x7b070195;

    public static int liveIndicatorText = 0x7b070196;

    public static int loadingResourcesTitle = 0x7b070197;

    public static int mainCarIndicationLayout = 0x7b070198;

    public static int mainScreen = 0x7b070199;

    public static int mainScreenIcon = 0x7b07019a;

    public static int mainScreenLayout = 0x7b07019b;

    public static int mainScreenSettingsFragment = 0x7b07019c;

    public static int mainScreenWidgetsTitle = 0x7b07019d;

    public static int manualDownload = 0x7b07019e;

    public static int map = 0x7b07019f;

    public static int mapButtons = 0x7b0701a0;

    public static int mapContainer = 0x7b0701a1;

    public static int mapHiddenLayout = 0x7b0701a2;

    public static int mapLayer = 0x7b0701a3;

    public static int mapLayerLayout = 0x7b0701a4;

    public static int mapLayout = 0x7b0701a5;

    public static int mapPreview = 0x7b0701a6;

    public static int mapSectionTitle = 0x7b0701a7;

    public static int mapSettingsFragment = 0x7b0701a8;

    public static int mapTitle = 0x7b0701a9;

    public static int mapType = 0x7b0701aa;

    public static int mapTypeLayout = 0x7b0701ab;

    public static int mapboxBannersLayout = 0x7b0701ac;

    public static int mapboxBtn = 0x7b0701ad;

    public static int mapboxLayout = 0x7b0701ae;

    public static int mapboxTitle = 0x7b0701af;

    public static int mapboxView = 0x7b0701b0;

    public static int mapsDisabledAttention = 0x7b0701b1;

    public static int mapsDisabledContainer = 0x7b0701b2;

    public static int mapsDisabledIcon = 0x7b0701b3;

    public static int mapsDisabledMessage = 0x7b0701b4;

    public static int markerImage = 0x7b0701b5;

    public static int measureUnitFragment = 0x7b0701b6;

    public static int measureUnitIcon = 0x7b0701b7;

    public static int measureUnitLayout = 0x7b0701b8;

    public static int measureUnitTitle = 0x7b0701b9;

    public static int message = 0x7b0701ba;

    public static int mileageLayout = 0x7b0701bb;

    public static int minus = 0x7b0701bc;

    public static int minutesPicker = 0x7b0701bd;

    public static int mirrors = 0x7b0701be;

    public static int moreActionFloating = 0x7b0701bf;

    public static int move_alarm_layout = 0x7b0701c0;

    public static int move_layout = 0x7b0701c1;

    public static int name = 0x7b0701c2;

    public static int nav_host = 0x7b0701c3;

    public static int nav_main_bottom = 0x7b0701c4;

    public static int neutralView = 0x7b0701c5;

    public static int nextButton = 0x7b0701c6;

    public static int noAuth = 0x7b0701c7;

    public static int noData = 0x7b0701c8;

    public static int noDataIcon = 0x7b0701c9;

    public static int noDataText = 0x7b0701ca;

    public static int noDevices = 0x7b0701cb;

    public static int noGeofencesLayout = 0x7b0701cc;

    public static int noObdErrorsMsg = 0x7b0701cd;

    public static int notEnoughData = 0x7b0701d0;

    public static int notification = 0x7b0701d1;

    public static int notificationTypeTitle = 0x7b0701d2;

    public static int notificationsFragment = 0x7b0701d3;

    public static int notificationsLayout = 0x7b0701d4;

    public static int obdErrorsFragment = 0x7b0701d5;

    public static int obdInfoMessage = 0x7b0701d6;

    public static int offlineLayout = 0x7b0701d7;

    public static int offlineReasonLayout = 0x7b0701d8;

    public static int offlineReasonView = 0x7b0701d9;

    public static int offline_layout = 0x7b0701da;

    public static int ok = 0x7b0701db;

    public static int one_sim_active_desc = 0x7b0701dc;

    public static int open_alarm_layout = 0x7b0701dd;

    public static int open_layout = 0x7b0701de;

    public static int operator_icon = 0x7b0701df;

    public static int optionSwitch = 0x7b0701e0;

    public static int overSpeed = 0x7b0701e1;

    public static int overSpeedLayout = 0x7b0701e2;

    public static int overSpeedPicker = 0x7b0701e3;

    public static int overSpeedTitle = 0x7b0701e4;

    public static int parking = 0x7b0701e5;

    public static int parkingHoursPicker = 0x7b0701e6;

    public static int parkingLayout = 0x7b0701e7;

    public static int parkingMinutesDivider = 0x7b0701e8;

    public static int parkingMinutesPicker = 0x7b0701e9;

    public static int parkingPayButton = 0x7b0701ea;

    public static int parkingPayTimerView = 0x7b0701eb;

    public static int parkingPayView = 0x7b0701ec;

    public static int parkingTitle = 0x7b0701ed;

    public static int parkingView = 0x7b0701ee;

    public static int parkingsIcon = 0x7b0701ef;

    public static int parkingsLayout = 0x7b0701f0;

    public static int parkingsSwitch = 0x7b0701f1;

    public static int parkingsTitle = 0x7b0701f2;

    public static int password = 0x7b0701f3;

    public static int patternLock = 0x7b0701f4;

    public static int payment_button = 0x7b0701f5;

    public static int percent = 0x7b0701f6;

    public static int period = 0x7b0701f7;

    public static int periodPickerLayout = 0x7b0701f8;

    public static int periodicAutostartIcon = 0x7b0701f9;

    public static int periodicFrom = 0x7b0701fa;

    public static int periodicLayout = 0x7b0701fb;

    public static int periodicSeekBar = 0x7b0701fc;

    public static int periodicSwitch = 0x7b0701fd;

    public static int periodicTo = 0x7b0701fe;

    public static int personalEmptyCount = 0x7b0701ff;

    public static int personalRatingData = 0x7b070200;

    public static int personalizationFragment = 0x7b070201;

    public static int phoneLocationDescr = 0x7b070202;

    public static int phoneLocationLayout = 0x7b070203;

    public static int phoneLocationSwitch = 0x7b070204;

    public static int phoneLocationTitle = 0x7b070205;

    public static int phone_number_text = 0x7b070206;

    public static int pin = 0x7b070207;

    public static int pinCodeEdit = 0x7b070208;

    public static int pinCodeInput = 0x7b070209;

    public static int plans_link = 0x7b07020a;

    public static int playerContainer = 0x7b07020b;

    public static int playerControls = 0x7b07020c;

    public static int playerInfo = 0x7b07020d;

    public static int playerView = 0x7b07020e;

    public static int plus = 0x7b07020f;

    public static int portIndicatorIcon = 0x7b070210;

    public static int portIndicatorLayout = 0x7b070211;

    public static int portIndicatorPointer = 0x7b070212;

    public static int preview = 0x7b070213;

    public static int previewVehicle = 0x7b070214;

    public static int price = 0x7b070215;

    public static int priceChip = 0x7b070216;

    public static int progress = 0x7b070217;

    public static int progressContainer = 0x7b070218;

    public static int progressEndBound = 0x7b070219;

    public static int progressbar = 0x7b07021a;

    public static int radioGroup = 0x7b07021b;

    public static int radiusLayout = 0x7b07021c;

    public static int radiusSeekBar = 0x7b07021d;

    public static int radiusText = 0x7b07021e;

    public static int rankBannersLayout = 0x7b07021f;

    public static int rankHelpInfoFragment = 0x7b070220;

    public static int ratingFragment = 0x7b070221;

    public static int ratingPlaceDescr = 0x7b070222;

    public static int recyclerContainer = 0x7b070223;

    public static int recyclerView = 0x7b070224;

    public static int reed = 0x7b070225;

    public static int reedEditFragment = 0x7b070226;

    public static int reedFragment = 0x7b070227;

    public static int reedInstructionFragment = 0x7b070228;

    public static int reedNameEdit = 0x7b070229;

    public static int reedNameInput = 0x7b07022a;

    public static int reed_num = 0x7b07022b;

    public static int reed_recycler = 0x7b07022c;

    public static int refresh_balance_action = 0x7b07022d;

    public static int regDevicesTitle = 0x7b07022e;

    public static int removeDevice = 0x7b07022f;

    public static int removeItem = 0x7b070230;

    public static int reset = 0x7b070231;

    public static int retryDownload = 0x7b070232;

    public static int rightAlarmSensorView = 0x7b070233;

    public static int routeToCar = 0x7b070234;

    public static int salon = 0x7b070235;

    public static int salonWrapper = 0x7b070236;

    public static int satelliteBtn = 0x7b070238;

    public static int satelliteLayout = 0x7b070239;

    public static int satelliteTitle = 0x7b07023a;

    public static int saveButton = 0x7b07023b;

    public static int schemeBtn = 0x7b07023c;

    public static int schemeLayout = 0x7b07023d;

    public static int schemeTitle = 0x7b07023e;

    public static int scoringCards = 0x7b07023f;

    public static int scoringDrivingQualityDate = 0x7b070240;

    public static int scoringDrivingQualityEmptyText = 0x7b070241;

    public static int scoringDrivingQualityPercent = 0x7b070242;

    public static int scoringDrivingQualityTab = 0x7b070243;

    public static int scoringDrivingQualityText = 0x7b070244;

    public static int scoringPercentBar = 0x7b070245;

    public static int scoringRatingOf = 0x7b070246;

    public static int scoringRatingPersonalCount = 0x7b070247;

    public static int scoringRatingText = 0x7b070248;

    public static int scoringRatingTotalCount = 0x7b070249;

    public static int scoringRiskAccelerationCount = 0x7b07024a;

    public static int scoringRiskBrakingCount = 0x7b07024b;

    public static int scoringRiskSpeedCount = 0x7b07024c;

    public static int scoringRiskTab = 0x7b07024d;

    public static int scoringRiskTabData = 0x7b07024e;

    public static int scoringRiskTabImages = 0x7b07024f;

    public static int scoringRiskText = 0x7b070250;

    public static int scoringRiskTurnCount = 0x7b070251;

    public static int scoring_cards = 0x7b070252;

    public static int scoring_not_enough_data = 0x7b070253;

    public static int scoring_rating_tab = 0x7b070254;

    public static int scoring_scrollView = 0x7b070255;

    public static int scrollView = 0x7b070256;

    public static int scroll_view = 0x7b070257;

    public static int scrollableUiDescription = 0x7b070258;

    public static int scrollableUiLayout = 0x7b070259;

    public static int scrollableUiSwitch = 0x7b07025a;

    public static int scrollableUiTitle = 0x7b07025b;

    public static int scrollingContainer = 0x7b07025c;

    public static int scrollingContent = 0x7b07025d;

    public static int seat1 = 0x7b07025e;

    public static int seat2 = 0x7b07025f;

    public static int secondFloating = 0x7b070260;

    public static int secondProgressbar = 0x7b070261;

    public static int secondTimeView = 0x7b070262;

    public static int select = 0x7b070263;

    public static int selectBtn = 0x7b070264;

    public static int selectVehicle = 0x7b070265;

    public static int selectedIcon = 0x7b070266;

    public static int selectedItemIcon = 0x7b070267;

    public static int selectorView1 = 0x7b070268;

    public static int selectorView2 = 0x7b070269;

    public static int selectorView3 = 0x7b07026a;

    public static int selectorView4 = 0x7b07026b;

    public static int sensorsFragment = 0x7b07026c;

    public static int settingsFragment = 0x7b07026d;

    public static int shadingOfflineLayer = 0x7b07026e;

    public static int share = 0x7b07026f;

    public static int shareImg = 0x7b070270;

    public static int shimmer = 0x7b070271;

    public static int shockHighView = 0x7b070272;

    public static int shockLowView = 0x7b070273;

    public static int shockSensFrom = 0x7b070274;

    public static int shockSensIcon = 0x7b070275;

    public static int shockSensLayout = 0x7b070276;

    public static int shockSensSeekBar = 0x7b070277;

    public static int shockSensTitle = 0x7b070278;

    public static int shockSensTo = 0x7b070279;

    public static int shockSensValue = 0x7b07027a;

    public static int showInOneRow = 0x7b07027b;

    public static int showInOneRowDescr = 0x7b07027c;

    public static int showInOneRowSwitch = 0x7b07027d;

    public static int showInOneRowTitle = 0x7b07027e;

    public static int showMapButton = 0x7b07027f;

    public static int showMapButtonIcon = 0x7b070280;

    public static int showMapButtonText = 0x7b070281;

    public static int showMapDescription = 0x7b070282;

    public static int showMapLayout = 0x7b070283;

    public static int showMapSwitch = 0x7b070284;

    public static int showMapTitle = 0x7b070285;

    public static int sideButtonsWrapper = 0x7b070286;

    public static int sideControls = 0x7b070287;

    public static int simFragment = 0x7b070288;

    public static int sim_active_status = 0x7b070289;

    public static int sim_cardview = 0x7b07028a;

    public static int sim_header = 0x7b07028b;

    public static int sim_layout = 0x7b07028c;

    public static int sim_list = 0x7b07028d;

    public static int sim_xml_settings_action = 0x7b07028e;

    public static int smartComfortFragment = 0x7b07028f;

    public static int smartComfortHelpFragment = 0x7b070290;

    public static int smartComfortOverlay = 0x7b070291;

    public static int smartComfortView = 0x7b070292;

    public static int sms = 0x7b070293;

    public static int snippetView = 0x7b070294;

    public static int speed = 0x7b070295;

    public static int speedAboveAvgTitle = 0x7b070296;

    public static int speedIcon = 0x7b070297;

    public static int speedInfo = 0x7b070298;

    public static int speedPicker = 0x7b070299;

    public static int speedSectionTitle = 0x7b07029a;

    public static int speedText = 0x7b07029b;

    public static int speedTime = 0x7b07029c;

    public static int speedView = 0x7b07029d;

    public static int starlineMapsLogo = 0x7b07029e;

    public static int status = 0x7b07029f;

    public static int status_layout = 0x7b0702a0;

    public static int statusesLayout = 0x7b0702a1;

    public static int stayHomeView = 0x7b0702a2;

    public static int steeringWheel = 0x7b0702a3;

    public static int step = 0x7b0702a4;

    public static int stopSignView = 0x7b0702a5;

    public static int sublist = 0x7b0702a6;

    public static int swipeToRefresh = 0x7b0702a7;

    public static int switchDescription = 0x7b0702a8;

    public static int tagView = 0x7b0702a9;

    public static int tariffDescription = 0x7b0702aa;

    public static int tariffEndDate = 0x7b0702ab;

    public static int tariffLayout = 0x7b0702ac;

    public static int tariffName = 0x7b0702ad;

    public static int tariffStartDate = 0x7b0702ae;

    public static int tariffs = 0x7b0702af;

    public static int telemetry = 0x7b0702b0;

    public static int telemetryContainer = 0x7b0702b1;

    public static int telemetryHiddenTitle = 0x7b0702b2;

    public static int telemetryVisibleLayout = 0x7b0702b3;

    public static int telemetryVisibleTitle = 0x7b0702b4;

    public static int temp = 0x7b0702b5;

    public static int tempContainer = 0x7b0702b6;

    public static int temp_layout = 0x7b0702b7;

    public static int temperatureFrom = 0x7b0702b8;

    public static int temperatureIcon = 0x7b0702b9;

    public static int temperatureLayout = 0x7b0702ba;

    public static int temperatureSeekBar = 0x7b0702bb;

    public static int temperatureSwitch = 0x7b0702bc;

    public static int temperatureTo = 0x7b0702bd;

    public static int temperatureView = 0x7b0702be;

    public static int tenMinutesBtn = 0x7b0702bf;

    public static int tenMinutesLayout = 0x7b0702c0;

    public static int text = 0x7b0702c2;

    public static int textView16 = 0x7b0702c3;

    public static int textView17 = 0x7b0702c4;

    public static int textView21 = 0x7b0702c5;

    public static int thirdFloating = 0x7b0702c6;

    public static int thirdProgressbar = 0x7b0702c7;

    public static int thirdTimeView = 0x7b0702c8;

    public static int thirtyMinutesBtn = 0x7b0702c9;

    public static int thirtyMinutesLayout = 0x7b0702ca;

    public static int tiltSensorFrom = 0x7b0702cb;

    public static int tiltSensorIcon = 0x7b0702cc;

    public static int tiltSensorLayout = 0x7b0702cd;

    public static int tiltSensorSeekBar = 0x7b0702ce;

    public static int tiltSensorTitle = 0x7b0702cf;

    public static int tiltSensorTo = 0x7b0702d0;

    public static int tiltSensorValue = 0x7b0702d1;

    public static int tiltView = 0x7b0702d2;

    public static int time = 0x7b0702d3;

    public static int timeToFullLabel = 0x7b0702d4;

    public static int timeToFullLayout = 0x7b0702d5;

    public static int timeToFullValue = 0x7b0702d6;

    public static int time_left = 0x7b0702d7;

    public static int time_right = 0x7b0702d8;

    public static int timerLayout = 0x7b0702d9;

    public static int title = 0x7b0702da;

    public static int titleEdit = 0x7b0702db;

    public static int titleInput = 0x7b0702dc;

    public static int titleView = 0x7b0702dd;

    public static int toggleSmartComfort = 0x7b0702de;

    public static int toolbar = 0x7b0702df;

    public static int tooltipDescription = 0x7b0702e0;

    public static int tooltipInfo = 0x7b0702e1;

    public static int trackBottomSheet = 0x7b0702e2;

    public static int trackColorLayout = 0x7b0702e3;

    public static int trackEvents = 0x7b0702e4;

    public static int trackInfo = 0x7b0702e5;

    public static int trackPicker = 0x7b0702e6;

    public static int trackPickerAnchorView = 0x7b0702e7;

    public static int trackPickerLayout = 0x7b0702e8;

    public static int trackPickerPeriod = 0x7b0702e9;

    public static int trackPickerProgress = 0x7b0702ea;

    public static int trackPickerSection = 0x7b0702eb;

    public static int track_arrow = 0x7b0702ec;

    public static int track_picker_content = 0x7b0702ed;

    public static int track_picker_empty = 0x7b0702ee;

    public static int track_picker_scroller = 0x7b0702ef;

    public static int track_picker_time = 0x7b0702f0;

    public static int track_picker_timeView1 = 0x7b0702f1;

    public static int track_picker_timeView2 = 0x7b0702f2;

    public static int track_picker_timeView3 = 0x7b0702f3;

    public static int track_sections = 0x7b0702f4;

    public static int trafficIcon = 0x7b0702f5;

    public static int trafficLayout = 0x7b0702f6;

    public static int trafficScoreLayout = 0x7b0702f7;

    public static int trafficScoreProgress = 0x7b0702f8;

    public static int trafficScoreText = 0x7b0702f9;

    public static int trafficSwitch = 0x7b0702fa;

    public static int trafficTitle = 0x7b0702fb;

    public static int turboBleDescription = 0x7b0702fc;

    public static int turboBleLayout = 0x7b0702fd;

    public static int turboBleSwitch = 0x7b0702fe;

    public static int turboBluetooth = 0x7b0702ff;

    public static int turnView = 0x7b070300;

    public static int twentyMinutesBtn = 0x7b070301;

    public static int twentyMinutesLayout = 0x7b070302;

    public static int type_photo = 0x7b070303;

    public static int type_video = 0x7b070304;

    public static int unitLayout = 0x7b070305;

    public static int unitTitle = 0x7b070306;

    public static int update_battery = 0x7b070307;

    public static int vScroll = 0x7b070308;

    public static int valetView = 0x7b070309;

    public static int vehiclesFragment = 0x7b07030a;

    public static int verticalControlBannersLayout = 0x7b07030b;

    public static int video = 0x7b07030c;

    public static int view = 0x7b07030d;

    public static int viewPager = 0x7b07030e;

    public static int viewPagerIndicator = 0x7b07030f;

    public static int visibleRecyclerView = 0x7b070310;

    public static int visionFragment = 0x7b070311;

    public static int visionFullScreenVideoFragment = 0x7b070312;

    public static int visionSettingsFragment = 0x7b070313;

    public static int voltageFrom = 0x7b070314;

    public static int voltageIcon = 0x7b070315;

    public static int voltageLayout = 0x7b070316;

    public static int voltageSeekBar = 0x7b070317;

    public static int voltageSwitch = 0x7b070318;

    public static int voltageTo = 0x7b070319;

    public static int voltage_layout = 0x7b07031a;

    public static int weakShockFrom = 0x7b07031b;

    public static int weakShockIcon = 0x7b07031c;

    public static int weakShockLayout = 0x7b07031d;

    public static int weakShockSeekBar = 0x7b07031e;

    public static int weakShockTitle = 0x7b07031f;

    public static int weakShockTo = 0x7b070320;

    public static int weakShockValue = 0x7b070321;

    public static int webastoTimerView = 0x7b070322;

    public static int webastoView = 0x7b070323;

    public static int widgetsContainer = 0x7b070325;

    public static int wrapper = 0x7b070327;

    public static int yandexBtn = 0x7b070328;

    public static int yandexLayout = 0x7b070329;

    public static int yandexLogo = 0x7b07032a;

    public static int yandexMapView = 0x7b07032b;

    public static int yandexTitle = 0x7b07032c;

    public static int yesBtn = 0x7b07032d;

    private id() { }
  }

  public static final class layout {
    public static int activity_device = 0x7b080000;

    public static int activity_manual_resources_download = 0x7b080001;

    public static int adapter_battery_item = 0x7b080002;

    public static int adapter_ble_device_item = 0x7b080003;

    public static int adapter_characteristics_item = 0x7b080004;

    public static int adapter_choice_item = 0x7b080005;

    public static int adapter_color_item = 0x7b080006;

    public static int adapter_command_item = 0x7b080007;

    public static int adapter_control_item = 0x7b080008;

    public static int adapter_control_loading_item = 0x7b080009;

    public static int adapter_control_notification_item = 0x7b08000a;

    public static int adapter_device_settings_default_item = 0x7b08000b;

    public static int adapter_device_settings_hint_item = 0x7b08000c;

    public static int adapter_device_settings_hints_item = 0x7b08000d;

    public static int adapter_device_settings_with_additional_info_item = 0x7b08000e;

    public static int adapter_device_settings_with_title_item = 0x7b08000f;

    public static int adapter_embedded_command_item = 0x7b080010;

    public static int adapter_geofence_item = 0x7b080011;

    public static int adapter_group_item = 0x7b080012;

    public static int adapter_history_filter_item = 0x7b080013;

    public static int adapter_history_item = 0x7b080014;

    public static int adapter_main_screen_widget_item = 0x7b080015;

    public static int adapter_notification_item = 0x7b080016;

    public static int adapter_obd_error_item = 0x7b080017;

    public static int adapter_page_indicator_item = 0x7b080018;

    public static int adapter_reed_alarm_item = 0x7b080019;

    public static int adapter_reed_item = 0x7b08001a;

    public static int adapter_sim_card_item = 0x7b08001b;

    public static int adapter_smart_comfort_help_item = 0x7b08001c;

    public static int adapter_smart_comfort_option_item = 0x7b08001d;

    public static int adapter_smart_comfort_option_modifier_item = 0x7b08001e;

    public static int adapter_subgroup_item = 0x7b08001f;

    public static int adapter_tariff_item = 0x7b080020;

    public static int adapter_telemetry_item = 0x7b080021;

    public static int adapter_telemetry_notification_item = 0x7b080022;

    public static int adapter_unit_item = 0x7b080023;

    public static int adapter_vision_camera_item = 0x7b080024;

    public static int adapter_vision_gallery_item = 0x7b080025;

    public static int adapter_vision_gallery_loading_item = 0x7b080026;

    public static int adapter_vision_gallery_small_item = 0x7b080027;

    public static int adapter_vision_gallery_small_loading_item = 0x7b080028;

    public static int catalog_characteristics_layout = 0x7b08002c;

    public static int catalog_groups_layout = 0x7b08002d;

    public static int device_marker = 0x7b08002e;

    public static int end_point_with_events_tooltip_layout = 0x7b08002f;

    public static int event_tooltip_layout = 0x7b080030;

    public static int fragment_auth_ways = 0x7b080031;

    public static int fragment_autostart = 0x7b080032;

    public static int fragment_battery_chart = 0x7b080033;

    public static int fragment_ble_connection = 0x7b080034;

    public static int fragment_ble_settings = 0x7b080035;

    public static int fragment_car_indication = 0x7b080036;

    public static int fragment_car_indication_telemetry = 0x7b080037;

    public static int fragment_catalog = 0x7b080038;

    public static int fragment_commands = 0x7b080039;

    public static int fragment_control = 0x7b08003a;

    public static int fragment_control_buttons = 0x7b08003b;

    public static int fragment_control_horizontal = 0x7b08003c;

    public static int fragment_control_vertical = 0x7b08003d;

    public static int fragment_device_settings = 0x7b08003e;

    public static int fragment_dialog_autostart_duration = 0x7b08003f;

    public static int fragment_dialog_battery = 0x7b080040;

    public static int fragment_dialog_ble_device_activated_offline = 0x7b080041;

    public static int fragment_dialog_ble_device_search = 0x7b080042;

    public static int fragment_dialog_ble_disclaimer = 0x7b080043;

    public static int fragment_dialog_ble_v5 = 0x7b080044;

    public static int fragment_dialog_car_stop = 0x7b080045;

    public static int fragment_dialog_device_location = 0x7b080046;

    public static int fragment_dialog_edit_fuel_settings = 0x7b080047;

    public static int fragment_dialog_engine_start_minutes = 0x7b080048;

    public static int fragment_dialog_history_info = 0x7b080049;

    public static int fragment_dialog_layers_picker = 0x7b08004a;

    public static int fragment_dialog_map_layer = 0x7b08004b;

    public static int fragment_dialog_map_type = 0x7b08004c;

    public static int fragment_dialog_occupied = 0x7b08004d;

    public static int fragment_dialog_overspeed = 0x7b08004e;

    public static int fragment_dialog_parking = 0x7b08004f;

    public static int fragment_dialog_reset_fuel_settings = 0x7b080050;

    public static int fragment_dialog_speed_above_avg = 0x7b080051;

    public static int fragment_dialog_tag_disconnected_help = 0x7b080052;

    public static int fragment_dialog_tag_update_data_extra_info = 0x7b080053;

    public static int fragment_dialog_tooltip = 0x7b080054;

    public static int fragment_dialog_tooltip_action = 0x7b080055;

    public static int fragment_dialog_unit = 0x7b080056;

    public static int fragment_disable_hijack = 0x7b080057;

    public static int fragment_edit_geofence = 0x7b080058;

    public static int fragment_edit_geofence_color = 0x7b080059;

    public static int fragment_edit_telemetry = 0x7b08005a;

    public static int fragment_electric_statuses = 0x7b08005b;

    public static int fragment_embedded_commands = 0x7b08005c;

    public static int fragment_embedded_electric_statuses = 0x7b08005d;

    public static int fragment_embedded_google_map = 0x7b08005e;

    public static int fragment_embedded_holiday = 0x7b08005f;

    public static int fragment_embedded_map = 0x7b080060;

    public static int fragment_embedded_maplibre = 0x7b080061;

    public static int fragment_embedded_smart_comfort = 0x7b080062;

    public static int fragment_fullscreen_map = 0x7b080063;

    public static int fragment_geofences = 0x7b080064;

    public static int fragment_google_map = 0x7b080065;

    public static int fragment_history = 0x7b080066;

    public static int fragment_history_player = 0x7b080067;

    public static int fragment_main_screen_settings = 0x7b080068;

    public static int fragment_map_settings = 0x7b080069;

    public static int fragment_mapbox = 0x7b08006a;

    public static int fragment_measure_unit = 0x7b08006b;

    public static int fragment_notifications = 0x7b08006c;

    public static int fragment_obd_errors = 0x7b08006d;

    public static int fragment_personalization = 0x7b08006e;

    public static int fragment_rank = 0x7b08006f;

    public static int fragment_rank_history = 0x7b080070;

    public static int fragment_rank_info = 0x7b080071;

    public static int fragment_rank_quality = 0x7b080072;

    public static int fragment_reed = 0x7b080073;

    public static int fragment_reed_edit = 0x7b080074;

    public static int fragment_reed_instruction = 0x7b080075;

    public static int fragment_sensors = 0x7b080076;

    public static int fragment_sim_cards = 0x7b080077;

    public static int fragment_smart_comfort = 0x7b080078;

    public static int fragment_smart_comfort_help = 0x7b080079;

    public static int fragment_vision = 0x7b08007a;

    public static int fragment_vision_fullscreen_gallery = 0x7b08007b;

    public static int fragment_vision_fullscreen_loading = 0x7b08007c;

    public static int fragment_vision_fullscreen_photo = 0x7b08007d;

    public static int fragment_vision_fullscreen_video = 0x7b08007e;

    public static int fragment_vision_settings = 0x7b08007f;

    public static int fragment_yandex_map = 0x7b080080;

    public static int info_window_layout = 0x7b080081;

    public static int layout_event_history = 0x7b080082;

    public static int layout_fullscreen_map_buttons = 0x7b080083;

    public static int layout_gps_restored = 0x7b080084;

    public static int layout_in_parking_pay_zone = 0x7b080085;

    public static int layout_lbs_info = 0x7b080086;

    public static int layout_offline_reason = 0x7b080087;

    public static int layout_offline_reason_secondary = 0x7b080088;

    public static int maps_disabled_message = 0x7b080089;

    public static int marker = 0x7b08008a;

    public static int parking_point_tooltip = 0x7b08008b;

    public static int parking_point_with_events_tooltip_layout = 0x7b08008c;

    public static int period_picker = 0x7b08008d;

    public static int speed_tooltip_layout = 0x7b08008e;

    public static int start_point_with_events_tooltip_layout = 0x7b08008f;

    public static int stop_point_tooltip = 0x7b080090;

    public static int track_picker = 0x7b080091;

    public static int track_picker_period = 0x7b080092;

    public static int track_picker_section = 0x7b080093;

    public static int yandex_map_info_window = 0x7b080094;

    public static int yandex_map_marker = 0x7b080095;

    public static int yandex_map_track_arrow = 0x7b080096;

    private layout() { }
  }

  public static final class menu {
    public static int battery_chart_menu = 0x7b090000;

    public static int bottom_navigation_menu = 0x7b090001;

    public static int configuration_menu = 0x7b090002;

    public static int control_menu = 0x7b090003;

    public static int edit_done_menu = 0x7b090004;

    public static int edit_geofence_menu = 0x7b090005;

    public static int main_screen_settings_menu = 0x7b090006;

    public static int notifications_menu = 0x7b090007;

    public static int obd_menu = 0x7b090008;

    public static int period_menu = 0x7b090009;

    public static int rank_history_menu = 0x7b09000a;

    public static int rank_quality_menu = 0x7b09000b;

    public static int reed_edit_menu = 0x7b09000c;

    public static int reed_menu = 0x7b09000d;

    public static int sim_menu = 0x7b09000e;

    public static int smart_comfort_menu = 0x7b09000f;

    public static int vision_gallery_menu = 0x7b090010;

    public static int vision_menu = 0x7b090011;

    public static int vision_shared_gallery_menu = 0x7b090012;

    private menu() { }
  }

  public static final class navigation {
    public static int nav_bottom = 0x7b0a0000;

    private navigation() { }
  }

  public static final class raw {
    public static int google_map_style_dark = 0x7b0b0000;

    private raw() { }
  }

  public static final class string {
    public static int above_average_speed = 0x7b0c0000;

    public static int above_average_speed_title = 0x7b0c0001;

    public static int accept_permission = 0x7b0c0002;

    public static int access_control = 0x7b0c0003;

    public static int accidental_pressing_title = 0x7b0c0004;

    public static int activate = 0x7b0c0005;

    public static int activated = 0x7b0c0006;

    public static int activated_device_may_work_incorrectly_desc = 0x7b0c0007;

    public static int activated_device_may_work_incorrectly_title = 0x7b0c0008;

    public static int active_tariff_title = 0x7b0c0009;

    public static int alarm_move_tooltip = 0x7b0c000a;

    public static int alarm_sensor_tooltip = 0x7b0c000b;

    public static int alarm_tilt_tooltip = 0x7b0c000c;

    public static int alarm_tooltip = 0x7b0c000d;

    public static int alarm_tooltip_run_at = 0x7b0c000e;

    public static int alarm_tooltip_subtitle = 0x7b0c000f;

    public static int alarm_tooltip_title = 0x7b0c0010;

    public static int ampers = 0x7b0c0011;

    public static int antihijack_setting_title = 0x7b0c0012;

    public static int antihijack_tooltip = 0x7b0c0013;

    public static int antihijack_tooltip_description = 0x7b0c0014;

    public static int antihijack_tooltip_title = 0x7b0c0015;

    public static int approximate_location = 0x7b0c0016;

    public static int auth_descr = 0x7b0c0017;

    public static int auth_title = 0x7b0c0018;

    public static int authorization = 0x7b0c0019;

    public static int autostart_app = 0x7b0c001a;

    public static int autostart_by_alarm = 0x7b0c001b;

    public static int autostart_descr = 0x7b0c001c;

    public static int autostart_title = 0x7b0c001d;

    public static int autostart_type_title = 0x7b0c001e;

    public static int balance_error_info = 0x7b0c001f;

    public static int balance_interval_info = 0x7b0c0020;

    public static int balance_option_expiration_soon = 0x7b0c0021;

    public static int balance_update_info = 0x7b0c0022;

    public static int battery_consumption = 0x7b0c0023;

    public static int battery_health_label = 0x7b0c0024;

    public static int battery_temperature_error_info = 0x7b0c0025;

    public static int battery_temperature_interval_info = 0x7b0c0026;

    public static int battery_temperature_update_info = 0x7b0c0027;

    public static int battery_tooltip = 0x7b0c0028;

    public static int battery_tooltip_run_at = 0x7b0c0029;

    public static int battery_tooltip_subtitle = 0x7b0c002a;

    public static int battery_tooltip_title = 0x7b0c002b;

    public static int ble_auto_connect_step = 0x7b0c002c;

    public static int ble_connection = 0x7b0c002d;

    public static int ble_device_activated_offline_message = 0x7b0c002e;

    public static int ble_device_activated_offline_title = 0x7b0c002f;

    public static int ble_device_cannot_get_manufacturer_desc = 0x7b0c0030;

    public static int ble_device_found = 0x7b0c0031;

    public static int ble_device_offline_desc = 0x7b0c0032;

    public static int ble_device_search_desc = 0x7b0c0033;

    public static int ble_device_search_title = 0x7b0c0034;

    public static int ble_disclaimer = 0x7b0c0035;

    public static int ble_settings_description = 0x7b0c0036;

    public static int ble_settings_hint = 0x7b0c0037;

    public static int ble_settings_toolbar_title = 0x7b0c0038;

    public static int ble_smart_connection = 0x7b0c0039;

    public static int ble_smart_connection_msg = 0x7b0c003a;

    public static int ble_status_tooltip = 0x7b0c003b;

    public static int ble_title = 0x7b0c003c;

    public static int ble_unpaired_status_cancel_button = 0x7b0c003d;

    public static int ble_unpaired_status_ok_button = 0x7b0c003e;

    public static int ble_unpaired_status_text = 0x7b0c003f;

    public static int ble_unpaired_status_title = 0x7b0c0040;

    public static int branded_centre = 0x7b0c0041;

    public static int branded_centre_descr = 0x7b0c0042;

    public static int by_battery = 0x7b0c0043;

    public static int by_temperature = 0x7b0c0044;

    public static int can_info_description = 0x7b0c0045;

    public static int can_info_title = 0x7b0c0046;

    public static int can_toolbar_title = 0x7b0c0047;

    public static int cancel = 0x7b0c0048;

    public static int cannot_enable_bluetooth = 0x7b0c0049;

    public static int car_configuration_title = 0x7b0c004a;

    public static int car_info_route_item = 0x7b0c004b;

    public static int car_stop = 0x7b0c004c;

    public static int car_stop_title = 0x7b0c004d;

    public static int charging = 0x7b0c004e;

    public static int chart_autostart_value_desc = 0x7b0c004f;

    public static int chart_battery = 0x7b0c0050;

    public static int chart_battery_title = 0x7b0c0051;

    public static int chart_critical_value_desc = 0x7b0c0052;

    public static int chart_data_outdated_text = 0x7b0c0053;

    public static int chart_empty_data_text = 0x7b0c0054;

    public static int chart_voltage = 0x7b0c0055;

    public static int clock_tooltip = 0x7b0c0056;

    public static int clock_tooltip_run_at = 0x7b0c0057;

    public static int clock_tooltip_subtitle = 0x7b0c0058;

    public static int clock_tooltip_title = 0x7b0c0059;

    public static int cmd_added_to_queue = 0x7b0c005a;

    public static int cmd_button_click_hint = 0x7b0c005b;

    public static int cmd_order_saved = 0x7b0c005c;

    public static int command_could_not_be_executed = 0x7b0c005d;

    public static int command_not_editable = 0x7b0c005e;

    public static int commands_main = 0x7b0c005f;

    public static int commands_others = 0x7b0c0060;

    public static int configuration_title = 0x7b0c0061;

    public static int connect_tariff_error_message = 0x7b0c0062;

    public static int convert_mileage = 0x7b0c0063;

    public static int converter_descr = 0x7b0c0064;

    public static int copied_to_clipboard = 0x7b0c0065;

    public static int copy_coordinates = 0x7b0c0066;

    public static int copy_to_clipboard_failure = 0x7b0c0067;

    public static int current_periodic = 0x7b0c0068;

    public static int current_temperature = 0x7b0c0069;

    public static int current_voltage = 0x7b0c006a;

    public static int customize_main_screen = 0x7b0c006b;

    public static int daily_payment_rub = 0x7b0c006c;

    public static int dark_theme = 0x7b0c006d;

    public static int delete = 0x7b0c006e;

    public static int delete_device = 0x7b0c006f;

    public static int description_is_unavailable = 0x7b0c0070;

    public static int device_info_name = 0x7b0c0071;

    public static int device_location_title = 0x7b0c0072;

    public static int device_manufacturer_not_starline = 0x7b0c0073;

    public static int device_occupied = 0x7b0c0074;

    public static int device_occupied_desc = 0x7b0c0075;

    public static int device_search = 0x7b0c0076;

    public static int device_toolbar_title = 0x7b0c0077;

    public static int device_unavailable = 0x7b0c0078;

    public static int device_unavailable_msg = 0x7b0c0079;

    public static int diagnostic_title = 0x7b0c007a;

    public static int dialog_battery_title = 0x7b0c007b;

    public static int dialog_settings = 0x7b0c007c;

    public static int disable_hijack = 0x7b0c007d;

    public static int disable_hijack_description = 0x7b0c007e;

    public static int disconnect = 0x7b0c007f;

    public static int discount_button_text = 0x7b0c0080;

    public static int discount_mts_title = 0x7b0c0081;

    public static int dome_tooltip = 0x7b0c0082;

    public static int done = 0x7b0c0083;

    public static int download = 0x7b0c0084;

    public static int download_started = 0x7b0c0085;

    public static int driving_style = 0x7b0c0086;

    public static int duration = 0x7b0c0087;

    public static int duration_value = 0x7b0c0088;

    public static int dvr_tooltip = 0x7b0c0089;

    public static int edit_fuel_settings_completed = 0x7b0c008a;

    public static int edit_fuel_settings_target_liters_message = 0x7b0c008b;

    public static int edit_fuel_settings_target_percent_message = 0x7b0c008c;

    public static int edit_geofence_first_step = 0x7b0c008d;

    public static int edit_geofence_second_step = 0x7b0c008e;

    public static int edit_restricted = 0x7b0c008f;

    public static int edit_sim_number_action = 0x7b0c0090;

    public static int edit_telemetry_title = 0x7b0c0091;

    public static int electric_car_title = 0x7b0c0092;

    public static int emergency_code_read_error = 0x7b0c0093;

    public static int emergency_code_saved_message = 0x7b0c0094;

    public static int emergency_code_write_error = 0x7b0c0095;

    public static int empty_obd_description = 0x7b0c0096;

    public static int empty_obd_error_list = 0x7b0c0097;

    public static int engine_lock_tooltip = 0x7b0c0098;

    public static int engine_not_running = 0x7b0c0099;

    public static int engine_start_title = 0x7b0c009a;

    public static int engine_timer_tooltip = 0x7b0c009b;

    public static int engine_timer_without_prolong_tooltip = 0x7b0c009c;

    public static int engine_title = 0x7b0c009d;

    public static int enter_pin_code_hint = 0x7b0c009e;

    public static int error_last_event_load_msg = 0x7b0c009f;

    public static int error_load_data_msg = 0x7b0c00a0;

    public static int error_refresh_data_msg = 0x7b0c00a1;

    public static int error_title_empty = 0x7b0c00a2;

    public static int error_title_too_long = 0x7b0c00a3;

    public static int events_on_track_title = 0x7b0c00a4;

    public static int every_10_hours = 0x7b0c00a5;

    public static int every_12_hours = 0x7b0c00a6;

    public static int every_13_hours = 0x7b0c00a7;

    public static int every_14_hours = 0x7b0c00a8;

    public static int every_16_hours = 0x7b0c00a9;

    public static int every_18_hours = 0x7b0c00aa;

    public static int every_20_hours = 0x7b0c00ab;

    public static int every_22_hours = 0x7b0c00ac;

    public static int every_24_hours = 0x7b0c00ad;

    public static int every_2_hours = 0x7b0c00ae;

    public static int every_4_hours = 0x7b0c00af;

    public static int every_6_hours = 0x7b0c00b0;

    public static int every_8_hours = 0x7b0c00b1;

    public static int execute_command = 0x7b0c00b2;

    public static int failed_to_delete_geofence = 0x7b0c00b3;

    public static int failed_to_save_geofence = 0x7b0c00b4;

    public static int fingerprint = 0x7b0c00b5;

    public static int follow_app_theme = 0x7b0c00b6;

    public static int friday_short = 0x7b0c00b7;

    public static int from_x_min = 0x7b0c00b8;

    public static int from_x_unit = 0x7b0c00b9;

    public static int fuel_date = 0x7b0c00ba;

    public static int fuel_settings_title = 0x7b0c00bb;

    public static int fuel_unit_liters = 0x7b0c00bc;

    public static int fuel_unit_percent = 0x7b0c00bd;

    public static int fuel_units_title = 0x7b0c00be;

    public static int fuel_value = 0x7b0c00bf;

    public static int fuel_volume_desc = 0x7b0c00c0;

    public static int fuel_volume_too_high_error = 0x7b0c00c1;

    public static int gain_label = 0x7b0c00c2;

    public static int general_info = 0x7b0c00c3;

    public static int geofence = 0x7b0c00c4;

    public static int geofence_create = 0x7b0c00c5;

    public static int geofence_deletion_message = 0x7b0c00c6;

    public static int geofence_deletion_title = 0x7b0c00c7;

    public static int geofence_description_hint = 0x7b0c00c8;

    public static int geofence_not_found = 0x7b0c00c9;

    public static int geofence_radius_label = 0x7b0c00ca;

    public static int geofence_save = 0x7b0c00cb;

    public static int geofence_title_hint = 0x7b0c00cc;

    public static int geofences = 0x7b0c00cd;

    public static int geofences_count = 0x7b0c00ce;

    public static int geofences_count_limit_hint = 0x7b0c00cf;

    public static int geofences_hint = 0x7b0c00d0;

    public static int geofences_limit_reached = 0x7b0c00d1;

    public static int google = 0x7b0c00d2;

    public static int gps = 0x7b0c00d3;

    public static int gps_restored = 0x7b0c00d4;

    public static int gsm = 0x7b0c00d5;

    public static int handsFree_tooltip = 0x7b0c00d6;

    public static int handsFree_tooltip_description = 0x7b0c00d7;

    public static int handsFree_tooltip_title = 0x7b0c00d8;

    public static int help_info_bad_percent = 0x7b0c00d9;

    public static int help_info_bad_prbar = 0x7b0c00da;

    public static int help_info_bad_risk_acceleration = 0x7b0c00db;

    public static int help_info_bad_risk_braking = 0x7b0c00dc;

    public static int help_info_bad_risk_speed = 0x7b0c00dd;

    public static int help_info_bad_risk_text = 0x7b0c00de;

    public static int help_info_bad_risk_title = 0x7b0c00df;

    public static int help_info_bad_risk_turn = 0x7b0c00e0;

    public static int help_info_driving_text = 0x7b0c00e1;

    public static int help_info_driving_title = 0x7b0c00e2;

    public static int help_info_good_percent = 0x7b0c00e3;

    public static int help_info_good_prbar = 0x7b0c00e4;

    public static int help_info_normal_percent = 0x7b0c00e5;

    public static int help_info_normal_prbar = 0x7b0c00e6;

    public static int help_info_rating_bad = 0x7b0c00e7;

    public static int help_info_rating_normal = 0x7b0c00e8;

    public static int help_info_rating_share_btn = 0x7b0c00e9;

    public static int help_info_rating_text = 0x7b0c00ea;

    public static int help_info_rating_title = 0x7b0c00eb;

    public static int help_info_rating_top = 0x7b0c00ec;

    public static int help_info_statistics = 0x7b0c00ed;

    public static int help_info_statistics_title = 0x7b0c00ee;

    public static int hide = 0x7b0c00ef;

    public static int high = 0x7b0c00f0;

    public static int hijack_mode = 0x7b0c00f1;

    public static int hijack_requires_engine_running_desc = 0x7b0c00f2;

    public static int hijack_warning = 0x7b0c00f3;

    public static int hijack_warning_off_restricted = 0x7b0c00f4;

    public static int history = 0x7b0c00f5;

    public static int history_event_dot_divider = 0x7b0c00f6;

    public static int history_event_source = 0x7b0c00f7;

    public static int history_info_parking_pay_auto_extend_error = 0x7b0c00f8;

    public static int history_info_parking_pay_availability = 0x7b0c00f9;

    public static int history_info_parking_pay_check_parking_finish = 0x7b0c00fa;

    public static int history_info_parking_pay_manual_extend = 0x7b0c00fb;

    public static int history_info_parking_pay_manual_finish = 0x7b0c00fc;

    public static int history_info_parking_pay_session_info = 0x7b0c00fd;

    public static int hood_lock_tooltip = 0x7b0c00fe;

    public static int hours = 0x7b0c00ff;

    public static int hybrid = 0x7b0c0100;

    public static int icon_resources_loading_desc = 0x7b0c0101;

    public static int imei = 0x7b0c0102;

    public static int indicator_extend_parking = 0x7b0c0103;

    public static int indicator_gps = 0x7b0c0104;

    public static int indicator_gsm = 0x7b0c0105;

    public static int indicator_start_parking = 0x7b0c0106;

    public static int infinite = 0x7b0c0107;

    public static int info_exception_title = 0x7b0c0108;

    public static int informing_m_phone_access_hint_description = 0x7b0c0109;

    public static int journey_section_title = 0x7b0c010a;

    public static int keep_connection = 0x7b0c010b;

    public static int key_tooltip = 0x7b0c010c;

    public static int kilowatts = 0x7b0c010d;

    public static int km_per_hour = 0x7b0c010e;

    public static int km_unit = 0x7b0c010f;

    public static int kwth = 0x7b0c0110;

    public static int last_connection_date_time = 0x7b0c0111;

    public static int last_motorhours_reset_text = 0x7b0c0112;

    public static int launch = 0x7b0c0113;

    public static int layers_on_map = 0x7b0c0114;

    public static int lbs_info = 0x7b0c0115;

    public static int lbs_info_message = 0x7b0c0116;

    public static int light_theme = 0x7b0c0117;

    public static int limit_label = 0x7b0c0118;

    public static int limit_label_kwth = 0x7b0c0119;

    public static int limit_label_percent = 0x7b0c011a;

    public static int liters = 0x7b0c011b;

    public static int low = 0x7b0c011c;

    public static int main_screen_settings_drag_and_drop_desc = 0x7b0c011d;

    public static int main_screen_settings_switch_desc = 0x7b0c011e;

    public static int main_screen_title = 0x7b0c011f;

    public static int main_screen_widget_commands_title = 0x7b0c0120;

    public static int main_screen_widget_electric_statuses_title = 0x7b0c0121;

    public static int main_screen_widget_holiday_title = 0x7b0c0122;

    public static int main_screen_widget_map_title = 0x7b0c0123;

    public static int main_screen_widget_smart_comfort_title = 0x7b0c0124;

    public static int main_screen_widgets_title = 0x7b0c0125;

    public static int make_payment = 0x7b0c0126;

    public static int make_payment_button_text = 0x7b0c0127;

    public static int map = 0x7b0c0128;

    public static int map_and_track_settings = 0x7b0c0129;

    public static int map_type = 0x7b0c012a;

    public static int maps = 0x7b0c012b;

    public static int maps_disabled_attention = 0x7b0c012c;

    public static int market_button = 0x7b0c012d;

    public static int maximum = 0x7b0c012e;

    public static int measure_unit_title = 0x7b0c012f;

    public static int middle = 0x7b0c0130;

    public static int mileage_date = 0x7b0c0131;

    public static int mileage_value = 0x7b0c0132;

    public static int miles_precision = 0x7b0c0133;

    public static int minimum = 0x7b0c0134;

    public static int minutes = 0x7b0c0135;

    public static int ml_per_hour = 0x7b0c0136;

    public static int ml_unit = 0x7b0c0137;

    public static int monday_short = 0x7b0c0138;

    public static int more_detailed = 0x7b0c0139;

    public static int motorhours_reset_desc = 0x7b0c013a;

    public static int motorhours_reset_title = 0x7b0c013b;

    public static int my_tariff_title = 0x7b0c013c;

    public static int nav_menu_control = 0x7b0c013d;

    public static int nav_menu_history = 0x7b0c013e;

    public static int nav_menu_map = 0x7b0c013f;

    public static int nav_menu_rating = 0x7b0c0140;

    public static int nav_menu_settings = 0x7b0c0141;

    public static int nav_menu_sim = 0x7b0c0142;

    public static int nav_menu_theme = 0x7b0c0143;

    public static int nav_menu_vision = 0x7b0c0144;

    public static int navigator_chooser_title = 0x7b0c0145;

    public static int neutral_tooltip = 0x7b0c0146;

    public static int neutral_tooltip_description = 0x7b0c0147;

    public static int neutral_tooltip_title = 0x7b0c0148;

    public static int never_show_again_title = 0x7b0c0149;

    public static int new_ble_device_found_desc = 0x7b0c014a;

    public static int new_geofence = 0x7b0c014b;

    public static int no_auth = 0x7b0c014c;

    public static int no_ble_device_found = 0x7b0c014d;

    public static int no_connection_title = 0x7b0c014e;

    public static int no_data = 0x7b0c014f;

    public static int no_devices = 0x7b0c0150;

    public static int no_geofences = 0x7b0c0151;

    public static int no_internet_connection_status = 0x7b0c0152;

    public static int no_name = 0x7b0c0153;

    public static int no_whitespace_hours = 0x7b0c0154;

    public static int no_whitespace_minutes = 0x7b0c0155;

    public static int no_whitespace_percent = 0x7b0c0156;

    public static int none_status_description = 0x7b0c0157;

    public static int none_status_tooltip = 0x7b0c0158;

    public static int not_defined = 0x7b0c0159;

    public static int notifications_title = 0x7b0c015a;

    public static int notifications_type = 0x7b0c015b;

    public static int obd_device_offline_error = 0x7b0c015c;

    public static int obd_errors = 0x7b0c015d;

    public static int obd_errors_date = 0x7b0c015e;

    public static int obd_errors_description = 0x7b0c015f;

    public static int obd_errors_updated = 0x7b0c0160;

    public static int obd_errors_value = 0x7b0c0161;

    public static int obd_info_msg = 0x7b0c0162;

    public static int occupied = 0x7b0c0163;

    public static int off = 0x7b0c0164;

    public static int offline_by_device_status = 0x7b0c0165;

    public static int offline_by_device_status_tooltip = 0x7b0c0166;

    public static int offline_by_server_status = 0x7b0c0167;

    public static int offline_by_server_status_tooltip = 0x7b0c0168;

    public static int offline_msg = 0x7b0c0169;

    public static int ok = 0x7b0c016a;

    public static int online_status_tooltip = 0x7b0c016b;

    public static int osm = 0x7b0c016c;

    public static int overspeed = 0x7b0c016d;

    public static int overspeed_title = 0x7b0c016e;

    public static int parking = 0x7b0c016f;

    public static int parking_duration_hours = 0x7b0c0170;

    public static int parking_duration_hours_only = 0x7b0c0171;

    public static int parking_duration_min = 0x7b0c0172;

    public static int parking_end_point = 0x7b0c0173;

    public static int parking_pay_action_continue = 0x7b0c0174;

    public static int parking_pay_indication_disable_desc = 0x7b0c0175;

    public static int parking_pay_indication_disable_title = 0x7b0c0176;

    public static int parking_pay_indication_enable_desc = 0x7b0c0177;

    public static int parking_pay_indication_enable_title = 0x7b0c0178;

    public static int parking_pay_title = 0x7b0c0179;

    public static int parking_pay_tooltip = 0x7b0c017a;

    public static int parking_pay_zone = 0x7b0c017b;

    public static int parking_pay_zone_paid_until = 0x7b0c017c;

    public static int parking_pay_zone_pay = 0x7b0c017d;

    public static int parking_pay_zone_prolong = 0x7b0c017e;

    public static int parking_period = 0x7b0c017f;

    public static int parking_start_point = 0x7b0c0180;

    public static int parking_time = 0x7b0c0181;

    public static int parking_time_title = 0x7b0c0182;

    public static int parking_title = 0x7b0c0183;

    public static int parking_tooltip = 0x7b0c0184;

    public static int parkings = 0x7b0c0185;

    public static int password = 0x7b0c0186;

    public static int patternlock = 0x7b0c0187;

    public static int percent = 0x7b0c0188;

    public static int period = 0x7b0c0189;

    public static int period_all_time = 0x7b0c018a;

    public static int period_day = 0x7b0c018b;

    public static int period_from = 0x7b0c018c;

    public static int period_month = 0x7b0c018d;

    public static int period_name = 0x7b0c018e;

    public static int period_period = 0x7b0c018f;

    public static int period_to = 0x7b0c0190;

    public static int period_week = 0x7b0c0191;

    public static int periodic_autostart = 0x7b0c0192;

    public static int permission_ble_denied = 0x7b0c0193;

    public static int permission_ble_never_ask_again = 0x7b0c0194;

    public static int permission_location_denied = 0x7b0c0195;

    public static int permission_location_never_ask_again = 0x7b0c0196;

    public static int permission_location_rationale = 0x7b0c0197;

    public static int permission_location_rationale_ble = 0x7b0c0198;

    public static int personalization = 0x7b0c0199;

    public static int phone_location_descr = 0x7b0c019a;

    public static int phone_location_title = 0x7b0c019b;

    public static int photo = 0x7b0c019c;

    public static int pin = 0x7b0c019d;

    public static int position_in_rating = 0x7b0c019e;

    public static int precision = 0x7b0c019f;

    public static int price_rub = 0x7b0c01a0;

    public static int rank_date = 0x7b0c01a1;

    public static int rank_percent_value = 0x7b0c01a2;

    public static int rank_score = 0x7b0c01a3;

    public static int rating_count = 0x7b0c01a4;

    public static int reed_alarm_move_tooltip = 0x7b0c01a5;

    public static int reed_alarm_open_tooltip = 0x7b0c01a6;

    public static int reed_conventions = 0x7b0c01a7;

    public static int reed_instruction_battery_desc = 0x7b0c01a8;

    public static int reed_instruction_move_desc = 0x7b0c01a9;

    public static int reed_instruction_offline_desc = 0x7b0c01aa;

    public static int reed_instruction_open_desc = 0x7b0c01ab;

    public static int reed_instruction_temp_desc = 0x7b0c01ac;

    public static int reed_instruction_title = 0x7b0c01ad;

    public static int reed_move_alarm_desc = 0x7b0c01ae;

    public static int reed_move_desc = 0x7b0c01af;

    public static int reed_move_tooltip = 0x7b0c01b0;

    public static int reed_new_name_hint = 0x7b0c01b1;

    public static int reed_not_connected = 0x7b0c01b2;

    public static int reed_open_alarm_desc = 0x7b0c01b3;

    public static int reed_open_desc = 0x7b0c01b4;

    public static int reed_open_tooltip = 0x7b0c01b5;

    public static int reed_settings_updated_message = 0x7b0c01b6;

    public static int reed_switches = 0x7b0c01b7;

    public static int reed_temp = 0x7b0c01b8;

    public static int reed_temp_tooltip = 0x7b0c01b9;

    public static int reed_voltage = 0x7b0c01ba;

    public static int reed_voltage_tooltip = 0x7b0c01bb;

    public static int refresh_error_title = 0x7b0c01bc;

    public static int reg_ble_step_1 = 0x7b0c01bd;

    public static int reg_ble_v5 = 0x7b0c01be;

    public static int reg_devices = 0x7b0c01bf;

    public static int reminders_title = 0x7b0c01c0;

    public static int remove_geofence = 0x7b0c01c1;

    public static int request_sent = 0x7b0c01c2;

    public static int reset = 0x7b0c01c3;

    public static int reset_fuel_settings_title = 0x7b0c01c4;

    public static int reset_fuel_settings_to_liters_message = 0x7b0c01c5;

    public static int reset_fuel_settings_to_percent_message = 0x7b0c01c6;

    public static int resources_download_finished_desc = 0x7b0c01c7;

    public static int risk_acceleration = 0x7b0c01c8;

    public static int risk_braking = 0x7b0c01c9;

    public static int risk_speed = 0x7b0c01ca;

    public static int risk_turn = 0x7b0c01cb;

    public static int route_app_not_found_mapbox = 0x7b0c01cc;

    public static int ruble = 0x7b0c01cd;

    public static int satellite = 0x7b0c01ce;

    public static int saturday_short = 0x7b0c01cf;

    public static int save = 0x7b0c01d0;

    public static int save_emergency_code_dialog_message = 0x7b0c01d1;

    public static int save_emergency_code_dialog_title = 0x7b0c01d2;

    public static int save_geofence = 0x7b0c01d3;

    public static int save_modified_list_title = 0x7b0c01d4;

    public static int save_to_gallery_error = 0x7b0c01d5;

    public static int saved_to_gallery_success = 0x7b0c01d6;

    public static int saving_header_text = 0x7b0c01d7;

    public static int saving_info_text = 0x7b0c01d8;

    public static int scheme = 0x7b0c01d9;

    public static int scoringDrivingQuality = 0x7b0c01da;

    public static int scoringRating = 0x7b0c01db;

    public static int scoringRatingOf = 0x7b0c01dc;

    public static int scoringRisk = 0x7b0c01dd;

    public static int scoring_date_interval = 0x7b0c01de;

    public static int scoring_default_percent = 0x7b0c01df;

    public static int scoring_empty_data_text = 0x7b0c01e0;

    public static int scoring_help_info_title = 0x7b0c01e1;

    public static int scoring_hidden = 0x7b0c01e2;

    public static int scoring_month = 0x7b0c01e3;

    public static int scoring_not_enough_data = 0x7b0c01e4;

    public static int scoring_penalty = 0x7b0c01e5;

    public static int scoring_period = 0x7b0c01e6;

    public static int scoring_saving = 0x7b0c01e7;

    public static int scoring_server_not_response = 0x7b0c01e8;

    public static int scoring_shown = 0x7b0c01e9;

    public static int scoring_week = 0x7b0c01ea;

    public static int scoring_year = 0x7b0c01eb;

    public static int scrollable_ui_description = 0x7b0c01ec;

    public static int scrollable_ui_settings = 0x7b0c01ed;

    public static int security_title = 0x7b0c01ee;

    public static int select = 0x7b0c01ef;

    public static int select_discount_label = 0x7b0c01f0;

    public static int sensor_max = 0x7b0c01f1;

    public static int sensor_title = 0x7b0c01f2;

    public static int sensors_toolbar_title = 0x7b0c01f3;

    public static int share = 0x7b0c01f4;

    public static int shock_high_tooltip = 0x7b0c01f5;

    public static int shock_low_tooltip = 0x7b0c01f6;

    public static int shock_sensor = 0x7b0c01f7;

    public static int shock_sensor_value = 0x7b0c01f8;

    public static int show_in_one_row = 0x7b0c01f9;

    public static int show_in_one_row_description = 0x7b0c01fa;

    public static int show_map = 0x7b0c01fb;

    public static int show_map_description = 0x7b0c01fc;

    public static int show_map_settings = 0x7b0c01fd;

    public static int sim_card_active_status = 0x7b0c01fe;

    public static int sim_cards_title = 0x7b0c01ff;

    public static int sim_error_no_phone_number = 0x7b0c0200;

    public static int sim_info_only_one_sim_could_be_active = 0x7b0c0201;

    public static int sim_plans_link_description = 0x7b0c0202;

    public static int sim_plans_link_url = 0x7b0c0203;

    public static int sim_slot_number = 0x7b0c0204;

    public static int sim_xml_settings_action = 0x7b0c0205;

    public static int smart_comfort_apply_info_confirm_text = 0x7b0c0206;

    public static int smart_comfort_apply_info_desc = 0x7b0c0207;

    public static int smart_comfort_available_commands_title = 0x7b0c0208;

    public static int smart_comfort_change_choice_title = 0x7b0c0209;

    public static int smart_comfort_disable_title = 0x7b0c020a;

    public static int smart_comfort_enable_title = 0x7b0c020b;

    public static int smart_comfort_engine_start_desc = 0x7b0c020c;

    public static int smart_comfort_help_desc = 0x7b0c020d;

    public static int smart_comfort_help_title = 0x7b0c020e;

    public static int smart_comfort_how_it_works_title = 0x7b0c020f;

    public static int smart_comfort_option_disabled = 0x7b0c0210;

    public static int smart_comfort_option_enabled = 0x7b0c0211;

    public static int smart_comfort_option_with_parameter = 0x7b0c0212;

    public static int smart_comfort_save_changes_title = 0x7b0c0213;

    public static int smart_comfort_settings_apply_info_desc = 0x7b0c0214;

    public static int smart_comfort_settings_updated = 0x7b0c0215;

    public static int smart_comfort_title = 0x7b0c0216;

    public static int smart_comfort_tooltip_grouped_items = 0x7b0c0217;

    public static int smart_comfort_unavailable_title = 0x7b0c0218;

    public static int speed_info = 0x7b0c0219;

    public static int speed_limit_title = 0x7b0c021a;

    public static int standalone_message = 0x7b0c021b;

    public static int standalone_mode = 0x7b0c021c;

    public static int starline_maps = 0x7b0c021d;

    public static int stay_home_description = 0x7b0c021e;

    public static int stay_home_title = 0x7b0c021f;

    public static int stop = 0x7b0c0220;

    public static int stop_sign_tooltip = 0x7b0c0221;

    public static int stop_sign_tooltip_description = 0x7b0c0222;

    public static int stop_sign_tooltip_title = 0x7b0c0223;

    public static int stop_tooltip_desc = 0x7b0c0224;

    public static int sunday_short = 0x7b0c0225;

    public static int super_user_description = 0x7b0c0226;

    public static int tag_tooltip_active_text = 0x7b0c0227;

    public static int tag_tooltip_active_text_title = 0x7b0c0228;

    public static int tag_tooltip_inactive_action_text = 0x7b0c0229;

    public static int tag_tooltip_inactive_description = 0x7b0c022a;

    public static int tag_tooltip_inactive_text = 0x7b0c022b;

    public static int tag_tooltip_inactive_text_title = 0x7b0c022c;

    public static int tag_tooltip_inactive_title = 0x7b0c022d;

    public static int tag_tooltip_low_battery_description = 0x7b0c022e;

    public static int tag_tooltip_low_battery_extra_info = 0x7b0c022f;

    public static int tag_tooltip_low_battery_text = 0x7b0c0230;

    public static int tag_tooltip_low_battery_title = 0x7b0c0231;

    public static int tag_tooltip_update_data_description = 0x7b0c0232;

    public static int tag_tooltip_update_data_title = 0x7b0c0233;

    public static int tariff_end_date = 0x7b0c0234;

    public static int tariff_payment_hint = 0x7b0c0235;

    public static int tariff_start_date = 0x7b0c0236;

    public static int tariff_status_already_connected_text = 0x7b0c0237;

    public static int tariff_status_failed_text = 0x7b0c0238;

    public static int tariff_status_not_enough_money_text = 0x7b0c0239;

    public static int tariff_status_pending_text = 0x7b0c023a;

    public static int tariff_status_unsupported_text = 0x7b0c023b;

    public static int tariffs_title = 0x7b0c023c;

    public static int telemetry_description = 0x7b0c023d;

    public static int telemetry_hidden_title = 0x7b0c023e;

    public static int telemetry_visible_title = 0x7b0c023f;

    public static int temperature_from = 0x7b0c0240;

    public static int temperature_to = 0x7b0c0241;

    public static int temperature_tooltip = 0x7b0c0242;

    public static int temperature_tooltip_run_at = 0x7b0c0243;

    public static int temperature_tooltip_subtitle = 0x7b0c0244;

    public static int temperature_tooltip_title = 0x7b0c0245;

    public static int ten_minutes = 0x7b0c0246;

    public static int thirty_minutes = 0x7b0c0247;

    public static int thursday_short = 0x7b0c0248;

    public static int tilt_sensor = 0x7b0c0249;

    public static int tilt_sensor_value = 0x7b0c024a;

    public static int time_period = 0x7b0c024b;

    public static int time_to_full_label = 0x7b0c024c;

    public static int today = 0x7b0c024d;

    public static int toolbar_title_cmd = 0x7b0c024e;

    public static int top_up_balance_needed = 0x7b0c024f;

    public static int track_color_title = 0x7b0c0250;

    public static int track_info = 0x7b0c0251;

    public static int track_info_hours = 0x7b0c0252;

    public static int track_no_events_message = 0x7b0c0253;

    public static int track_time_period = 0x7b0c0254;

    public static int track_time_today = 0x7b0c0255;

    public static int track_time_week = 0x7b0c0256;

    public static int track_time_yesterday = 0x7b0c0257;

    public static int traffic = 0x7b0c0258;

    public static int tuesday_short = 0x7b0c0259;

    public static int turbo_bluetooth = 0x7b0c025a;

    public static int turbo_bluetooth_description = 0x7b0c025b;

    public static int twenty_minutes = 0x7b0c025c;

    public static int unknown_status = 0x7b0c025d;

    public static int update_balance = 0x7b0c025e;

    public static int update_battery = 0x7b0c025f;

    public static int update_data = 0x7b0c0260;

    public static int update_info = 0x7b0c0261;

    public static int update_info_restricted = 0x7b0c0262;

    public static int use_super_user_setting = 0x7b0c0263;

    public static int valet_mode_enabled = 0x7b0c0264;

    public static int valet_tooltip = 0x7b0c0265;

    public static int valet_tooltip_description = 0x7b0c0266;

    public static int valet_tooltip_title = 0x7b0c0267;

    public static int value_km = 0x7b0c0268;

    public static int value_ml = 0x7b0c0269;

    public static int vehicle_disclaimer = 0x7b0c026a;

    public static int vehicle_groups_description = 0x7b0c026b;

    public static int vehicle_resources_downloaded_ok = 0x7b0c026c;

    public static int vehicle_resources_load_again_title = 0x7b0c026d;

    public static int vehicle_resources_load_resources_action = 0x7b0c026e;

    public static int vehicle_resources_loading_desc = 0x7b0c026f;

    public static int vehicle_resources_loading_failed_desc = 0x7b0c0270;

    public static int vehicle_resources_loading_title = 0x7b0c0271;

    public static int vehicle_resources_stop_load_title = 0x7b0c0272;

    public static int vehicle_select_button = 0x7b0c0273;

    public static int very_high = 0x7b0c0274;

    public static int very_low = 0x7b0c0275;

    public static int video = 0x7b0c0276;

    public static int vision_camera_name = 0x7b0c0277;

    public static int vision_delete_message = 0x7b0c0278;

    public static int vision_gallery = 0x7b0c0279;

    public static int vision_gallery_no_data = 0x7b0c027a;

    public static int vision_settings = 0x7b0c027b;

    public static int vision_show_all = 0x7b0c027c;

    public static int vision_title = 0x7b0c027d;

    public static int voltage_from = 0x7b0c027e;

    public static int voltage_to = 0x7b0c027f;

    public static int weak_shock_sensor = 0x7b0c0280;

    public static int weak_shock_value = 0x7b0c0281;

    public static int webasto_tooltip = 0x7b0c0282;

    public static int webasto_with_prolong_tooltip = 0x7b0c0283;

    public static int wednesday_short = 0x7b0c0284;

    public static int write_storage_permission_denied = 0x7b0c0285;

    public static int xml_settings_restricted = 0x7b0c0286;

    public static int xml_settings_title = 0x7b0c0287;

    public static int yandex = 0x7b0c0288;

    public static int yes = 0x7b0c0289;

    public static int yesterday = 0x7b0c028a;

    private string() { }
  }

  public static final class style {
    public static int AlertDialog_AppCompat_StarLine = 0x7b0d0000;

    public static int AppTheme_Device = 0x7b0d0001;

    public static int TextAppearance_StarLineComponents_Bad_Rank_Info = 0x7b0d0002;

    public static int TextAppearance_StarLineComponents_DeviceName = 0x7b0d0003;

    public static int TextAppearance_StarLineComponents_Empty_Rank = 0x7b0d0004;

    public static int TextAppearance_StarLineComponents_Empty_Rank_Capital = 0x7b0d0005;

    public static int TextAppearance_StarLineComponents_Excellent_Rank_Info = 0x7b0d0006;

    public static int TextAppearance_StarLineComponents_Good_Rank_Info = 0x7b0d0007;

    public static int TextAppearance_StarLineComponents_Rank = 0x7b0d0008;

    public static int TextAppearance_StarLineComponents_Rank_Capital = 0x7b0d0009;

    public static int TextAppearance_StarLineComponents_Rank_Count = 0x7b0d000a;

    public static int TextAppearance_StarLineComponents_Rank_Info = 0x7b0d000b;

    public static int TextAppearance_StarLineComponents_Rank_Info_Title = 0x7b0d000c;

    public static int Widget_MaterialComponents_FloatingActionButton_FirstControl_StarLine = 0x7b0d000d;

    public static int Widget_MaterialComponents_FloatingActionButton_StarLine = 0x7b0d000e;

    public static int chipText = 0x7b0d0012;

    private style() { }
  }
}
