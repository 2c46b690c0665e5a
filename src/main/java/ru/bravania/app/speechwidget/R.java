package ru.bravania.app.speechwidget;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int neutralButtonStyle = 2130969814;
  }

  public static final class bool {
    private bool() {
    }

    public static int speech_widget_enabled = 2131034177;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int size_8dp = 2131166371;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int dialog_background = 2131230899;

    public static int ic_about_20dp = 2131231001;

    public static int ic_launch_20dp = 2131231072;

    public static int ic_pulse = 2131231108;

    public static int ic_settings_32dp = 2131231119;

    public static int ic_voice_command_32dp = 2131231157;

    public static int ripple_button = 2131231325;

    public static int round_button_background = 2131231328;

    public static int rounded_button_default = 2131231331;

    public static int rounded_button_selected = 2131231333;

    public static int speech_widget_preview = 2131231375;

    public static int widget_background = 2131231405;
  }

  public static final class id {
    private id() {
    }

    public static int background = 2131361904;

    public static int cancel = 2131361935;

    public static int cancel_button = 2131361936;

    public static int close = 2131361955;

    public static int cmd_settings_control = 2131361980;

    public static int device_name = 2131362046;

    public static int disclaimer = 2131362059;

    public static int icon = 2131362222;

    public static int info_button = 2131362236;

    public static int open_app_button = 2131362387;

    public static int progress = 2131362443;

    public static int pulse1 = 2131362449;

    public static int pulse2 = 2131362450;

    public static int pulse3 = 2131362451;

    public static int pulse_layout = 2131362452;

    public static int send = 2131362510;

    public static int speech_button = 2131362540;

    public static int status = 2131362564;

    public static int supported_commands = 2131362581;

    public static int title = 2131362630;
  }

  public static final class layout {
    private layout() {
    }

    public static int dialog_speech_info = 2131558456;

    public static int fragment_command_not_recognized = 2131558471;

    public static int fragment_supported_commands = 2131558494;

    public static int speech_widget_layout = 2131558589;

    public static int widget_init_layout = 2131558597;
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 2131951789;

    public static int cancel = 2131951853;

    public static int command_not_recognized_text = 2131951911;

    public static int device_not_selected_widget = 2131951968;

    public static int dialog_add_phrase = 2131951994;

    public static int dialog_close = 2131951995;

    public static int dialog_supported_commands = 2131951996;

    public static int initialization_description = 2131952190;

    public static int phrase_not_recognized = 2131952487;

    public static int recognize_audio_error = 2131952506;

    public static int recognize_busy_error = 2131952507;

    public static int recognize_network_error = 2131952508;

    public static int recognize_no_permission_error = 2131952509;

    public static int recognize_not_available_error = 2131952510;

    public static int recognize_speech_error = 2131952511;

    public static int recognize_timeout_error = 2131952512;

    public static int speech_info_title = 2131952586;

    public static int speech_initialization_title = 2131952587;

    public static int speech_widget_name = 2131952588;

    public static int status_listen = 2131952617;

    public static int status_ready = 2131952618;

    public static int status_recognize = 2131952619;

    public static int supported_commands_list = 2131952620;

    public static int supported_commands_title = 2131952621;

    public static int unrecognized_command_sent = 2131952651;
  }

  public static final class style {
    private style() {
    }

    public static int TextAppearance_StarLineComponents_ButtonText = 2132017886;

    public static int TextAppearance_StarLineComponents_Dialog_Title = 2132017890;

    public static int TextAppearance_StarLineComponents_White_Medium = 2132017909;

    public static int TextAppearance_StarLineComponents_White_Small = 2132017910;

    public static int Theme_AppCompat_Transparent = 2132017945;

    public static int TranslucentAppTheme = 2132018288;
  }

  public static final class xml {
    private xml() {
    }

    public static int speech_widget_info = 2132148237;
  }
}
