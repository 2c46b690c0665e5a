/*
 * Assembles the dependency graph for the XML settings feature. The builder collects an
 * AppComponent, a device id and a list of form filter ids, and `build()` checks that all three
 * were supplied. The component it returns hands out a view-model factory for the feature itself
 * and builders for eight nested view components. Each nested component keeps a reference to the
 * parent and reads its device id, filter ids, AppComponent services and navigator when asked for a
 * factory. Interactors and the UI scheduler are fetched from AppComponent on every factory
 * request, while the navigator is created once per feature component and then reused.
 */
package ru.bravania.app.feature.xmlsettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.xmlsettings.combobox.ComboBoxViewModelFactory;
import ru.bravania.app.feature.xmlsettings.combobox.XmlComboBoxViewComponent;
import ru.bravania.app.feature.xmlsettings.editline.EditLineViewModelFactory;
import ru.bravania.app.feature.xmlsettings.editline.XmlEditLineViewComponent;
import ru.bravania.app.feature.xmlsettings.form.XmlFormViewModelFactory;
import ru.bravania.app.feature.xmlsettings.form.XmlSettingsFormViewComponent;
import ru.bravania.app.feature.xmlsettings.forms.XmlFormsViewModelFactory;
import ru.bravania.app.feature.xmlsettings.forms.XmlSettingsFormsViewComponent;
import ru.bravania.app.feature.xmlsettings.groups.FieldInfo;
import ru.bravania.app.feature.xmlsettings.groups.XmlGroupsViewModelFactory;
import ru.bravania.app.feature.xmlsettings.groups.XmlSettingsGroupViewComponent;
import ru.bravania.app.feature.xmlsettings.multiselect.MultiSelectViewModelFactory;
import ru.bravania.app.feature.xmlsettings.multiselect.XmlSettingsMultiselectBoxViewComponent;
import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator;
import ru.bravania.app.feature.xmlsettings.smartslider.SmartSliderViewModelFactory;
import ru.bravania.app.feature.xmlsettings.smartslider.XmlSmartSliderViewComponent;
import ru.bravania.app.feature.xmlsettings.timepicker.TimePickerViewModelFactory;
import ru.bravania.app.feature.xmlsettings.timepicker.XmlTimePickerViewComponent;

public final class DaggerXmlSettingsFeatureComponent {
  /**
   * The private constructor blocks instances, so `builder()` is the only way in.
   */
  private DaggerXmlSettingsFeatureComponent() {
  }

  /**
   * Each call returns a fresh Builder with no state shared between builders.
   */
  public static XmlSettingsFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order, and a repeated call overwrites the earlier value; nothing
   * is validated as a whole until `build()`.
   */
  private static final class Builder implements XmlSettingsFeatureComponent.Builder {
    /**
     * Held as a boxed Long so that null can mean "not set yet" for the check in `build()`.
     */
    private Long deviceId;

    private AppComponent appComponent;

    private List<String> formFilterIds;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException instead of failing later
      // inside a factory.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder deviceId(long deviceId) {
      // The primitive argument is autoboxed before the check, so this null check cannot fail; the
      // field becomes non-null on the first call.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public Builder formFilterIds(List<String> formFilterIds) {
      // A null list is rejected at once; an empty list passes and reaches the forms factory as it
      // is.
      this.formFilterIds = Preconditions.checkNotNull(formFilterIds);
      return this;
    }

