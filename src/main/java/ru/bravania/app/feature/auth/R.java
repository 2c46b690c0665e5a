package ru.bravania.app.feature.auth;

public final class R {
  private R() {}

  public static final class attr {
    public static int azIcon=0x7d010000;
    public static int byIcon=0x7d010001;
    public static int esIcon=0x7d010002;
    public static int estIcon=0x7d010003;
    public static int gerIcon=0x7d010004;
    public static int grIcon=0x7d010005;
    public static int itIcon=0x7d010006;
    public static int kgIcon=0x7d010007;
    public static int kzIcon=0x7d010008;
    public static int plIcon=0x7d010009;
    public static int roIcon=0x7d01000a;
    public static int ruIcon=0x7d01000b;
    public static int sauIcon=0x7d01000c;
    public static int skIcon=0x7d01000d;
    public static int uaIcon=0x7d01000e;
    public static int uzIcon=0x7d01000f;

    private attr() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=0x7d020000;
    public static int activity_vertical_margin=0x7d020001;

    private dimen() {}
  }

  public static final class drawable {
    public static int auth_bottom_sheet_background=0x7d030000;
    public static int ic_flag_az_24dp=0x7d030001;
    public static int ic_flag_by_24_dp=0x7d030002;
    public static int ic_flag_de_24dp=0x7d030003;
    public static int ic_flag_ee_24dp=0x7d030004;
    public static int ic_flag_es_24dp=0x7d030005;
    public static int ic_flag_gr_24dp=0x7d030006;
    public static int ic_flag_it_24dp=0x7d030007;
    public static int ic_flag_kg_24_dp=0x7d030008;
    public static int ic_flag_kz_24_dp=0x7d030009;
    public static int ic_flag_pl_24dp=0x7d03000a;
    public static int ic_flag_ro_24dp=0x7d03000b;
    public static int ic_flag_ru_24_dp=0x7d03000c;
    public static int ic_flag_sau_24dp=0x7d03000d;
    public static int ic_flag_sk_24dp=0x7d03000e;
    public static int ic_flag_ua_24_dp=0x7d03000f;
    public static int ic_flag_uz_24dp=0x7d030010;
    public static int ic_help_white_24_dp=0x7d030011;

    private drawable() {}
  }

