/*
 * Builds the OTP feature's dependency graph on top of an AppComponent. builder() returns a
 * Builder; appComponent(...) must be called before build(). Each getViewModelFactory() call pulls
 * three dependencies from that AppComponent to assemble an OTPFeatureViewModelFactory.
 */
package ru.bravania.app.feature.otp;

import dagger.internal.Preconditions;

import ru.bravania.app.AppComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOTPFeatureComponent {
  private DaggerOTPFeatureComponent() {
  }

  public static OTPFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements OTPFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here at once, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OTPFeatureComponent build() {
      // Throws if appComponent(...) was never called, so a component never exists without its
      // parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new OTPFeatureComponentImpl(appComponent);
    }
  }

  private static final class OTPFeatureComponentImpl implements OTPFeatureComponent {
    private final AppComponent appComponent;

    private final OTPFeatureComponentImpl oTPFeatureComponentImpl = this;

    OTPFeatureComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public OTPFeatureViewModelFactory getViewModelFactory() {
      // Nothing is cached, so every call makes a new factory. A null from any AppComponent getter
      // throws here rather than reaching the factory.
      return new OTPFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getWearConnectionManager()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }
  }
}
