/*
 * Supplies a DeviceDAO by resolving an SdkDatabase and passing it to SdkModule.provideDeviceDAO.
 * The DeviceDAO type is what the DeviceInteractor factory takes.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.db.SdkDatabase;
import ru.bravania.sdk.device.data.DeviceDAO;

public final class SdkModule_ProvideDeviceDAOFactory implements Factory<DeviceDAO> {
  private final SdkModule module;

  private final Provider<SdkDatabase> databaseProvider;

  private SdkModule_ProvideDeviceDAOFactory(SdkModule module, Provider<SdkDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceDAO get() {
    // The database is resolved on every call before the module is asked for the DAO, and
    // checkNotNullFromProvides rejects a null DAO.
    return provideDeviceDAO(module, databaseProvider.get());
  }

  public static SdkModule_ProvideDeviceDAOFactory create(SdkModule module, Provider<SdkDatabase> databaseProvider) {
    return new SdkModule_ProvideDeviceDAOFactory(module, databaseProvider);
  }

  public static DeviceDAO provideDeviceDAO(SdkModule instance, SdkDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceDAO(database));
  }
}
