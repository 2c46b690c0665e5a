/*
 * Decides where the splash screen leads by watching the auth state and then the device state, and
 * publishes the result as a Target in target. observeState starts in init: an unauthenticated
 * first auth state sets Target.AUTH, and an authenticated one leads to Target.DEVICE or
 * Target.DEVICES on the first selected or empty device state. onTimeout, called from outside,
 * reports a slow launch, watches both states again for TIMEOUT_MS, and fires onAppShouldRestart if
 * no target exists by then or if anything fails. Every LiveData write comes after
 * observeOn(uiScheduler).
 */
package ru.bravania.app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.Unauthenticated
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.device.domain.model.State
import ru.bravania.sdk.device.domain.model.StateEmpty
import ru.bravania.sdk.device.domain.model.StateSelected

private const val TAG = "SplashViewModel"

/**
 * How long onTimeout waits for a deciding auth or device state before reporting it and maybe
 * asking for a restart.
 */
private const val TIMEOUT_MS = 1000L

/**
 * Keys under which the two subscriptions are handed to BaseViewModel.add.
 */
private const val ID_STATE = 1

private const val ID_TIMEOUT = 2


internal class SplashViewModel(

    private val authInteractor: AuthInteractor,

    private val deviceInteractor: DeviceInteractor,

    private val uiScheduler: Scheduler

) : BaseViewModel() {

    /**
     * Read-only view of targetInternal, the screen the splash should go to; null until some state
     * has decided it.
     */
    val target: LiveData<Target> get() = targetInternal

    /**
     * Fired by onTimeout when its timer ends with no target chosen, or when its watch fails.
     */
    val onAppShouldRestart = SingleLiveEvent<Unit>()

    private val targetInternal = MutableLiveData<Target>()

    /**
     * Latest auth and device states, read only by the log lines.
     */
    private val authStateInternal = MutableLiveData<Authentication>()

    private val deviceStateInternal = MutableLiveData<State>()

    /**
     * Starts watching at construction, so states are gathered before any lifecycle hook runs.
     */
    init {
        observeState()
    }

    /**
     * onCreate, onRestart, onStart and onResume only log the latest states and change nothing.
     */
    fun onCreate() {
        SLog.v(TAG, "[onCreate] authState: %s, deviceState: %s", authStateInternal.value, deviceStateInternal.value)
    }

    fun onRestart() {
        SLog.v(TAG, "[onRestart] authState: %s, deviceState: %s", authStateInternal.value, deviceStateInternal.value)
    }

    fun onStart() {
        SLog.v(TAG, "[onStart] authState: %s, deviceState: %s", authStateInternal.value, deviceStateInternal.value)
    }

    fun onResume() {
        SLog.v(TAG, "[onResume] authState: %s, deviceState: %s", authStateInternal.value, deviceStateInternal.value)
    }

    fun onTimeout() {
        SLog.v(TAG, "[onTimeout] authState: %s, deviceState: %s", authStateInternal.value, deviceStateInternal.value)
        SLog.report(AppLaunchTooLongException())

        // The first of these wins: an Unauthenticated auth state, an empty or selected device
        // state, or the timer. Each calls onComplete, and the emitter ignores any later calls.
        val disposable = Completable
            .create { emitter ->
                var authState: Authentication? = null
                var deviceState: State? = null

                // Holds all three inner subscriptions; it is set on the emitter below, so they are
                // disposed together when the Completable ends or is disposed.
                val disposable = CompositeDisposable()

                disposable.add(
                    authInteractor.state
                        .doOnSubscribe { SLog.v(TAG, "[onTimeout] start observe authState") }
                        .doOnNext { SLog.v(TAG, "[onTimeout] authState: %s", it) }
                        .observeOn(uiScheduler)
                        .doOnNext { authState = it }
                        .subscribe(
                            { authentication ->
                                if (authentication is Unauthenticated) {
                                    targetInternal.value = Target.AUTH
                                    emitter.onComplete()
                                }
                            },
                            { error -> emitter.onError(error) }
                        )
                )

                disposable.add(
                    deviceInteractor.state
                        .doOnSubscribe { SLog.v(TAG, "[onTimeout] start observe deviceState") }
                        .doOnNext { SLog.v(TAG, "[onTimeout] deviceState: %s", it) }
                        .observeOn(uiScheduler)
                        .doOnNext { deviceState = it }
                        .subscribe(
                            { state ->
                                when (state) {
                                    is StateEmpty -> {
                                        targetInternal.value = Target.DEVICES
                                        emitter.onComplete()
                                    }
                                    is StateSelected -> {
                                        targetInternal.value = Target.DEVICE
                                        emitter.onComplete()
                                    }
                                    else -> {
                                        // Other device states leave the Completable running, and
                                        // the timer then decides.
                                        SLog.w(TAG, "[onTimeout] deviceState is %s", state)
                                    }
                                }
                            },
                            { error -> emitter.onError(error) }
                        )
                )

                disposable.add(
                    Completable.timer(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                        .doOnSubscribe { SLog.v(TAG, "[onTimeout] start timer %s ms", TIMEOUT_MS) }
                        .observeOn(uiScheduler)
                        .subscribe(
                            {
                                // Reached only if no deciding state arrived within TIMEOUT_MS,
                                // because an earlier onComplete disposes the timer; the last seen
                                // states go into the report.
                                val args = "authState: $authState, deviceState: $deviceState"
                                SLog.report(DeviceStateNotReceivedOnSplashException(args))
                                // If a target is already set, for example by observeState, there
                                // is no restart; the report is sent either way.
                                if (targetInternal.value == null) {
                                    onAppShouldRestart.call()
                                }
                                emitter.onComplete()
                            },
                            { emitter.onError(it) }
                        )
                )

                emitter.setDisposable(disposable)
            }
            .doOnSubscribe { SLog.v(TAG, "[onTimeout] subscribe") }
            .observeOn(uiScheduler)
            .subscribe(
                { SLog.v(TAG, "[onTimeout] completed") },
                { error ->
                    SLog.e(TAG, "[onTimeout] failed: %s", error)
                    // An error from any inner stream ends up here and asks for a restart.
                    onAppShouldRestart.call()
                }
            )

        // Stored under its own key, apart from the observeState subscription.
        add(ID_TIMEOUT, disposable)
    }

    /**
     * Chains the auth state and then the device state into one subscription. The first auth state
     * is stored; if it is Unauthenticated it sets Target.AUTH and the filter leaves the Maybe
     * empty, so the later singleOrError signals NoSuchElementException and only the error log
     * runs. If it is Authenticated, the chain switches to deviceInteractor.state, stores every
     * device state and waits for the first StateSelected or StateEmpty. For example, a state of
     * another type is stored and skipped, and a StateEmpty that follows sets Target.DEVICES.
     */
    private fun observeState() {
        add(
            ID_STATE,
            authInteractor.state
                .doOnSubscribe { SLog.v(TAG, "[observeState] subscribe") }
                .doOnNext { SLog.v(TAG, "[observeState] authState: %s", it) }
                .observeOn(uiScheduler)
                .doOnNext { authStateInternal.value = it }
                .doOnNext {
                    // Authenticated passes through here unchanged and goes on to the device stage
                    // below.
                    when (it) {
                        is Unauthenticated -> targetInternal.value = Target.AUTH
                        else -> Unit // do nothing
                    }
                }
                .take(1).singleOrError()
                .filter { it is Authenticated }
                .flatMapPublisher { deviceInteractor.state }
                .observeOn(uiScheduler)
                .doOnNext { deviceStateInternal.value = it }
                .doOnNext { SLog.v(TAG, "[observeState] deviceState: %s", it) }
                .filter { it is StateSelected || it is StateEmpty }
                .take(1).singleOrError()
                .observeOn(uiScheduler)
                .doFinally { SLog.v(TAG, "[observeState] finally") }
                .subscribe(
                    { state ->
                        when (state) {
                            is StateSelected -> targetInternal.value = Target.DEVICE
                            is StateEmpty -> targetInternal.value = Target.DEVICES
                            // The filter above lets only these two states through.
                            else -> Unit
                        }
                    },
                    { error -> SLog.e(TAG, "[observeState] failed: %s", error) }
                )
        )
    }
}
