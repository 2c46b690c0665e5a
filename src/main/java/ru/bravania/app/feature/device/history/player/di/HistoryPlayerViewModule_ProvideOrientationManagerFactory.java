/*
 * Supplies an OrientationManager by asking HistoryPlayerViewModule to build one from the
 * Application. The static create method binds a module instance to an Application provider. Each
 * get call then pulls the Application from that provider and passes it through
 * provideOrientationManager, which rejects a null result.
 */
package ru.bravania.app.feature.device.history.player.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.util.OrientationManager;

public final class HistoryPlayerViewModule_ProvideOrientationManagerFactory implements Factory<OrientationManager> {
  /**
   * Module whose provideOrientationManager method does the construction. It is kept for the whole
   * lifetime of this factory.
   */
  private final HistoryPlayerViewModule module;

  private final Provider<Application> applicationProvider;

  @SuppressWarnings("nullness")
  private HistoryPlayerViewModule_ProvideOrientationManagerFactory(HistoryPlayerViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrientationManager get() {
    // The Application is resolved on every call rather than stored. Whether the same Application
    // object comes back each time depends only on the provider passed to create.
    return provideOrientationManager(module, applicationProvider.get());
  }

  public static HistoryPlayerViewModule_ProvideOrientationManagerFactory create(
      HistoryPlayerViewModule module, Provider<Application> applicationProvider) {
    return new HistoryPlayerViewModule_ProvideOrientationManagerFactory(module, applicationProvider);
  }

  @SuppressWarnings("nullness")
  public static OrientationManager provideOrientationManager(HistoryPlayerViewModule module,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the failure surfaces at provision time instead of wherever the manager is first used.
    return Preconditions.checkNotNullFromProvides(module.provideOrientationManager(application));
  }
}
