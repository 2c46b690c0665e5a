/*
 * Integer keys for the bindable names item, text and viewModel, plus _all.
 */
package ru.bravania.app.feature.wizard;

public class BR {
  public static final int _all = 0;

  public static final int item = 7798784;

  public static final int text = 7798785;

  public static final int viewModel = 7798786;
}
