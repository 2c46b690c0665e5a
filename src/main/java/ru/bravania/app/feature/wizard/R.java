package ru.bravania.app.feature.wizard;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int tryButtonTextColor = 0x77020000;
  }

  public static final class drawable {
    private drawable() {}

    public static int here = 0x77030000;

    public static int here_pic = 0x77030001;

    public static int ic_activation_code_24dp = 0x77030002;

    public static int ic_close_24dp = 0x77030003;

    public static int ic_device_alarm_24dp = 0x77030004;

    public static int ic_device_beacon_24dp = 0x77030005;

    public static int ic_device_ble_24dp = 0x77030006;

    public static int ic_device_imhere_24dp = 0x77030007;

    public static int ic_device_transfer_24dp = 0x77030008;

    public static int ic_device_vision_24dp = 0x77030009;

    public static int ic_here = 0x7703000a;

    public static int ic_qr_code = 0x7703000b;

    public static int ic_wizard_info = 0x7703000c;

    public static int newdevice_wizard_ring_light = 0x7703000d;

    public static int qr_code_frame = 0x7703000e;
  }

  public static final class id {
    private id() {}

    public static int activationCodeInputFragment = 0x77040000;

    public static int addNewDeviceCheckbox = 0x77040001;

    public static int addNewDeviceIcon = 0x77040002;

    public static int addNewDeviceView = 0x77040003;

    public static int addTypeTitle = 0x77040004;

    public static int beaconCheckbox = 0x77040005;

    public static int beaconIcon = 0x77040006;

    public static int beaconInfoFragment = 0x77040007;

    public static int beaconInputFragment = 0x77040008;

    public static int beaconM13InputFragment = 0x77040009;

    public static int beaconM13PhoneFragment = 0x7704000a;

    public static int beaconM13RequestImeiFragment = 0x7704000b;

    public static int beaconM13TermsFragment = 0x7704000c;

    public static int beaconM25InputFragment = 0x7704000d;

    public static int beaconM25RequestPinFragment = 0x7704000e;

    public static int beaconMonitoringFragment = 0x7704000f;

    public static int beaconPassFragment = 0x77040010;

    public static int beaconPhoneFragment = 0x77040011;

    public static int beaconRequestImeiFragment = 0x77040012;

    public static int beaconTermsFragment = 0x77040013;

    public static int beaconTypeFragment = 0x77040014;

    public static int beaconView = 0x77040015;

    public static int bleDevices = 0x77040016;

    public static int bleTermsFragment = 0x77040017;

    public static int close = 0x77040018;

    public static int codeEdit = 0x77040019;

    public static int codeInput = 0x7704001a;

    public static int constraintLayout = 0x7704001c;

    public static int continueBtn = 0x7704001d;

    public static int deviceCode = 0x7704001e;

    public static int deviceName = 0x7704001f;

    public static int deviceTransferCheckbox = 0x77040020;

    public static int deviceTransferIcon = 0x77040021;

    public static int deviceTransferView = 0x77040022;

    public static int deviceTypeTitle = 0x77040023;

    public static int devices = 0x77040024;

    public static int formTitle = 0x7704002b;

    public static int hereCheckbox = 0x7704002c;

    public static int hereDoneFragment = 0x7704002d;

    public static int hereIcon = 0x7704002e;

    public static int hereInputFragment = 0x7704002f;

    public static int hereTermsFragment = 0x77040030;

    public static int hereView = 0x77040031;

    public static int here_icon = 0x77040032;

    public static int imeiEdit = 0x77040033;

    public static int importContactsIcon = 0x77040034;

    public static int importOwnerPhoneIcon = 0x77040035;

    public static int importTargetPhoneIcon = 0x77040036;

    public static int infoIcon = 0x77040037;

    public static int infoLayout = 0x77040038;

    public static int infoView1 = 0x77040039;

    public static int infoView2 = 0x7704003a;

    public static int introFragment = 0x7704003b;

    public static int linkWithDeviceDesc = 0x7704003c;

    public static int linkedDevice = 0x7704003d;

    public static int linkedDeviceCheckbox = 0x7704003e;

    public static int listIndex1 = 0x7704003f;

    public static int listIndex2 = 0x77040040;

    public static int listIndex3 = 0x77040041;

    public static int listIndex4 = 0x77040042;

    public static int listItem1 = 0x77040043;

    public static int listItem2 = 0x77040044;

    public static int listItem3 = 0x77040045;

    public static int listItem4 = 0x77040046;

    public static int loadImageBtn = 0x77040047;

    public static int m13BeaconCheckbox = 0x77040048;

    public static int m13BeaconIcon = 0x77040049;

    public static int m13BeaconView = 0x7704004a;

    public static int m15BeaconCheckbox = 0x7704004b;

    public static int m15BeaconIcon = 0x7704004c;

    public static int m15BeaconView = 0x7704004d;

    public static int m25BeaconCheckbox = 0x7704004e;

    public static int m25BeaconIcon = 0x7704004f;

    public static int m25BeaconView = 0x77040050;

    public static int nameEdit = 0x77040051;

    public static int nav_graph_wizard = 0x77040052;

    public static int nav_host_wizard = 0x77040053;

    public static int ownerPhoneEdit = 0x77040054;

    public static int ownerPhoneHint = 0x77040055;

    public static int ownerPhoneLayout = 0x77040056;

    public static int passEdit = 0x77040057;

    public static int passInput = 0x77040058;

    public static int phoneEdit = 0x7704005a;

    public static int phoneHint = 0x7704005b;

    public static int phoneInput = 0x7704005c;

    public static int pinEdit = 0x7704005d;

    public static int preview = 0x7704005e;

    public static int qrCodeFrame = 0x7704005f;

    public static int qrCodeHint = 0x77040060;

    public static int regBleCheckbox = 0x77040061;

    public static int regBleFragment = 0x77040062;

    public static int regBleIcon = 0x77040063;

    public static int regBleView = 0x77040064;

    public static int scanQrCodeButton = 0x77040065;

    public static int selectDeviceTitle = 0x77040066;

    public static int selectedDeviceName = 0x77040067;

    public static int selectedDeviceTitle = 0x77040068;

    public static int selectedDeviceView = 0x77040069;

    public static int setImeiDesc = 0x7704006a;

    public static int sigmodAddTypeFragment = 0x7704006b;

    public static int sigmodCheckbox = 0x7704006c;

    public static int sigmodIcon = 0x7704006d;

    public static int sigmodInputFragment = 0x7704006e;

    public static int sigmodRequestPinFragment = 0x7704006f;

    public static int sigmodView = 0x77040070;

    public static int standaloneDeviceCheckbox = 0x77040071;

    public static int standaloneDeviceView = 0x77040072;

    public static int targetPhoneEdit = 0x77040073;

    public static int targetPhoneHint = 0x77040074;

    public static int targetPhoneLayout = 0x77040075;

    public static int textView = 0x77040076;

    public static int textView2 = 0x77040077;

    public static int title = 0x77040078;

    public static int toolbar = 0x77040079;

    public static int transferInputFragment = 0x7704007a;

    public static int tryButtonMainText = 0x7704007b;

    public static int tryButtonSecondaryText = 0x7704007c;

    public static int typeFragment = 0x7704007d;

    public static int useActivationCodeCheckbox = 0x7704007e;

    public static int useActivationCodeFirstHint = 0x7704007f;

    public static int useActivationCodeIcon = 0x77040080;

    public static int useActivationCodeSecondHint = 0x77040081;

    public static int useActivationCodeView = 0x77040082;

    public static int useSmsCheckbox = 0x77040083;

    public static int useSmsHint = 0x77040084;

    public static int useSmsIcon = 0x77040085;

    public static int useSmsView = 0x77040086;

    public static int visionCheckbox = 0x77040087;

    public static int visionDeviceLinkFragment = 0x77040088;

    public static int visionDeviceLinkInputFragment = 0x77040089;

    public static int visionIcon = 0x7704008a;

    public static int visionImei = 0x7704008b;

    public static int visionLinkTypeFragment = 0x7704008c;

    public static int visionName = 0x7704008d;

    public static int visionStandaloneInputFragment = 0x7704008e;

    public static int visionView = 0x7704008f;

    public static int wizBackBtn = 0x77040090;

    public static int wizFwdBtn = 0x77040091;

    public static int wiz_divider = 0x77040092;

    public static int wiz_input_imei = 0x77040093;

    public static int wiz_input_name = 0x77040094;

    public static int wiz_input_phone = 0x77040095;

    public static int wiz_input_pin = 0x77040096;
  }

  public static final class layout {
    private layout() {}

    public static int activity_scanner = 0x77050000;

    public static int activity_wizard = 0x77050001;

    public static int adapter_wiz_ble_device_item = 0x77050002;

    public static int adapter_wiz_device_select_item = 0x77050003;

    public static int fragment_ble_terms = 0x77050004;

    public static int fragment_dialog_select_device = 0x77050005;

    public static int fragment_wiz_activation_code_input = 0x77050006;

    public static int fragment_wiz_beacon_info = 0x77050007;

    public static int fragment_wiz_beacon_input = 0x77050008;

    public static int fragment_wiz_beacon_m13_input = 0x77050009;

    public static int fragment_wiz_beacon_m13_phone = 0x7705000a;

    public static int fragment_wiz_beacon_m13_request_imei = 0x7705000b;

    public static int fragment_wiz_beacon_m13_terms = 0x7705000c;

    public static int fragment_wiz_beacon_m25_input = 0x7705000d;

    public static int fragment_wiz_beacon_m25_request_pin = 0x7705000e;

    public static int fragment_wiz_beacon_monitoring = 0x7705000f;

    public static int fragment_wiz_beacon_pass = 0x77050010;

    public static int fragment_wiz_beacon_phone = 0x77050011;

    public static int fragment_wiz_beacon_request_imei = 0x77050012;

    public static int fragment_wiz_beacon_terms = 0x77050013;

    public static int fragment_wiz_beacon_type = 0x77050014;

    public static int fragment_wiz_ble_devices = 0x77050015;

    public static int fragment_wiz_here_done = 0x77050016;

    public static int fragment_wiz_here_input = 0x77050017;

    public static int fragment_wiz_here_terms = 0x77050018;

    public static int fragment_wiz_intro = 0x77050019;

    public static int fragment_wiz_sm_add_type = 0x7705001a;

    public static int fragment_wiz_sm_input = 0x7705001b;

    public static int fragment_wiz_sm_request_pin = 0x7705001c;

    public static int fragment_wiz_transfer_input = 0x7705001d;

    public static int fragment_wiz_type = 0x7705001e;

    public static int fragment_wiz_vision_device_link = 0x7705001f;

    public static int fragment_wiz_vision_device_link_input = 0x77050020;

    public static int fragment_wiz_vision_link_type = 0x77050021;

    public static int fragment_wiz_vision_standalone_input = 0x77050022;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph_wizard = 0x77060000;
  }

  public static final class string {
    private string() {}

    public static int action_close = 0x77070000;

    public static int add = 0x77070001;

    public static int contact_incorrect_phone = 0x77070002;

    public static int device_add = 0x77070003;

    public static int device_add_error_title = 0x77070004;

    public static int device_transfer = 0x77070005;

    public static int device_type = 0x77070006;

    public static int load_image = 0x77070007;

    public static int need_bluetooth_enable = 0x77070008;

    public static int need_location_enable = 0x77070009;

    public static int owner_phone = 0x7707000a;

    public static int permission_ble_denied = 0x7707000b;

    public static int permission_ble_never_ask_again = 0x7707000c;

    public static int permission_location_denied = 0x7707000d;

    public static int permission_location_never_ask_again = 0x7707000e;

    public static int permission_storage_denied = 0x7707000f;

    public static int permission_storage_never_ask_again = 0x77070010;

    public static int phone_hint = 0x77070011;

    public static int qr_code_scanning = 0x77070012;

    public static int qr_code_scanning_failed = 0x77070013;

    public static int settings = 0x77070014;

    public static int target_phone = 0x77070015;

    public static int wiz_activation_code = 0x77070016;

    public static int wiz_activation_code_characters = 0x77070017;

    public static int wiz_activation_code_desc = 0x77070018;

    public static int wiz_activation_code_error_1008 = 0x77070019;

    public static int wiz_activation_code_error_404 = 0x7707001a;

    public static int wiz_active_ble_connection = 0x7707001b;

    public static int wiz_add_new_device = 0x7707001c;

    public static int wiz_beacon_imei = 0x7707001d;

    public static int wiz_beacon_imei_request = 0x7707001e;

    public static int wiz_beacon_imei_request_advice = 0x7707001f;

    public static int wiz_beacon_info_active = 0x77070020;

    public static int wiz_beacon_info_m15 = 0x77070021;

    public static int wiz_beacon_info_m15_mon = 0x77070022;

    public static int wiz_beacon_info_pass = 0x77070023;

    public static int wiz_beacon_info_phone = 0x77070024;

    public static int wiz_beacon_m13_imei_request = 0x77070025;

    public static int wiz_beacon_m13_info_phone = 0x77070026;

    public static int wiz_beacon_m13_phone_info = 0x77070027;

    public static int wiz_beacon_monitoring = 0x77070028;

    public static int wiz_beacon_monitoring_description = 0x77070029;

    public static int wiz_beacon_monitoring_description_2 = 0x7707002a;

    public static int wiz_beacon_monitoring_question = 0x7707002b;

    public static int wiz_beacon_pass = 0x7707002c;

    public static int wiz_beacon_pass_description = 0x7707002d;

    public static int wiz_beacon_pass_description_2 = 0x7707002e;

    public static int wiz_beacon_pass_hint = 0x7707002f;

    public static int wiz_beacon_phone_info = 0x77070030;

    public static int wiz_beacon_request_imei = 0x77070031;

    public static int wiz_beacon_type_select = 0x77070032;

    public static int wiz_ble_serial_received_desc = 0x77070033;

    public static int wiz_ble_unsupported_device_type_desc = 0x77070034;

    public static int wiz_ble_unsupported_device_type_title = 0x77070035;

    public static int wiz_cancel = 0x77070036;

    public static int wiz_cannot_get_serial_number_desc = 0x77070037;

    public static int wiz_completed = 0x77070038;

    public static int wiz_device_name_hint = 0x77070039;

    public static int wiz_device_not_found_desc = 0x7707003a;

    public static int wiz_device_number = 0x7707003b;

    public static int wiz_device_phone_number = 0x7707003c;

    public static int wiz_device_selection = 0x7707003d;

    public static int wiz_enter_data = 0x7707003e;

    public static int wiz_error_1006 = 0x7707003f;

    public static int wiz_error_1007 = 0x77070040;

    public static int wiz_error_1008 = 0x77070041;

    public static int wiz_error_201 = 0x77070042;

    public static int wiz_error_404 = 0x77070043;

    public static int wiz_error_409 = 0x77070044;

    public static int wiz_error_500 = 0x77070045;

    public static int wiz_error_incorrect_imei = 0x77070046;

    public static int wiz_error_scanning_failed = 0x77070047;

    public static int wiz_error_unexpected = 0x77070048;

    public static int wiz_go = 0x77070049;

    public static int wiz_here_button_text_additional = 0x7707004a;

    public static int wiz_here_button_text_main = 0x7707004b;

    public static int wiz_here_button_text_secondary = 0x7707004c;

    public static int wiz_here_close_button_text = 0x7707004d;

    public static int wiz_here_details_0 = 0x7707004e;

    public static int wiz_here_details_1 = 0x7707004f;

    public static int wiz_here_details_2 = 0x77070050;

    public static int wiz_here_details_3 = 0x77070051;

    public static int wiz_here_details_4 = 0x77070052;

    public static int wiz_here_done_list_index1 = 0x77070053;

    public static int wiz_here_done_list_index2 = 0x77070054;

    public static int wiz_here_done_list_index3 = 0x77070055;

    public static int wiz_here_done_list_index4 = 0x77070056;

    public static int wiz_here_done_list_item1 = 0x77070057;

    public static int wiz_here_done_list_item2 = 0x77070058;

    public static int wiz_here_done_list_item3 = 0x77070059;

    public static int wiz_here_done_list_item4 = 0x7707005a;

    public static int wiz_here_done_title = 0x7707005b;

    public static int wiz_here_form_title = 0x7707005c;

    public static int wiz_here_info_install = 0x7707005d;

    public static int wiz_here_info_phone = 0x7707005e;

    public static int wiz_here_info_title = 0x7707005f;

    public static int wiz_here_label = 0x77070060;

    public static int wiz_here_main_text = 0x77070061;

    public static int wiz_here_owner_phone_hint = 0x77070062;

    public static int wiz_here_target_phone_hint = 0x77070063;

    public static int wiz_here_title = 0x77070064;

    public static int wiz_im_here_completed = 0x77070065;

    public static int wiz_info = 0x77070066;

    public static int wiz_info_title = 0x77070067;

    public static int wiz_max_attempts_desc = 0x77070068;

    public static int wiz_max_attemts_title = 0x77070069;

    public static int wiz_not_selected = 0x7707006a;

    public static int wiz_phone_hint = 0x7707006b;

    public static int wiz_qr_code_desc = 0x7707006c;

    public static int wiz_reg_smartphone_in_sig = 0x7707006d;

    public static int wiz_select_action = 0x7707006e;

    public static int wiz_select_add_type = 0x7707006f;

    public static int wiz_select_ble_device_from_list = 0x77070070;

    public static int wiz_select_device = 0x77070071;

    public static int wiz_sigmod_pin = 0x77070072;

    public static int wiz_sigmod_pin_expires = 0x77070073;

    public static int wiz_sigmod_pin_request = 0x77070074;

    public static int wiz_sigmod_pin_request_1 = 0x77070075;

    public static int wiz_sim = 0x77070076;

    public static int wiz_smartphone_reg = 0x77070077;

    public static int wiz_transfer_code = 0x77070078;

    public static int wiz_transfer_code_descr = 0x77070079;

    public static int wiz_transfer_device = 0x7707007a;

    public static int wiz_transfer_device_completed = 0x7707007b;

    public static int wiz_transfer_device_completed_title = 0x7707007c;

    public static int wiz_transfer_error_404 = 0x7707007d;

    public static int wiz_transfer_error_permission_denied = 0x7707007e;

    public static int wiz_transfer_error_unexpected = 0x7707007f;

    public static int wiz_type_beacon = 0x77070080;

    public static int wiz_type_beacon_m13 = 0x77070081;

    public static int wiz_type_beacon_m15_m17 = 0x77070082;

    public static int wiz_type_beacon_m25 = 0x77070083;

    public static int wiz_type_ble = 0x77070084;

    public static int wiz_type_here = 0x77070085;

    public static int wiz_type_select = 0x77070086;

    public static int wiz_type_sigmod = 0x77070087;

    public static int wiz_type_vision = 0x77070088;

    public static int wiz_use_activation_code = 0x77070089;

    public static int wiz_use_activation_code_first_hint = 0x7707008a;

    public static int wiz_use_activation_code_second_hint = 0x7707008b;

    public static int wiz_use_sms = 0x7707008c;

    public static int wiz_use_sms_hint = 0x7707008d;

    public static int wiz_vision_adding = 0x7707008e;

    public static int wiz_vision_device_name_hint = 0x7707008f;

    public static int wiz_vision_link_device_desc = 0x77070090;

    public static int wiz_vision_link_device_name_title = 0x77070091;

    public static int wiz_vision_link_type_standalone = 0x77070092;

    public static int wiz_vision_link_type_with_device = 0x77070093;

    public static int wiz_vision_no_available_device_to_link_desc = 0x77070094;

    public static int wiz_vision_qr_code_desc = 0x77070095;

    public static int wiz_vision_set_imei_message = 0x77070096;

    public static int wizard_back = 0x77070097;

    public static int wizard_done = 0x77070098;

    public static int wizard_next = 0x77070099;

    public static int wizard_no = 0x7707009a;

    public static int wizard_yes = 0x7707009b;
  }

  public static final class style {
    private style() {}

    public static int ImeiField = 0x77080000;
  }
}
