package ru.bravania.app.feature.sharing;

public final class R {
  private R() {}

  public static final class array {
    public static int access_time_intervals_fsp=0x75010000;

    public static int access_time_intervals_user=0x75010001;

    private array() {}
  }

  public static final class attr {
    public static int shareDeviceToInstallerIcon=0x75020000;

    private attr() {}
  }

  public static final class drawable {
    public static int divider_view=0x75030004;

    public static int ic_share_24dp=0x75030005;

    public static int ic_share_device_to_fsp=0x75030006;

    public static int ic_share_device_to_installer=0x75030007;

    public static int ic_share_device_to_user=0x75030008;

    public static int ic_share_trunk=0x75030009;

    public static int ic_trunk_access=0x7503000a;

    private drawable() {}
  }

  public static final class id {
    public static int abilities=0x75040000;

    public static int accept=0x75040001;

    public static int accessActive=0x75040002;

    public static int accessControlFragment=0x75040003;

    public static int accessDayPicker=0x75040004;

    public static int accessHoursPicker=0x75040005;

    public static int accessMinutesDivider=0x75040006;

    public static int accessMinutesPicker=0x75040007;

    public static int accessRights=0x75040008;

    public static int accessRightsFragment=0x75040009;

    public static int accessRightsTitle=0x7504000a;

    public static int accessTime=0x7504000b;

    public static int accessTimeTitle=0x7504000c;

    public static int accessTimeValue=0x7504000d;

    public static int accessTitle=0x7504000e;

    public static int action_accessControlFragment_to_fspAccessSharingFragment=0x7504000f;

    public static int action_accessControlFragment_to_installerAccessSharingFragment=0x75040010;

    public static int action_accessControlFragment_to_trunkInstructionFragment=0x75040011;

    public static int action_accessControlFragment_to_trunkSharingFragment=0x75040012;

    public static int action_accessControlFragment_to_userAccessSharingFragment=0x75040013;

    public static int action_fspAccessSharingFragment_to_fspAccessSharedFragment=0x75040014;

    public static int action_fspAccessSharingFragment_to_openAccessConfirmationFragment=0x75040015;

    public static int action_info=0x75040016;

    public static int action_installerAccessSharingFragment_to_openAccessConfirmationFragment=0x75040017;

    public static int action_openAccessConfirmationFragment_to_fspAccessSharingFragment=0x75040018;

    public static int action_openAccessConfirmationFragment_to_installerAccessSharingFragment=0x75040019;

    public static int action_openAccessConfirmationFragment_to_userAccessSharingFragment=0x7504001a;

    public static int action_openTrunkAccessConfirmationFragment_to_trunkAlreadySharedFragment=0x7504001b;

    public static int action_trunkAlreadySharedFragment_to_trunkInstructionFragment=0x7504001c;

    public static int action_trunkInstructionFragment_to_trunkAlreadySharedFragment=0x7504001d;

    public static int action_trunkInstructionFragment_to_trunkSharingFragment=0x7504001e;

    public static int action_trunkSharingFragment_to_openTrunkAccessConfirmationFragment=0x7504001f;

    public static int action_trunkSharingFragment_to_trunkAlreadySharedFragment=0x75040020;

    public static int action_trunkSharingFragment_to_trunkInstructionFragment=0x75040021;

    public static int action_userAccessSharingFragment_to_accessRightsFragment=0x75040022;

    public static int action_userAccessSharingFragment_to_openAccessConfirmationFragment=0x75040023;

    public static int activeList=0x75040024;

    public static int agreementText=0x75040025;

    public static int allowAccess=0x75040026;

    public static int button_container=0x75040027;

    public static int cancel=0x75040028;

    public static int closeAccess=0x75040029;

    public static int control=0x7504002a;

    public static int controlCheckBox=0x7504002b;

    public static int controlTitle=0x7504002c;

    public static int done=0x7504002d;

    public static int drivingScore=0x7504002e;

    public static int drivingScoreCheckBox=0x7504002f;

    public static int drivingScoreTitle=0x75040030;

    public static int email=0x75040031;

    public static int emailEdit=0x75040032;

    public static int flow=0x75040033;

    public static int fspAccessSharedFragment=0x75040034;

    public static int fspAccessSharingFragment=0x75040035;

    public static int fspDesc=0x75040036;

