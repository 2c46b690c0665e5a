/*
 * Maps property names to integer identifiers. _all is zero, and the other constants run
 * consecutively from one base value, so each name has its own distinct value.
 */
package ru.bravania.app.feature.auth;

public class BR {
  public static final int _all = 0;

  public static final int demoModeVisible = 8192000;

  public static final int diagnosticsViewModel = 8192001;

  public static final int featureViewModel = 8192002;

  public static final int item = 8192003;

  public static final int menuButtonVisible = 8192004;

  public static final int viewModel = 8192005;
}
