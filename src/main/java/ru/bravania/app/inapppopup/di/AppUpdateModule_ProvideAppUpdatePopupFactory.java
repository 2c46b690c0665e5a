/*
 * Supplies the app-update InAppPopup by resolving an AppUpdateAvailabilityManager and handing it
 * to the module's provideAppUpdatePopup; a null popup is rejected.
 */
package ru.bravania.app.inapppopup.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.InAppPopup;
import ru.bravania.app.inapppopup.appupdate.AppUpdateAvailabilityManager;

public final class AppUpdateModule_ProvideAppUpdatePopupFactory implements Factory<InAppPopup> {
  private final AppUpdateModule module;

  private final Provider<AppUpdateAvailabilityManager> appUpdateAvailabilityManagerProvider;

  private AppUpdateModule_ProvideAppUpdatePopupFactory(AppUpdateModule module,
      Provider<AppUpdateAvailabilityManager> appUpdateAvailabilityManagerProvider) {
    this.module = module;
    this.appUpdateAvailabilityManagerProvider = appUpdateAvailabilityManagerProvider;
  }

  @Override
  public InAppPopup get() {
    // The availability manager is fetched from its provider on each call, so a popup is requested
    // from the module anew every time get() runs.
    return provideAppUpdatePopup(module, appUpdateAvailabilityManagerProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdatePopupFactory create(AppUpdateModule module,
      Provider<AppUpdateAvailabilityManager> appUpdateAvailabilityManagerProvider) {
    return new AppUpdateModule_ProvideAppUpdatePopupFactory(module, appUpdateAvailabilityManagerProvider);
  }

  /**
   * Static form for callers that already hold the manager; it throws a NullPointerException when
   * the module returns null.
   */
  public static InAppPopup provideAppUpdatePopup(AppUpdateModule instance,
      AppUpdateAvailabilityManager appUpdateAvailabilityManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdatePopup(appUpdateAvailabilityManager));
  }
}
