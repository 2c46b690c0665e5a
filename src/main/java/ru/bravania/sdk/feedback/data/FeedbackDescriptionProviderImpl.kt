/*
 * Assembles a FeedbackDescription of app, user, device, OS and phone data for feedback reports.
 * getDescription pairs the selected device from DeviceDAO with the user's contacts from
 * ProfileInteractor, then maps the pair together with app and OS info read at call time. Both
 * lookups swap their errors for empty or default values, so a missing device or missing contacts
 * does not fail the returned Single.
 */
package ru.bravania.sdk.feedback.data

import android.app.Application
import android.os.Build
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import ru.bravania.lib.slnet.auth.UserIdStorage
import ru.bravania.lib.std.android.Connectivity
import ru.bravania.lib.std.android.getVersionCode
import ru.bravania.lib.std.android.getVersionName
import ru.bravania.sdk.SdkContext
import ru.bravania.sdk.android.unique.AndroidIdProvider
import ru.bravania.sdk.device.data.DeviceDAO
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.feedback.domain.FeedbackDescriptionProvider
import ru.bravania.sdk.feedback.domain.model.FeedbackDescription
import ru.bravania.sdk.profile.domain.ProfileInteractor
import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactPhone
import ru.bravania.sdk.profile.domain.model.ContactsStateLoaded

/**
 * Joins with no space, so two confirmed phones "111" and "222" give "111,222"; no confirmed phones
 * give an empty string.
 */
private const val PHONE_NUMBER_SEPARATOR = ","

class FeedbackDescriptionProviderImpl(
    private val application: Application,
    private val deviceDAO: DeviceDAO,
    private val userIdStorage: UserIdStorage,
    private val androidIdProvider: AndroidIdProvider,
    private val profileInteractor: ProfileInteractor,
    private val sdkContext: SdkContext
) : FeedbackDescriptionProvider {

    /**
     * zipWith waits for both Singles and emits a Pair, which the lambda destructures into device
     * info and contacts.
     */
    override fun getDescription(): Single<FeedbackDescription> = getUserDeviceSelected().zipWith(getUserPhones())
        .map { (deviceInfo, phones) -> deviceInfo.mapToFeedbackDescription(phones) }

    /**
     * Any error from findSelected becomes a default SelectedDeviceInfo, so the zip still emits.
     */
    private fun getUserDeviceSelected(): Single<SelectedDeviceInfo> = deviceDAO.findSelected()
        .map { it.mapToSelectedDeviceInfo() }
        .onErrorReturn { SelectedDeviceInfo() }

    /**
     * Skips non-loaded contact states and takes the first ContactsStateLoaded. take(1) lets
     * singleOrError finish without waiting for the stream to complete. If the stream ends with no
     * loaded state, the error is replaced by an empty list.
     */
    private fun getUserPhones(): Single<List<Contact>> = profileInteractor
        .getContacts()
        .filter { contacts -> contacts is ContactsStateLoaded }
        .map { contactsLoadedState -> (contactsLoadedState as ContactsStateLoaded).contacts }
        .take(1)
        .singleOrError()
        .onErrorReturn { emptyList() }

    /**
     * osVersion reads like "33 - 13". networkType is empty when Connectivity gives null. serial
     * takes the build fingerprint, and phoneModel takes the device name.
     */
    private fun SelectedDeviceInfo.mapToFeedbackDescription(contacts: List<Contact>): FeedbackDescription = FeedbackDescription(
        packageName = application.packageName,
        flavor = sdkContext.clientInfo.flavor,
        userId = userIdStorage.userId,
        deviceId = this.id,
        deviceName = this.name,
        devicePhone = this.phoneNumber,
        deviceType = this.type,
        firmwareVersion = this.firmwareVersion,
        versionCode = application.getVersionCode(),
        versionName = application.getVersionName(),
        osVersion = "${Build.VERSION.SDK_INT} - ${Build.VERSION.RELEASE}",
        androidId = androidIdProvider.androidId,
        serial = androidIdProvider.fingerprint,
        phoneModel = androidIdProvider.deviceName,
        networkType = Connectivity(application).let { connection ->
            connection?.let { "${it.typeName} : ${it.subtypeName}" } ?: ""
        },
        phoneNumber = contacts.mapToConfirmedPhones()
    )

    /**
     * Мапит список [Contact]ов в [String], в котором подтверждённые телефоны [ContactPhone]
     * объединены разделителем [PHONE_NUMBER_SEPARATOR] (см. [joinToString])
     */
    private fun List<Contact>.mapToConfirmedPhones(): String = filterIsInstance<ContactPhone>()
        .filter { it.confirmed }
        .joinToString(separator = PHONE_NUMBER_SEPARATOR) { it.phone }

    /**
     * Renames Device fields: phone becomes phoneNumber, typename becomes type, and firmware
     * becomes firmwareVersion.
     */
    private fun Device.mapToSelectedDeviceInfo(): SelectedDeviceInfo = SelectedDeviceInfo(
        id = id,
        name = name,
        phoneNumber = phone,
        type = typename,
        firmwareVersion = firmware
    )
}
