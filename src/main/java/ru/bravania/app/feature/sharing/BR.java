/*
 * Holds three int identifier constants: _all is zero, and the other two are consecutive values.
 */
package ru.bravania.app.feature.sharing;

public class BR {
  public static final int _all = 0;

  public static final int item = 7667712;

  public static final int viewModel = 7667713;
}
