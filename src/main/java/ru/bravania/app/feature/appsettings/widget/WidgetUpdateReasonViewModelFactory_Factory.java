/*
 * Hands Dagger a WidgetUpdateReasonViewModelFactory built from a list of ItemUpdateReason entries;
 * get reads the list from the stored provider on every call and passes it to newInstance.
 */
package ru.bravania.app.feature.appsettings.widget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.List;

public final class WidgetUpdateReasonViewModelFactory_Factory implements Factory<WidgetUpdateReasonViewModelFactory> {
  private final Provider<List<ItemUpdateReason>> listProvider;

  private WidgetUpdateReasonViewModelFactory_Factory(
      Provider<List<ItemUpdateReason>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public WidgetUpdateReasonViewModelFactory get() {
    return newInstance(listProvider.get());
  }

  public static WidgetUpdateReasonViewModelFactory_Factory create(
      Provider<List<ItemUpdateReason>> listProvider) {
    return new WidgetUpdateReasonViewModelFactory_Factory(listProvider);
  }

  /**
   * The list reference from the provider goes straight to the constructor; this method itself
   * neither checks nor copies it.
   */
  public static WidgetUpdateReasonViewModelFactory newInstance(
      List<ItemUpdateReason> itemUpdateReasons) {
    return new WidgetUpdateReasonViewModelFactory(itemUpdateReasons);
  }
}
