/*
 * Republishes SecurityInteractor's state stream as LiveData for the view. Each emission is moved
 * onto uiScheduler, logged and stored.
 */
package ru.bravania.app.feature.securitysettings.access

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.security.domain.SecurityInteractor
import ru.bravania.sdk.security.domain.model.SecurityState

/**
 * Key under which the state subscription is handed to BaseViewModel.add.
 */
private const val ID_STATE = 1
private const val TAG = "AppAccessViewModel"

class AppAccessViewModel(
        private val securityInteractor: SecurityInteractor,
        private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Stays null until the first state arrives. An error ends the Rx stream, so after one the last
     * value is kept.
     */
    private val stateInternal: MutableLiveData<SecurityState> = MutableLiveData()
    val state: LiveData<SecurityState> = stateInternal

    /**
     * The subscription starts at construction, not when a view first observes state.
     */
    init {
        add(ID_STATE, securityInteractor.state
                .observeOn(uiScheduler)
                .doOnNext { SLog.d(TAG, "[observeLockState] state: %s", it) }
                .subscribe(
                        { stateInternal.value = it },
                        { SLog.e(TAG, "[observeLockState] failed: %s", it) }
                ))
    }
}
