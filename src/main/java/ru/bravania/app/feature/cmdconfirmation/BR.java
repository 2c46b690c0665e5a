/*
 * Defines integer ids for bound properties: the catch-all `_all` and `viewModel`.
 */
package ru.bravania.app.feature.cmdconfirmation;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 7471104;
}
