/*
 * Supplies a BalanceInformingStorage by passing the Application to
 * InformingModule.provideBalanceOptionExpiresInformingStorage. It is the storage type consumed by
 * the balance-option availability-manager factory above.
 */
package ru.bravania.app.informing;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.BalanceInformingStorage;

public final class InformingModule_ProvideBalanceOptionExpiresInformingStorageFactory implements Factory<BalanceInformingStorage> {
  private final InformingModule module;

  private final Provider<Application> applicationProvider;

  private InformingModule_ProvideBalanceOptionExpiresInformingStorageFactory(InformingModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BalanceInformingStorage get() {
    // The Application is fetched from its provider on each get, and the module is called again
    // each time. Any sharing of one storage instance is left to the providers that wrap this
    // factory.
    return provideBalanceOptionExpiresInformingStorage(module, applicationProvider.get());
  }

  public static InformingModule_ProvideBalanceOptionExpiresInformingStorageFactory create(InformingModule module,
      Provider<Application> applicationProvider) {
    return new InformingModule_ProvideBalanceOptionExpiresInformingStorageFactory(module, applicationProvider);
  }

  public static BalanceInformingStorage provideBalanceOptionExpiresInformingStorage(InformingModule instance,
      Application application) {
    // A null storage from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBalanceOptionExpiresInformingStorage(application));
  }
}
