/*
 * Integer ids naming bindable properties; DataBinderMapperImpl maps them back to names.
 */
package ru.bravania.app.feature.deviceinfo;

public class BR {
  public static final int _all = 0;

  public static final int starlineDeviceInfo = 7208960;

  public static final int viewModel = 7208961;
}
