package ru.bravania.app.feature.widgetconfig;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int widgetconfig_sedan_main_preview = 0x6d010000;

        private drawable() {
        }
    }

    public static final class id {
        public static int acceptButton = 0x6d020000;
        public static int action_save = 0x6d020001;
        public static int action_telemetrySettingsFragment_to_telemetryListFragment = 0x6d020002;
        public static int action_widgetSettingsFragment_to_commandSettingsFragment = 0x6d020003;
        public static int action_widgetSettingsFragment_to_telemetrySettingsFragment = 0x6d020004;
        public static int allCommandsButton = 0x6d020005;
        public static int allCommandsControl = 0x6d020006;
        public static int allCommandsOption = 0x6d020007;
        public static int backgroundSettingsLayout = 0x6d020008;
        public static int backgroundSettingsTitle = 0x6d020009;
        public static int batteryOptimizationSettingsLayout = 0x6d02000a;
        public static int batteryOptimizationSettingsTitle = 0x6d02000b;
        public static int bigWidgetConfigLayout = 0x6d02000c;
        public static int bleOnline = 0x6d02000d;
        public static int bottom_actions_layout = 0x6d02000e;
        public static int cancelButton = 0x6d02000f;
        public static int cmdFirstControl = 0x6d020010;
        public static int cmdSecondControl = 0x6d020011;
        public static int cmdSettingsControl = 0x6d020012;
        public static int cmdThirdControl = 0x6d020013;
        public static int commandSettingsFragment = 0x6d020014;
        public static int commands = 0x6d020015;
        public static int commandsLayout = 0x6d020016;
        public static int commandsList = 0x6d020017;
        public static int config_button = 0x6d020018;
        public static int customButton = 0x6d020019;
        public static int customButtonSettingsCurrent = 0x6d02001a;
        public static int customButtonSettingsDescription = 0x6d02001b;
        public static int customButtonSettingsLayout = 0x6d02001c;
        public static int customButtonSettingsTitle = 0x6d02001d;
        public static int customOption = 0x6d02001e;
        public static int defaultButton = 0x6d02001f;
        public static int defaultOption = 0x6d020020;
        public static int deviceName = 0x6d020021;
        public static int devices = 0x6d020022;
        public static int dialogButtons = 0x6d020023;
        public static int dialogTitle = 0x6d020024;
        public static int dragIconView = 0x6d020025;
        public static int emptyButton = 0x6d020026;
        public static int emptyOption = 0x6d020027;
        public static int firstTelemetryIcon = 0x6d020028;
        public static int firstTelemetryLayout = 0x6d020029;
        public static int firstTelemetryValue = 0x6d02002a;
        public static int guard = 0x6d02002b;
        public static int iconView = 0x6d02002c;
        public static int indicatorsSettingsCurrent = 0x6d02002d;
        public static int indicatorsSettingsDescription = 0x6d02002e;
        public static int indicatorsSettingsLayout = 0x6d02002f;
        public static int indicatorsSettingsTitle = 0x6d020030;
        public static int nav_host_widget_config = 0x6d020031;
        public static int onlineStatus = 0x6d020032;
        public static int openAppButton = 0x6d020033;
        public static int personalChoiceButton = 0x6d020034;
        public static int personalChoiceOption = 0x6d020035;
        public static int rStartIcon = 0x6d020036;
        public static int rStartValue = 0x6d020037;
        public static int recyclerView = 0x6d020038;
        public static int save_config_button = 0x6d020039;
        public static int secondTelemetryIcon = 0x6d02003a;
        public static int secondTelemetryLayout = 0x6d02003b;
        public static int secondTelemetryValue = 0x6d02003c;
        public static int selectCommandTitle = 0x6d02003d;
        public static int selectDeviceTitle = 0x6d02003e;
        public static int selectedCommandDesc = 0x6d02003f;
        public static int selectedCommandTitle = 0x6d020040;
        public static int settings_list = 0x6d020041;
        public static int singleCommandConfigLayout = 0x6d020042;
        public static int singleCommandWidgetPreview = 0x6d020043;
        public static int stateLayout = 0x6d020044;
        public static int statusHandsFree = 0x6d020045;
        public static int statusKey = 0x6d020046;
        public static int statusNeutral = 0x6d020047;
        public static int statusParking = 0x6d020048;
        public static int syncWithAppButton = 0x6d020049;
        public static int syncWithAppOption = 0x6d02004a;
        public static int telemetryLayout = 0x6d02004b;
        public static int telemetryListFragment = 0x6d02004c;
        public static int telemetrySettingsFragment = 0x6d02004d;
        public static int thirdTelemetryIcon = 0x6d02004e;
        public static int thirdTelemetryLayout = 0x6d02004f;
        public static int thirdTelemetryValue = 0x6d020050;
        public static int titleView = 0x6d020051;
        public static int toolbar = 0x6d020052;
        public static int updateButton = 0x6d020053;
        public static int updateButtonLayout = 0x6d020054;
        public static int updateTime = 0x6d020055;
        public static int vehicle = 0x6d020056;
        public static int vehicleLayout = 0x6d020057;
        public static int webastoIcon = 0x6d020058;
        public static int webastoValue = 0x6d020059;
        public static int widgetBackground = 0x6d02005a;
        public static int widgetOptions = 0x6d02005b;
        public static int widgetPreview = 0x6d02005c;
        public static int widgetSettingsFragment = 0x6d02005d;
        public static int widgetconfig_nav_host = 0x6d02005e;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_widget_config = 0x6d030000;
        public static int adapter_widget_command_select_item = 0x6d030001;
        public static int adapter_widget_config_command_select_item = 0x6d030002;
        public static int adapter_widget_device_select_item = 0x6d030003;
        public static int adapter_widget_telemetry_item = 0x6d030004;
        public static int dialog_widget_config_select_command = 0x6d030005;
        public static int fragment_widget_config_command_settings = 0x6d030006;
        public static int fragment_widget_config_settings = 0x6d030007;
        public static int fragment_widget_config_telemetry_list = 0x6d030008;
        public static int fragment_widget_config_telemetry_settings = 0x6d030009;
        public static int fragment_widget_dialog_select_command = 0x6d03000a;
        public static int fragment_widget_dialog_select_device = 0x6d03000b;
        public static int layout_big_widget_options = 0x6d03000c;
        public static int layout_single_command_widget_options = 0x6d03000d;
        public static int layout_widget_config_options = 0x6d03000e;
        public static int layout_widget_config_previews = 0x6d03000f;
        public static int single_command_widget_config_widget_preview = 0x6d030010;
        public static int widget_config_widget_preview = 0x6d030011;

        private layout() {
        }
    }

    public static final class menu {
        public static int telemetry_list_menu = 0x6d040000;

        private menu() {
        }
    }

    public static final class navigation {
        public static int widget_config_nav_host = 0x6d050000;

        private navigation() {
        }
    }

    public static final class string {
        public static int background_settings = 0x6d060000;
        public static int battery_optimization_settings = 0x6d060001;
        public static int commands_unavailable = 0x6d060002;
        public static int widget_command_select_dialog_title = 0x6d060003;
        public static int widget_config_indicators_list_save = 0x6d060004;
        public static int widgetconfig_add_widget_button_text = 0x6d060005;
        public static int widgetconfig_all_commands_option = 0x6d060006;
        public static int widgetconfig_custom_command_title = 0x6d060007;
        public static int widgetconfig_default_option = 0x6d060008;
        public static int widgetconfig_empty_button_option = 0x6d060009;
        public static int widgetconfig_empty_indicators_option = 0x6d06000a;
        public static int widgetconfig_indicator_type_balance = 0x6d06000b;
        public static int widgetconfig_indicator_type_battery = 0x6d06000c;
        public static int widgetconfig_indicator_type_cabin_temp = 0x6d06000d;
        public static int widgetconfig_indicator_type_device_battery = 0x6d06000e;
        public static int widgetconfig_indicator_type_distance_to_empty = 0x6d06000f;
        public static int widgetconfig_indicator_type_engine_temp = 0x6d060010;
        public static int widgetconfig_indicator_type_fuel = 0x6d060011;
        public static int widgetconfig_indicator_type_gps = 0x6d060012;
        public static int widgetconfig_indicator_type_gsm = 0x6d060013;
        public static int widgetconfig_indicator_type_heater_air_temp = 0x6d060014;
        public static int widgetconfig_indicator_type_heater_liquid_temp = 0x6d060015;
        public static int widgetconfig_indicator_type_main_battery = 0x6d060016;
        public static int widgetconfig_indicator_type_mileage = 0x6d060017;
        public static int widgetconfig_indicator_type_motor_hours = 0x6d060018;
        public static int widgetconfig_indicators_settings_desc = 0x6d060019;
        public static int widgetconfig_indicators_settings_title = 0x6d06001a;
        public static int widgetconfig_main_toolbar_title = 0x6d06001b;
        public static int widgetconfig_other_indicators = 0x6d06001c;
        public static int widgetconfig_personal_choice_option = 0x6d06001d;
        public static int widgetconfig_remove_and_add_again_hint = 0x6d06001e;
        public static int widgetconfig_save_changes_button_text = 0x6d06001f;
        public static int widgetconfig_select_command_dialog_title = 0x6d060020;
        public static int widgetconfig_selected_indicators = 0x6d060021;
        public static int widgetconfig_sync_with_app_option = 0x6d060022;
        public static int widgetconfig_third_button_settings_title = 0x6d060023;
        public static int widgetconfig_thirdbutton_settings_desc = 0x6d060024;

        private string() {
        }
    }
}
