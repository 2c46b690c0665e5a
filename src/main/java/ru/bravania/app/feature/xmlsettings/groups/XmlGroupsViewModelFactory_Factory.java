/*
 * Builds XmlGroupsViewModelFactory objects for the Dagger graph from five providers: device id,
 * group name, settings interactor, navigator and UI scheduler. create wraps the providers in a
 * factory. Each get reads one value from every provider, in that order, and passes the values to
 * newInstance, which calls the constructor directly. So each get call yields a new view model
 * factory built from whatever the providers return at that moment.
 */
package ru.bravania.app.feature.xmlsettings.groups;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.feature.xmlsettings.navigator.XmlSettingsFeatureNavigator;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

/**
 * Factory.
 */
public final class XmlGroupsViewModelFactory_Factory implements Factory<XmlGroupsViewModelFactory> {
    /**
     * get unboxes this Long into newInstance's long parameter, so a null from this provider throws
     * NullPointerException.
     */
    private final Provider<Long> deviceIdProvider;

    private final Provider<String> groupNameProvider;

    private final Provider<XmlSettingsInteractor> settingsInteractorProvider;

    private final Provider<XmlSettingsFeatureNavigator> navigatorProvider;

    private final Provider<Scheduler> uiSchedulerProvider;

    /**
     * Constructor.
     *
     * @param deviceIdProvider   Provider.
     * @param groupNameProvider  Provider.
     * @param interactorProvider Provider.
     * @param navigatorProvider  Provider.
     * @param uiSchedulerProvider Provider.
     */
    @SuppressWarnings("unused")
    private XmlGroupsViewModelFactory_Factory(Provider<Long> deviceIdProvider,
            Provider<String> groupNameProvider,
            Provider<XmlSettingsInteractor> interactorProvider,
            Provider<XmlSettingsFeatureNavigator> navigatorProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        // Stores the providers without calling them; no value is read until get.
        this.deviceIdProvider = deviceIdProvider;
        this.groupNameProvider = groupNameProvider;
        this.settingsInteractorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
    }

    @Override
    public XmlGroupsViewModelFactory get() {
        // Each provider is called exactly once per get. The values are passed in newInstance's
        // parameter order.
        return newInstance(
            deviceIdProvider.get(),
            groupNameProvider.get(),
            settingsInteractorProvider.get(),
            navigatorProvider.get(),
            uiSchedulerProvider.get()
        );
    }

    /**
     * Instance creator.
     *
     * @param deviceIdProvider   Provider.
     * @param groupNameProvider  Provider.
     * @param interactorProvider Provider.
     * @param navigatorProvider  Provider.
     * @param uiSchedulerProvider Provider.
     * @return Instance.
     */
    @SuppressWarnings("unused")
    public static XmlGroupsViewModelFactory_Factory create(Provider<Long> deviceIdProvider,
            Provider<String> groupNameProvider,
            Provider<XmlSettingsInteractor> interactorProvider,
            Provider<XmlSettingsFeatureNavigator> navigatorProvider,
            Provider<Scheduler> uiSchedulerProvider) {
        // Stands in for the private constructor and passes the providers through unchanged.
        return new XmlGroupsViewModelFactory_Factory(
            deviceIdProvider,
            groupNameProvider,
            interactorProvider,
            navigatorProvider,
            uiSchedulerProvider
        );
    }

    /**
     * Creates new instance.
     *
     * @param deviceId     Device id.
     * @param groupName    Group name.
     * @param interactor   {@link XmlSettingsInteractor}
     * @param navigator    {@link XmlSettingsFeatureNavigator}
     * @param uiScheduler Scheduler.
     * @return {@link XmlGroupsViewModelFactory}
     */
    @SuppressWarnings("unused")
    public static XmlGroupsViewModelFactory newInstance(long deviceId,
            String groupName,
            XmlSettingsInteractor interactor,
            XmlSettingsFeatureNavigator navigator,
            Scheduler uiScheduler) {
        // Takes plain values rather than providers, so a caller that already holds them can skip
        // the provider layer.
        return new XmlGroupsViewModelFactory(
            deviceId,
            groupName,
            interactor,
            navigator,
            uiScheduler
        );
    }
}
