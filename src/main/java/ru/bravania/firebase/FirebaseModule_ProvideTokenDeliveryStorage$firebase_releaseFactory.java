/*
 * Adapts the module's TokenDeliveryStorage method to Dagger's Factory, reading a Context from its
 * provider on each get() and passing it through. Without a caching wrapper each call builds a new
 * storage, and a null result from the module becomes a NullPointerException.
 */
package ru.bravania.firebase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.firebase.domain.TokenDeliveryStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideTokenDeliveryStorage$firebase_releaseFactory implements Factory<TokenDeliveryStorage> {
  private final FirebaseModule module;

  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvideTokenDeliveryStorage$firebase_releaseFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenDeliveryStorage get() {
    // The context is read per call, so the provider alone decides whether the same Context is
    // reused.
    return provideTokenDeliveryStorage$firebase_release(module, contextProvider.get());
  }

  public static FirebaseModule_ProvideTokenDeliveryStorage$firebase_releaseFactory create(
      FirebaseModule module, Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideTokenDeliveryStorage$firebase_releaseFactory(module, contextProvider);
  }

  public static TokenDeliveryStorage provideTokenDeliveryStorage$firebase_release(
      FirebaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTokenDeliveryStorage$firebase_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
