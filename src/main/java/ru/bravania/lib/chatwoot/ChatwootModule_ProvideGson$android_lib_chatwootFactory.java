/*
 * Supplies a Gson instance from the module's no-argument provide method. Caching is left to the
 * component, which wraps this factory so one Gson is reused.
 */
package ru.bravania.lib.chatwoot;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatwootModule_ProvideGson$android_lib_chatwootFactory implements Factory<Gson> {
  private final ChatwootModule module;

  private ChatwootModule_ProvideGson$android_lib_chatwootFactory(ChatwootModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$android_lib_chatwoot(module);
  }

  public static ChatwootModule_ProvideGson$android_lib_chatwootFactory create(
      ChatwootModule module) {
    return new ChatwootModule_ProvideGson$android_lib_chatwootFactory(module);
  }

  /**
   * A null Gson from the module fails here with NullPointerException.
   */
  public static Gson provideGson$android_lib_chatwoot(ChatwootModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$android_lib_chatwoot());
  }
}
