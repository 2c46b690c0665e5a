/*
 * Binding variable ids; InnerBrLookup in DataBinderMapperImpl maps these same numbers back to
 * names.
 */
package ru.bravania.alarmwidget.configuration;

public class BR {
  public static final int _all = 0;

  public static final int deviceName = 7340032;

  public static final int item = 7340033;

  public static final int viewModel = 7340034;
}
