/*
 * Supplies ExtraLowBalanceInformingStorage to Dagger's graph by handing the Application from its
 * provider to InformingModule's provider method. create() captures the module and the provider
 * once. Each get() resolves the Application again and calls the module again, keeping no result of
 * its own, so any sharing of the storage depends on scoping around this factory.
 */
package ru.bravania.app.informing;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.ExtraLowBalanceInformingStorage;

public final class InformingModule_ProvideExtraLowBalanceInformingStorageFactory implements Factory<ExtraLowBalanceInformingStorage> {
  private final InformingModule module;

  private final Provider<Application> applicationProvider;

  private InformingModule_ProvideExtraLowBalanceInformingStorageFactory(InformingModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExtraLowBalanceInformingStorage get() {
    return provideExtraLowBalanceInformingStorage(module, applicationProvider.get());
  }

  public static InformingModule_ProvideExtraLowBalanceInformingStorageFactory create(InformingModule module,
      Provider<Application> applicationProvider) {
    return new InformingModule_ProvideExtraLowBalanceInformingStorageFactory(module, applicationProvider);
  }

  public static ExtraLowBalanceInformingStorage provideExtraLowBalanceInformingStorage(InformingModule instance,
      Application application) {
    // A null returned by the module method fails here with an exception rather than entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideExtraLowBalanceInformingStorage(application));
  }
}
