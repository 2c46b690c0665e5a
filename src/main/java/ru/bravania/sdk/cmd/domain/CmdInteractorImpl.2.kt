/*
 * Turns user requests into queued command tasks and serves each device's command list as a
 * reactive stream. Posting validates the key through CmdValidator, loads the device's commands,
 * copies the matching Cmd with the caller's parameters and enqueues a CmdTask on CmdEngine;
 * completed tasks are reported back to the validator by a subscription made at construction.
 * Loading reads from CmdRepository, may append a motor-hours reset entry and reorders the list; a
 * LOCAL result can be followed by one network fetch per session. The forceUpdate subject holds
 * that per-session state; session callbacks set it, and a finished fetch or a REMOTE load marks it
 * HAPPENED.
 */
package ru.bravania.sdk.cmd.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.cmd.domain.engine.CmdEngine
import ru.bravania.sdk.cmd.domain.engine.CmdStateCompleted
import ru.bravania.sdk.cmd.domain.engine.CmdStateType
import ru.bravania.sdk.cmd.domain.engine.CmdStatesSnapshot
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.exception.CmdLocalFallbackable
import ru.bravania.sdk.cmd.domain.exception.SmsFallback
import ru.bravania.sdk.cmd.domain.exception.SmsFallbackEmpty
import ru.bravania.sdk.cmd.domain.model.BleEmpty
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.CmdSource
import ru.bravania.sdk.cmd.domain.model.Commands
import ru.bravania.sdk.cmd.domain.model.CommandsData
import ru.bravania.sdk.cmd.domain.model.CommandsDataEmpty
import ru.bravania.sdk.cmd.domain.model.CommandsDataImpl
import ru.bravania.sdk.cmd.domain.model.NoFixedPosition
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.SmsEmpty
import ru.bravania.sdk.cmd.domain.model.UrlEmpty
import ru.bravania.sdk.cmd.domain.model.Variable
import ru.bravania.sdk.cmd.domain.model.VariablesEmpty
import ru.bravania.sdk.cmd.domain.model.sortedBy
import ru.bravania.sdk.common.reactive.concatDependantMaybe
import ru.bravania.sdk.common.session.SessionListener

private const val TAG = "CmdInteractor"

/**
 * Имплементирует [CmdInteractor].
 */
