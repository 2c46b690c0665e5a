/*
 * Builds SlnetAuthServiceDemo objects for Dagger's object graph: get() pulls a UserIdStorage and a
 * SlnetDataHolder from their providers and hands both to the constructor through newInstance.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetAuthServiceDemo_Factory implements Factory<SlnetAuthServiceDemo> {
  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetAuthServiceDemo_Factory(Provider<UserIdStorage> userIdStorageProvider,
      Provider<SlnetDataHolder> dataHolderProvider) {
    this.userIdStorageProvider = userIdStorageProvider;
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetAuthServiceDemo get() {
    // Both providers are asked again on every call, and a new service object is built each time;
    // whether the two arguments are shared instances depends on how those providers are bound.
    return newInstance(userIdStorageProvider.get(), dataHolderProvider.get());
  }

  public static SlnetAuthServiceDemo_Factory create(
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetAuthServiceDemo_Factory(userIdStorageProvider, dataHolderProvider);
  }

  public static SlnetAuthServiceDemo newInstance(UserIdStorage userIdStorage,
      SlnetDataHolder dataHolder) {
    return new SlnetAuthServiceDemo(userIdStorage, dataHolder);
  }
}
