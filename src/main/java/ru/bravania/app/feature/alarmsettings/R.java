package ru.bravania.app.feature.alarmsettings;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_keyboard_arrow_down_24dp = 0x73010000;

    public static int time_add_clock_alarm_set = 0x73010001;

    private drawable() {
    }
  }

  public static final class string {
    public static int action_remove = 0x73020000;

    public static int alarm_no_data = 0x73020001;

    public static int alarm_title = 0x73020002;

    public static int alarms = 0x73020003;

    public static int display_time = 0x73020004;

    public static int friday_short = 0x73020005;

    public static int monday_short = 0x73020006;

    public static int no_repeat = 0x73020007;

    public static int repeat = 0x73020008;

    public static int saturday_short = 0x73020009;

    public static int settings_alarm_error_already_exists = 0x7302000a;

    public static int settings_alarm_error_load_failed = 0x7302000b;

    public static int settings_alarm_save_button_text = 0x7302000c;

    public static int settings_alarm_save_request_message = 0x7302000d;

    public static int settings_alarm_try_again_dialog_button = 0x7302000e;

    public static int settings_device_autostart_alarm = 0x7302000f;

    public static int settings_error_alarm_save_failed = 0x73020010;

    public static int settings_get_failed = 0x73020011;

    public static int settings_save_failed = 0x73020012;

    public static int sunday_short = 0x73020013;

    public static int thursday_short = 0x73020014;

    public static int tuesday_short = 0x73020015;

    public static int wednesday_short = 0x73020016;

    private string() {
    }
  }
}
