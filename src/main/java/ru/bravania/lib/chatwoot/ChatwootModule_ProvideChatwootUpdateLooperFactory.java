/*
 * Supplies the ChatwootUpdateLooper from a ChatwootClient and an auto-update flag. get() resolves
 * the client and the flag from their providers and passes both, with the module, to the static
 * provide method, which delegates to ChatwootModule and rejects a null looper.
 */
package ru.bravania.lib.chatwoot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.chatwoot.looper.ChatwootUpdateLooper;

public final class ChatwootModule_ProvideChatwootUpdateLooperFactory implements Factory<ChatwootUpdateLooper> {
  private final ChatwootModule module;

  private final Provider<ChatwootClient> chatwootClientProvider;

  private final Provider<Boolean> autoUpdateEnabledProvider;

  private ChatwootModule_ProvideChatwootUpdateLooperFactory(ChatwootModule module,
      Provider<ChatwootClient> chatwootClientProvider,
      Provider<Boolean> autoUpdateEnabledProvider) {
    this.module = module;
    this.chatwootClientProvider = chatwootClientProvider;
    this.autoUpdateEnabledProvider = autoUpdateEnabledProvider;
  }

  /**
   * The Boolean from the flag provider is unboxed into the boolean parameter, so a null flag would
   * throw NullPointerException here. The component's builder prevents this by requiring the flag
   * before build().
   */
  @Override
  public ChatwootUpdateLooper get() {
    return provideChatwootUpdateLooper(module, chatwootClientProvider.get(), autoUpdateEnabledProvider.get());
  }

  public static ChatwootModule_ProvideChatwootUpdateLooperFactory create(ChatwootModule module,
      Provider<ChatwootClient> chatwootClientProvider,
      Provider<Boolean> autoUpdateEnabledProvider) {
    return new ChatwootModule_ProvideChatwootUpdateLooperFactory(module, chatwootClientProvider, autoUpdateEnabledProvider);
  }

  public static ChatwootUpdateLooper provideChatwootUpdateLooper(ChatwootModule instance,
      ChatwootClient chatwootClient, boolean autoUpdateEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatwootUpdateLooper(chatwootClient, autoUpdateEnabled));
  }
}
