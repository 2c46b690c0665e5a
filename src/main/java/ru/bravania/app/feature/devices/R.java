package ru.bravania.app.feature.devices;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int buttonColor = 2080440320;

    public static int nextIcon = 2080440321;

    public static int rippleButton = 2080440322;

    public static int shoppingIcon = 2080440323;

    private attr() {
    }
  }

  public static final class drawable {
    public static int ic_next_24dp = 2080505856;

    public static int ic_shopping_24dp = 2080505857;

    private drawable() {
    }
  }

  public static final class id {
    public static int acceptBtn = 2080571392;

    public static int action_profile = 2080571393;

    public static int addNewDevice = 2080571394;

    public static int cancelBtn = 2080571395;

    public static int container = 2080571396;

    public static int coordinator = 2080571397;

    public static int declineBtn = 2080571398;

    public static int deviceName = 2080571399;

    public static int deviceStatus = 2080571400;

    public static int deviceStatusDescr = 2080571401;

    public static int deviceType = 2080571402;

    public static int devicesFragment = 2080571403;

    public static int divider = 2080571404;

    public static int end = 2080571405;

    public static int loadingFailedLayout = 2080571406;

    public static int moreIcon = 2080571407;

    public static int motionLayout = 2080571408;

    public static int nav_graph_devices = 2080571409;

    public static int nav_host_devices = 2080571410;

    public static int progressBar = 2080571411;

    public static int recyclerView = 2080571412;

    public static int refreshLayout = 2080571413;

    public static int retry = 2080571414;

    public static int searchEdit = 2080571415;

    public static int searchLayout = 2080571416;

    public static int search_item = 2080571417;

    public static int sharedIcon = 2080571418;

    public static int start = 2080571419;

    public static int toolbar = 2080571420;

    public static int webLayout = 2080571421;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_devices = 2080636928;

    public static int fragment_device_select = 2080636929;

    public static int fragment_dialog_user_agreement = 2080636930;

    public static int item_adapter_device = 2080636931;

    public static int item_shop_link_button = 2080636932;

    private layout() {
    }
  }

  public static final class menu {
    public static int devices_menu = 2080702464;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_graph_devices = 2080768000;

    private navigation() {
    }
  }

  public static final class string {
    public static int accept_agreement = 2080833536;

    public static int action_remove = 2080833537;

    public static int ble_connect = 2080833538;

    public static int devices_not_loaded = 2080833539;

    public static int devices_title = 2080833540;

    public static int error_agreement = 2080833541;

    public static int error_agreement_loading = 2080833542;

    public static int find_device_hint = 2080833543;

    public static int load_devices_failed = 2080833544;

    public static int nav_menu_search = 2080833545;

    public static int no_devices = 2080833546;

    public static int offline = 2080833547;

    public static int offline_since = 2080833548;

    public static int online = 2080833549;

    public static int shop_button_title = 2080833550;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme_Devices = 2080899072;

    private style() {
    }
  }

  public static final class xml {
    public static int search_layout_scene = 2080964608;

    private xml() {
    }
  }
}
