package ru.bravania.alarmwidget.common.android;

public final class R {
  private R() {}

  public static final class string {
    public static int alarm_widget_friday = 2131951768;

    public static int alarm_widget_monday = 2131951770;

    public static int alarm_widget_saturday = 2131951772;

    public static int alarm_widget_sunday = 2131951774;

    public static int alarm_widget_thursday = 2131951775;

    public static int alarm_widget_tuesday = 2131951776;

    public static int alarm_widget_wednesday = 2131951780;

    private string() {}
  }

}
