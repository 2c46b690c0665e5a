/*
 * Builds three Dagger multibinding sets of listeners (session, auth and on-selected) from the
 * SDK's interactors. Each @IntoSet provider adds one element to the set matching its return type,
 * and @SdkScope keeps that element a single instance within the scoped component. Most providers
 * take an interactor through a Lazy, read its value and cast it to the listener interface. This
 * lets one interactor sit in several sets: the device interactor joins all three and the security
 * interactor joins two.
 */
package ru.bravania.sdk

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import ru.gardavex.sdk.spotlight.domain.SpotlightInteractor
import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.common.auth.AuthListener
import ru.bravania.sdk.common.selected.OnSelectedListener
import ru.bravania.sdk.common.session.SessionListener
import ru.bravania.sdk.confirmation.data.ConfirmationStateLooperWrapper
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.feedback.domain.FeedbackInteractor
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.settings.domain.SettingsInteractor
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor

/**
 * This module provides the sdk listeners as multibinding sets.
 */
@Module
class SdkListenersModule {

    /**
     * If the interactor does not implement the listener interface, the cast throws
     * ClassCastException when the set is built, not at compile time.
     */
    @Provides @IntoSet @SdkScope fun provideDeviceInteractorAsSessionListener(deviceInteractor: Lazy<DeviceInteractor>): SessionListener = deviceInteractor.value as SessionListener
    @Provides @IntoSet @SdkScope fun provideSecurityInteractorAsSessionListener(securityInteractor: Lazy<SecurityInteractor>): SessionListener = securityInteractor.value as SessionListener
    @Provides @IntoSet @SdkScope fun provideSettingsInteractorAsSessionListener(settingsInteractor: Lazy<SettingsInteractor>): SessionListener = settingsInteractor.value as SessionListener
    @Provides @IntoSet @SdkScope fun provideVehiclesInteractorAsSessionListener(vehiclesInteractor: Lazy<VehiclesInteractor>): SessionListener = vehiclesInteractor.value as SessionListener
    @Provides @IntoSet @SdkScope fun provideCmdInteractorAsSessionListener(cmdInteractor: Lazy<CmdInteractor>): SessionListener = cmdInteractor.value as SessionListener
    /**
     * The looper wrapper is returned as is, with no cast, so its type must already be a
     * SessionListener for this line to compile.
     */
    @Provides @IntoSet @SdkScope fun provideConfirmationStateLooperAsSessionListener(looper: ConfirmationStateLooperWrapper): SessionListener = looper

    /**
     * The auth set gets the device, security, profile and spotlight interactors; the last two are
     * declared further down.
     */
    @Provides @IntoSet @SdkScope fun provideDeviceInteractorAsAuthListener(deviceInteractor: Lazy<DeviceInteractor>): AuthListener = deviceInteractor.value as AuthListener
    @Provides @IntoSet @SdkScope fun provideSecurityInteractorAsAuthListener(securityInteractor: Lazy<SecurityInteractor>): AuthListener = securityInteractor.value as AuthListener

    /**
     * Only the device interactor is added to the OnSelectedListener set.
     */
    @Provides @IntoSet @SdkScope fun provideDeviceInteractorAsOnSelectedListener(deviceInteractor: Lazy<DeviceInteractor>): OnSelectedListener = deviceInteractor.value as OnSelectedListener
    /**
     * The return type alone decides which set this joins, so this session listener counts even
     * though it is declared among the auth providers.
     */
    @Provides @IntoSet @SdkScope fun provideFeedbackInteractorAsSessionListener(feedbackInteractor: Lazy<FeedbackInteractor>): SessionListener = feedbackInteractor.value as SessionListener
    @Provides @IntoSet @SdkScope fun provideProfileInteractorAsAuthListener(profileInteractor: Lazy<ProfileInteractor>): AuthListener = profileInteractor.value as AuthListener
    @Provides @IntoSet @SdkScope fun provideSpotlightInteractorAsAuthListener(spotlightInteractor: Lazy<SpotlightInteractor>): AuthListener = spotlightInteractor.value as AuthListener
}
