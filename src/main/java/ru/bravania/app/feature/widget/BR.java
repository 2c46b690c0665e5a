/*
 * Data-binding property ids for this module; _all, at zero, stands for every property.
 */
package ru.bravania.app.feature.widget;

public class BR {
  public static final int _all = 0;

  public static final int deviceName = 1;

  public static final int item = 2;

  public static final int updateAlreadyDownloaded = 3;

  public static final int viewModel = 4;
}
