/*
 * Loads the user's login sessions once, when the ViewModel is created, and exposes them to the
 * screen as LiveData: the current session on its own, the other sessions as a list, a progress
 * flag and a one-shot error event. The request's Single sets progress on subscribe. It sorts and
 * formats the sessions, switches to uiScheduler, clears progress in doFinally, then splits the
 * items on their current flag. Click handlers only pass the chosen item to the navigator.
 */
package ru.bravania.app.feature.profile.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Unit
import ru.bravania.app.feature.profile.navigator.ProfileFeatureNavigator
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSession
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionEmpty
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl
import ru.bravania.lib.livedata.setDistinctValue
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.lib.std.mvvm.SingleLiveEvent
import ru.bravania.sdk.auth.domain.AuthInteractor
import ru.bravania.sdk.auth.domain.model.UserAgentImpl
import ru.bravania.sdk.auth.domain.model.UserIpImpl
import ru.bravania.sdk.auth.domain.model.UserSession

private const val TAG = "ActiveSessionsViewModel"

class ActiveSessionsViewModel(
    private val authInteractor: AuthInteractor,
    private val navigator: ProfileFeatureNavigator,
    private val uiScheduler: Scheduler,
) : BaseViewModel() {

    // region live data
    private val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    /**
     * Holds ItemActiveSessionEmpty until loading succeeds, and keeps it if no session is marked
     * current.
     */
    private val currentSessionInternal: MutableLiveData<ItemActiveSession> =
        MutableLiveData<ItemActiveSession>().apply { this.value = ItemActiveSessionEmpty }

    val currentSession: LiveData<ItemActiveSession> = currentSessionInternal

    private val inProgressInternal: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { this.value = false }
    val inProgress: LiveData<Boolean> = inProgressInternal

    /**
     * Holds only the non-current sessions, and stays empty until loading succeeds.
     */
    private val activeSessionsInternal: MutableLiveData<List<ItemActiveSessionImpl>> =
        MutableLiveData<List<ItemActiveSessionImpl>>().apply { this.value = emptyList() }
    val activeSessions: LiveData<List<ItemActiveSessionImpl>> = activeSessionsInternal

    val onError: SingleLiveEvent<Unit> = SingleLiveEvent()
    // endregion

    init {
        // This is the only call shown, so the list loads once per ViewModel instance.
        loadActiveSessions()
    }

    private fun loadActiveSessions() {
        // The request is registered with the base class under ID_ACTIVE_SESSIONS. Mapping runs
        // before observeOn, so sorting and formatting happen on the thread where getSessions
        // emits, not on uiScheduler.
        add(
            ID_ACTIVE_SESSIONS,
            authInteractor.getSessions()
                .doOnSubscribe { inProgressInternal.setDistinctValue(true) }
                .map { mapToView(it) }
                .doOnSuccess { SLog.v(TAG, "[getActiveSessions] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getActiveSessions] failed: %s", it) }
                .observeOn(uiScheduler)
                .doFinally { inProgressInternal.setDistinctValue(false) }
                .subscribe(
                    { items ->
                        items.firstOrNull { item -> item.current }
                            ?.also { item -> currentSessionInternal.value = item }

                        // With three sorted items where index 1 is current, currentSession gets
                        // item 1 and the list gets items 0 and 2 in order. If several items are
                        // marked current, only the first is shown on its own, but all of them are
                        // left out of the list.
                        activeSessionsInternal.value = items.filter { !it.current }
                    },
                    { onError.call() },
                )
        )
    }

    fun onCurrentSessionClick() {
        val current = currentSessionInternal.value
        // While the value is still the Empty placeholder, the click does nothing.
        if (current is ItemActiveSessionImpl) {
            navigator.navigateToActiveSession(current)
        }
    }

    fun onSessionClick(session: ItemActiveSessionImpl) {
        navigator.navigateToActiveSession(session)
    }

    fun onCloseErrorClick() {
        navigator.navigateUp()
    }

    /**
     * Indexes are given after sorting, so index 0 is the most recently created session.
     */
    private fun mapToView(sessions: List<UserSession>): List<ItemActiveSessionImpl> =
        sessions
            .sortedByDescending { it.createTs }
            .mapIndexed { index, session -> mapToView(session, index) }

    /**
     * The user agent or IP becomes null unless it is the Impl type, and the second argument is
     * always null.
     */
    private fun mapToView(session: UserSession, index: Int): ItemActiveSessionImpl = ItemActiveSessionImpl(
        index,
        null,
        (session.userAgent as? UserAgentImpl)?.userAgent,
        (session.ip as? UserIpImpl)?.ip,
        dateFormat.format(session.createTs),
        session.isCurrent,
    )
}
