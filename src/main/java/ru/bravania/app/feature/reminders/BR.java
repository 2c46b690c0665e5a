/*
 * Holds the integer ids of the binding variables _all, item and viewModel.
 */
package ru.bravania.app.feature.reminders;

public class BR {
  public static final int _all = 0;

  public static final int item = 7077888;

  public static final int viewModel = 7077889;
}
