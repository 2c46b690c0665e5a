/*
 * Implements the sharing repository on top of the slnet client by turning each share or unshare
 * variant into a role-change request for one device. Every network call is subscribed on the
 * injected scheduler, and its success or failure is logged. Share expirations are converted to
 * epoch seconds from timeProvider, with 0 meaning unlimited. Unsharing also goes through the
 * shareDevice endpoint, carrying an UnShareDeviceRequest with roles to delete. The top-level
 * functions at the end map responses to domain models, and mapSharingError translates share
 * failures into domain exceptions.
 */
package ru.bravania.sdk.sharing.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.share.ShareDeviceRequest
import ru.bravania.lib.slnet.model.share.UnShareDeviceRequest
import ru.bravania.lib.slnet.model.user.InstallerSearchData
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.sharing.domain.SharingRepository
import ru.bravania.sdk.sharing.domain.model.InstallerList
import ru.bravania.sdk.sharing.domain.model.Role
import ru.bravania.sdk.sharing.domain.model.SharedDevice
import ru.bravania.sdk.sharing.domain.model.Sharing
import ru.bravania.sdk.sharing.domain.model.SharingTime
import ru.bravania.sdk.sharing.domain.model.SharingTimeLimited
import ru.bravania.sdk.sharing.domain.model.SharingTimeUnlimited
import ru.bravania.sdk.sharing.domain.model.SharingWithFsp
import ru.bravania.sdk.sharing.domain.model.SharingWithInstaller
import ru.bravania.sdk.sharing.domain.model.SharingWithUser
import ru.bravania.sdk.sharing.domain.model.Unsharing
import ru.bravania.sdk.sharing.domain.model.UnsharingFromFsp
import ru.bravania.sdk.sharing.domain.model.UnsharingFromInstaller
import ru.bravania.sdk.sharing.domain.model.UnsharingFromUser
import java.util.concurrent.TimeUnit
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.exception.SlnetNoConfirmedEmailException
import ru.bravania.lib.slnet.model.share.ShareDeviceResponse
import ru.bravania.lib.slnet.model.user.GetInstallerListResponse
import ru.bravania.lib.slnet.model.user.InstallerResponse
import ru.bravania.sdk.sharing.domain.model.InstallerInfo
import ru.bravania.sdk.sharing.domain.model.InstallerListDefined
import ru.bravania.sdk.sharing.domain.model.InstallerListUndefined
import ru.bravania.sdk.sharing.domain.model.SharedInfo
import ru.bravania.sdk.sharing.domain.model.SharedRole
import ru.bravania.sdk.sharing.exception.DeviceAlreadySharedException
import ru.bravania.sdk.sharing.exception.NoConfirmedEmailException
import ru.bravania.sdk.user.data.UnexpectedErrorType

/**
 * Every public method returns a cold Rx source that runs upstream on scheduler through
 * subscribeOn.
 */
