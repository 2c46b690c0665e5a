/*
 * Creates presenters for the wizard and its steps, taking the two dependencies every presenter
 * needs, a WizardInteractor and a UI Scheduler, from an AppComponent supplied up front. Callers
 * start with builder(), pass the AppComponent, then build() the component; after that they either
 * ask it for the wizard presenter directly or obtain a step builder, build a step component and
 * call buildPresenter on it. The step builders and step components are inner classes, so they all
 * share the one appComponent field of the component that made them. Nothing is cached: each
 * presenter request refetches both dependencies from AppComponent and constructs a new presenter.
 */
package ru.gardavex.wizard;

import dagger.internal.Preconditions;

import ru.gardavex.wizard.steps.TypePresenter;
import ru.gardavex.wizard.steps.TypeViewComponent;
import ru.gardavex.wizard.steps.beacon.BeaconInputPresenter;
import ru.gardavex.wizard.steps.beacon.BeaconInputViewComponent;
import ru.gardavex.wizard.steps.beacon.BeaconMonitoringPresenter;
import ru.gardavex.wizard.steps.beacon.BeaconMonitoringViewComponent;
import ru.gardavex.wizard.steps.beacon.BeaconPassPresenter;
import ru.gardavex.wizard.steps.beacon.BeaconPassViewComponent;
import ru.gardavex.wizard.steps.beacon.BeaconPhonePresenter;
import ru.gardavex.wizard.steps.beacon.BeaconPhoneViewComponent;
import ru.gardavex.wizard.steps.beacon.BeaconRequestImeiPresenter;
import ru.gardavex.wizard.steps.beacon.BeaconRequestImeiViewComponent;
import ru.gardavex.wizard.steps.here.HereInputPresenter;
import ru.gardavex.wizard.steps.here.HereInputViewComponent;
import ru.gardavex.wizard.steps.sigmod.SigmodInputPresenter;
import ru.gardavex.wizard.steps.sigmod.SigmodInputViewComponent;
import ru.gardavex.wizard.steps.sigmod.SigmodRequestPinPresenter;
import ru.gardavex.wizard.steps.sigmod.SigmodRequestPinViewComponent;
import ru.gardavex.wizard.steps.transfer.TransferInputPresenter;
import ru.gardavex.wizard.steps.transfer.TransferInputViewComponent;
import ru.bravania.app.AppComponent;