  public static final class id {
    public static int action_captchaFragment_to_confirmFragment=0x7d040000;
    public static int action_captchaFragment_to_tfaConfirmFragment=0x7d040001;
    public static int action_clear_logs=0x7d040002;
    public static int action_configure_server_manually=0x7d040003;
    public static int action_loginFragment_to_captchaFragment=0x7d040004;
    public static int action_loginFragment_to_configureServerFragment=0x7d040005;
    public static int action_loginFragment_to_confirmFragment=0x7d040006;
    public static int action_loginFragment_to_oneTimePasswordFragment=0x7d040007;
    public static int action_loginFragment_to_registerFragment=0x7d040008;
    public static int action_loginFragment_to_restoreConfirmFragment=0x7d040009;
    public static int action_loginFragment_to_restoreFragment=0x7d04000a;
    public static int action_loginFragment_to_technicalSupportFragment=0x7d04000b;
    public static int action_loginFragment_to_tfaConfirmFragment=0x7d04000c;
    public static int action_login_with_otp=0x7d04000d;
    public static int action_profile_branch=0x7d04000e;
    public static int action_profile_prod=0x7d04000f;
    public static int action_registerFragment_to_loginFragment=0x7d040010;
    public static int action_restoreConfirmFragment_to_confirmFragment=0x7d040011;
    public static int action_share_logs=0x7d040012;
    public static int action_technical_support=0x7d040013;
    public static int appId=0x7d040014;
    public static int appIdInput=0x7d040015;
    public static int appSecret=0x7d040016;
    public static int appSecretInput=0x7d040017;
    public static int applyButton=0x7d040018;
    public static int authDescription=0x7d040019;
    public static int authTitleView=0x7d04001a;
    public static int captchaCode=0x7d04001b;
    public static int captchaFragment=0x7d04001c;
    public static int captchaImageView=0x7d04001d;
    public static int captchaInput=0x7d04001e;
    public static int captchaTitle=0x7d04001f;
    public static int captchaUpdateBtn=0x7d040020;
    public static int codeEdit=0x7d040021;
    public static int codeImageView=0x7d040022;
    public static int codeInput=0x7d040023;
    public static int codeTimer=0x7d040024;
    public static int codeTimerDescr=0x7d040025;
    public static int configureServerFragment=0x7d040026;
    public static int confirm=0x7d040027;
    public static int confirmCaptcha=0x7d040028;
    public static int confirmFragment=0x7d040029;
    public static int constraintLayout=0x7d04002a;
    public static int contactView=0x7d04002b;
    public static int demo=0x7d04002c;
    public static int diagnosticButton=0x7d04002d;
    public static int emailInput=0x7d04002e;
    public static int emailView=0x7d04002f;
    public static int enterContactTitle=0x7d040030;
    public static int flagIcon=0x7d040031;
    public static int flow=0x7d040032;
    public static int forgetPassword=0x7d040033;
    public static int hideButton=0x7d040034;
    public static int localeDesc=0x7d040035;
    public static int localeIcon=0x7d040036;
    public static int localeLayout=0x7d040037;
    public static int localeTitle=0x7d040038;
    public static int login=0x7d040039;
    public static int loginFragment=0x7d04003a;
    public static int loginWithOtp=0x7d04003b;
    public static int loginWithOtpDescription=0x7d04003c;
    public static int loginWithOtpFragment=0x7d04003d;
    public static int loginWithOtpTitle=0x7d04003e;
    public static int logoImage=0x7d04003f;
    public static int menuButton=0x7d040040;
    public static int message=0x7d040041;
    public static int nav_graph_auth=0x7d040042;
    public static int nav_host_auth=0x7d040043;
    public static int newPasswordRepeatView=0x7d040044;
    public static int newPasswordView=0x7d040045;
    public static int otpInput=0x7d040046;
    public static int otpView=0x7d040047;
    public static int password=0x7d040048;
    public static int passwordInput=0x7d040049;
    public static int phoneNumber=0x7d04004a;
    public static int privacyPolicy=0x7d04004b;
    public static int recyclerView=0x7d04004c;
    public static int register=0x7d04004d;
    public static int registerFragment=0x7d04004e;
    public static int repeatPasswordInput=0x7d04004f;
    public static int repeatView=0x7d040050;
    public static int requestAgain=0x7d040051;
    public static int resetButton=0x7d040052;
    public static int restore=0x7d040053;
    public static int restoreConfirmFragment=0x7d040054;
    public static int restoreDescription=0x7d040055;
    public static int restoreFragment=0x7d040056;
    public static int restoreInput=0x7d040057;
    public static int rusSupportLayout=0x7d040058;
    public static int serviceMessageFragment=0x7d040059;
    public static int slidAddress=0x7d04005a;
    public static int slidAddressInput=0x7d04005b;
    public static int slnetAddressInput=0x7d04005c;
    public static int snetAddress=0x7d04005d;
    public static int technicalSupportFragment=0x7d04005e;
    public static int tfaConfirmFragment=0x7d04005f;
    public static int title=0x7d040060;
    public static int toolbar=0x7d040061;
    public static int updateBtn=0x7d040062;
    public static int username=0x7d040063;
    public static int usernameInput=0x7d040064;

    private id() {}
  }

  public static final class layout {
    public static int activity_auth=0x7d050000;
    public static int adapter_support_phone_item=0x7d050001;
    public static int fragment_async_tfa_method_dialog=0x7d050002;
    public static int fragment_captcha=0x7d050003;
    public static int fragment_configure_server=0x7d050004;
    public static int fragment_confirm=0x7d050005;
    public static int fragment_login=0x7d050006;
    public static int fragment_login_with_otp=0x7d050007;
    public static int fragment_register=0x7d050008;
    public static int fragment_restore=0x7d050009;
    public static int fragment_restore_confirm=0x7d05000a;
    public static int fragment_technical_support=0x7d05000b;
    public static int fragment_tfa_confirm=0x7d05000c;

    private layout() {}
  }

  public static final class menu {
    public static int menu=0x7d060000;
    public static int menu_diagnostics=0x7d060001;
    public static int menu_server_config=0x7d060002;

    private menu() {}
  }

  public static final class navigation {
    public static int nav_graph_auth=0x7d070000;

    private navigation() {}
  }

