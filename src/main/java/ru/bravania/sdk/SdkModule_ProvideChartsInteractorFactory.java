/*
 * Supplies a kotlin Lazy wrapping a ChartsInteractor, built by SdkModule.provideChartsInteractor
 * from a SlnetComponent, an SdkDatabase and an SdkContext. get pulls the three inputs and forwards
 * them, with the held module, to the static helper. The null check applies to the Lazy wrapper the
 * module returns, not to the interactor inside it.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.charts.domain.ChartsInteractor;
import ru.bravania.sdk.db.SdkDatabase;

/**
 * The bound type is Lazy<ChartsInteractor>, so consumers decide when to read the wrapped value.
 */
public final class SdkModule_ProvideChartsInteractorFactory implements Factory<Lazy<ChartsInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideChartsInteractorFactory(SdkModule module,
      Provider<SlnetComponent> slnetProvider, Provider<SdkDatabase> sdkDatabaseProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ChartsInteractor> get() {
    // The slnet, database and context providers are all resolved here, before the wrapper exists,
    // even if its value is never read.
    return provideChartsInteractor(module, slnetProvider.get(), sdkDatabaseProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideChartsInteractorFactory create(SdkModule module,
      Provider<SlnetComponent> slnetProvider, Provider<SdkDatabase> sdkDatabaseProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideChartsInteractorFactory(module, slnetProvider, sdkDatabaseProvider, sdkContextProvider);
  }

  public static Lazy<ChartsInteractor> provideChartsInteractor(SdkModule instance,
      SlnetComponent slnet, SdkDatabase sdkDatabase, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideChartsInteractor(slnet, sdkDatabase, sdkContext));
  }
}
