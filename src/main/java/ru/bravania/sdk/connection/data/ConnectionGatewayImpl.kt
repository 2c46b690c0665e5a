/*
 * Turns transport callbacks about finished or failed HTTP requests into a stream of connection
 * states. Each callback moves onto the injected scheduler and pushes Connected or Disconnected
 * into a BehaviorSubject that starts at ConnectionUndefined. The subject is exposed as a Flowable
 * that keeps only the latest value under backpressure.
 */
package ru.bravania.sdk.connection.data

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException

import okhttp3.Request

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.connection.domain.ConnectionGateway
import ru.bravania.sdk.connection.domain.model.Connected
import ru.bravania.sdk.connection.domain.model.Connection
import ru.bravania.sdk.connection.domain.model.ConnectionUndefined
import ru.bravania.sdk.connection.domain.model.Disconnected

private const val TAG = "ConnectionGateway"

class ConnectionGatewayImpl(private val scheduler: Scheduler) : ConnectionGateway, SlnetTransportListener {
    /**
     * Holds the current state, so a new subscriber receives it at once.
     */
    private val connections: BehaviorSubject<Connection> = BehaviorSubject.createDefault(ConnectionUndefined)

    override val connection: Flowable<Connection> = connections.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Any completed request is taken as proof that the network is reachable.
     */
    override fun onRequestCompleted(request: Request) {
        scheduler.execute {
            SLog.v(TAG, "[onRequestCompleted] request: %s", request)
            connections.publish(Connected)
        }
    }

    override fun onRequestFailure(request: Request, e: IOException) {
        scheduler.execute {
            SLog.v(TAG, "[onRequestFailure] request: %s, failure: %s", request, e)
            connections.publish(Disconnected)
        }
    }
}

/**
 * Emits only when the state changes, so repeated successes or failures don't flood subscribers.
 * For example, from Undefined the calls Connected, Connected, Disconnected reach subscribers as
 * Undefined, Connected, Disconnected. Reading value and then calling onNext are two separate
 * steps; both callers run this inside scheduler.execute.
 */
private fun BehaviorSubject<Connection>.publish(connection: Connection) {
    if (connection == value) {
        SLog.w(TAG, "[publish] skip; same connection: %s", connection)
        return
    }
    onNext(connection)
}