    @Override
    public XmlSettingsFeatureComponent build() {
      // If any setter was skipped, `build()` throws an IllegalStateException naming the missing
      // type. The checks run in this order, so with nothing set, AppComponent is the one reported.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(formFilterIds, List.class);
      // A new module instance is created for each component, so navigators are not shared across
      // separately built components.
      return new XmlSettingsFeatureComponentImpl(new XmlSettingsFeatureModule(), appComponent, deviceId, formFilterIds);
    }
  }

  /**
   * Holds the builder inputs for the component's lifetime, and each child component reads them
   * through its parent reference.
   */
  private static final class XmlSettingsFeatureComponentImpl implements XmlSettingsFeatureComponent {
    /**
     * Self-reference handed to the navigator provider and to every child builder so they can reach
     * this component's fields.
     */
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl = this;

    private final Long deviceId;

    private final AppComponent appComponent;

    private final List<String> formFilterIds;

    private final XmlSettingsFeatureModule xmlSettingsFeatureModule;

    /**
     * Assigned in `initialize`, not in a field initializer, and read by the forms, form and group
     * children whenever they build a factory.
     */
    private Provider<XmlSettingsFeatureNavigator> provideXmlSettingsFeatureNavigatorProvider;

    XmlSettingsFeatureComponentImpl(XmlSettingsFeatureModule xmlSettingsFeatureModuleParam,
        AppComponent appComponentParam, Long deviceIdParam, List<String> formFilterIdsParam) {
      this.deviceId = deviceIdParam;
      this.appComponent = appComponentParam;
      this.formFilterIds = formFilterIdsParam;
      this.xmlSettingsFeatureModule = xmlSettingsFeatureModuleParam;
      // Runs after all fields are assigned; the provider built there reads the module and
      // AppComponent only when `get()` is first called.
      initialize(xmlSettingsFeatureModuleParam, appComponentParam, deviceIdParam, formFilterIdsParam);
    }

    private void initialize(final XmlSettingsFeatureModule xmlSettingsFeatureModuleParam,
        final AppComponent appComponentParam, final Long deviceIdParam,
        final List<String> formFilterIdsParam) {
      // The DoubleCheck wrapper makes the first `get()` build the navigator through id 0 and
      // return that same instance on every later call, across threads. So all forms, form and
      // group factories from this component share one navigator.
      this.provideXmlSettingsFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<XmlSettingsFeatureNavigator>(xmlSettingsFeatureComponentImpl, 0));
    }

    @Override
    public XmlSettingsViewModelFactory getViewModelFactory() {
      // A new factory is built on every call, and no factory is cached. A null service returned by
      // AppComponent throws a NullPointerException here.
      return new XmlSettingsViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public XmlSettingsFormsViewComponent.Builder getFormsViewComponentBuilder() {
      // This and the seven builder getters below each return a new, unconfigured builder bound to
      // this component, so one builder cannot leak parameters into another.
      return new XmlSettingsFormsViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlSettingsFormViewComponent.Builder getFormViewComponentBuilder() {
      return new XmlSettingsFormViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlSettingsGroupViewComponent.Builder getGroupViewComponentBuilder() {
      return new XmlSettingsGroupViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlSettingsMultiselectBoxViewComponent.Builder getMultiselectBoxViewComponentBuilder() {
      return new XmlSettingsMultiselectBoxViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlEditLineViewComponent.Builder getEditlineViewComponentBuilder() {
      return new XmlEditLineViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlTimePickerViewComponent.Builder getTimePickerViewComponentBuilder() {
      return new XmlTimePickerViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlComboBoxViewComponent.Builder getComboBoxViewComponentBuilder() {
      return new XmlComboBoxViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    @Override
    public XmlSmartSliderViewComponent.Builder getSmartSliderViewComponentBuilder() {
      return new XmlSmartSliderViewComponentBuilder(xmlSettingsFeatureComponentImpl);
    }

    /**
     * Serves bindings by an integer id through a switch instead of one provider class per binding;
     * only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

      /**
       * Fixed at construction; `initialize` passes 0.
       */
      private final int id;

      SwitchingProvider(XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl, int id) {
        this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator 
          // Builds the navigator from this component's module and the application taken from
          // AppComponent. A null application throws a NullPointerException before the module is
          // called.
          return (T) XmlSettingsFeatureModule_ProvideXmlSettingsFeatureNavigatorFactory.provideXmlSettingsFeatureNavigator(xmlSettingsFeatureComponentImpl.xmlSettingsFeatureModule, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getApplication()));

          // Unreachable with the ids this component creates; any other id fails loudly with an
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no extra input, so `build()` cannot fail and only binds the parent.
   */
  private static final class XmlSettingsFormsViewComponentBuilder implements XmlSettingsFormsViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private XmlSettingsFormsViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlSettingsFormsViewComponent build() {
      return new XmlSettingsFormsViewComponentImpl(xmlSettingsFeatureComponentImpl);
    }
  }

  /**
   * The only child that uses the feature's form filter ids.
   */
  private static final class XmlSettingsFormsViewComponentImpl implements XmlSettingsFormsViewComponent {
    private final XmlSettingsFormsViewComponentImpl xmlSettingsFormsViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    XmlSettingsFormsViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlFormsViewModelFactory getViewModelFactory() {
      // Each call builds a new factory from the parent's device id and filter ids, the settings
      // and feature-config interactors, the shared navigator and the UI scheduler. The navigator
      // is created on the first such call if no sibling has created it yet.
      return new XmlFormsViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, xmlSettingsFeatureComponentImpl.formFilterIds, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), xmlSettingsFeatureComponentImpl.provideXmlSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Requires a form name before `build()`.
   */
  private static final class XmlSettingsFormViewComponentBuilder implements XmlSettingsFormViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    /**
     * Null until `formName` is called, and `build()` relies on that to spot a missing name.
     */
    private String formName;

    private XmlSettingsFormViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlSettingsFormViewComponentBuilder formName(String formName) {
      // Rejects a null name at once; an empty string is accepted.
      this.formName = Preconditions.checkNotNull(formName);
      return this;
    }

    @Override
    public XmlSettingsFormViewComponent build() {
      // Without a prior `formName` call this throws an IllegalStateException, and no component is
      // created.
      Preconditions.checkBuilderRequirement(formName, String.class);
      return new XmlSettingsFormViewComponentImpl(xmlSettingsFeatureComponentImpl, formName);
    }
  }

  /**
   * Binds one form name to the parent so that every factory it makes targets the same form.
   */
  private static final class XmlSettingsFormViewComponentImpl implements XmlSettingsFormViewComponent {
    private final XmlSettingsFormViewComponentImpl xmlSettingsFormViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final String formName;

    XmlSettingsFormViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        String formNameParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.formName = formNameParam;
    }

    @Override
    public XmlFormViewModelFactory getViewModelFactory() {
      // Uses the shared navigator like the forms child but takes no feature-config interactor and
      // no filter ids.
      return new XmlFormViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, formName, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), xmlSettingsFeatureComponentImpl.provideXmlSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Same contract as the form builder, with a group name as the required input.
   */
  private static final class XmlSettingsGroupViewComponentBuilder implements XmlSettingsGroupViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private String groupName;

    private XmlSettingsGroupViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlSettingsGroupViewComponentBuilder groupName(String groupName) {
      // A null group name throws here; a repeated call replaces the stored name.
      this.groupName = Preconditions.checkNotNull(groupName);
      return this;
    }

    @Override
    public XmlSettingsGroupViewComponent build() {
      // Fails with an IllegalStateException if `groupName` was never called.
      Preconditions.checkBuilderRequirement(groupName, String.class);
      return new XmlSettingsGroupViewComponentImpl(xmlSettingsFeatureComponentImpl, groupName);
    }
  }

  /**
   * Fixes one group name per instance; build another component for a different group.
   */
  private static final class XmlSettingsGroupViewComponentImpl implements XmlSettingsGroupViewComponent {
    private final XmlSettingsGroupViewComponentImpl xmlSettingsGroupViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final String groupName;

    XmlSettingsGroupViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        String groupNameParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.groupName = groupNameParam;
    }

    @Override
    public XmlGroupsViewModelFactory getViewModelFactory() {
      // Takes the device id, group name, settings interactor, shared navigator and UI scheduler,
      // with a new factory on every call.
      return new XmlGroupsViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, groupName, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), xmlSettingsFeatureComponentImpl.provideXmlSettingsFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * This builder and the time picker, smart slider, combo box and edit line builders below share
   * one contract: a FieldInfo must be set before `build()`.
   */
  private static final class XmlSettingsMultiselectBoxViewComponentBuilder implements XmlSettingsMultiselectBoxViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private FieldInfo fieldInfo;

    private XmlSettingsMultiselectBoxViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlSettingsMultiselectBoxViewComponentBuilder fieldInfo(FieldInfo fieldInfo) {
      // A null FieldInfo throws here instead of reaching the factory.
      this.fieldInfo = Preconditions.checkNotNull(fieldInfo);
      return this;
    }

    @Override
    public XmlSettingsMultiselectBoxViewComponent build() {
      // With no FieldInfo set, this throws an IllegalStateException naming FieldInfo.
      Preconditions.checkBuilderRequirement(fieldInfo, FieldInfo.class);
      return new XmlSettingsMultiselectBoxViewComponentImpl(xmlSettingsFeatureComponentImpl, fieldInfo);
    }
  }

  /**
   * Binds one FieldInfo; unlike the form and group children, it never touches the navigator.
   */
  private static final class XmlSettingsMultiselectBoxViewComponentImpl implements XmlSettingsMultiselectBoxViewComponent {
    private final XmlSettingsMultiselectBoxViewComponentImpl xmlSettingsMultiselectBoxViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final FieldInfo fieldInfo;

    XmlSettingsMultiselectBoxViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        FieldInfo fieldInfoParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.fieldInfo = fieldInfoParam;
    }

    @Override
    public MultiSelectViewModelFactory getViewModelFactory() {
      // Builds the factory from the device id, the field, the settings interactor and the UI
      // scheduler; a null service from AppComponent throws a NullPointerException.
      return new MultiSelectViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, fieldInfo, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Same FieldInfo requirement as the multiselect builder; each instance makes one component for
   * one field.
   */
  private static final class XmlTimePickerViewComponentBuilder implements XmlTimePickerViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private FieldInfo fieldInfo;

    private XmlTimePickerViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlTimePickerViewComponentBuilder fieldInfo(FieldInfo fieldInfo) {
      // Null is rejected immediately; calling again replaces the field.
      this.fieldInfo = Preconditions.checkNotNull(fieldInfo);
      return this;
    }

    @Override
    public XmlTimePickerViewComponent build() {
      // A missing field stops the build with an IllegalStateException.
      Preconditions.checkBuilderRequirement(fieldInfo, FieldInfo.class);
      return new XmlTimePickerViewComponentImpl(xmlSettingsFeatureComponentImpl, fieldInfo);
    }
  }

  /**
   * Holds one field for the picker; every factory request reuses it.
   */
  private static final class XmlTimePickerViewComponentImpl implements XmlTimePickerViewComponent {
    private final XmlTimePickerViewComponentImpl xmlTimePickerViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final FieldInfo fieldInfo;

    XmlTimePickerViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        FieldInfo fieldInfoParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.fieldInfo = fieldInfoParam;
    }

    @Override
    public TimePickerViewModelFactory getViewModelFactory() {
      // A fresh factory per call, with the same four inputs as the multiselect factory and no
      // navigator.
      return new TimePickerViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, fieldInfo, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Requires a FieldInfo, checked in `build()`.
   */
  private static final class XmlSmartSliderViewComponentBuilder implements XmlSmartSliderViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private FieldInfo fieldInfo;

    private XmlSmartSliderViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlSmartSliderViewComponentBuilder fieldInfo(FieldInfo fieldInfo) {
      // Null is rejected here, not in `build()`.
      this.fieldInfo = Preconditions.checkNotNull(fieldInfo);
      return this;
    }

    @Override
    public XmlSmartSliderViewComponent build() {
      // No component is created until a FieldInfo has been set.
      Preconditions.checkBuilderRequirement(fieldInfo, FieldInfo.class);
      return new XmlSmartSliderViewComponentImpl(xmlSettingsFeatureComponentImpl, fieldInfo);
    }
  }

  /**
   * Binds one field and reads the parent's device id on each request.
   */
  private static final class XmlSmartSliderViewComponentImpl implements XmlSmartSliderViewComponent {
    private final XmlSmartSliderViewComponentImpl xmlSmartSliderViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final FieldInfo fieldInfo;

    XmlSmartSliderViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        FieldInfo fieldInfoParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.fieldInfo = fieldInfoParam;
    }

    @Override
    public SmartSliderViewModelFactory getViewModelFactory() {
      // The settings interactor and scheduler are looked up again on each call, not kept from an
      // earlier call.
      return new SmartSliderViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, fieldInfo, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Requires a FieldInfo; otherwise it matches the builders above.
   */
  private static final class XmlComboBoxViewComponentBuilder implements XmlComboBoxViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private FieldInfo fieldInfo;

    private XmlComboBoxViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlComboBoxViewComponentBuilder fieldInfo(FieldInfo fieldInfo) {
      // A null field throws a NullPointerException at once.
      this.fieldInfo = Preconditions.checkNotNull(fieldInfo);
      return this;
    }

    @Override
    public XmlComboBoxViewComponent build() {
      // Missing FieldInfo yields an IllegalStateException.
      Preconditions.checkBuilderRequirement(fieldInfo, FieldInfo.class);
      return new XmlComboBoxViewComponentImpl(xmlSettingsFeatureComponentImpl, fieldInfo);
    }
  }

  /**
   * Keeps the field given at build time for every factory it creates.
   */
  private static final class XmlComboBoxViewComponentImpl implements XmlComboBoxViewComponent {
    private final XmlComboBoxViewComponentImpl xmlComboBoxViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final FieldInfo fieldInfo;

    XmlComboBoxViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        FieldInfo fieldInfoParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.fieldInfo = fieldInfoParam;
    }

    @Override
    public ComboBoxViewModelFactory getViewModelFactory() {
      // A new combo-box factory per call from the device id, the field, the settings interactor
      // and the UI scheduler.
      return new ComboBoxViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, fieldInfo, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * The last FieldInfo builder, with the same contract.
   */
  private static final class XmlEditLineViewComponentBuilder implements XmlEditLineViewComponent.Builder {
    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private FieldInfo fieldInfo;

    private XmlEditLineViewComponentBuilder(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
    }

    @Override
    public XmlEditLineViewComponentBuilder fieldInfo(FieldInfo fieldInfo) {
      // Rejects null; returns this builder for chaining.
      this.fieldInfo = Preconditions.checkNotNull(fieldInfo);
      return this;
    }

    @Override
    public XmlEditLineViewComponent build() {
      // Throws an IllegalStateException when `fieldInfo` was never called.
      Preconditions.checkBuilderRequirement(fieldInfo, FieldInfo.class);
      return new XmlEditLineViewComponentImpl(xmlSettingsFeatureComponentImpl, fieldInfo);
    }
  }

  /**
   * One field per component; the device id comes from the parent on each call.
   */
  private static final class XmlEditLineViewComponentImpl implements XmlEditLineViewComponent {
    private final XmlEditLineViewComponentImpl xmlEditLineViewComponentImpl = this;

    private final XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImpl;

    private final FieldInfo fieldInfo;

    XmlEditLineViewComponentImpl(
        XmlSettingsFeatureComponentImpl xmlSettingsFeatureComponentImplParam,
        FieldInfo fieldInfoParam) {
      this.xmlSettingsFeatureComponentImpl = xmlSettingsFeatureComponentImplParam;
      this.fieldInfo = fieldInfoParam;
    }

    @Override
    public EditLineViewModelFactory getViewModelFactory() {
      // Builds a new edit-line factory each time, without the navigator.
      return new EditLineViewModelFactory(xmlSettingsFeatureComponentImpl.deviceId, fieldInfo, Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getXmlSettingsInteractor()), Preconditions.checkNotNullFromComponent(xmlSettingsFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
