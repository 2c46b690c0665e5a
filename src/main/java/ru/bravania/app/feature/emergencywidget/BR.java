/*
 * Integer ids for bindable names in this module. DataBinderMapperImpl maps these same numbers back
 * to their names.
 */
package ru.bravania.app.feature.emergencywidget;

public class BR {
  public static final int _all = 0;

  public static final int deviceName = 1;

  public static final int item = 2;

  public static final int updateAlreadyDownloaded = 3;

  public static final int viewModel = 4;
}
