package ru.bravania.app.feature.cmdconfirmation;

public final class R {
  private R() {
  }

  public static final class color {
    public static int colorAccent = 1912668160;

    public static int colorPrimary = 1912668161;

    public static int colorPrimaryDark = 1912668162;

    private color() {
    }
  }

  public static final class id {
    public static int cancel = 1912733696;

    public static int cmdConfirmationDeviceName = 1912733697;

    public static int cmdConfirmationText = 1912733698;

    public static int cmdConfirmationTitle = 1912733699;

    public static int controlsDeniedDescription = 1912733700;

    public static int controlsDeniedTitle = 1912733701;

    public static int done = 1912733702;

    public static int goToSettings = 1912733703;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_cmd_confirmation_fragment = 1912799232;

    public static int dialog_notification_controls_denied_fragment = 1912799233;

    private layout() {
    }
  }

  public static final class string {
    public static int cmd_already_running = 1912864768;

    public static int confirmation_title = 1912864769;

    public static int controls_denied = 1912864770;

    public static int controls_denied_description = 1912864771;

    public static int controls_denied_title = 1912864772;

    public static int controls_restricted = 1912864773;

    public static int device_access_rejected = 1912864774;

    public static int error_command_not_supported = 1912864775;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 1912930304;

    private style() {
    }
  }
}
