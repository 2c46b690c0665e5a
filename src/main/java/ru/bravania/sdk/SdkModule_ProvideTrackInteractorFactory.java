/*
 * Builds a kotlin Lazy of TrackInteractor by pulling an SdkDatabase, a SlnetComponent and the SDK
 * context from their providers and passing them to SdkModule.provideTrackInteractor. The
 * constructor is private, so instances come only from create. get resolves its dependencies again
 * on every call and keeps no result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class SdkModule_ProvideTrackInteractorFactory implements Factory<Lazy<TrackInteractor>> {
  private final SdkModule module;

  private final Provider<SdkDatabase> sdkDatabaseProvider;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideTrackInteractorFactory(SdkModule module, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.sdkDatabaseProvider = sdkDatabaseProvider;
    this.slnetProvider = slnetProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<TrackInteractor> get() {
    // Arguments are evaluated left to right, so the database provider is asked first. If any
    // provider throws, the providers after it and the module method are never reached.
    return provideTrackInteractor(module, sdkDatabaseProvider.get(), slnetProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideTrackInteractorFactory create(SdkModule module, Provider<SdkDatabase> sdkDatabaseProvider, Provider<SlnetComponent> slnetProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideTrackInteractorFactory(module, sdkDatabaseProvider, slnetProvider, sdkContextProvider);
  }

  public static Lazy<TrackInteractor> provideTrackInteractor(SdkModule instance, SdkDatabase sdkDatabase, SlnetComponent slnet, SdkContext sdkContext) {
    // The null check covers only the Lazy object itself, not the TrackInteractor it later yields.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackInteractor(sdkDatabase, slnet, sdkContext));
  }
}
