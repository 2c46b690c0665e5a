/*
 * Returns a RemindersInteractor by handing the module's bindRemindersInteractor a kotlin Lazy
 * obtained from the provider held in the field. get fetches the Lazy and forwards it to the static
 * helper, which runs the module method and rejects a null result.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.reminders.domain.RemindersInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindRemindersInteractorFactory implements Factory<RemindersInteractor> {
  private final InteractorsModule module;

  // Supplies a Lazy wrapper rather than the interactor itself, so the module receives deferred
  // access.
  private final Provider<Lazy<RemindersInteractor>> remindersInteractorProvider;

  private InteractorsModule_BindRemindersInteractorFactory(InteractorsModule module,
      Provider<Lazy<RemindersInteractor>> remindersInteractorProvider) {
    this.module = module;
    this.remindersInteractorProvider = remindersInteractorProvider;
  }

  @Override
  public RemindersInteractor get() {
    // Runs the provider and the module method again on each call; this factory holds no result.
    return bindRemindersInteractor(module, remindersInteractorProvider.get());
  }

  public static InteractorsModule_BindRemindersInteractorFactory create(InteractorsModule module,
      Provider<Lazy<RemindersInteractor>> remindersInteractorProvider) {
    return new InteractorsModule_BindRemindersInteractorFactory(module, remindersInteractorProvider);
  }

  public static RemindersInteractor bindRemindersInteractor(InteractorsModule instance,
      Lazy<RemindersInteractor> remindersInteractor) {
    // Preconditions throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindRemindersInteractor(remindersInteractor));
  }
}