internal class SharingRepositoryImpl(
    private val slnetClient: SlnetClient,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : SharingRepository {
    override fun shareDevice(deviceId: Long, sharing: Sharing): Completable {
        // Because this when is an expression with no else, adding a new Sharing subtype will not
        // compile until it gets a branch here.
        val completable = when (sharing) {
            is SharingWithUser -> shareDeviceWithUser(deviceId, sharing)
            is SharingWithFsp -> shareDeviceWithFsp(deviceId, sharing)
            is SharingWithInstaller -> shareDeviceWithInstaller(deviceId, sharing)
        }
        // Only shareDevice translates errors, and it does so after the inner doOnError, so the
        // logs show the raw slnet exception while callers receive the mapped one.
        return completable.onErrorResumeNext { Completable.error(it.mapSharingError()) }
    }

    private fun shareDeviceWithUser(deviceId: Long, sharing: SharingWithUser): Completable {
        val roles = sharing.roles.mapSharingRoles()
        // The expiration is computed from timeProvider.now when this method is called, not on
        // subscription, so re-subscribing later sends the same moment.
        val expiration = sharing.expiration.mapSharingTime()
        // A user is addressed by email only; no userId is set.
        return slnetClient.share
            .shareDevice(
                deviceId = deviceId,
                request = ShareDeviceRequest(
                    addRoles = roles,
                    expiration = expiration,
                    email = sharing.email
                )
            )
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[shareDeviceWithUser] succeed: %s", it) }
            .ignoreElement()
            .doOnError { SLog.e(TAG, "[shareDeviceWithUser] failed: %s", it) }
    }

    private fun shareDeviceWithFsp(deviceId: Long, sharing: SharingWithFsp): Completable {
        val expiration = sharing.expiration.mapSharingTime()
        return slnetClient.share
            .shareDevice(
                deviceId = deviceId,
                request = ShareDeviceRequest(
                    addRoles = listOf(Role.SUPPORT_ADVANCED.roleName),
                    expiration = expiration
                )
            )
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[shareDeviceWithFsp] succeed: %s", it) }
            .ignoreElement()
            .doOnError { SLog.e(TAG, "[shareDeviceWithFsp] failed: %s", it) }
    }

    private fun shareDeviceWithInstaller(
        deviceId: Long,
        sharing: SharingWithInstaller
    ): Completable {
        val expiration = sharing.expiration.mapSharingTime()
        return slnetClient.share
            .shareDevice(
                deviceId = deviceId,
                request = ShareDeviceRequest(
                    addRoles = listOf(Role.INSTALLER.roleName),
                    expiration = expiration,
                    userId = sharing.userId
                )
            )
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[shareDeviceWithInstaller] succeed: %s", it) }
            .ignoreElement()
            .doOnError { SLog.e(TAG, "[shareDeviceWithInstaller] failed: %s", it) }
    }

    /**
     * Errors are passed through unmapped, unlike shareDevice.
     */
    override fun detachSharedDevice(deviceId: Long): Completable {
        return slnetClient.share
            .detachSharedDevice(deviceId = deviceId)
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[detachSharedDevice] completed") }
            .doOnError { SLog.e(TAG, "[detachSharedDevice] failed: %s", it) }
    }

    /**
     * No mapSharingError is applied here, so callers see raw slnet exceptions from every unshare
     * variant.
     */
    override fun unshareDevice(deviceId: Long, unsharing: Unsharing): Completable =
        when (unsharing) {
            is UnsharingFromUser -> unshareDeviceFromUser(
                deviceId = deviceId,
                unsharing = unsharing
            )
            is UnsharingFromFsp -> unshareDeviceFromFsp(deviceId = deviceId, unsharing = unsharing)
            is UnsharingFromInstaller -> unshareDeviceFromInstaller(
                deviceId = deviceId,
                unsharing = unsharing
            )
        }

    private fun unshareDeviceFromUser(deviceId: Long, unsharing: UnsharingFromUser): Completable {
        // mapSharingRoles prepends USER, so unsharing from a user always removes the base USER
        // role along with the requested ones.
        val roles = unsharing.roles.mapSharingRoles()
        // Unsharing reuses the shareDevice endpoint; the UnShareDeviceRequest's delRoles tells the
        // server which roles to remove.
        return slnetClient.share
            .shareDevice(
                deviceId = deviceId,
                request = UnShareDeviceRequest(
                    delRoles = roles,
                    userId = unsharing.userId
                )
            )
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[unshareDeviceFromUser] succeed: %s", it) }
            .ignoreElement()
            .doOnError { SLog.e(TAG, "[unshareDeviceFromUser] failed: %s", it) }
    }

    private fun unshareDeviceFromFsp(deviceId: Long, unsharing: UnsharingFromFsp): Completable =
        slnetClient.share
            .shareDevice(
                deviceId = deviceId,
                request = UnShareDeviceRequest(
                    delRoles = listOf(Role.SUPPORT_ADVANCED.roleName, Role.SUPPORT.roleName),
                    userId = unsharing.userId
                )
            )
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[unshareDeviceFromFsp] succeed: %s", it) }
            .ignoreElement()
            .doOnError { SLog.e(TAG, "[unshareDeviceFromFsp] failed: %s", it) }

    private fun unshareDeviceFromInstaller(
        deviceId: Long,
        unsharing: UnsharingFromInstaller
    ): Completable =
        slnetClient.share
            .shareDevice(
                deviceId = deviceId,
                request = UnShareDeviceRequest(
                    delRoles = listOf(Role.INSTALLER.roleName),
                    userId = unsharing.userId
                )
            )
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[unshareDeviceFromInstaller] succeed: %s", it) }
            .ignoreElement()
            .doOnError { SLog.e(TAG, "[unshareDeviceFromInstaller] failed: %s", it) }

    /**
     * If mapToDomain throws on a null shareInfo or roles, the Single fails with
     * IllegalStateException, and doOnError logs it.
     */
    override fun getUsersWithSharedDevice(deviceId: Long): Single<SharedDevice> {
        return slnetClient.share
            .getUsersWithSharedDevice(deviceId = deviceId)
            .map { it.mapToDomain() }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getUsersWithSharedDevice] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getUsersWithSharedDevice] failed: %s", it) }
    }

    /**
     * USER is always first. For example, [SUPPORT] becomes [USER.roleName, SUPPORT.roleName], and
     * an empty list becomes [USER.roleName].
     */
    private fun List<Role>.mapSharingRoles(): List<String> =
        listOf(Role.USER.roleName) + this.map { it.roleName }

    // Returns the expiration moment in seconds, or 0 for unlimited sharing
    private fun SharingTime.mapSharingTime(): Long {
        // Both now and limit.longValue are treated as milliseconds before conversion. For example,
        // now 10_000 plus limit 5_000 gives 15_000 ms, which becomes 15 seconds.
        val now = timeProvider.now
        return when (this) {
            is SharingTimeLimited -> (now + limit.longValue).millisToSeconds()
            is SharingTimeUnlimited -> 0L
        }
    }

    /**
     * The raw string is sent as the search request; mapToDomain turns an empty or unusable result
     * into InstallerListUndefined.
     */
    override fun getInstallerList(data: String): Single<InstallerList> =
        slnetClient
            .user
            .getInstallerList(InstallerSearchData(searchRequest = data))
            .map { it.mapToDomain() }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[getInstallerList] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getInstallerList] failed: %s", it) }

    private companion object {

        /**
         * Inside the class this TAG shadows the file-level one; both hold the same value.
         */
        const val TAG: String = "SharingRepository"
    }
}

