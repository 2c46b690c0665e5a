package ru.bravania.app.feature.reminders;

public final class R {
  private R() {
  }

  public static final class array {
    public static int custom_early_reminder_periods = 1812004864;

    private array() {
    }
  }

  public static final class drawable {
    public static int ic_reminders_archive_24dp = 1812070400;

    public static int ic_reminders_no_active_64dp = 1812070401;

    public static int ic_reminders_no_archived_64dp = 1812070402;

    public static int reminders_divider_view = 1812070403;

    public static int reminders_past_card_background = 1812070404;

    public static int reminders_unread_badge = 1812070405;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_remindersFragment_to_createReminderFragment = 1812135936;

    public static int action_remindersFragment_to_reminderInfoFragment = 1812135937;

    public static int action_remindersFragment_to_remindersArchiveFragment = 1812135938;

    public static int addReminderFab = 1812135939;

    public static int archive_button = 1812135940;

    public static int badge = 1812135941;

    public static int bottom_actions_layout = 1812135942;

    public static int byDateCondition = 1812135943;

    public static int byDateOption = 1812135944;

    public static int byDateOptionButton = 1812135945;

    public static int byDistanceCondition = 1812135946;

    public static int byDistanceOption = 1812135947;

    public static int byDistanceOptionButton = 1812135948;

    public static int byMotorHoursCondition = 1812135949;

    public static int byMotorHoursOption = 1812135950;

    public static int byMotorHoursOptionButton = 1812135951;

    public static int cancel = 1812135952;

    public static int cardView = 1812135953;

    public static int condition = 1812135954;

    public static int container = 1812135955;

    public static int count = 1812135956;

    public static int createReminderFragment = 1812135957;

    public static int datePicker = 1812135958;

    public static int delete_reminder_action = 1812135959;

    public static int description = 1812135960;

    public static int descriptionInput = 1812135961;

    public static int descriptionInputLayout = 1812135962;

    public static int done = 1812135963;

    public static int earlyNotificationState = 1812135964;

    public static int earlyReminderCondition = 1812135965;

    public static int earlyReminderContainer = 1812135966;

    public static int earlyReminderFlow = 1812135967;

    public static int earlyReminderTitle = 1812135968;

    public static int flow = 1812135969;

    public static int hide = 1812135970;

    public static int leftCondition = 1812135971;

    public static int message = 1812135972;

    public static int mileageEditText = 1812135973;

    public static int mileageLayout = 1812135974;

    public static int motorHoursEditText = 1812135975;

    public static int motorHoursLayout = 1812135976;

    public static int nav_graph_reminders = 1812135977;

    public static int nav_host_reminders = 1812135978;

    public static int noReminders = 1812135979;

    public static int notificationCondition = 1812135980;

    public static int notificationFlow = 1812135981;

    public static int notificationOption = 1812135982;

    public static int notificationOptionHolder = 1812135983;

    public static int pastTime = 1812135984;

    public static int period = 1812135985;

    public static int pickers = 1812135986;

    public static int progress = 1812135987;

    public static int radio = 1812135988;

    public static int recyclerView = 1812135989;

    public static int reminderInfoFragment = 1812135990;

    public static int remindersArchiveFragment = 1812135991;

    public static int remindersFragment = 1812135992;

    public static int reminders_archive_action = 1812135993;

    public static int save_button = 1812135994;

    public static int showAll = 1812135995;

    public static int title = 1812135996;

    public static int titleInput = 1812135997;

    public static int titleInputLayout = 1812135998;

    public static int toolbar = 1812135999;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_reminders = 1812201472;

    public static int adapter_early_reminder_item = 1812201473;

    public static int adapter_reminder_active_item = 1812201474;

    public static int adapter_reminder_archive_item = 1812201475;

    public static int adapter_reminder_archived_loading_item = 1812201476;

    public static int adapter_reminder_completed_item = 1812201477;

    public static int adapter_reminder_hide_item = 1812201478;

    public static int adapter_reminder_show_all_item = 1812201479;

    public static int fragment_create_reminder = 1812201480;

    public static int fragment_dialog_custom_early_reminder_by_date = 1812201481;

    public static int fragment_dialog_early_notification_by_date = 1812201482;

    public static int fragment_dialog_early_notification_by_mileage = 1812201483;

    public static int fragment_dialog_early_notification_by_motor_hours = 1812201484;

    public static int fragment_dialog_remind_by_date = 1812201485;

    public static int fragment_dialog_remind_by_mileage = 1812201486;

    public static int fragment_dialog_remind_by_motor_hours = 1812201487;

    public static int fragment_dialog_reminder_type_not_selected = 1812201488;

    public static int fragment_reminder_info = 1812201489;

    public static int fragment_reminders = 1812201490;

    public static int fragment_reminders_archive = 1812201491;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_reminder_info = 1812267008;

    public static int menu_reminders = 1812267009;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_graph_reminders = 1812332544;

