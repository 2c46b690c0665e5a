package ru.bravania.lib.slnet.demo;

public final class R {
  private R() {
  }

  public static final class raw {
    public static int auth = 2131886082;

    public static int cmd_order_a93 = 2131886085;

    public static int cmd_order_m13v2 = 2131886086;

    public static int cmd_order_s96v2 = 2131886087;

    public static int ctrls_library_a93_en = 2131886091;

    public static int ctrls_library_a93_ru = 2131886092;

    public static int ctrls_library_m13v2_en = 2131886093;

    public static int ctrls_library_m13v2_ru = 2131886094;

    public static int ctrls_library_s96v2_en = 2131886095;

    public static int ctrls_library_s96v2_ru = 2131886096;

    public static int device_a93_info = 2131886097;

    public static int device_a93_settings_en = 2131886098;

    public static int device_a93_settings_ru = 2131886099;

    public static int device_data_a93_en = 2131886100;

    public static int device_data_a93_ru = 2131886101;

    public static int device_data_m13v2_en = 2131886102;

    public static int device_data_m13v2_ru = 2131886103;

    public static int device_data_s96v2_en = 2131886104;

    public static int device_data_s96v2_ru = 2131886105;

    public static int device_m13v2_info = 2131886106;

    public static int device_m13v2_settings = 2131886107;

    public static int device_s96v2_info = 2131886108;

    public static int device_s96v2_settings_en = 2131886109;

    public static int device_s96v2_settings_ru = 2131886110;

    public static int driving_score_history_month_s96v2 = 2131886113;

    public static int driving_score_history_week_s96v2 = 2131886114;

    public static int driving_score_history_year_s96v2 = 2131886115;

    public static int driving_score_s96v2 = 2131886116;

    public static int events_description_en = 2131886121;

    public static int events_description_ru = 2131886122;

    public static int events_today_a93 = 2131886123;

    public static int events_today_m13v2 = 2131886124;

    public static int events_today_s96v2 = 2131886125;

    public static int events_v5_a93 = 2131886126;

    public static int events_v5_description_en = 2131886127;

    public static int events_v5_description_ru = 2131886128;

    public static int events_v5_error_en = 2131886129;

    public static int events_v5_error_ru = 2131886130;

    public static int events_v5_m13v2 = 2131886131;

    public static int events_v5_s96v2 = 2131886132;

    public static int events_v5_source_en = 2131886133;

    public static int events_v5_source_ru = 2131886134;

    public static int events_v6_a93 = 2131886135;

    public static int events_v6_m13v2 = 2131886136;

    public static int events_v6_s96v2 = 2131886137;

    public static int events_week_a93 = 2131886138;

    public static int events_week_m13v2 = 2131886139;

    public static int events_week_s96v2 = 2131886140;

    public static int fuel_settings = 2131886143;

    public static int mobile_view_a93 = 2131886151;

    public static int mobile_view_m13v2 = 2131886152;

    public static int mobile_view_s96v2 = 2131886153;

    public static int obd_cntrr_a93 = 2131886154;

    public static int obd_cntrr_s96v2 = 2131886155;

    public static int obd_data_month_s96v2 = 2131886156;

    public static int obd_data_week_s96v2 = 2131886157;

    public static int obd_errors_a93 = 2131886158;

    public static int obd_errors_s96v2 = 2131886159;

    public static int obd_params_a93 = 2131886160;

    public static int obd_params_s96v2 = 2131886161;

    public static int products = 2131886164;

    public static int products_hash = 2131886165;

    public static int push_cfg_a93 = 2131886166;

    public static int push_cfg_m13v2 = 2131886167;

    public static int push_cfg_s96v2 = 2131886168;

    public static int reminders_archived_s96v2_ru = 2131886169;

    public static int reminders_s96v2_ru = 2131886170;

    public static int slices_today_a93 = 2131886173;

    public static int slices_today_m13v2 = 2131886174;

    public static int slices_today_s96v2 = 2131886175;

    public static int slices_week_a93 = 2131886176;

    public static int slices_week_m13v2 = 2131886177;

    public static int slices_week_s96v2 = 2131886178;

    public static int smart_comfort_options_library_en = 2131886179;

    public static int smart_comfort_options_library_ru = 2131886180;

    public static int supported_smart_comfort_options_a93 = 2131886181;

    public static int supported_smart_comfort_options_m13v2 = 2131886182;

    public static int supported_smart_comfort_options_s96v2 = 2131886183;

    public static int tariffs = 2131886184;

    public static int track_today_a93 = 2131886186;

    public static int track_today_m13v2 = 2131886187;

    public static int track_today_s96v2 = 2131886188;

    public static int track_week_a93 = 2131886189;

    public static int track_week_m13v2 = 2131886190;

    public static int track_week_s96v2 = 2131886191;

    private raw() {
    }
  }
}
