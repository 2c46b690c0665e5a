/*
 * Supplies a CommandManager by delegating to EmergencyWidgetModule's provider method, passing it a
 * command interactor, a map of name overrides and a UI scheduler fetched from providers. The
 * module instance is held for the factory's whole life, and every get goes through the static
 * helper, which rejects a null result. Build it through create, because the constructor is
 * private.
 */
package ru.bravania.app.feature.emergencywidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.HashMap;

import ru.bravania.app.feature.emergencywidget.domain.CommandManager;
import ru.bravania.sdk.cmd.domain.CmdInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmergencyWidgetModule_ProvideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseFactory implements Factory<CommandManager> {
  private final EmergencyWidgetModule module;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  // String-to-string map handed to the module as the provider returns it. This factory neither
  // reads nor alters it.
  private final Provider<HashMap<String, String>> overrideNamesProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private EmergencyWidgetModule_ProvideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseFactory(
      EmergencyWidgetModule module, Provider<CmdInteractor> cmdInteractorProvider,
      Provider<HashMap<String, String>> overrideNamesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.overrideNamesProvider = overrideNamesProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CommandManager get() {
    // Providers are resolved in parameter order each time get runs, so each call may yield a new
    // manager if the module method builds one.
    return provideCommandManager$android_bravania_emergencywidget_starlineGoogleRelease(module, cmdInteractorProvider.get(), overrideNamesProvider.get(), uiSchedulerProvider.get());
  }

  public static EmergencyWidgetModule_ProvideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseFactory create(
      EmergencyWidgetModule module, Provider<CmdInteractor> cmdInteractorProvider,
      Provider<HashMap<String, String>> overrideNamesProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new EmergencyWidgetModule_ProvideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseFactory(module, cmdInteractorProvider, overrideNamesProvider, uiSchedulerProvider);
  }

  public static CommandManager provideCommandManager$android_bravania_emergencywidget_starlineGoogleRelease(
      EmergencyWidgetModule instance, CmdInteractor cmdInteractor,
      HashMap<String, String> overrideNames, Scheduler uiScheduler) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandManager$android_bravania_emergencywidget_starlineGoogleRelease(cmdInteractor, overrideNames, uiScheduler));
  }
}
