/*
 * Holds integer ids for binding variable names, mirrored by the mapper's InnerBrLookup table.
 */
package ru.bravania.app.feature.widgetconfig;

public class BR {
  public static final int _all = 0;

  public static final int cmd = 7143424;

  public static final int item = 7143425;

  public static final int settingsViewModel = 7143426;

  public static final int viewModel = 7143427;
}
