package ru.bravania.app.feature.deviceinfo;

public final class R {
  private R() {}

  public static final class array {
    public static int transport_categories = 0x6e010000;

    private array() {}
  }

  public static final class drawable {
    public static int new_owner_known_icon = 0x6e020000;

    public static int new_owner_unknown_icon = 0x6e020001;

    private drawable() {}
  }

  public static final class id {
    public static int acceptButton = 0x6e030000;

    public static int action_changeOwnerOptionsFragment_to_changeOwnerFragment = 0x6e030001;

    public static int action_changeOwnerOptionsFragment_to_deviceTransferFragment = 0x6e030002;

    public static int action_deviceInfoFragment_to_changeOwnerOptionsFragment = 0x6e030003;

    public static int action_deviceInfoFragment_to_deviceCodesFragment = 0x6e030004;

    public static int action_deviceInfoFragment_to_starlineDeviceInfoFragment = 0x6e030005;

    public static int action_edit_mode = 0x6e030006;

    public static int addDeviceCodesDescription = 0x6e030007;

    public static int cancelButton = 0x6e030008;

    public static int carInfoTitle = 0x6e030009;

    public static int changeOwnerButton = 0x6e03000a;

    public static int changeOwnerDescription = 0x6e03000b;

    public static int changeOwnerFragment = 0x6e03000c;

    public static int changeOwnerOptionsFragment = 0x6e03000d;

    public static int changeOwnerReminder = 0x6e03000e;

    public static int changeOwnerWrapper = 0x6e03000f;

    public static int close = 0x6e030010;

    public static int closeButton = 0x6e030011;

    public static int contactsIcon1 = 0x6e030012;

    public static int contactsIcon2 = 0x6e030013;

    public static int container = 0x6e030014;

    public static int copyButton = 0x6e030015;

    public static int copyCode = 0x6e030016;

    public static int detachSharedDevice = 0x6e030017;

    public static int deviceCodesFragment = 0x6e030018;

    public static int deviceCodesLayout = 0x6e030019;

    public static int deviceCodesTitle = 0x6e03001a;

    public static int deviceInfoFragment = 0x6e03001b;

    public static int deviceInfoLayout = 0x6e03001c;

    public static int deviceInfoTitle = 0x6e03001d;

    public static int deviceNameEditText = 0x6e03001e;

    public static int deviceNameLayout = 0x6e03001f;

    public static int deviceTransferDescr = 0x6e030020;

    public static int deviceTransferFragment = 0x6e030021;

    public static int emergencyCodeDescription = 0x6e030022;

    public static int emergencyCodeField = 0x6e030023;

    public static int emergencyCodeLayout = 0x6e030024;

    public static int firmwareVersionLabel = 0x6e030025;

    public static int firmwareVersionText = 0x6e030026;

    public static int hintContainer = 0x6e030027;

    public static int hintIcon = 0x6e030028;

    public static int hintText = 0x6e030029;

    public static int imeiLabel = 0x6e03002a;

    public static int imeiLayout = 0x6e03002b;

    public static int imeiText = 0x6e03002c;

    public static int moveDevice = 0x6e03002d;

    public static int nav_graph_device_info = 0x6e03002e;

    public static int nav_host_device_info = 0x6e03002f;

    public static int newOwnerHeader = 0x6e030030;

    public static int newOwnerKnownDescription = 0x6e030031;

    public static int newOwnerKnownIcon = 0x6e030032;

    public static int newOwnerKnownLayout = 0x6e030033;

    public static int newOwnerKnownTitle = 0x6e030034;

    public static int newOwnerUnknownDescription = 0x6e030035;

    public static int newOwnerUnknownIcon = 0x6e030036;

    public static int newOwnerUnknownLayout = 0x6e030037;

    public static int newOwnerUnknownTitle = 0x6e030038;

    public static int otpLayout = 0x6e030039;

    public static int passwordEditText = 0x6e03003a;

    public static int passwordLayout = 0x6e03003b;

    public static int registrationPlateEditText = 0x6e03003c;

    public static int registrationPlateLayout = 0x6e03003d;

    public static int removeDevice = 0x6e03003e;

    public static int saveItem = 0x6e03003f;

    public static int serialNumberLabel = 0x6e030040;

    public static int serialNumberText = 0x6e030041;

    public static int serviceCodeDescription = 0x6e030042;

    public static int serviceCodeField = 0x6e030043;

    public static int serviceCodeLayout = 0x6e030044;

    public static int simCardsLayout = 0x6e030045;

    public static int simCardsTitle = 0x6e030046;

    public static int simNumber1EditText = 0x6e030047;

    public static int simNumber1Layout = 0x6e030048;

    public static int simNumber2EditText = 0x6e030049;

    public static int simNumber2Layout = 0x6e03004a;

    public static int starlineDeviceInfoFragment = 0x6e03004b;

    public static int title = 0x6e03004c;

    public static int toolbar = 0x6e03004d;

    public static int transferCode = 0x6e03004e;

    public static int transferCodeDescr = 0x6e03004f;

    public static int transferCodeTitle = 0x6e030050;

    public static int vehicleCategoryLayout = 0x6e030051;

    public static int vehicleCategoryText = 0x6e030052;

    public static int vinDescriptionIcon = 0x6e030053;

    public static int vinEditText = 0x6e030054;

    public static int vinInfoDescription = 0x6e030055;

    public static int vinInfoText = 0x6e030056;

    public static int vinInfoTitle = 0x6e030057;

