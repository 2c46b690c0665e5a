/*
 * Fixed int identifiers numbered from 0 for _all through 4 for viewModel.
 */
package ru.bravania.widgetsync;

public class BR {
  public static final int _all = 0;

  public static final int deviceName = 1;

  public static final int item = 2;

  public static final int updateAlreadyDownloaded = 3;

  public static final int viewModel = 4;
}
