/*
 * Holds the integer ids of binding variables; DataBinderMapperImpl maps these ids back to their
 * names.
 */
package ru.bravania.app.feature.news;

public class BR {
  public static final int _all = 0;

  public static final int item = 7733248;

  public static final int viewModel = 7733249;
}
