package ru.bravania.app.feature.appsupport;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_app_tour = 0x71010002;

    public static int ic_device_call_24dp = 0x71010003;

    public static int ic_reserve_channel = 0x71010004;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_appSupportFragment_to_reserveChannelFragment = 0x71020000;

    public static int appSupportFragment = 0x71020001;

    public static int nav_graph_appsupport = 0x71020002;

    public static int reserveChannelFragment = 0x71020003;

    private id() {
    }
  }

  public static final class navigation {
    public static int nav_graph_app_support = 0x71030000;

    private navigation() {
    }
  }

  public static final class string {
    public static int app_tour_desc = 0x71040000;

    public static int app_tour_not_enabled_desc = 0x71040001;

    public static int app_tour_title = 0x71040002;

    public static int cmd_code_off = 0x71040003;

    public static int cmd_code_on = 0x71040004;

    public static int cmd_control_instruction = 0x71040005;

    public static int docs_description = 0x71040006;

    public static int docs_title = 0x71040007;

    public static int faq_desc = 0x71040008;

    public static int faq_title = 0x71040009;

    public static int help_starline_url = 0x7104000a;

    public static int help_title = 0x7104000b;

    public static int reserve_channel_desc = 0x7104000c;

    public static int reserve_channel_title = 0x7104000d;

    public static int reserve_channel_toolbar_title = 0x7104000e;

    public static int send_sms = 0x7104000f;

    public static int sms_codes = 0x71040010;

    public static int sms_commands_desc = 0x71040011;

    public static int sms_commands_title = 0x71040012;

    public static int telegram_desc = 0x71040013;

    public static int telegram_starline_url = 0x71040014;

    public static int telegram_title = 0x71040015;

    public static int voice_commands_desc = 0x71040016;

    public static int voice_commands_title = 0x71040017;

    private string() {
    }
  }
}
