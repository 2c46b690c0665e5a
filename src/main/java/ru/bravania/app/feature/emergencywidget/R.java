package ru.bravania.app.feature.emergencywidget;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int neutralButtonStyle = 2130969814;
        public static int textEditStyle = 2130970346;
        public static int textInputTheme = 2130970359;
        public static int windowBackgroundVariant = 2130970516;

        private attr() {
        }
    }

    public static final class bool {
        public static int emergency_widget_enabled = 2131034135;

        private bool() {
        }
    }

    public static final class color {
        public static int secondaryColor = 2131100759;

        private color() {
        }
    }

    public static final class drawable {
        public static int background_rounded_item = 2131230858;
        public static int emergency_widget_preview = 2131230906;
        public static int ic_call24dp = 2131231019;
        public static int ic_launch_20dp = 2131231072;
        public static int ic_sms24dp = 2131231132;
        public static int ripple_button = 2131231325;
        public static int widget_background = 2131231405;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_description = 2131361855;
        public static int add_button = 2131361869;
        public static int background = 2131361904;
        public static int button_layout = 2131361928;
        public static int description = 2131362036;
        public static int device_name = 2131362046;
        public static int disclaimer = 2131362059;
        public static int icon = 2131362222;
        public static int items_list_view = 2131362247;
        public static int list = 2131362272;
        public static int open_app_button = 2131362387;
        public static int phoneNumber = 2131362426;
        public static int phoneNumberEdit = 2131362427;
        public static int text = 2131362601;
        public static int title = 2131362630;
        public static int update_button = 2131362666;
        public static int widget_item = 2131362693;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_widget_configuration = 2131558429;
        public static int emergency_widget_layout = 2131558458;
        public static int widget_init_layout = 2131558597;
        public static int widget_item = 2131558598;

        private layout() {
        }
    }

    public static final class string {
        public static int add_widget_button = 2131951645;
        public static int app_name = 2131951789;
        public static int device_not_selected_widget_error = 2131951969;
        public static int device_not_supported_widget_error = 2131951972;
        public static int emergency_initialization_title = 2131952007;
        public static int emergency_widget_action = 2131952008;
        public static int emergency_widget_description = 2131952009;
        public static int emergency_widget_name = 2131952010;
        public static int error_load_data_error = 2131952020;
        public static int initialization_description = 2131952190;
        public static int no_app_installed = 2131952438;
        public static int override_key_hijack_off = 2131952461;
        public static int override_key_valet_off = 2131952462;
        public static int override_key_valet_on = 2131952463;
        public static int phone_incorrect_regex = 2131952486;
        public static int send_sms = 2131952547;
        public static int sim_hint = 2131952577;
        public static int unautheficated_widget_error = 2131952648;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_StarLineComponents_ButtonText = 2132017886;
        public static int TextAppearance_StarLineComponents_Description_Small = 2132017889;
        public static int TextAppearance_StarLineComponents_Dialog_Title = 2132017890;
        public static int TextAppearance_StarLineComponents_White_Medium = 2132017909;
        public static int TextAppearance_StarLineComponents_White_Small = 2132017910;

        private style() {
        }
    }

    public static final class xml {
        public static int emergency_appwidget_info = 2132148226;

        private xml() {
        }
    }
}
