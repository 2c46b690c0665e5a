package ru.bravania.app.feature.locksettings;

/**
 * A generated class to help keep track of all the variables that
 * are used for data binding.
 */
public class BR {
  /**
   * Id 0 marks a change to all bindable properties at once.
   */
  public static final int _all = 0;

  public static final int featureViewModel = 7012352;

  public static final int viewModel = 7012353;
}
