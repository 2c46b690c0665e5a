package ru.bravania.app.feature.locksettings;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int closeIcon = 0x6b010000;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_close = 0x6b020000;

    public static int ic_pattern_24 = 0x6b020001;

    public static int rect_auth_pin = 0x6b020002;
  }

  public static final class id {
    private id() {
    }

    public static int action_setPinLockFragment_to_setPatternLockFragment = 0x6b030000;

    public static int close = 0x6b030001;

    public static int description = 0x6b030002;

    public static int nav_graph_locksettings = 0x6b030003;

    public static int nav_host_locksettings = 0x6b030004;

    public static int patternLockView = 0x6b030005;

    public static int pin = 0x6b030006;

    public static int pinKeyboard = 0x6b030007;

    public static int setPatternLockFragment = 0x6b030008;

    public static int setPinLockFragment = 0x6b030009;

    public static int toolbar = 0x6b03000a;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_locksettings = 0x6b040000;

    public static int fragment_set_pattern_lock = 0x6b040001;

    public static int fragment_set_pin_lock = 0x6b040002;
  }

  public static final class menu {
    private menu() {
    }

    public static int menu_lock = 0x6b050000;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int nav_graph_locksettings = 0x6b060000;
  }

  public static final class string {
    private string() {
    }

    public static int auth_create_pattern_lock = 0x6b070000;

    public static int auth_create_pin_lock = 0x6b070001;

    public static int auth_repeat_pin_lock = 0x6b070002;

    public static int biometrics_settings_request_failed = 0x6b070003;

    public static int biometrics_unavailable_dialog = 0x6b070004;

    public static int set_pattern_lock_title = 0x6b070005;

    public static int set_pin_lock_title = 0x6b070006;
  }

  public static final class style {
    private style() {
    }

    public static int AppTheme_LockSettings = 0x6b080000;
  }
}
