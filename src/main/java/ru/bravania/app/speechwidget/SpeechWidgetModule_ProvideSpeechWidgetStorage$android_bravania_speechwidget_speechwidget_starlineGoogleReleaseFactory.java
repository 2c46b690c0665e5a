/*
 * Supplies the SpeechWidgetStorage binding that SpeechWidgetModule declares, under Dagger's
 * Factory contract. create stores the module and a Context provider. get reads a Context from that
 * provider and passes it with the module to the static provide method, which calls the module's
 * own method and rejects a null result through Preconditions.checkNotNullFromProvides.
 */
package ru.bravania.app.speechwidget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.speechwidget.domain.SpeechWidgetStorage;

public final class SpeechWidgetModule_ProvideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory implements Factory<SpeechWidgetStorage> {
  private final SpeechWidgetModule module;

  private final Provider<Context> contextProvider;

  private SpeechWidgetModule_ProvideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory(
      SpeechWidgetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechWidgetStorage get() {
    return provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(module, contextProvider.get());
  }

  public static SpeechWidgetModule_ProvideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory create(
      SpeechWidgetModule module, Provider<Context> contextProvider) {
    return new SpeechWidgetModule_ProvideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory(module, contextProvider);
  }

  public static SpeechWidgetStorage provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(
      SpeechWidgetModule instance, Context context) {
    // A null from the module method throws a NullPointerException here rather than reaching the
    // object that asked for the storage.
    return Preconditions.checkNotNullFromProvides(instance.provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(context));
  }
}
