/*
 * Int ids that DataBinderMapperImpl maps back to their names.
 */
package ru.bravania.app.feature.devices;

public class BR {
  public static final int _all = 0;

  public static final int item = 8126464;

  public static final int viewModel = 8126465;
}
