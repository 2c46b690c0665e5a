/*
 * Adapts FirebaseModule's Firebase method to Dagger's Factory, calling the module anew on every
 * get(); reuse comes only from a wrapper such as DoubleCheck.
 */
package ru.bravania.firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.firebase.domain.Firebase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideFirebase$firebase_releaseFactory implements Factory<Firebase> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebase$firebase_releaseFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public Firebase get() {
    return provideFirebase$firebase_release(module);
  }

  public static FirebaseModule_ProvideFirebase$firebase_releaseFactory create(
      FirebaseModule module) {
    return new FirebaseModule_ProvideFirebase$firebase_releaseFactory(module);
  }

  public static Firebase provideFirebase$firebase_release(FirebaseModule instance) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching dependents.
    return Preconditions.checkNotNull(instance.provideFirebase$firebase_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