    public static int fspIcon=0x75040037;

    public static int fspLayout=0x75040038;

    public static int fspTitle=0x75040039;

    public static int history=0x7504003a;

    public static int historyCheckBox=0x7504003b;

    public static int historyTitle=0x7504003c;

    public static int howItWorks=0x7504003d;

    public static int howItWorksDesc=0x7504003e;

    public static int image=0x7504003f;

    public static int installerAccessSharingFragment=0x75040040;

    public static int installerList=0x75040041;

    public static int installerListUndefined=0x75040042;

    public static int installerTitle=0x75040043;

    public static int installersIcon=0x75040044;

    public static int installersLayout=0x75040045;

    public static int installersTitle=0x75040046;

    public static int instruction=0x75040047;

    public static int itemBtn=0x75040048;

    public static int itemTitle=0x75040049;

    public static int linkDesc=0x7504004a;

    public static int linkTitle=0x7504004b;

    public static int location=0x7504004c;

    public static int locationCheckBox=0x7504004d;

    public static int locationTitle=0x7504004e;

    public static int name=0x7504004f;

    public static int nameEdit=0x75040050;

    public static int nav_graph_sharing=0x75040051;

    public static int nav_host_sharing=0x75040052;

    public static int notifications=0x75040053;

    public static int notificationsCheckBox=0x75040054;

    public static int notificationsTitle=0x75040055;

    public static int openAccessConfirmationFragment=0x75040056;

    public static int openTrunkAccessConfirmationFragment=0x75040057;

    public static int optionsContainer=0x75040058;

    public static int progressBar=0x75040059;

    public static int recyclerView=0x7504005a;

    public static int remove=0x7504005b;

    public static int scroll=0x7504005c;

    public static int searchRequest=0x7504005d;

    public static int searchRequestEdit=0x7504005e;

    public static int selectBtn=0x7504005f;

    public static int settings=0x75040060;

    public static int settingsCheckBox=0x75040061;

    public static int settingsTitle=0x75040062;

    public static int share=0x75040063;

    public static int timeInterval=0x75040064;

    public static int title=0x75040065;

    public static int toolbar=0x75040066;

    public static int trunkAccessCarName=0x75040067;

    public static int trunkAccessDesc=0x75040068;

    public static int trunkAccessIcon=0x75040069;

    public static int trunkAccessLayout=0x7504006a;

    public static int trunkAccessShare=0x7504006b;

    public static int trunkAccessShareTitle=0x7504006c;

    public static int trunkAccessTime=0x7504006d;

    public static int trunkAccessTitle=0x7504006e;

    public static int trunkAlreadySharedFragment=0x7504006f;

    public static int trunkContainer=0x75040070;

    public static int trunkInstructionFragment=0x75040071;

    public static int trunkSharingFragment=0x75040072;

    public static int userAccessSharingFragment=0x75040073;

    public static int userTitle=0x75040074;

    public static int usersIcon=0x75040075;

    public static int usersLayout=0x75040076;

    public static int usersTitle=0x75040077;

    private id() {}
  }

  public static final class layout {
    public static int activity_sharing=0x75050000;

    public static int adapter_access_shared_item=0x75050001;

    public static int adapter_access_time_item=0x75050002;

    public static int adapter_installer_item=0x75050003;

    public static int fragment_access_control=0x75050004;

    public static int fragment_access_rights=0x75050005;

    public static int fragment_dialog_access_time_fsp=0x75050006;

    public static int fragment_dialog_access_time_installer=0x75050007;

    public static int fragment_dialog_access_time_user=0x75050008;

    public static int fragment_dialog_trunk_time_picker=0x75050009;

    public static int fragment_fsp_access_shared=0x7505000a;

    public static int fragment_fsp_access_sharing=0x7505000b;

    public static int fragment_installer_access_sharing=0x7505000c;

    public static int fragment_open_access_confirmation=0x7505000d;

    public static int fragment_trunk_access_confirmation=0x7505000e;

    public static int fragment_trunk_already_shared=0x7505000f;

    public static int fragment_trunk_instruction=0x75050010;

    public static int fragment_trunk_sharing=0x75050011;

    public static int fragment_user_access_sharing=0x75050012;

    private layout() {}
  }

  public static final class menu {
    public static int menu_trunk=0x75060000;

    public static int user_access_sharing_menu=0x75060001;