  public static final class string {
    public static int async_tfa_method_message=0x7d080000;
    public static int async_tfa_method_title=0x7d080001;
    public static int az_support=0x7d080002;
    public static int az_support_phone=0x7d080003;
    public static int bel_support=0x7d080004;
    public static int bel_support_phone=0x7d080005;
    public static int captcha_confirm=0x7d080006;
    public static int captcha_edit_view=0x7d080007;
    public static int captcha_refresh_error=0x7d080008;
    public static int captcha_title=0x7d080009;
    public static int card_disarm_code=0x7d08000a;
    public static int card_discr=0x7d08000b;
    public static int card_login=0x7d08000c;
    public static int card_password=0x7d08000d;
    public static int card_service_code=0x7d08000e;
    public static int card_support=0x7d08000f;
    public static int card_support_number=0x7d080010;
    public static int code_sent=0x7d080011;
    public static int confirmation_code=0x7d080012;
    public static int confirmation_code_timer=0x7d080013;
    public static int contact_hint=0x7d080014;
    public static int contact_not_found=0x7d080015;
    public static int contact_not_found_title=0x7d080016;
    public static int demo_btn_title=0x7d080017;
    public static int email=0x7d080018;
    public static int email_hint=0x7d080019;
    public static int enter_contact=0x7d08001a;
    public static int enter_email=0x7d08001b;
    public static int error_captcha_empty=0x7d08001c;
    public static int error_captcha_incorrect_login=0x7d08001d;
    public static int error_captcha_invalid=0x7d08001e;
    public static int error_captcha_wrong_credentials=0x7d08001f;
    public static int error_contact_empty=0x7d080020;
    public static int error_contact_format=0x7d080021;
    public static int error_email_empty=0x7d080022;
    public static int error_email_format=0x7d080023;
    public static int error_otp_empty=0x7d080024;
    public static int error_password_empty=0x7d080025;
    public static int error_password_len=0x7d080026;
    public static int error_repeat_differ=0x7d080027;
    public static int error_username_empty=0x7d080028;
    public static int error_username_format=0x7d080029;
    public static int error_wrong_credentials=0x7d08002a;
    public static int es_support=0x7d08002b;
    public static int es_support_phone=0x7d08002c;
    public static int est_support=0x7d08002d;
    public static int est_support_phone=0x7d08002e;
    public static int expired_sms_confirm=0x7d08002f;
    public static int forgot_password=0x7d080030;
    public static int fragment_login=0x7d080031;
    public static int ger_support=0x7d080032;
    public static int ger_support_phone=0x7d080033;
    public static int gr_support=0x7d080034;
    public static int gr_support_phone=0x7d080035;
    public static int have_no_card=0x7d080036;
    public static int incorrect_otp=0x7d080037;
    public static int instruction_sent=0x7d080038;
    public static int instruction_sent_descr=0x7d080039;
    public static int it_support=0x7d08003a;
    public static int it_support_phone=0x7d08003b;
    public static int kir_support=0x7d08003c;
    public static int kir_support_phone=0x7d08003d;
    public static int kz_support=0x7d08003e;
    public static int kz_support_phone=0x7d08003f;
    public static int label_authorization=0x7d080040;
    public static int login=0x7d080041;
    public static int login_already_taken=0x7d080042;
    public static int login_failed=0x7d080043;
    public static int login_hint=0x7d080044;
    public static int login_with_otp=0x7d080045;
    public static int login_with_otp_descr=0x7d080046;
    public static int moscow_support=0x7d080047;
    public static int moscow_support_phone=0x7d080048;
    public static int new_password=0x7d080049;
    public static int otp_hint=0x7d08004a;
    public static int otp_login=0x7d08004b;
    public static int pl_support=0x7d08004c;
    public static int pl_support_phone=0x7d08004d;
    public static int privacy_policy=0x7d08004e;
    public static int reg_btn_title=0x7d08004f;
    public static int reg_card_descr=0x7d080050;
    public static int reg_card_descr_2=0x7d080051;
    public static int reg_email=0x7d080052;
    public static int reg_email_descr=0x7d080053;
    public static int reg_email_title=0x7d080054;
    public static int reg_sim_card=0x7d080055;
    public static int reg_sim_support=0x7d080056;
    public static int register=0x7d080057;
    public static int register_email=0x7d080058;
    public static int registration=0x7d080059;
    public static int repeat_password=0x7d08005a;
    public static int restore=0x7d08005b;
    public static int restore_contact_descr=0x7d08005c;
    public static int restore_descr=0x7d08005d;
    public static int restore_email=0x7d08005e;
    public static int restore_instructions=0x7d08005f;
    public static int ro_support=0x7d080060;
    public static int ro_support_phone=0x7d080061;
    public static int rus_support=0x7d080062;
    public static int rus_support_phone=0x7d080063;
    public static int sau_support=0x7d080064;
    public static int sau_support_phone=0x7d080065;
    public static int sim_card=0x7d080066;
    public static int sk_support=0x7d080067;
    public static int sk_support_phone=0x7d080068;
    public static int tfa_in_progress=0x7d080069;
    public static int tfa_in_progress_with_number=0x7d08006a;
    public static int two_step_auth=0x7d08006b;
    public static int ukr_support=0x7d08006c;
    public static int ukr_support_phone=0x7d08006d;
    public static int understood=0x7d08006e;
    public static int unexpected_error=0x7d08006f;
    public static int uz_support=0x7d080070;
    public static int uz_support_phone=0x7d080071;
    public static int wrong_sms_confirm=0x7d080072;
    public static int yes_I_know=0x7d080073;
    public static int your_email=0x7d080074;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_AppAuth=0x7d090000;

    private style() {}
  }
}
