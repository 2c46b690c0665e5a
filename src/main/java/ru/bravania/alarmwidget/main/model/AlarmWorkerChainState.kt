package ru.bravania.alarmwidget.main.model

/**
 * Indicates which state of a chain of workers should the [AlarmRenderWorker] be executed in.
 * There could be only two chains: [START] or [FINISH].
 * [START] chain state will force enqueueing next worker in the chain of workers ([AlarmSyncWorker]) while
 * [FINISH] chain state will finish the whole chain and not enqueue the next worker of the chain.
 */
enum class AlarmWorkerChainState {

    /**
     * Names are stored in work input data and compared as strings, so renaming changes queued
     * requests.
     */
    START,

    FINISH
}
