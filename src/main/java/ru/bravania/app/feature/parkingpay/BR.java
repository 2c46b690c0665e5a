/*
 * Holds the integer ids that data binding uses to look up layout variables.
 */
package ru.bravania.app.feature.parkingpay;

/**
 * Data binding variable ids.
 */
public class BR {
  public static final int _all = 0;

  public static final int featureViewModel = 7274496;

  public static final int item = 7274497;

  public static final int viewModel = 7274498;
}
