/*
 * Holds the data-binding variable ids 0 to 4 for this package, with _all as 0.
 */
package ru.bravania.alarmwidget.common.android;

public class BR {
  public static final int _all = 0;

  public static final int deviceName = 1;

  public static final int item = 2;

  public static final int updateAlreadyDownloaded = 3;

  public static final int viewModel = 4;
}
