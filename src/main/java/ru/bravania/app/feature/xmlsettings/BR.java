/*
 * Holds public integer constants, one per name, with _all set to zero.
 */
package ru.bravania.app.feature.xmlsettings;

public class BR {
  public static final int _all = 0;

  public static final int form = 7602176;

  public static final int group = 7602177;

  public static final int viewModel = 7602178;
}
