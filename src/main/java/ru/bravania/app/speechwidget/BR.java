/*
 * Holds the integer ids for the bindable property names _all, deviceName, item,
 * updateAlreadyDownloaded and viewModel.
 */
package ru.bravania.app.speechwidget;

public class BR {
  public static final int _all = 0;

  public static final int deviceName = 1;

  public static final int item = 2;

  public static final int updateAlreadyDownloaded = 3;

  public static final int viewModel = 4;
}