    private menu() {}
  }

  public static final class navigation {
    public static int nav_graph_sharing=0x75070000;

    private navigation() {}
  }

  public static final class string {
    public static int access_active=0x75080000;

    public static int access_close_desc_fsp=0x75080001;

    public static int access_close_desc_user=0x75080002;

    public static int access_close_title=0x75080003;

    public static int access_control=0x75080004;

    public static int access_control_lifetime=0x75080005;

    public static int access_control_lifetime_unlimited=0x75080006;

    public static int access_granted_email=0x75080007;

    public static int access_granted_fsp=0x75080008;

    public static int access_rights=0x75080009;

    public static int access_rights_control_desc=0x7508000a;

    public static int access_rights_driving_score_desc=0x7508000b;

    public static int access_rights_history_desc=0x7508000c;

    public static int access_rights_location_desc=0x7508000d;

    public static int access_rights_notifications_desc=0x7508000e;

    public static int access_rights_settings_desc=0x7508000f;

    public static int access_time_interval=0x75080010;

    public static int allow_access=0x75080011;

    public static int control=0x75080012;

    public static int device_access_title=0x75080013;

    public static int device_already_shared=0x75080014;

    public static int device_already_shared_installer=0x75080015;

    public static int dot=0x75080016;

    public static int driving_rate=0x75080017;

    public static int email_not_confirmed=0x75080018;

    public static int error_occured=0x75080019;

    public static int events_history=0x7508001a;

    public static int field_no_installer=0x7508001b;

    public static int for_eight_hours=0x7508001c;

    public static int for_four_hours=0x7508001d;

    public static int for_one_day=0x7508001e;

    public static int for_one_hour=0x7508001f;

    public static int for_one_week=0x75080020;

    public static int for_two_hours=0x75080021;

    public static int fsp=0x75080022;

    public static int fsp_access_instruction=0x75080023;

    public static int fsp_desc=0x75080024;

    public static int fsp_starline=0x75080025;

    public static int full_access=0x75080026;

    public static int incorrect_email_format=0x75080027;

    public static int incorrect_search_request=0x75080028;

    public static int installer_access_instruction=0x75080029;

    public static int installer_company_format=0x7508002a;

    public static int installer_list_undefined_text=0x7508002b;

    public static int installer_name_format=0x7508002c;

    public static int location=0x7508002d;

    public static int monitor=0x7508002e;

    public static int not_limited=0x7508002f;

    public static int notifications=0x75080030;

    public static int revoke=0x75080031;

    public static int roles_separator=0x75080032;

    public static int settings=0x75080033;

    public static int starline_installer=0x75080034;

    public static int starline_installer_name=0x75080035;

    public static int starline_installers=0x75080036;

    public static int starline_installers_desc=0x75080037;

    public static int starline_online_user=0x75080038;

    public static int starline_online_users=0x75080039;

    public static int starline_online_users_desc=0x7508003a;

    public static int trunk_access_desc=0x7508003b;

    public static int trunk_agreement=0x7508003c;

    public static int trunk_car_name=0x7508003d;

    public static int trunk_car_name_desc=0x7508003e;

    public static int trunk_close_access_desc=0x7508003f;

    public static int trunk_close_access_failed=0x75080040;

    public static int trunk_close_access_warning_desc=0x75080041;

    public static int trunk_close_access_warning_title=0x75080042;

    public static int trunk_confirmation_agree=0x75080043;

    public static int trunk_confirmation_cancel=0x75080044;

    public static int trunk_empty_car_name=0x75080045;

    public static int trunk_generate_link_failed=0x75080046;

    public static int trunk_how_it_works_desc=0x75080047;

    public static int trunk_how_it_works_title=0x75080048;

    public static int trunk_link_accept=0x75080049;

    public static int trunk_link_availability_desc=0x7508004a;

    public static int trunk_link_availability_title=0x7508004b;

    public static int trunk_share_link=0x7508004c;

    public static int trunk_time=0x7508004d;

    public static int trunk_time_error=0x7508004e;

    public static int trunk_time_until=0x7508004f;

    public static int trunk_until=0x75080050;

    public static int user_access_instruction=0x75080051;

    public static int user_email=0x75080052;

    private string() {}
  }

  public static final class style {
    public static int AppTheme_Sharing=0x75090000;

    private style() {}
  }
}
