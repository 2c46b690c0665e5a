/*
 * Supplies a TariffOfferInformingStorage by handing the current Application to
 * InformingModule.provideTariffDiscountOfferInformingStorage. create stores the module and the
 * Application provider. Each get call resolves the Application and delegates to the static provide
 * method, which rejects a null result.
 */
package ru.bravania.app.informing;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.informing.availabilitymanager.TariffOfferInformingStorage;

public final class InformingModule_ProvideTariffDiscountOfferInformingStorageFactory implements Factory<TariffOfferInformingStorage> {
  /**
   * Module whose provide method builds the storage; it is kept for every later get call.
   */
  private final InformingModule module;

  private final Provider<Application> applicationProvider;

  private InformingModule_ProvideTariffDiscountOfferInformingStorageFactory(InformingModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TariffOfferInformingStorage get() {
    // Nothing is cached here, so each call fetches the Application again and repeats the module
    // call.
    return provideTariffDiscountOfferInformingStorage(module, applicationProvider.get());
  }

  public static InformingModule_ProvideTariffDiscountOfferInformingStorageFactory create(
      InformingModule module, Provider<Application> applicationProvider) {
    return new InformingModule_ProvideTariffDiscountOfferInformingStorageFactory(module, applicationProvider);
  }

  /**
   * Lets callers that already hold the module and Application skip the provider step;
   * checkNotNullFromProvides throws NullPointerException if the module method returns null.
   */
  public static TariffOfferInformingStorage provideTariffDiscountOfferInformingStorage(
      InformingModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideTariffDiscountOfferInformingStorage(application));
  }
}