    public static int vinLayout = 0x6e030058;

    public static int warningText = 0x6e030059;

    private id() {}
  }

  public static final class layout {
    public static int activity_device_info = 0x6e040000;

    public static int adapter_vehicle_category_item = 0x6e040001;

    public static int fragment_change_owner = 0x6e040002;

    public static int fragment_change_owner_options = 0x6e040003;

    public static int fragment_device_codes = 0x6e040004;

    public static int fragment_device_info = 0x6e040005;

    public static int fragment_device_transfer = 0x6e040006;

    public static int fragment_dialog_vin_info = 0x6e040007;

    public static int fragment_password_dialog = 0x6e040008;

    public static int fragment_starline_device_info = 0x6e040009;

    public static int fragment_vin_dialog = 0x6e04000a;

    private layout() {}
  }

  public static final class menu {
    public static int device_codes_menu = 0x6e050000;

    public static int edit_menu = 0x6e050001;

    private menu() {}
  }

  public static final class navigation {
    public static int nav_graph_device_info = 0x6e060000;

    private navigation() {}
  }

  public static final class string {
    public static int access_denied_error = 0x6e070000;

    public static int add_device_codes = 0x6e070001;

    public static int add_device_codes_desc = 0x6e070002;

    public static int car_category = 0x6e070003;

    public static int car_info = 0x6e070004;

    public static int car_number_validation_regex = 0x6e070005;

    public static int car_registration_plate = 0x6e070006;

    public static int category_bus = 0x6e070007;

    public static int category_passenger_car = 0x6e070008;

    public static int category_truck = 0x6e070009;

    public static int change_owner = 0x6e07000a;

    public static int change_owner_description = 0x6e07000b;

    public static int change_owner_reminder = 0x6e07000c;

    public static int code_copied_to_clipboard_otp = 0x6e07000d;

    public static int codes_removed_message = 0x6e07000e;

    public static int codes_removed_title = 0x6e07000f;

    public static int data_load_failed = 0x6e070010;

    public static int detach_device_exception = 0x6e070011;

    public static int device_codes = 0x6e070012;

    public static int device_codes_hidden = 0x6e070013;

    public static int device_codes_hint = 0x6e070014;

    public static int device_codes_warning = 0x6e070015;

    public static int device_info = 0x6e070016;

    public static int device_name_validation_regex = 0x6e070017;

    public static int device_phone = 0x6e070018;

    public static int device_phone_empty = 0x6e070019;

    public static int device_transfer_code_descr = 0x6e07001a;

    public static int device_transfer_descr = 0x6e07001b;

    public static int editing_not_allowed_message = 0x6e07001c;

    public static int editing_not_allowed_title = 0x6e07001d;

    public static int emergency_code = 0x6e07001e;

    public static int emergency_code_description = 0x6e07001f;

    public static int enter_password = 0x6e070020;

    public static int firmware = 0x6e070021;

    public static int firmware_version = 0x6e070022;

    public static int hardware_type = 0x6e070023;

    public static int imei = 0x6e070024;

    public static int invalid_device_code_message = 0x6e070025;

    public static int move_device = 0x6e070026;

    public static int new_owner_header = 0x6e070027;

    public static int new_owner_known_description = 0x6e070028;

    public static int new_owner_known_title = 0x6e070029;

    public static int new_owner_unknown_description = 0x6e07002a;

    public static int new_owner_unknown_title = 0x6e07002b;

    public static int no_data = 0x6e07002c;

    public static int obd_device_offline_error = 0x6e07002d;

    public static int password_check_failed_message = 0x6e07002e;

    public static int read_device_codes_error = 0x6e07002f;

    public static int refuse = 0x6e070030;

    public static int refuse_shared_device_desc = 0x6e070031;

    public static int refuse_shared_device_title = 0x6e070032;

    public static int registration_plate = 0x6e070033;

    public static int remove_device = 0x6e070034;

    public static int remove_device_exception = 0x6e070035;

    public static int remove_device_msg = 0x6e070036;

    public static int save = 0x6e070037;

    public static int screen_lock_required_message = 0x6e070038;

    public static int screen_lock_required_title = 0x6e070039;

    public static int serial = 0x6e07003a;

    public static int service_code = 0x6e07003b;

    public static int service_code_description = 0x6e07003c;

    public static int sim_cards_title = 0x6e07003d;

    public static int sim_number = 0x6e07003e;

    public static int sim_number_for_slot = 0x6e07003f;

    public static int to_settings = 0x6e070040;

    public static int too_many_attempts_message = 0x6e070041;

    public static int transfer_code = 0x6e070042;

    public static int transport_number_desc = 0x6e070043;

    public static int type = 0x6e070044;

    public static int understood = 0x6e070045;

    public static int unshare_device = 0x6e070046;

    public static int vehicle_category = 0x6e070047;

    public static int vin = 0x6e070048;

    public static int vin_dialog_desc = 0x6e070049;

    public static int vin_dialog_desc_jp = 0x6e07004a;

    public static int vin_dialog_title = 0x6e07004b;

    public static int vin_info_description = 0x6e07004c;

    public static int vin_info_text = 0x6e07004d;

    public static int vin_info_title = 0x6e07004e;

    public static int vin_input_error = 0x6e07004f;

    public static int vin_number = 0x6e070050;

    public static int write_device_codes_error = 0x6e070051;

    public static int wrong_password_message = 0x6e070052;

    private string() {}
  }
}
