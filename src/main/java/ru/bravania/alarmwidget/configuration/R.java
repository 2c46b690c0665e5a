package ru.bravania.alarmwidget.configuration;

public final class R {
  private R() {}

  public static final class color {
    public static int activeDay = 0x70010000;

    public static int alarm_day_color = 0x70010001;

    public static int floatBtnBg = 0x70010002;

    public static int inactiveDay = 0x70010003;

    public static int noAlarmsText = 0x70010004;

    private color() {}
  }

  public static final class drawable {
    public static int alarm_ripple_button = 0x70020000;

    public static int alarm_toggle_item_background = 0x70020001;

    public static int time_add_clock_alarm_set = 0x70020002;

    private drawable() {}
  }

  public static final class id {
    public static int accessHoursPicker = 0x70030000;

    public static int accessMinutesDivider = 0x70030001;

    public static int accessMinutesPicker = 0x70030002;

    public static int action_alarmToggleFragment_to_editAlarmFragment = 0x70030003;

    public static int action_done = 0x70030004;

    public static int addAlarm = 0x70030005;

    public static int alarmEnabled = 0x70030006;

    public static int alarmToggleFragment = 0x70030007;

    public static int alarmWidgetItem = 0x70030008;

    public static int alarms = 0x70030009;

    public static int button = 0x7003000a;

    public static int button_container = 0x7003000b;

    public static int days = 0x7003000c;

    public static int daysContainer = 0x7003000d;

    public static int deleteAlarm = 0x7003000e;

    public static int editAlarmFragment = 0x7003000f;

    public static int editAlarmLayout = 0x70030010;

    public static int fab = 0x70030011;

    public static int nav_graph_alarm_widget = 0x70030012;

    public static int nav_host_alarm_widget = 0x70030013;

    public static int noRepeat = 0x70030014;

    public static int pickerLayout = 0x70030015;

    public static int repeatDescription = 0x70030016;

    public static int repeatLayout = 0x70030017;

    public static int saveAlarm = 0x70030018;

    public static int time = 0x70030019;

    public static int toolbar = 0x7003001a;

    private id() {}
  }

  public static final class layout {
    public static int activity_alarm_widget = 0x70040000;

    public static int fragment_edit_alarm = 0x70040001;

    public static int fragment_toggle_alarm = 0x70040002;

    public static int item_alarm = 0x70040003;

    public static int item_day = 0x70040004;

    private layout() {}
  }

  public static final class menu {
    public static int menu_alarm_widget = 0x70050000;

    private menu() {}
  }

  public static final class navigation {
    public static int nav_graph_alarm_widget = 0x70060000;

    private navigation() {}
  }

  public static final class string {
    public static int alarm_widget_activation_failed_title = 0x70070000;

    public static int alarm_widget_add = 0x70070001;

    public static int alarm_widget_add_alarm = 0x70070002;

    public static int alarm_widget_alarm_added = 0x70070003;

    public static int alarm_widget_alarm_already_exists = 0x70070004;

    public static int alarm_widget_alarm_deleted = 0x70070005;

    public static int alarm_widget_alarm_load_failed = 0x70070006;

    public static int alarm_widget_alarm_wont_be_activated_title = 0x70070007;

    public static int alarm_widget_cancel = 0x70070008;

    public static int alarm_widget_close = 0x70070009;

    public static int alarm_widget_continue = 0x7007000a;

    public static int alarm_widget_delete = 0x7007000b;

    public static int alarm_widget_delete_alarm = 0x7007000c;

    public static int alarm_widget_delete_alarm_desc = 0x7007000d;

    public static int alarm_widget_device_unavailable = 0x7007000e;

    public static int alarm_widget_device_unavailable_msg = 0x7007000f;

    public static int alarm_widget_engine_autostart_by_alarm = 0x70070010;

    public static int alarm_widget_error_has_occurred = 0x70070011;

    public static int alarm_widget_hours_minutes_divider = 0x70070012;

    public static int alarm_widget_no_alarms = 0x70070013;

    public static int alarm_widget_no_repeat = 0x70070014;

    public static int alarm_widget_not_activated_desc = 0x70070015;

    public static int alarm_widget_ok = 0x70070016;

    public static int alarm_widget_repeat = 0x70070017;

    public static int alarm_widget_save = 0x70070018;

    public static int alarm_widget_save_changes = 0x70070019;

    public static int alarm_widget_save_modified_alarms = 0x7007001a;

    public static int alarm_widget_settings_will_be_applied_to_device = 0x7007001b;

    public static int alarm_widget_unable_to_add_more_alarms = 0x7007001c;

    public static int alarm_widget_weekdays_desc_settings = 0x7007001d;

    public static int alarm_widget_weekdays_desc_xml_settings = 0x7007001e;

    private string() {}
  }

  public static final class style {
    public static int AlarmDayButton = 0x70080000;

    public static int WidgetSwitch = 0x70080001;

    private style() {}
  }
}
