/*
 * Integer ids for this module's data-binding variables; each one matches an entry in
 * DataBinderMapperImpl.InnerBrLookup.
 */
package ru.bravania.app.feature.profile;

public class BR {
  public static final int _all = 0;

  public static final int contactId = 7864320;

  public static final int deleteAccountVisible = 7864321;

  public static final int featureViewModel = 7864322;

  public static final int item = 7864323;

  public static final int viewModel = 7864324;
}
