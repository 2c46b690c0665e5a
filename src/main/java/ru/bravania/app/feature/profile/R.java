package ru.bravania.app.feature.profile;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int avatarPlaceholderIcon = 0x78010000;

    public static int contactsIcon = 0x78010001;

    public static int passwordIcon = 0x78010002;

    public static int removeIcon = 0x78010003;

    public static int securityIcon = 0x78010004;

    public static int sessionsIcon = 0x78010005;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_account_attention_24dp = 0x78020000;

    public static int ic_account_done_24dp = 0x78020001;

    public static int ic_add_phone_24_dp = 0x78020002;

    public static int ic_alternate_email_24px = 0x78020003;

    public static int ic_check_circle_black_24dp = 0x78020004;

    public static int ic_contacts_24dp = 0x78020005;

    public static int ic_phone_black_24dp = 0x78020006;

    public static int ic_photo_camera_white_24dp = 0x78020007;

    public static int ic_sessions = 0x78020008;
  }

  public static final class id {
    private id() {}

    public static int accept = 0x78030000;

    public static int action_accept = 0x78030001;

    public static int action_activeSessionsFragment_to_activeSessionFragment = 0x78030002;

    public static int action_addPhoneFragment_to_confirmationFragment = 0x78030003;

    public static int action_changePasswordFragment_to_addEmailFragment = 0x78030004;

    public static int action_changePasswordFragment_to_addPhoneFragment = 0x78030005;

    public static int action_contactsFragment_to_addEmailFragment = 0x78030006;

    public static int action_contactsFragment_to_addPhoneFragment = 0x78030007;

    public static int action_contactsFragment_to_confirmationFragment = 0x78030008;

    public static int action_contactsFragment_to_twoFactorAuthFragment = 0x78030009;

    public static int action_delete = 0x7803000a;

    public static int action_delete_secure = 0x7803000b;

    public static int action_edit = 0x7803000c;

    public static int action_photo = 0x7803000d;

    public static int action_profileFragment_to_activeSessionsFragment = 0x7803000e;

    public static int action_profileFragment_to_addEmailFragment = 0x7803000f;

    public static int action_profileFragment_to_changePasswordFragment = 0x78030010;

    public static int action_profileFragment_to_contactsFragment = 0x78030011;

    public static int action_profileFragment_to_editProfileFragment = 0x78030012;

    public static int action_profileFragment_to_removeAccountFragment = 0x78030013;

    public static int action_profileFragment_to_twoFactorAuthFragment = 0x78030014;

    public static int action_twoFactorAuthFragment_to_addPhoneFragment = 0x78030015;

    public static int action_twoFactorAuthFragment_to_confirmationFragment = 0x78030016;

    public static int action_twoFactorAuthFragment_to_contactsFragment = 0x78030017;

    public static int activeSessionFragment = 0x78030018;

    public static int activeSessionsFragment = 0x78030019;

    public static int activeSessionsImage = 0x7803001a;

    public static int activeSessionsLayout = 0x7803001b;

    public static int activeSessionsTitle = 0x7803001c;

    public static int addContact = 0x7803001d;

    public static int addEmail = 0x7803001e;

    public static int addEmailFragment = 0x7803001f;

    public static int addEmailTitle = 0x78030020;

    public static int addPhone = 0x78030021;

    public static int addPhoneFragment = 0x78030022;

    public static int appCompatTextView = 0x78030023;

    public static int appDesc = 0x78030024;

    public static int appLayout = 0x78030025;

    public static int appTitle = 0x78030026;

    public static int byPhoneLayout = 0x78030027;

    public static int byPhoneTitle = 0x78030028;

    public static int cancel = 0x78030029;

    public static int changePassword = 0x7803002a;

    public static int changePasswordFragment = 0x7803002b;

    public static int changePasswordLayout = 0x7803002c;

    public static int close = 0x7803002d;

    public static int codeEdit = 0x7803002e;

    public static int codeInput = 0x7803002f;

    public static int codeTimer = 0x78030030;

    public static int codeTimerDescr = 0x78030031;

    public static int companyEdit = 0x78030032;

    public static int companyLayout = 0x78030033;

    public static int confirmButton = 0x78030034;

    public static int confirmationFragment = 0x78030035;

    public static int confirmedContactTitle = 0x78030036;

    public static int constraintLayout = 0x78030037;

    public static int contactsFragment = 0x78030038;

    public static int contactsImage = 0x78030039;

    public static int contactsLayout = 0x7803003a;

    public static int container = 0x7803003b;

    public static int currentSession = 0x7803003c;

    public static int currentSessionTitle = 0x7803003d;

    public static int dateDesc = 0x7803003e;

    public static int dateLayout = 0x7803003f;

    public static int dateTitle = 0x78030040;

    public static int deviceCondition = 0x78030041;

    public static int deviceConditionImage = 0x78030042;

    public static int deviceTypeDesc = 0x78030043;

    public static int deviceTypeLayout = 0x78030044;

    public static int deviceTypeTitle = 0x78030045;

    public static int dialogTitle = 0x78030046;

    public static int divider = 0x78030047;

    public static int editProfileFragment = 0x78030048;

    public static int emailCondition = 0x78030049;

    public static int emailConditionImage = 0x7803004a;

    public static int emailEdit = 0x7803004b;

    public static int emailLayout = 0x7803004c;

    public static int emptyContacts = 0x7803004d;

    public static int floatingActionAdd = 0x7803004e;

    public static int floatingActionAddEmail = 0x7803004f;

    public static int floatingActionAddPhone = 0x78030050;

    public static int floatingBg = 0x78030051;

    public static int galleryPicker = 0x78030052;

    public static int galleryPickerTitle = 0x78030053;

    public static int geoDesc = 0x78030054;

    public static int geoLayout = 0x78030055;

    public static int geoTitle = 0x78030056;

    public static int guideline_bottom = 0x78030057;

    public static int guideline_center = 0x78030058;

    public static int guideline_left = 0x78030059;

    public static int guideline_top = 0x7803005a;

    public static int importContactsIcon = 0x7803005b;

    public static int ipDesc = 0x7803005c;

    public static int ipLayout = 0x7803005d;

    public static int ipTitle = 0x7803005e;

    public static int logout = 0x7803005f;

    public static int logoutDescription = 0x78030060;

    public static int logoutLayout = 0x78030061;

    public static int message = 0x78030062;

    public static int messageText = 0x78030063;

    public static int moreIcon = 0x78030064;

    public static int nameEdit = 0x78030065;

    public static int nameLayout = 0x78030066;

    public static int nav_host_profile = 0x78030067;

    public static int newEmailDescription = 0x78030068;

    public static int newPasswordEdit = 0x78030069;

    public static int newPasswordLayout = 0x7803006a;

    public static int newPhoneDescription = 0x7803006b;

    public static int notConfirmedContactTitle = 0x7803006c;

    public static int notConfirmedLayout = 0x7803006d;

    public static int oldPasswordEdit = 0x7803006e;

    public static int oldPasswordLayout = 0x7803006f;

    public static int passwordImage = 0x78030070;

    public static int patronymicEdit = 0x78030071;

    public static int patronymicLayout = 0x78030072;

    public static int phoneEdit = 0x78030073;

    public static int phoneLayout = 0x78030074;

    public static int phoneNumber = 0x78030075;

    public static int photoPicker = 0x78030076;

    public static int photoPickerButton = 0x78030077;

    public static int profileFragment = 0x78030078;

    public static int profileImage = 0x78030079;

    public static int profileLayout = 0x7803007a;

    public static int radioButton = 0x7803007b;

    public static int recyclerView = 0x7803007c;

    public static int remove = 0x7803007d;

    public static int removeAccountConditions = 0x7803007e;

    public static int removeAccountFragment = 0x7803007f;

    public static int removeAccountImage = 0x78030080;

    public static int removeAccountLayout = 0x78030081;

    public static int removeBtnDescription = 0x78030082;

    public static int removeDescription = 0x78030083;

    public static int repeatButton = 0x78030084;

    public static int repeatPasswordEdit = 0x78030085;

    public static int repeatPasswordLayout = 0x78030086;

    public static int securityImage = 0x78030087;

    public static int securityLayout = 0x78030088;

    public static int sendNewCodeButton = 0x78030089;

    public static int sessionDate = 0x7803008a;

    public static int sessionDesc = 0x7803008b;

    public static int sessionTitle = 0x7803008c;

    public static int smsCode = 0x7803008d;

    public static int status = 0x7803008e;

    public static int surnameEdit = 0x7803008f;

    public static int surnameLayout = 0x78030090;

    public static int title = 0x78030091;

    public static int titleText = 0x78030092;

    public static int toolbar = 0x78030093;

    public static int twoFactorAuthFragment = 0x78030094;

    public static int twoFactorLayout = 0x78030095;

    public static int twoFactorSwitch = 0x78030096;

    public static int twoFactorTitle = 0x78030097;

    public static int userLogin = 0x78030098;

    public static int userName = 0x78030099;

    public static int wrapper = 0x7803009a;
  }

  public static final class layout {
    private layout() {}

    public static int activity_profile = 0x78040000;

    public static int fragment_account = 0x78040001;

    public static int fragment_active_session = 0x78040002;

    public static int fragment_active_sessions = 0x78040003;

    public static int fragment_add_email = 0x78040004;

    public static int fragment_add_phone = 0x78040005;

    public static int fragment_change_password = 0x78040006;

    public static int fragment_confirmation = 0x78040007;

    public static int fragment_contacts = 0x78040008;

    public static int fragment_dialog_confirm_sms_code = 0x78040009;

    public static int fragment_dialog_enter_sms_code = 0x7804000a;

    public static int fragment_dialog_image_picker = 0x7804000b;

    public static int fragment_dialog_message = 0x7804000c;

    public static int fragment_dialog_phone_picker = 0x7804000d;

    public static int fragment_dialog_title_message = 0x7804000e;

    public static int fragment_edit_profile = 0x7804000f;

    public static int fragment_remove_account = 0x78040010;

    public static int fragment_two_factor_auth = 0x78040011;

    public static int item_adapter_contact = 0x78040012;

    public static int item_adapter_session = 0x78040013;

    public static int item_two_factor_phone = 0x78040014;
  }

  public static final class menu {
    private menu() {}

    public static int account_menu = 0x78050000;

    public static int menu_profile_contacts_item = 0x78050001;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph_profile = 0x78060000;
  }

  public static final class string {
    private string() {}

    public static int accept_item = 0x78070000;

    public static int accept_phone = 0x78070001;

    public static int active_session = 0x78070002;

    public static int active_session_change_password_desc = 0x78070003;

    public static int active_sessions = 0x78070004;

    public static int active_sessions_desc = 0x78070005;

    public static int add = 0x78070006;

    public static int add_contact = 0x78070007;

    public static int add_contacts_title = 0x78070008;

    public static int add_email_description = 0x78070009;

    public static int add_email_title = 0x7807000a;

    public static int add_phone = 0x7807000b;

    public static int app_logout = 0x7807000c;

    public static int app_name_title = 0x7807000d;

    public static int auth_number = 0x7807000e;

    public static int by_number = 0x7807000f;

    public static int change_password_btn = 0x78070010;

    public static int change_password_contracts_required = 0x78070011;

    public static int change_password_descr = 0x78070012;

    public static int close = 0x78070013;

    public static int code = 0x78070014;

    public static int code_expired_sms = 0x78070015;

    public static int code_request_failed_title = 0x78070016;

    public static int code_sent_to = 0x78070017;

    public static int conditions_failed = 0x78070018;

    public static int confirmation = 0x78070019;

    public static int confirmation_in_progress = 0x7807001a;

    public static int confirmation_in_progress_with_number = 0x7807001b;

    public static int contact_incorrect_email = 0x7807001c;

    public static int contact_incorrect_phone = 0x7807001d;

    public static int contact_verification_failed = 0x7807001e;

    public static int contacts = 0x7807001f;

    public static int current_session_title = 0x78070020;

    public static int date_title = 0x78070021;

    public static int delete = 0x78070022;

    public static int device_type_title = 0x78070023;

    public static int devices_condition = 0x78070024;

    public static int devices_condition_failed = 0x78070025;

    public static int edit_company = 0x78070026;

    public static int edit_name = 0x78070027;

    public static int edit_patronymic = 0x78070028;

    public static int edit_surname = 0x78070029;

    public static int email = 0x7807002a;

    public static int email_already_taken = 0x7807002b;

    public static int email_condition = 0x7807002c;

    public static int email_condition_failed = 0x7807002d;

    public static int email_hint = 0x7807002e;

    public static int empty_phone_list = 0x7807002f;

    public static int empty_phone_list_error = 0x78070030;

    public static int enter_code_from_sms = 0x78070031;

    public static int enter_code_hint_title = 0x78070032;

    public static int error_load_data_msg = 0x78070033;

    public static int error_logout_msg = 0x78070034;

    public static int error_save_data_msg = 0x78070035;

    public static int error_unexpected = 0x78070036;

    public static int general_sms_error = 0x78070037;

    public static int geo_title = 0x78070038;

    public static int incorrect_code = 0x78070039;

    public static int instruction_sent = 0x7807003a;

    public static int instruction_sent_description = 0x7807003b;

    public static int invalid_code = 0x7807003c;

    public static int invalid_email = 0x7807003d;

    public static int invalid_input_error = 0x7807003e;

    public static int ip_title = 0x7807003f;

    public static int isolated_ltr_text = 0x78070040;

    public static int load_error = 0x78070041;

    public static int logout_description = 0x78070042;

    public static int name = 0x78070043;

    public static int new_email = 0x78070044;

    public static int new_email_description = 0x78070045;

    public static int new_password_hint = 0x78070046;

    public static int new_phone = 0x78070047;

    public static int new_phone_description = 0x78070048;

    public static int no_confirmed_contact_msg = 0x78070049;

    public static int no_contacts = 0x7807004a;

    public static int not_confirmed_email = 0x7807004b;

    public static int not_confirmed_phone = 0x7807004c;

    public static int old_and_new_password_not_match = 0x7807004d;

    public static int old_password_hint = 0x7807004e;

    public static int password_invalid_lenght = 0x7807004f;

    public static int password_is_blank = 0x78070050;

    public static int patronymic = 0x78070051;

    public static int permission_storage_denied = 0x78070052;

    public static int permission_storage_never_ask_again = 0x78070053;

    public static int phone = 0x78070054;

    public static int phone_already_taken = 0x78070055;

    public static int phone_confirmation = 0x78070056;

    public static int phone_hint = 0x78070057;

    public static int phones = 0x78070058;

    public static int phones_descr = 0x78070059;

    public static int pick_from_gallery = 0x7807005a;

    public static int proceed = 0x7807005b;

    public static int profile_change_password = 0x7807005c;

    public static int profile_company_name = 0x7807005d;

    public static int profile_invalid_current_password = 0x7807005e;

    public static int remove_account = 0x7807005f;

    public static int remove_account_conditions = 0x78070060;

    public static int remove_account_forbidden = 0x78070061;

    public static int remove_account_success_msg = 0x78070062;

    public static int remove_account_title = 0x78070063;

    public static int remove_btn_description = 0x78070064;

    public static int remove_contact = 0x78070065;

    public static int remove_contact_confirmation = 0x78070066;

    public static int remove_description = 0x78070067;

    public static int remove_question = 0x78070068;

    public static int remove_secure_contact_confirmation = 0x78070069;

    public static int repeat_password_hint = 0x7807006a;

    public static int security = 0x7807006b;

    public static int select_photo = 0x7807006c;

    public static int send_new_code = 0x7807006d;

    public static int surname = 0x7807006e;

    public static int take_photo = 0x7807006f;

    public static int tfa_no_devices = 0x78070070;

    public static int tfa_no_devices_error = 0x78070071;

    public static int too_many_requests = 0x78070072;

    public static int two_factor_description = 0x78070073;

    public static int two_factor_title = 0x78070074;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_Profile = 0x78080000;
  }
}
