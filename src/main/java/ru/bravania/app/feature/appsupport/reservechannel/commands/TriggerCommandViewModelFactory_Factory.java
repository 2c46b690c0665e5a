/*
 * Supplies TriggerCommandViewModelFactory through Dagger by holding one ItemCommandTrigger
 * provider, resolving it on each get and handing the item to newInstance, which builds the factory
 * from an item already in hand.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger;

public final class TriggerCommandViewModelFactory_Factory implements Factory<TriggerCommandViewModelFactory> {
  private final Provider<ItemCommandTrigger> itemProvider;

  public TriggerCommandViewModelFactory_Factory(
      Provider<ItemCommandTrigger> itemProvider) {
    this.itemProvider = itemProvider;
  }

  @Override
  public TriggerCommandViewModelFactory get() {
    return newInstance(itemProvider.get());
  }

  public static TriggerCommandViewModelFactory_Factory create(
      Provider<ItemCommandTrigger> itemProvider) {
    return new TriggerCommandViewModelFactory_Factory(itemProvider);
  }

  public static TriggerCommandViewModelFactory newInstance(ItemCommandTrigger item) {
    return new TriggerCommandViewModelFactory(item);
  }
}
