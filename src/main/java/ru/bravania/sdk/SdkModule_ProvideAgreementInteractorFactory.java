/*
 * Supplies a Lazy<AgreementInteractor> by calling SdkModule.provideAgreementInteractor with an
 * SlnetComponent, a DeviceDAO and the SdkContext. Each of the three arrives through its own
 * provider. get reads them in argument order and passes the values to the static method, so these
 * inputs are resolved before the module runs, while whatever the Lazy wraps is left to the Lazy.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.slnet.SlnetComponent;
import ru.bravania.sdk.agreement.domain.AgreementInteractor;
import ru.bravania.sdk.device.data.DeviceDAO;

public final class SdkModule_ProvideAgreementInteractorFactory implements Factory<Lazy<AgreementInteractor>> {
  private final SdkModule module;

  private final Provider<SlnetComponent> slnetProvider;

  private final Provider<DeviceDAO> deviceDAOProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideAgreementInteractorFactory(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.slnetProvider = slnetProvider;
    this.deviceDAOProvider = deviceDAOProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<AgreementInteractor> get() {
    // The module is called afresh on every get, and the Lazy it returns is not cached here.
    return provideAgreementInteractor(module, slnetProvider.get(), deviceDAOProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideAgreementInteractorFactory create(SdkModule module, Provider<SlnetComponent> slnetProvider, Provider<DeviceDAO> deviceDAOProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideAgreementInteractorFactory(module, slnetProvider, deviceDAOProvider, sdkContextProvider);
  }

  public static Lazy<AgreementInteractor> provideAgreementInteractor(SdkModule instance, SlnetComponent slnet, DeviceDAO deviceDAO, SdkContext sdkContext) {
    // A null Lazy from the module throws NullPointerException; a non-null Lazy is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementInteractor(slnet, deviceDAO, sdkContext));
  }
}