    private navigation() {
    }
  }

  public static final class string {
    public static int reminders_all_reminders_title = 1812398080;

    public static int reminders_archive_title = 1812398081;

    public static int reminders_archived_reminder_type_by_date = 1812398082;

    public static int reminders_archived_reminder_type_by_mileage = 1812398083;

    public static int reminders_archived_reminder_type_by_mileage_ml = 1812398084;

    public static int reminders_archived_reminder_type_by_motor_hours = 1812398085;

    public static int reminders_completed_reminders_title = 1812398086;

    public static int reminders_create_reminder_action = 1812398087;

    public static int reminders_create_reminder_title = 1812398088;

    public static int reminders_custom_early_reminder_period_day = 1812398089;

    public static int reminders_custom_early_reminder_period_hour = 1812398090;

    public static int reminders_custom_early_reminder_period_minute = 1812398091;

    public static int reminders_delete_action = 1812398092;

    public static int reminders_delete_desc = 1812398093;

    public static int reminders_delete_title = 1812398094;

    public static int reminders_do_not_reminder_hint = 1812398095;

    public static int reminders_early_reminder_custom_title = 1812398096;

    public static int reminders_early_reminder_date_in_days = 1812398097;

    public static int reminders_early_reminder_date_in_days_hours = 1812398098;

    public static int reminders_early_reminder_date_in_days_hours_minutes = 1812398099;

    public static int reminders_early_reminder_date_in_days_minutes = 1812398100;

    public static int reminders_early_reminder_date_in_hours = 1812398101;

    public static int reminders_early_reminder_date_in_hours_minutes = 1812398102;

    public static int reminders_early_reminder_date_in_minutes = 1812398103;

    public static int reminders_early_reminder_in_1_day = 1812398104;

    public static int reminders_early_reminder_in_1_month = 1812398105;

    public static int reminders_early_reminder_in_1_week = 1812398106;

    public static int reminders_early_reminder_in_2_days = 1812398107;

    public static int reminders_early_reminder_in_2_months = 1812398108;

    public static int reminders_early_reminder_in_2_weeks = 1812398109;

    public static int reminders_early_reminder_mileage_field_label = 1812398110;

    public static int reminders_early_reminder_mileage_field_label_ml = 1812398111;

    public static int reminders_early_reminder_mileage_in = 1812398112;

    public static int reminders_early_reminder_mileage_in_ml = 1812398113;

    public static int reminders_early_reminder_motor_hours_field_label = 1812398114;

    public static int reminders_early_reminder_motor_hours_in = 1812398115;

    public static int reminders_early_reminder_none = 1812398116;

    public static int reminders_early_reminder_other = 1812398117;

    public static int reminders_early_reminder_title = 1812398118;

    public static int reminders_field_below_zero = 1812398119;

    public static int reminders_hide_reminders_action = 1812398120;

    public static int reminders_mileage_picker_km = 1812398121;

    public static int reminders_motor_hours_picker_hours = 1812398122;

    public static int reminders_move_action = 1812398123;

    public static int reminders_move_to_archive_action = 1812398124;

    public static int reminders_move_to_archive_desc = 1812398125;

    public static int reminders_move_to_archive_title = 1812398126;

    public static int reminders_no_active = 1812398127;

    public static int reminders_no_archived = 1812398128;

    public static int reminders_notify_in_title = 1812398129;

    public static int reminders_on_reminder_archived_event = 1812398130;

    public static int reminders_on_reminder_created_event = 1812398131;

    public static int reminders_on_reminder_deleted_event = 1812398132;

    public static int reminders_ongoing_group_title = 1812398133;

    public static int reminders_past_group_title = 1812398134;

    public static int reminders_reminder_comment_hint = 1812398135;

    public static int reminders_reminder_days_left = 1812398136;

    public static int reminders_reminder_description_title = 1812398137;

    public static int reminders_reminder_finished_days_ago = 1812398138;

    public static int reminders_reminder_info_title = 1812398139;

    public static int reminders_reminder_mileage_left = 1812398140;

    public static int reminders_reminder_mileage_left_ml = 1812398141;

    public static int reminders_reminder_motor_hours_left = 1812398142;

    public static int reminders_reminder_notify_title = 1812398143;

    public static int reminders_reminder_title_hint = 1812398144;

    public static int reminders_reminder_type_by_date_title = 1812398145;

    public static int reminders_reminder_type_by_mileage_desc = 1812398146;

    public static int reminders_reminder_type_by_mileage_desc_ml = 1812398147;

    public static int reminders_reminder_type_by_mileage_title = 1812398148;

    public static int reminders_reminder_type_by_motor_hours_desc = 1812398149;

    public static int reminders_reminder_type_by_motor_hours_title = 1812398150;

    public static int reminders_reminder_type_not_selected_desc = 1812398151;

    public static int reminders_show_all_reminders_action = 1812398152;

    public static int reminders_title = 1812398153;

    private string() {
    }
  }
}
