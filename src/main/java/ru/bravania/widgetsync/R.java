package ru.bravania.widgetsync;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int custom_command_configurable = 2131034127;

        private bool() {
        }
    }

    public static final class color {
        public static int bleIconTint = 2131099694;
        public static int commandDisabledBackgroundTint = 2131099731;
        public static int commandDisabledIconColor = 2131099732;
        public static int commandIconColor = 2131099733;
        public static int commandInProgressBackgroundTint = 2131099734;
        public static int commandInProgressIconColor = 2131099735;
        public static int commandNormalBackgroundTint = 2131099736;
        public static int commandNormalIconColor = 2131099737;
        public static int commandPressedBackgroundTint = 2131099738;
        public static int commandPressedIconColor = 2131099739;
        public static int command_background_tint = 2131099740;
        public static int command_icon_tint = 2131099741;
        public static int dividerColor = 2131099809;
        public static int handsFreeIconTint = 2131099839;
        public static int heaterIconTint = 2131099841;
        public static int keyIconTint = 2131099869;
        public static int neutralIconTint = 2131100726;
        public static int offlineMessageBackgroundColor = 2131100729;
        public static int parkingIconTint = 2131100734;
        public static int rStartIconTint = 2131100752;
        public static int selectedColor = 2131100766;
        public static int widgetIconButtonTint = 2131100825;
        public static int widgetIconCriticalTint = 2131100826;
        public static int widgetTelemetryIconTint = 2131100827;
        public static int widgetTextColor = 2131100828;

        private color() {
        }
    }

    public static final class drawable {
        public static int action_ic_add_24_dp = 2131230843;
        public static int blue_circle = 2131230861;
        public static int dialog_background = 2131230899;
        public static int dome_alarm_widget = 2131230903;
        public static int dome_widget = 2131230904;
        public static int failure_round_button_background = 2131230988;
        public static int ic_accumulator_20dp = 2131231002;
        public static int ic_add = 2131231003;
        public static int ic_alarm_move_20dp = 2131231005;
        public static int ic_antihijacking_mode_20dp = 2131231006;
        public static int ic_antihijacking_mode_32dp = 2131231007;
        public static int ic_battery_20dp = 2131231015;
        public static int ic_bluetooth_20dp = 2131231017;
        public static int ic_call_32dp = 2131231020;
        public static int ic_car_20dp = 2131231027;
        public static int ic_cmd_first_32dp = 2131231031;
        public static int ic_cmd_out_32dp = 2131231032;
        public static int ic_cmd_second_32dp = 2131231033;
        public static int ic_config_20dp = 2131231034;
        public static int ic_distance = 2131231037;
        public static int ic_distance_20dp = 2131231038;
        public static int ic_engine_20dp = 2131231041;
        public static int ic_failure_32dp = 2131231045;
        public static int ic_fuel_20dp = 2131231048;
        public static int ic_fuel_distance_to_empty_20dp = 2131231049;
        public static int ic_gas_24 = 2131231052;
        public static int ic_handsfree_20dp = 2131231053;
        public static int ic_heater_20dp = 2131231054;
        public static int ic_hit_alarm_20dp = 2131231056;
        public static int ic_hit_warning = 2131231057;
        public static int ic_hood_lock_widget_1 = 2131231058;
        public static int ic_hood_lock_widget_2 = 2131231059;
        public static int ic_hood_lock_widget_both = 2131231060;
        public static int ic_key_20dp = 2131231068;
        public static int ic_last_update_20dp = 2131231071;
        public static int ic_launch_20dp = 2131231072;
        public static int ic_level_0 = 2131231076;
        public static int ic_level_1 = 2131231077;
        public static int ic_level_2 = 2131231078;
        public static int ic_level_3 = 2131231079;
        public static int ic_level_4 = 2131231080;
        public static int ic_level_x = 2131231081;
        public static int ic_main_battery = 2131231087;
        public static int ic_main_battery_charging = 2131231088;
        public static int ic_main_battery_distance_to_empty = 2131231089;
        public static int ic_more_horizontal_32dp = 2131231092;
        public static int ic_motorhours = 2131231094;
        public static int ic_neutral_20dp = 2131231100;
        public static int ic_parking_break_20dp = 2131231103;
        public static int ic_refresh_20dp = 2131231109;
        public static int ic_scroll_end_24dp = 2131231111;
        public static int ic_scroll_start_24dp = 2131231112;
        public static int ic_service_mode_20dp = 2131231117;
        public static int ic_service_mode_off_32dp = 2131231118;
        public static int ic_settings_32dp = 2131231119;
        public static int ic_sim_20dp = 2131231122;
        public static int ic_sim_beeline_20dp = 2131231123;
        public static int ic_sim_beeline_critical = 2131231124;
        public static int ic_sim_megafon_20dp = 2131231125;
        public static int ic_sim_megafon_critical = 2131231126;
        public static int ic_sim_mts_20dp = 2131231127;
        public static int ic_sim_mts_critical = 2131231128;
        public static int ic_sim_tele2_20dp = 2131231129;
        public static int ic_sim_tele2_critical = 2131231130;
        public static int ic_starline2_32dp = 2131231138;
        public static int ic_status_24_dp = 2131231139;
        public static int ic_status_empty = 2131231140;
        public static int ic_status_offline = 2131231143;
        public static int ic_status_online = 2131231145;
        public static int ic_stay_home_20dp = 2131231147;
        public static int ic_stop_20dp = 2131231149;
        public static int ic_success_32dp = 2131231150;
        public static int ic_tilt_20dp = 2131231152;
        public static int red_circle = 2131231323;
        public static int ripple_button = 2131231325;
        public static int ripple_item = 2131231327;
        public static int round_button_background = 2131231328;
        public static int rounded_button_default = 2131231331;
        public static int rounded_button_disabled = 2131231332;
        public static int rounded_button_selected = 2131231333;
        public static int select_device_drop_down_arrow = 2131231366;
        public static int single_command_widget_preview = 2131231370;
        public static int small_widget_preview = 2131231373;
        public static int small_widget_preview_no_control = 2131231374;
        public static int status_balance_critical = 2131231379;
        public static int status_battery_percent_critical = 2131231380;
        public static int status_battery_voltage_critical = 2131231381;
        public static int status_cabin_temp_critical = 2131231382;
        public static int status_engine_temp_critical = 2131231383;
        public static int status_engine_temp_regular = 2131231384;
        public static int status_hands_free_critical = 2131231385;
        public static int status_hands_free_regular = 2131231386;
        public static int status_key_critical = 2131231387;
        public static int status_key_regular = 2131231388;
        public static int status_neutral_critical = 2131231389;
        public static int status_neutral_regular = 2131231390;
        public static int status_parking_critical = 2131231391;
        public static int status_parking_regular = 2131231392;
        public static int success_round_button_background = 2131231393;
        public static int widget_background = 2131231405;
        public static int widget_preview = 2131231406;
        public static int widget_preview_no_control = 2131231407;
        public static int yellow_circle = 2131231408;

        private drawable() {
        }
    }

    public static final class id {
        public static int action = 2131361842;
        public static int action_container = 2131361853;
        public static int all_commands_control = 2131361880;
        public static int all_commands_layout = 2131361881;
        public static int background = 2131361904;
        public static int ble_online = 2131361915;
        public static int cmd_first_control = 2131361960;
        public static int cmd_first_control_in_progress = 2131361961;
        public static int cmd_first_layout = 2131361962;
        public static int cmd_first_progress = 2131361963;
        public static int cmd_first_status_failure = 2131361964;
        public static int cmd_first_status_success = 2131361965;
        public static int cmd_hijack_control = 2131361966;
        public static int cmd_hijack_control_in_progress = 2131361967;
        public static int cmd_hijack_layout = 2131361968;
        public static int cmd_hijack_progress = 2131361969;
        public static int cmd_hijack_status_failure = 2131361970;
        public static int cmd_hijack_status_success = 2131361971;
        public static int cmd_second_control = 2131361974;
        public static int cmd_second_control_in_progress = 2131361975;
        public static int cmd_second_layout = 2131361976;
        public static int cmd_second_progress = 2131361977;
        public static int cmd_second_status_failure = 2131361978;
        public static int cmd_second_status_success = 2131361979;
        public static int cmd_settings_control = 2131361980;
        public static int cmd_third_control = 2131361981;
        public static int cmd_third_control_in_progress = 2131361982;
        public static int cmd_third_layout = 2131361983;
        public static int cmd_third_progress = 2131361984;
        public static int cmd_third_status_failure = 2131361985;
        public static int cmd_third_status_success = 2131361986;
        public static int cmd_valet_control = 2131361987;
        public static int cmd_valet_control_in_progress = 2131361988;
        public static int cmd_valet_layout = 2131361989;
        public static int cmd_valet_progress = 2131361990;
        public static int cmd_valet_status_failure = 2131361991;
        public static int cmd_valet_status_success = 2131361992;
        public static int commands_layout = 2131361997;
        public static int config_button = 2131362001;
        public static int controls_not_supported_message = 2131362011;
        public static int controls_unavailable_message = 2131362012;
        public static int description = 2131362036;
        public static int device_name = 2131362046;
        public static int device_name_container = 2131362047;
        public static int engine_lock = 2131362091;
        public static int first_indicator_icon = 2131362170;
        public static int first_indicator_layout = 2131362171;
        public static int first_indicator_text = 2131362172;
        public static int first_spacer = 2131362173;
        public static int guard = 2131362203;
        public static int header = 2131362205;
        public static int header_layout = 2131362207;
        public static int hijack_mode = 2131362215;
        public static int hood_lock = 2131362219;
        public static int layout_updating_progress = 2131362263;
        public static int move_sensor = 2131362319;
        public static int offline_message_description = 2131362375;
        public static int offline_message_layout = 2131362376;
        public static int offline_message_title = 2131362377;
        public static int online_status = 2131362385;
        public static int open_app_button = 2131362387;
        public static int r_start_icon = 2131362453;
        public static int r_start_layout = 2131362454;
        public static int r_start_value = 2131362455;
        public static int reason = 2131362459;
        public static int scroll_to_end_button = 2131362489;
        public static int scroll_to_start_button = 2131362490;
        public static int second_indicator_icon = 2131362502;
        public static int second_indicator_layout = 2131362503;
        public static int second_indicator_text = 2131362504;
        public static int second_spacer = 2131362505;
        public static int select_device_arrow = 2131362506;
        public static int shock_high_sensor = 2131362517;
        public static int shock_low_sensor = 2131362518;
        public static int state_layout = 2131362561;
        public static int status_hands_free = 2131362565;
        public static int status_key = 2131362566;
        public static int status_layout = 2131362567;
        public static int status_line1 = 2131362568;
        public static int status_line2 = 2131362569;
        public static int status_neutral = 2131362570;
        public static int status_parking = 2131362571;
        public static int stay_home = 2131362572;
        public static int stop_sign = 2131362575;
        public static int telemetryWrapper = 2131362600;
        public static int third_indicator_icon = 2131362621;
        public static int third_indicator_layout = 2131362622;
        public static int third_indicator_text = 2131362623;
        public static int third_spacer = 2131362624;
        public static int tilt_sensor = 2131362625;
        public static int title = 2131362630;
        public static int update_button = 2131362666;
        public static int update_button_layout = 2131362667;
        public static int update_time = 2131362668;
        public static int valet_mode = 2131362670;
        public static int vehicle = 2131362671;
        public static int vehicle_layout = 2131362672;
        public static int webasto_icon = 2131362687;
        public static int webasto_layout = 2131362688;
        public static int webasto_value = 2131362689;

        private id() {
        }
    }

    public static final class layout {
        public static int control_view_layout = 2131558438;
        public static int no_control_view_layout = 2131558571;
        public static int single_command_view_layout = 2131558582;
        public static int single_command_widget_header_layout = 2131558583;
        public static int small_control_view_layout = 2131558584;
        public static int small_no_control_view_layout = 2131558585;
        public static int small_view_unavailable_layout = 2131558586;
        public static int small_widget_init_layout = 2131558587;
        public static int view_unavailable_layout = 2131558593;
        public static int widget_action_layout = 2131558594;
        public static int widget_commands_layout = 2131558595;
        public static int widget_header_layout = 2131558596;
        public static int widget_init_layout = 2131558597;
        public static int widget_offline_message_layout = 2131558600;
        public static int widget_state_layout = 2131558601;
        public static int widget_status_layout = 2131558602;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_widget_notification = 2131755014;

        private mipmap() {
        }
    }

    public static final class string {
        public static int always_offline_by_device_title = 2131951782;
        public static int always_offline_by_server_title = 2131951783;
        public static int always_offline_message_title = 2131951784;
        public static int app_name = 2131951789;
        public static int big_widget_with_controls_name = 2131951829;
        public static int big_widget_without_controls_name = 2131951830;
        public static int cmd_description_prolong_engine = 2131951885;
        public static int cmd_description_prolong_webasto = 2131951886;
        public static int command_not_supported_message = 2131951912;
        public static int command_restricted_message = 2131951913;
        public static int device_hijack_widget_description = 2131951965;
        public static int device_hijack_widget_reason = 2131951966;
        public static int device_not_selected_widget_reason = 2131951970;
        public static int device_not_supported_widget_description = 2131951971;
        public static int device_not_supported_widget_reason = 2131951973;
        public static int device_standalone_widget_description = 2131951974;
        public static int device_standalone_widget_reason = 2131951975;
        public static int device_valet_widget_description = 2131951976;
        public static int device_valet_widget_reason = 2131951977;
        public static int fuel_percent = 2131952144;
        public static int gps = 2131952157;
        public static int gsm = 2131952158;
        public static int hours = 2131952160;
        public static int initialization_description = 2131952190;
        public static int initialization_title = 2131952191;
        public static int kilowatts = 2131952210;
        public static int liters = 2131952216;
        public static int offline_by_device_title = 2131952450;
        public static int offline_by_server_reason = 2131952451;
        public static int offline_by_server_title = 2131952452;
        public static int offline_description = 2131952453;
        public static int offline_message_description = 2131952454;
        public static int offline_message_title = 2131952455;
        public static int offline_reason = 2131952456;
        public static int single_command_widget_name = 2131952578;
        public static int small_widget_with_controls_name = 2131952582;
        public static int small_widget_without_controls_name = 2131952583;
        public static int unautheficated_widget_reason = 2131952649;
        public static int value_km = 2131952667;
        public static int value_ml = 2131952668;
        public static int widget_autostart_less_one_minute = 2131952677;
        public static int widget_autostart_more_one_hour = 2131952678;
        public static int widget_autostart_normal = 2131952679;
        public static int widget_autostart_one_hour = 2131952680;
        public static int widget_balance_format = 2131952681;
        public static int widget_battery_percent = 2131952682;
        public static int widget_battery_voltage = 2131952683;
        public static int widget_device_selection_title = 2131952684;
        public static int widget_name_4x3 = 2131952686;
        public static int widget_no_data = 2131952687;
        public static int widget_same_as_in_app_desc = 2131952688;
        public static int widget_same_as_in_app_title = 2131952689;
        public static int widget_temp_format = 2131952690;
        public static int widget_update_notification_description = 2131952691;
        public static int widget_update_notification_title = 2131952692;

        private string() {
        }
    }

    public static final class style {
        public static int ProgressBarStarline = 2132017573;
        public static int TextAppearance_StarLineComponents_Description_Small = 2132017889;
        public static int TextAppearance_StarLineComponents_Dialog_Title = 2132017890;
        public static int TextAppearance_StarLineComponents_White_Medium = 2132017909;
        public static int Theme_AppCompat_Transparent = 2132017945;

        private style() {
        }
    }
}
