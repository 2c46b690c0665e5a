package ru.rustore.sdk.remoteconfig;

public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static int global_sign_rsa_ov_ssl_ca_2018=0x7f120041;

    public static int global_sing=0x7f120042;

    public static int remote_config_rustore_ru=0x7f12005b;
  }
}