public final class DaggerWizardFeatureComponent implements WizardFeatureComponent {
  /**
   * The only state of the component, set once at construction and read by every presenter-building
   * method, including those in the inner classes through their enclosing instance.
   */
  private final ru.bravania.app.AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the argument is
   * non-null.
   */
  private DaggerWizardFeatureComponent(ru.bravania.app.AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * Returns a new, empty builder on each call; appComponent must be given to it before build, or
   * build fails.
   */
  public static ru.gardavex.wizard.WizardFeatureComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public TypeViewComponent.Builder getTypeViewComponentBuilder() {
    // Each call returns a new builder that holds no state of its own; whatever it builds reads
    // appComponent from this component instance.
    return new TypeViewComponentBuilder();
  }

  @Override
  public SigmodInputViewComponent.Builder getSigmodInputViewComponentBuilder() {
    return new SigmodInputViewComponentBuilder();
  }

  @Override
  public SigmodRequestPinViewComponent.Builder getSigmodRequestPinViewComponentBuilder() {
    // Same chain as the other steps: the builder makes a step component, and that step component
    // makes the presenter on demand.
    return new SigmodRequestPinViewComponentBuilder();
  }

  @Override
  public HereInputViewComponent.Builder getHereInputViewComponentBuilder() {
    return new HereInputViewComponentBuilder();
  }

  @Override
  public TransferInputViewComponent.Builder getTransferInputViewComponentBuilder() {
    return new TransferInputViewComponentBuilder();
  }

  @Override
  public BeaconInputViewComponent.Builder getBeaconInputViewComponentBuilder() {
    return new BeaconInputViewComponentBuilder();
  }

  @Override
  public BeaconMonitoringViewComponent.Builder getBeaconMonitoringViewComponentBuilder() {
    return new BeaconMonitoringViewComponentBuilder();
  }

  @Override
  public BeaconPassViewComponent.Builder getBeaconPassViewComponentBuilder() {
    return new BeaconPassViewComponentBuilder();
  }

  @Override
  public BeaconPhoneViewComponent.Builder getBeaconPhoneViewComponentBuilder() {
    return new BeaconPhoneViewComponentBuilder();
  }

  @Override
  public BeaconRequestImeiViewComponent.Builder getBeaconRequestImeiViewComponentBuilder() {
    return new BeaconRequestImeiViewComponentBuilder();
  }

  @Override
  public WizardPresenter buildWizardPresenter() {
    // No step component sits in between here, so each call directly builds a new WizardPresenter.
    // If either AppComponent getter returns null, checkNotNull throws a NullPointerException with
    // the given message, so the presenter is never constructed with a null dependency.
    return new WizardPresenter(
        Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Static because it must work before any component instance exists; it only holds the
   * AppComponent until build is called.
   */
  private static final class Builder implements WizardFeatureComponent.Builder {
    private ru.bravania.app.AppComponent appComponent;

    @Override
    public Builder appComponent(ru.bravania.app.AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException rather than later at build.
      // Calling this twice keeps the last value, and returning this allows chaining into build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WizardFeatureComponent build() {
      // Throws IllegalStateException if appComponent was never set, so a component with a null
      // AppComponent cannot be created.
      Preconditions.checkBuilderRequirement(appComponent, ru.bravania.app.AppComponent.class);
      // The builder keeps its reference, so calling build again yields a second component sharing
      // the same AppComponent.
      return new DaggerWizardFeatureComponent(appComponent);
    }
  }

  /**
   * Non-static, so the TypeViewComponentImpl it creates can reach the enclosing component's
   * appComponent; build takes no inputs and returns a new instance each time.
   */
  private final class TypeViewComponentBuilder implements TypeViewComponent.Builder {
    @Override
    public TypeViewComponent build() {
      return new TypeViewComponentImpl();
    }
  }

  /**
   * Holds no fields; each buildPresenter call creates a new TypePresenter, so callers that need
   * one presenter across calls must keep the result themselves.
   */
  private final class TypeViewComponentImpl implements TypeViewComponent {
    @Override
    public TypePresenter buildPresenter() {
      // Arguments go in the order interactor then scheduler, and the same pair in the same order
      // is passed to every presenter in this component.
      return new TypePresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class SigmodInputViewComponentBuilder implements SigmodInputViewComponent.Builder {
    @Override
    public SigmodInputViewComponent build() {
      return new SigmodInputViewComponentImpl();
    }
  }

  private final class SigmodInputViewComponentImpl implements SigmodInputViewComponent {
    @Override
    public SigmodInputPresenter buildPresenter() {
      return new SigmodInputPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class SigmodRequestPinViewComponentBuilder implements SigmodRequestPinViewComponent.Builder {
    @Override
    public SigmodRequestPinViewComponent build() {
      return new SigmodRequestPinViewComponentImpl();
    }
  }

  private final class SigmodRequestPinViewComponentImpl implements SigmodRequestPinViewComponent {
    @Override
    public SigmodRequestPinPresenter buildPresenter() {
      return new SigmodRequestPinPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * Like the other step builders, repeated build calls give separate step component instances that
   * still share one AppComponent.
   */
  private final class HereInputViewComponentBuilder implements HereInputViewComponent.Builder {
    @Override
    public HereInputViewComponent build() {
      return new HereInputViewComponentImpl();
    }
  }

  private final class HereInputViewComponentImpl implements HereInputViewComponent {
    @Override
    public HereInputPresenter buildPresenter() {
      return new HereInputPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * The transfer step adds no inputs of its own; its builder has nothing to set before build.
   */
  private final class TransferInputViewComponentBuilder implements TransferInputViewComponent.Builder {
    @Override
    public TransferInputViewComponent build() {
      return new TransferInputViewComponentImpl();
    }
  }

  private final class TransferInputViewComponentImpl implements TransferInputViewComponent {
    @Override
    public TransferInputPresenter buildPresenter() {
      return new TransferInputPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * The beacon steps below each get their own builder and step component, yet all five receive the
   * same interactor and scheduler sources.
   */
  private final class BeaconInputViewComponentBuilder implements BeaconInputViewComponent.Builder {
    @Override
    public BeaconInputViewComponent build() {
      return new BeaconInputViewComponentImpl();
    }
  }

  private final class BeaconInputViewComponentImpl implements BeaconInputViewComponent {
    @Override
    public BeaconInputPresenter buildPresenter() {
      return new BeaconInputPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class BeaconMonitoringViewComponentBuilder implements BeaconMonitoringViewComponent.Builder {
    @Override
    public BeaconMonitoringViewComponent build() {
      return new BeaconMonitoringViewComponentImpl();
    }
  }

  private final class BeaconMonitoringViewComponentImpl implements BeaconMonitoringViewComponent {
    @Override
    public BeaconMonitoringPresenter buildPresenter() {
      // The two getters are called afresh here, so if AppComponent hands out new objects per call,
      // each monitoring presenter gets its own.
      return new BeaconMonitoringPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class BeaconPassViewComponentBuilder implements BeaconPassViewComponent.Builder {
    @Override
    public BeaconPassViewComponent build() {
      return new BeaconPassViewComponentImpl();
    }
  }

  private final class BeaconPassViewComponentImpl implements BeaconPassViewComponent {
    @Override
    public BeaconPassPresenter buildPresenter() {
      return new BeaconPassPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  private final class BeaconPhoneViewComponentBuilder implements BeaconPhoneViewComponent.Builder {
    @Override
    public BeaconPhoneViewComponent build() {
      return new BeaconPhoneViewComponentImpl();
    }
  }

  private final class BeaconPhoneViewComponentImpl implements BeaconPhoneViewComponent {
    @Override
    public BeaconPhonePresenter buildPresenter() {
      return new BeaconPhonePresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  /**
   * The last step pair follows the same pattern; adding a step means one more getter, one builder
   * class and one step component class in this shape.
   */
  private final class BeaconRequestImeiViewComponentBuilder implements BeaconRequestImeiViewComponent.Builder {
    @Override
    public BeaconRequestImeiViewComponent build() {
      return new BeaconRequestImeiViewComponentImpl();
    }
  }

  private final class BeaconRequestImeiViewComponentImpl implements BeaconRequestImeiViewComponent {
    @Override
    public BeaconRequestImeiPresenter buildPresenter() {
      // Fails with NullPointerException before construction if either dependency comes back null,
      // like every other buildPresenter here.
      return new BeaconRequestImeiPresenter(
          Preconditions.checkNotNull(appComponent.getWizardInteractor(), "Cannot return null from a non-@Nullable component method"),
          Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }
}
