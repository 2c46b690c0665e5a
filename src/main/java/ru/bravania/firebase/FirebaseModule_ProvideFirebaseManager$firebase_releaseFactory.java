/*
 * Produces a FirebaseManager by pulling a Firebase, a TokenDeliveryStorage, a TokenDeliveryManager
 * and a Scheduler from its providers and handing them to the module's method. Each get() asks all
 * four providers again and calls the module again. Whether the inputs are shared depends on the
 * providers passed to create, such as the DoubleCheck wrappers in the component. The static
 * provide method can also be called directly with ready values.
 */
package ru.bravania.firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.firebase.domain.Firebase;
import ru.bravania.firebase.domain.FirebaseManager;
import ru.bravania.firebase.domain.TokenDeliveryManager;
import ru.bravania.firebase.domain.TokenDeliveryStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideFirebaseManager$firebase_releaseFactory implements Factory<FirebaseManager> {
  private final FirebaseModule module;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<TokenDeliveryStorage> deliveryStorageProvider;

  private final Provider<TokenDeliveryManager> deliveryManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FirebaseModule_ProvideFirebaseManager$firebase_releaseFactory(FirebaseModule module,
      Provider<Firebase> firebaseProvider, Provider<TokenDeliveryStorage> deliveryStorageProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.firebaseProvider = firebaseProvider;
    this.deliveryStorageProvider = deliveryStorageProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FirebaseManager get() {
    // All four providers are resolved before the module is called, so a failure in any of them
    // surfaces from this get() and no manager is built.
    return provideFirebaseManager$firebase_release(module, firebaseProvider.get(), deliveryStorageProvider.get(), deliveryManagerProvider.get(), schedulerProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseManager$firebase_releaseFactory create(
      FirebaseModule module, Provider<Firebase> firebaseProvider,
      Provider<TokenDeliveryStorage> deliveryStorageProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FirebaseModule_ProvideFirebaseManager$firebase_releaseFactory(module, firebaseProvider, deliveryStorageProvider, deliveryManagerProvider, schedulerProvider);
  }

  public static FirebaseManager provideFirebaseManager$firebase_release(FirebaseModule instance,
      Firebase firebase, TokenDeliveryStorage deliveryStorage,
      TokenDeliveryManager deliveryManager, Scheduler scheduler) {
    // A null manager from the module throws NullPointerException with this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.provideFirebaseManager$firebase_release(firebase, deliveryStorage, deliveryManager, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
