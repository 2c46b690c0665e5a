/*
 * Holds the revoke screen's state: a progress flag, the list of items passed in, and one-shot
 * error events. unshareDevice sends the interactor call for a single user. It raises the progress
 * flag while the call runs and lowers it however the call ends. On success it navigates up; on
 * failure it publishes a mapped SharingException for the fragment to show.
 */
package ru.bravania.app.feature.sharing.fsp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import ru.bravania.app.feature.sharing.ItemUserWithSharedDevice
import ru.bravania.app.feature.sharing.SharingException
import ru.bravania.app.feature.sharing.UndefinedError
import ru.bravania.app.feature.sharing.UnknownHostError
import ru.bravania.app.feature.sharing.navigator.SharingFeatureNavigator
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.sharing.domain.SharingInteractor
import ru.bravania.sdk.sharing.domain.model.UnsharingFromFsp

private const val TAG = "FspAccessSharedViewModel"
private const val ID_UNSHARE_DEVICE = 1

class FspAccessSharedViewModel(
    private val deviceId: Long,
    items: Array<ItemUserWithSharedDevice>,

    private val sharingInteractor: SharingInteractor,
    private val navigator: SharingFeatureNavigator,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts as false so observers get a defined value before any request is made.
     */
    private val inProgressInternal: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Seeded once with a list copy of the constructor array; nothing in this class changes it
     * afterwards.
     */
    private val fspWithSharedDeviceInternal: MutableLiveData<List<ItemUserWithSharedDevice>> =
        MutableLiveData<List<ItemUserWithSharedDevice>>().apply {
            value = items.toList()
        }

    val inProgress: LiveData<Boolean> get() = inProgressInternal
    val fspWithSharedDevice: LiveData<List<ItemUserWithSharedDevice>> get() = fspWithSharedDeviceInternal

    val onError: SingleLiveEvent<SharingException> = SingleLiveEvent()


    fun unshareDevice(item: ItemUserWithSharedDevice) {
        // doOnSubscribe sits before observeOn, so it runs on the subscribing thread. The logging,
        // doFinally and subscriber callbacks run on uiScheduler. doFinally clears the flag after
        // success, error or disposal.
        add(
            ID_UNSHARE_DEVICE,
            sharingInteractor.unshareDevice(deviceId, UnsharingFromFsp(item.user))
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .observeOn(uiScheduler)
                .doOnComplete { SLog.v(TAG, "[unshareDevice] completed") }
                .doOnError { SLog.e(TAG, "[unshareDevice] failed: %s", it) }
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    {
                        navigator.navigateUp()
                    },
                    {
                        // Unknown host, refused connection and timeout failures all map to
                        // UnknownHostError, which the fragment shows as a connection message. Any
                        // other failure becomes UndefinedError carrying the throwable's message,
                        // which may be null.
                        onError.value = if (
                            (it is UnknownHostException)
                            || (it is ConnectException)
                            || (it is SocketTimeoutException)
                        ) {
                            UnknownHostError
                        } else {
                            UndefinedError(it.message)
                        }
                    }
                )
        )
    }
}
