package ru.bravania.app.feature.widget;

public final class R {
  private R() {
  }

  public static final class bool {
    public static int big_with_controls_enabled = 2131034121;

    public static int big_without_controls_enabled = 2131034122;

    public static int single_command_enabled = 2131034171;

    public static int small_with_controls_enabled = 2131034174;

    public static int small_without_controls_enabled = 2131034175;

    private bool() {
    }
  }

  public static final class xml {
    public static int big_without_controls_widget_info = 2132148225;

    public static int single_command_widget_info = 2132148234;

    public static int small_with_controls_widget_info = 2132148235;

    public static int small_without_controls_widget_info = 2132148236;

    public static int widget_appwidget_info = 2132148238;

    private xml() {
    }
  }
}
