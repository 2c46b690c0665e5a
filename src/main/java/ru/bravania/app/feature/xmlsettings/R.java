package ru.bravania.app.feature.xmlsettings;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int userTextColor = 1946222592;
  }

  public static final class dimen {
    private dimen() {}

    public static int preference_child_padding_side = 1946288128;

    public static int preference_icon_minWidth = 1946288129;

    public static int preference_item_padding_inner = 1946288130;

    public static int preference_item_padding_side = 1946288131;

    public static int preference_widget_width = 1946288132;
  }

  public static final class drawable {
    private drawable() {}

    public static int xml_settings_background_rounded_item = 1946353664;
  }

  public static final class id {
    private id() {}

    public static int accept = 1946419200;

    public static int action_apply = 1946419201;

    public static int action_formFragment_to_groupsFragment = 1946419202;

    public static int action_formsFragment_to_formFragment = 1946419203;

    public static int action_formsFragment_to_groupsFragment = 1946419204;

    public static int action_groupsFragment_to_multiselectFragment = 1946419205;

    public static int cancel = 1946419206;

    public static int checkbox = 1946419207;

    public static int container = 1946419208;

    public static int daysSpinner = 1946419209;

    public static int daysSpinnerHolder = 1946419210;

    public static int device_offline = 1946419211;

    public static int divider = 1946419212;

    public static int edit = 1946419213;

    public static int editInput = 1946419214;

    public static int formLayout = 1946419215;

    public static int hoursSpinner = 1946419216;

    public static int hoursSpinnerHolder = 1946419217;

    public static int millis_input = 1946419218;

    public static int minutesSpinner = 1946419219;

    public static int minutesSpinnerHolder = 1946419220;

    public static int msInputHolder = 1946419221;

    public static int nav_host_xmlsettings = 1946419222;

    public static int pickersGroup = 1946419223;

    public static int recyclerView = 1946419224;

    public static int searchEdit = 1946419225;

    public static int searchLayout = 1946419226;

    public static int secondsSpinner = 1946419227;

    public static int secondsSpinnerHolder = 1946419228;

    public static int securityIcon = 1946419229;

    public static int seek_bar = 1946419230;

    public static int selectedPane = 1946419231;

    public static int spacer = 1946419232;

    public static int summary = 1946419233;

    public static int summaryLayout = 1946419234;

    public static int switchItem = 1946419235;

    public static int text_progress = 1946419236;

    public static int title = 1946419237;

    public static int toolbar = 1946419238;

    public static int toolbarTitle = 1946419239;

    public static int tooltip = 1946419240;

    public static int user = 1946419241;

    public static int xmlFormFragment = 1946419242;

    public static int xmlFormsFragment = 1946419243;

    public static int xmlGroupsFragment = 1946419244;

    public static int xmlMultiSelectFragment = 1946419245;
  }

  public static final class integer {
    private integer() {}

    public static int preference_fragment_scrollbarStyle = 1946484736;
  }

  public static final class layout {
    private layout() {}

    public static int activity_xml_settings = 1946550272;

    public static int fragment_dialog_combo_box = 1946550273;

    public static int fragment_dialog_edit_line = 1946550274;

    public static int fragment_dialog_smart_slider = 1946550275;

    public static int fragment_dialog_time_picker = 1946550276;

    public static int fragment_multi_select = 1946550277;

    public static int fragment_xml_form = 1946550278;

    public static int fragment_xml_forms = 1946550279;

    public static int fragment_xml_groups = 1946550280;

    public static int preference_category = 1946550281;

    public static int preference_category_item = 1946550282;

    public static int preference_item = 1946550283;

    public static int preference_item_checkbox = 1946550284;

    public static int preference_item_combobox = 1946550285;

    public static int preference_item_compound = 1946550286;

    public static int preference_item_switch = 1946550287;

    public static int preference_item_tooltip = 1946550288;
  }

  public static final class menu {
    private menu() {}

    public static int menu_xmlsettings_apply = 1946615808;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph_xmlsettings = 1946681344;
  }

  public static final class string {
    private string() {}

    public static int action_accept = 1946746880;

    public static int ble_must_be_connected_message = 1946746881;

    public static int device_busy_message = 1946746882;

    public static int device_offline_message = 1946746883;

    public static int fingerprint_enter_to_group = 1946746884;

    public static int incorrect_value = 1946746885;

    public static int load_structure_error = 1946746886;

    public static int no_data = 1946746887;

    public static int search_hint = 1946746888;

    public static int settings_advanced = 1946746889;

    public static int settings_gen6_incompatible_value = 1946746890;

    public static int settings_gen6_no_value = 1946746891;

    public static int settings_modified_warning = 1946746892;

    public static int settings_save_failed = 1946746893;

    public static int timepicker_days = 1946746894;

    public static int timepicker_days_description = 1946746895;

    public static int timepicker_hours = 1946746896;

    public static int timepicker_hours_description = 1946746897;

    public static int timepicker_minutes = 1946746898;

    public static int timepicker_minutes_description = 1946746899;

    public static int timepicker_ms = 1946746900;

    public static int timepicker_ms_description = 1946746901;

    public static int timepicker_seconds = 1946746902;

    public static int timepicker_seconds_description = 1946746903;

    public static int user_installer = 1946746904;
  }
}
