/*
 * Supplies an EditMode to the Dagger graph. Each get() reads a Boolean from the held provider and
 * passes it to CommandModule.provideEditModeOnly. The static helper runs the same provision for
 * callers that already hold the module and the flag.
 */
package ru.bravania.app.feature.device.commands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommandModule_ProvideEditModeOnlyFactory implements Factory<EditMode> {
  private final CommandModule module;

  private final Provider<Boolean> editModeOnlyProvider;

  private CommandModule_ProvideEditModeOnlyFactory(CommandModule module,
      Provider<Boolean> editModeOnlyProvider) {
    this.module = module;
    this.editModeOnlyProvider = editModeOnlyProvider;
  }

  @Override
  public EditMode get() {
    // The flag is fetched again on every call, so this class caches no EditMode and each get()
    // asks the module anew.
    return provideEditModeOnly(module, editModeOnlyProvider.get());
  }

  public static CommandModule_ProvideEditModeOnlyFactory create(CommandModule module,
      Provider<Boolean> editModeOnlyProvider) {
    return new CommandModule_ProvideEditModeOnlyFactory(module, editModeOnlyProvider);
  }

  public static EditMode provideEditModeOnly(CommandModule instance, Boolean editModeOnly) {
    // checkNotNullFromProvides throws if the module method returns null, so no caller ever
    // receives a null EditMode.
    return Preconditions.checkNotNullFromProvides(instance.provideEditModeOnly(editModeOnly));
  }
}