class CmdInteractorImpl(
    private val validator: CmdValidator,
    private val engine: CmdEngine,
    private val repository: CmdRepository,
    private val scheduler: Scheduler,
) : CmdInteractor, SessionListener {

    /**
     * Per-session refresh state, starting at NOT_NEEDED; it changes only through publish, which
     * drops repeats of the current value.
     */
    private val forceUpdate = BehaviorSubject.createDefault(
        SessionForceUpdate.NOT_NEEDED
    )
    /**
     * Latest list published by any getCommands stream, shared by every observeCommands caller; it
     * holds CommandsDataEmpty until a list is loaded and again whenever a new getCommands stream
     * is subscribed.
     */
    private val commandsSubject = BehaviorSubject.createDefault<CommandsData>(
        CommandsDataEmpty
    )
    /**
     * Gives each getCommands call its own number; it appears only in log lines, to tell concurrent
     * flows apart.
     */
    private val flowIdGenerator = AtomicInteger()

    init {
        // Lives for the whole instance: for each snapshot, every CmdStateCompleted is passed to
        // validator.applyCompleted. onErrorComplete ends this subscription quietly on the first
        // error, so later completions are then no longer reported.
        engine.state
            .observeOn(scheduler)
            .map { it.states().filterIsInstance<CmdStateCompleted>() }
            .flatMapIterable { states -> states }
            .flatMapCompletable { state ->
                validator.applyCompleted(
                    state.task.deviceId,
                    state.task.cmd.key,
                )
            }
            .onErrorComplete()
            .subscribe()
    }

    override fun getCmdState(): Flowable<CmdStatesSnapshot> = engine.state

    /**
     * Reads the stored count, adds one, writes it back and emits the new value; a stored 4 becomes
     * 5, and 5 is emitted only after the write completes.
     */
    override fun increaseCmdClicksCount(): Single<Int> = repository.getCmdClicksCount()
        .map { it + 1 }
        .flatMap { count ->
            repository.setCmdClicksCount(count)
                .andThen(Single.just(count))
        }

    /**
     * Same pipeline as the SMS variant, but with forceSmsSend = false, so errors are passed
     * straight to the caller.
     */
    override fun postCommand(
        deviceId: Long,
        cmdStateType: CmdStateType,
        key: String,
        params: List<Variable>,
        source: CmdSource,
    ): Completable = validateAndEnqueueTask(
        deviceId = deviceId,
        cmdStateType = cmdStateType,
        key = key,
        params = params,
        forceSmsSend = false,
        source = source,
    )
        .doOnSubscribe { SLog.v(TAG, "[postCommand] deviceId: %s, key: %s", deviceId, key) }
        .doOnComplete { SLog.v(TAG, "[postCommand] posted[%s]", deviceId) }
        .doOnError { SLog.e(TAG, "[postCommand] failed[%s]: %s", deviceId, it) }

    /**
     * Errors that implement CmdLocalFallbackable become a successful result carrying their
     * fallback; any other error fails the Single, and a normal enqueue yields SmsFallbackEmpty.
     */
    override fun postSmsCommand(
        deviceId: Long,
        cmdStateType: CmdStateType,
        key: String,
        params: List<Variable>,
        source: CmdSource,
    ): Single<SmsFallback> = Single.create { emitter ->
        validateAndEnqueueTask(
            deviceId = deviceId,
            cmdStateType = cmdStateType,
            key = key,
            params = params,
            forceSmsSend = true,
            source = source,
        )
            .doOnSubscribe { SLog.v(TAG, "[postSmsCommand] deviceId: %s, key: %s", deviceId, key) }
            .onErrorResumeNext { error ->
                when (error) {
                    is CmdLocalFallbackable -> emitter.onSuccess(error.fallback)
                    else -> emitter.onError(error)
                }
                // Completing here lets the chain finish, so the subscribe callback below calls
                // onSuccess a second time; the emitter has already terminated and ignores that
                // call.
                Completable.complete()
            }
            .doOnComplete { SLog.v(TAG, "[postSmsCommand] posted[%s]", deviceId) }
            .doOnError { SLog.e(TAG, "[postSmsCommand] failed[%s]: %s", deviceId, it) }
            .subscribe { emitter.onSuccess(SmsFallbackEmpty) }
            .let { emitter.setDisposable(it) }
    }

    /**
     * The key must pass validation before the list is read; key.hashCode() stands in for a flow id
     * only so the shared loader can log.
     */
    private fun validateAndEnqueueTask(
        deviceId: Long,
        cmdStateType: CmdStateType,
        key: String,
        params: List<Variable>,
        forceSmsSend: Boolean,
        source: CmdSource,
    ): Completable = validator
        .validate(deviceId, key)
        .andThen(getCommandsDefault(key.hashCode(), deviceId))
        .flatMapCompletable { commands ->
            Completable.fromAction {
                // A key absent from the device's list throws IllegalStateException inside
                // fromAction, which fails the returned Completable.
                val cmd = commands.commands.find { it.key == key }
                    ?: error("No command found with the key '$key' in a list: $commands")
                // Copies every field of the listed command but replaces its variables with the
                // caller's params.
                val cmdWithParams = Cmd(
                    cmd.key,
                    cmd.name,
                    cmd.affected,
                    cmd.noReply,
                    cmd.sms,
                    cmd.ble,
                    params,
                    cmd.url,
                    cmd.position,
                )
                // Enqueue happens on subscription, so nothing is queued until the returned
                // Completable is subscribed.
                engine.enqueue(
                    createCmdTask(
                        commands,
                        cmdWithParams,
                        cmdStateType,
                        forceSmsSend,
                        source,
                    )
                )
            }
        }

    /**
     * Combines the device's id, address and phone from the list with the chosen command and send
     * options.
     */
    private fun createCmdTask(
        commands: Commands,
        cmd: Cmd,
        cmdStateType: CmdStateType,
        forceSmsSend: Boolean,
        source: CmdSource,
    ) = CmdTask(
        commands.deviceId,
        commands.address,
        commands.phone,
        cmd,
        cmdStateType,
        forceSmsSend,
        source,
    )

    /**
     * Subscribing first resets the shared subject to empty, then publishes each emitted list as
     * CommandsDataImpl, so observers see a reload start before new data arrives.
     */
    override fun getCommands(deviceId: Long): Flowable<Commands> {
        val flowId = flowIdGenerator.incrementAndGet()
        return obtainCommands(flowId, deviceId)
            .subscribeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getCommands] flowId: %s, deviceId: %s, forceUpdate: %s", flowId, deviceId, forceUpdate.value) }
            .doOnSubscribe { commandsSubject.onNext(CommandsDataEmpty) }
            .doOnNext { SLog.v(TAG, "[getCommands] flowId: %s; emitted[%s]: %s", flowId, deviceId, it.commands.size) }
            .doOnNext { commandsSubject.onNext(CommandsDataImpl(it)) }
            .doOnComplete { SLog.v(TAG, "[getCommands] flowId: %s; completed[%s]", flowId, deviceId) }
            .doOnError { SLog.e(TAG, "[getCommands] flowId: %s; failed[%s]: %s", flowId, deviceId, it) }
            .doOnCancel { SLog.v(TAG, "[getCommands] flowId: %s; canceled[%s]", flowId, deviceId) }
            .doFinally { SLog.v(TAG, "[getCommands] flowId: %s; finished[%s]", flowId, deviceId) }
    }

    /**
     * Lets through only lists for this device, plus the empty marker, which every device sees;
     * LATEST keeps only the newest value when a consumer lags.
     */
    override fun observeCommands(deviceId: Long): Flowable<CommandsData> = commandsSubject
        .toFlowable(BackpressureStrategy.LATEST)
        .filter {
            (it is CommandsDataImpl && it.commands.deviceId == deviceId) || it is CommandsDataEmpty
        }
        .observeOn(scheduler)

    override fun updateOrder(deviceId: Long, order: List<String>): Completable =
        repository.updateOrder(deviceId, order)

    /**
     * Moving to REQUIRED releases any getCommandsForced call waiting for a session, and lets the
     * next LOCAL load fetch again after an earlier HAPPENED.
     */
    override fun onSessionStarted() {
        scheduler.execute {
            SLog.d(TAG, "[onSessionStarted] forceUpdateRequired: %s", forceUpdate.value)
            forceUpdate.publish(SessionForceUpdate.REQUIRED)
        }
    }

    /**
     * Back to NOT_NEEDED: later forced fetches wait until the next session starts.
     */
    override fun onSessionStopped() {
        scheduler.execute {
            SLog.d(TAG, "[onSessionStopped] forceUpdateRequired: %s", forceUpdate.value)
            forceUpdate.publish(SessionForceUpdate.NOT_NEEDED)
        }
    }

    /**
     * The default list is loaded first and passed to concatDependantMaybe, whose lambda uses the
     * list's source to choose the follow-up.
     */
    private fun obtainCommands(
        flowId: Int,
        deviceId: Long,
    ): Flowable<Commands> = getCommandsDefault(flowId, deviceId)
        .doOnSubscribe { SLog.d(TAG, "[obtainCommands] flowId: %s, deviceId: %s", flowId, deviceId) }
        .doOnSuccess { SLog.v(TAG, "[obtainCommands] flowId: %s; default emitted[%s]: %s", flowId, deviceId, it.commands.size) }
        .doOnError { SLog.e(TAG, "[obtainCommands] flowId: %s; default failed[%s]: %s", flowId, deviceId, it) }
        .concatDependantMaybe { commands ->
            when (commands.src) {
                // A list that already came from the server counts as this session's refresh, so no
                // fetch follows.
                Commands.Source.REMOTE -> {
                    forceUpdate.publish(SessionForceUpdate.HAPPENED)
                    Maybe.empty()
                }

                // A local list may be followed by a fetched one; fetch errors are turned into
                // plain completion, so the default list stays the last emission.
                Commands.Source.LOCAL -> {
                    getCommandsForced(flowId, deviceId)
                        .toMaybe()
                        .onErrorComplete()
                        .doOnError { SLog.e(TAG, "[obtainCommands] flowId: %s; forced failed[%s]: %s", flowId, deviceId, it) }
                        .doOnSuccess { SLog.v(TAG, "[obtainCommands] flowId: %s; forced emitted[%s]: %s", flowId, deviceId, it) }
                        .doOnComplete { SLog.v(TAG, "[obtainCommands] flowId: %s; forced completed[%s]", flowId, deviceId) }
                }
            }
        }
        .doOnCancel { SLog.v(TAG, "[obtainCommands] flowId: %s; canceled[%s]", flowId, deviceId) }
        .doFinally { SLog.v(TAG, "[obtainCommands] flowId: %s; finished[%s]", flowId, deviceId) }

    /**
     * Repository list, then the optional motor-hours entry, then addUpdateInfoIfNeeded, then the
     * stored order; the forced path repeats these same steps.
     */
    private fun getCommandsDefault(flowId: Int, deviceId: Long): Single<Commands> =
        repository.getCommands(deviceId)
            .flatMap { addMotorHoursResetIfNeeded(it, deviceId) }
            .map { addUpdateInfoIfNeeded(it) }
            .flatMap { getReordered(it) }
            .doOnSubscribe { SLog.d(TAG, "[getCommandsDefault] flowId: %s; subscribed[%s]", flowId, deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getCommandsDefault] flowId: %s; succeed[%s]: %s", flowId, deviceId, it.commands.size) }
            .doOnError { SLog.e(TAG, "[getCommandsDefault] flowId: %s; failed[%s]: %s", flowId, deviceId, it) }
            .doOnDispose { SLog.v(TAG, "[getCommandsDefault] flowId: %s; disposed[%s]", flowId, deviceId) }
            .doFinally { SLog.v(TAG, "[getCommandsDefault] flowId: %s; finished[%s]", flowId, deviceId) }

    /**
     * Waits on forceUpdate: takeWhile stops at HAPPENED and filter passes only REQUIRED. If the
     * value is HAPPENED first, the stream is empty and singleOrError fails, so no fetch runs. If
     * the value is NOT_NEEDED, it waits for the next session start. After a successful fetch,
     * HAPPENED is published, and later LOCAL loads in the same session skip the network.
     */
    private fun getCommandsForced(flowId: Int, deviceId: Long): Single<Commands> =
        forceUpdate
            .takeWhile { it != SessionForceUpdate.HAPPENED }
            .filter { it == SessionForceUpdate.REQUIRED }
            .take(1)
            .singleOrError()
            .flatMapCompletable { repository.fetchCommands(deviceId) }
            .observeOn(scheduler)
            .andThen(repository.getCommands(deviceId))
            .flatMap { addMotorHoursResetIfNeeded(it, deviceId) }
            .map { addUpdateInfoIfNeeded(it) }
            .flatMap { getReordered(it) }
            .observeOn(scheduler)
            .doOnSubscribe { SLog.d(TAG, "[getCommandsForced] flowId: %s; subscribed[%s]", flowId, deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getCommandsForced] flowId: %s; succeed[%s]: %s", flowId, deviceId, it.commands.size) }
            .doOnSuccess { forceUpdate.publish(SessionForceUpdate.HAPPENED) }
            .doOnError { SLog.e(TAG, "[getCommandsForced] flowId: %s; failed[%s]: %s", flowId, deviceId, it) }
            .doOnDispose { SLog.v(TAG, "[getCommandsForced] flowId: %s; disposed[%s]", flowId, deviceId) }
            .doFinally { SLog.v(TAG, "[getCommandsForced] flowId: %s; finished[%s]", flowId, deviceId) }

    /**
     * Order and priorities are read together; a failed order read becomes an empty list in
     * getOrder, while a failed priority read fails the whole reorder.
     */
    private fun getReordered(commands: Commands): Single<Commands> = getOrder(commands.deviceId)
        .zipWith(repository.getCommandsPriority())
        .map { (order, priorities) ->
            commands.sortedBy(order, priorities)
        }
        .doOnSuccess { SLog.v(TAG, "[getReordered] succeed[%s]: %s", commands.deviceId, it) }
        .doOnError { SLog.e(TAG, "[getReordered] failed[%s]: %s", commands.deviceId, it) }

    private fun getOrder(deviceId: Long): Single<List<String>> = repository.getOrder(deviceId)
        .doOnSuccess { SLog.v(TAG, "[getOrder] succeed[%s]: %s", deviceId, it) }
        .doOnError { SLog.e(TAG, "[getOrder] failed[%s]: %s", deviceId, it) }
        .onErrorReturn { emptyList() }

    /**
     * Skipping a value equal to the current one keeps subscribers from seeing repeated states,
     * such as a second HAPPENED.
     */
    private fun BehaviorSubject<SessionForceUpdate>.publish(update: SessionForceUpdate) {
        if (value == update) return SLog.w(TAG, "[publish] skip; same update: %s", update)
        SLog.i(TAG, "[publish] %s <= %s", update, value)
        onNext(update)
    }

    /**
     * Only a feature flag of exactly true appends the entry; any other result returns the list
     * unchanged.
     */
    private fun addMotorHoursResetIfNeeded(commands: Commands, deviceId: Long): Single<Commands> =
        repository.hasMotorHoursResetFeature(deviceId)
            .map { hasMotorHoursResetFeature ->
                if (hasMotorHoursResetFeature == true) {
                    // The appended command has key "motohours_reset", an empty name, the no-reply
                    // flag set, and empty SMS, BLE, variable and URL parts with no fixed position,
                    // so it is always placed at the end before reordering.
                    commands.copy(
                        commands = commands.commands + Cmd(
                            "motohours_reset",
                            "",
                            PropertyEmpty,
                            true,
                            SmsEmpty,
                            BleEmpty,
                            VariablesEmpty,
                            UrlEmpty,
                            NoFixedPosition,
                        )
                    )
                } else commands
            }

    /**
     * NOT_NEEDED means no session is running, REQUIRED means a session started and no fetch has
     * run yet, and HAPPENED means this session's list already came from the server.
     */
    private enum class SessionForceUpdate { NOT_NEEDED, REQUIRED, HAPPENED }
}
