/*
 * Builds the speech widget's object graph with Dagger. The builder collects the SDK component, an
 * optional module, a context and a scheduler, and the component implementation turns them into
 * cached providers. Each provider is a SwitchingProvider chosen by an integer id and wrapped in
 * DoubleCheck, so every dependency is created once per component on first use and then reused.
 * WidgetManager draws the device, app settings and security interactors from the SDK and widget
 * storage from the module. The view model factory reuses the cached device and command interactors
 * and shares the same scheduler.
 */
package ru.bravania.app.speechwidget;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.speechwidget.domain.SpeechWidgetStorage;
import ru.bravania.app.speechwidget.domain.WidgetManager;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class DaggerSpeechWidgetComponent {
  private DaggerSpeechWidgetComponent() {
  }

  /**
   * Returns a fresh builder; the SDK component, context and scheduler must be set on it before
   * build().
   */
  public static SpeechWidgetComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with a NullPointerException; a value that was never set is
   * only caught in build().
   */
  private static final class Builder implements SpeechWidgetComponent.Builder {
    private SdkComponent sdkComponent;

    private SpeechWidgetModule speechWidgetModule;

    private Context context;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public Builder module(SpeechWidgetModule module) {
      this.speechWidgetModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public SpeechWidgetComponent build() {
      // SdkComponent, Context and Scheduler are mandatory and throw IllegalStateException if never
      // set; only the module is optional.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // A module that was not supplied is replaced with a default instance, so callers may skip
      // module().
      if (speechWidgetModule == null) {
        this.speechWidgetModule = new SpeechWidgetModule();
      }
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // InteractorsModule cannot be passed in from outside; each component gets a new instance.
      return new SpeechWidgetComponentImpl(speechWidgetModule, new InteractorsModule(), sdkComponent, context, scheduler);
    }
  }

  private static final class SpeechWidgetComponentImpl implements SpeechWidgetComponent {
    private final InteractorsModule interactorsModule;

    private final Scheduler scheduler;

    private final SdkComponent sdkComponent;

    /**
     * Self reference handed to each SwitchingProvider so it can read this component's fields and
     * sibling providers when it runs.
     */
    private final SpeechWidgetComponentImpl speechWidgetComponentImpl = this;

    private final Context context;

    private final SpeechWidgetModule speechWidgetModule;

    SpeechWidgetComponentImpl(SpeechWidgetModule speechWidgetModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam, Context contextParam,
        Scheduler schedulerParam) {

      this.speechWidgetModule = speechWidgetModuleParam;
      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.context = contextParam;
      this.scheduler = schedulerParam;
      // The providers created here read the fields above only when get() runs, so nothing is built
      // during construction.
      initialize(speechWidgetModuleParam, interactorsModuleParam, sdkComponentParam, contextParam, schedulerParam);

    }

    Provider<DeviceInteractor> bindDeviceInteractorProvider;

    Provider<AppSettingsInteractor> bindAppSettingsInteractorProvider;

    Provider<SecurityInteractor> bindSecurityInteractorProvider;

    Provider<SpeechWidgetStorage> provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseProvider;

    Provider<WidgetManager> provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseProvider;

    Provider<CmdInteractor> bindCmdInteractorProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final SpeechWidgetModule speechWidgetModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam, final Scheduler schedulerParam) {
      // DoubleCheck caches the first value each provider returns, which makes every binding a
      // single instance per component. Assignment order does not matter because SwitchingProvider
      // looks up sibling providers only inside get(), after all six fields are set. For example,
      // WidgetManager (id 0) is assigned fifth and still reaches providers 1 to 4.
      this.bindDeviceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInteractor>(speechWidgetComponentImpl, 1));
      this.bindAppSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsInteractor>(speechWidgetComponentImpl, 2));
      this.bindSecurityInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SecurityInteractor>(speechWidgetComponentImpl, 3));
      this.provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<SpeechWidgetStorage>(speechWidgetComponentImpl, 4));
      this.provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<WidgetManager>(speechWidgetComponentImpl, 0));
      this.bindCmdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CmdInteractor>(speechWidgetComponentImpl, 5));
    }

    @Override
    public WidgetManager getWidgetManager() {
      // The first call builds WidgetManager and, through it, the device, app settings and security
      // interactors and the storage; later calls return the same cached instance.
      return provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseProvider.get();
    }

    @Override
    public SpeechInfoViewModelFactory getViewModelFactory() {
      // A new factory is made on each call, but its interactors come from cached providers: its
      // DeviceInteractor is the one WidgetManager holds, and every factory gets the same
      // CmdInteractor.
      return new SpeechInfoViewModelFactory(bindDeviceInteractorProvider.get(), bindCmdInteractorProvider.get(), scheduler);
    }

    @Override
    public Scheduler getUiScheduler() {
      // Returns the builder's scheduler, the same one given to WidgetManager and to each view
      // model factory.
      return scheduler;
    }

    /**
     * One class serves all six bindings; id selects which dependency get() builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SpeechWidgetComponentImpl speechWidgetComponentImpl;

      private final int id;

      SwitchingProvider(SpeechWidgetComponentImpl speechWidgetComponentImpl, int id) {
        this.speechWidgetComponentImpl = speechWidgetComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 1, 2, 3 and 5 come from the SDK component and fail with a NullPointerException if it
        // returns null. Id 4 needs only the module and context. Id 0 combines ids 1 to 4 with the
        // scheduler. Any other id throws AssertionError.
        switch (id) {
          case 0: // ru.bravania.app.speechwidget.domain.WidgetManager 
          // Calls get() on sibling providers, so building WidgetManager first forces creation of
          // its four dependencies, each then cached by its own DoubleCheck.
          return (T) SpeechWidgetModule_ProvideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory.provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(speechWidgetComponentImpl.speechWidgetModule, speechWidgetComponentImpl.bindDeviceInteractorProvider.get(), speechWidgetComponentImpl.bindAppSettingsInteractorProvider.get(), speechWidgetComponentImpl.bindSecurityInteractorProvider.get(), speechWidgetComponentImpl.provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseProvider.get(), speechWidgetComponentImpl.scheduler);

          case 1: // ru.bravania.sdk.device.domain.DeviceInteractor 
          return (T) InteractorsModule_BindDeviceInteractorFactory.bindDeviceInteractor(speechWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(speechWidgetComponentImpl.sdkComponent.getDeviceInteractor()));

          case 2: // ru.bravania.sdk.appsettings.domain.AppSettingsInteractor 
          return (T) InteractorsModule_BindAppSettingsInteractorFactory.bindAppSettingsInteractor(speechWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(speechWidgetComponentImpl.sdkComponent.getAppSettingsInteractor()));

          case 3: // ru.bravania.sdk.security.domain.SecurityInteractor 
          return (T) InteractorsModule_BindSecurityInteractorFactory.bindSecurityInteractor(speechWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(speechWidgetComponentImpl.sdkComponent.getSecurityInteractor()));

          case 4: // ru.bravania.app.speechwidget.domain.SpeechWidgetStorage 
          return (T) SpeechWidgetModule_ProvideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory.provideSpeechWidgetStorage$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(speechWidgetComponentImpl.speechWidgetModule, speechWidgetComponentImpl.context);

          case 5: // ru.bravania.sdk.cmd.domain.CmdInteractor 
          return (T) InteractorsModule_BindCmdInteractorFactory.bindCmdInteractor(speechWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(speechWidgetComponentImpl.sdkComponent.getCmdInteractor()));

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
