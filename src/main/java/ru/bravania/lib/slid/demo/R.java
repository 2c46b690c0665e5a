package ru.bravania.lib.slid.demo;

public final class R {
  private R() {
  }

  public static final class raw {
    public static int code_data = 2131886090;

    public static int get_otp = 2131886144;

    public static int login_data = 2131886150;

    public static int settings_data = 2131886172;

    public static int token_data = 2131886185;

    private raw() {
    }
  }
}