/**
 * Used by mapSharingError, which is outside the class.
 */
private const val TAG = "SharingRepository"
/**
 * Fallback for a missing userId or userDescription in a shared-device response.
 */
private const val EMPTY = ""
/**
 * An HTTP-style 400 from sharing is read as the device being already shared.
 */
private const val CODE_400 = 400

/**
 * Truncates toward zero, so 1_999 ms gives 1 second.
 */
internal fun Long.millisToSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * Each shareInfo entry becomes one SharedInfo. A null shareInfo, or null roles in any entry, fails
 * the whole mapping. A missing role expiration becomes 0L, the same value used for unlimited
 * sharing.
 */
private fun ShareDeviceResponse.mapToDomain(): SharedDevice = SharedDevice(
    sharedInfo = shareInfo?.map { sharingInfo ->
        SharedInfo(
            // Roles unknown to the domain model are skipped
            roles = sharingInfo.roles?.map {
                // return@map null leaves only the inner lambda for this role, and filterNotNull
                // then drops the resulting null entry.
                SharedRole(
                    role = mapRoleToDomain(it.role) ?: return@map null,
                    expiration = it.expiration ?: 0L
                )
            }?.filterNotNull()
                ?: error("Roles are null"),
            user = sharingInfo.userId ?: EMPTY,
            userDescription = sharingInfo.userDescription ?: EMPTY,
        )
    } ?: error("ShareInfo is null")
)

/**
 * Returns the first Role whose roleName equals the given string, or null when none matches.
 */
private fun mapRoleToDomain(role: String?): Role? =
    Role.values().find { it.roleName == role }

/**
 * Non-slnet errors and unexpected codes are returned unchanged, so callers may still receive slnet
 * exception types.
 */
internal fun Throwable.mapSharingError(): Throwable = when (this) {
    is SlnetNoConfirmedEmailException -> NoConfirmedEmailException(message)
    is SlnetCodeException -> when (code) {
        // The server's message is carried over to the domain exception.
        CODE_400 -> DeviceAlreadySharedException(message)
        else -> {
            // Any code other than 400 is reported as unexpected and logged, and then the original
            // throwable is returned rather than wrapped.
            val errorToReport = UnexpectedErrorType("[mapSharingError] unexpected error: $this", this)
            SLog.report(errorToReport)
            SLog.e(TAG, "[mapSharingError] unexpected error: %s", this)
            this
        }
    }
    else -> this
}

/**
 * InstallerListUndefined results when data is null, when it is empty, or when every entry lacks a
 * userId; otherwise only the entries that have a userId are kept.
 */
private fun GetInstallerListResponse.mapToDomain(): InstallerList = data
    .orEmpty()
    .mapNotNull { it.mapToDomain() }
    .let { if (it.isEmpty()) InstallerListUndefined else InstallerListDefined(it) }

/**
 * Returns null, and so drops the entry, when userId is missing; the name and company fields
 * default to empty strings.
 */
private fun InstallerResponse.mapToDomain(): InstallerInfo? {
    return InstallerInfo(
        userId = userId ?: return null,
        companyName = companyName.orEmpty(),
        firstName = firstName.orEmpty(),
        middleName = middleName.orEmpty(),
        secondName = secondName.orEmpty()
    )
}
