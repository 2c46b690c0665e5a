/*
 * Supplies CmdInteractorImpl with each device's command list and its forced refresh, the
 * motor-hours feature flag, the saved order, the global priority list and a persisted click
 * counter.
 */
package ru.bravania.sdk.cmd.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.cmd.domain.model.Commands

public interface CmdRepository {

    fun hasMotorHoursResetFeature(deviceId: Long): Single<Boolean>

    fun fetchCommands(deviceId: Long): Completable

    fun getCommandsPriority(): Single<List<String>>

    fun getCommands(deviceId: Long): Single<Commands>

    fun getOrder(deviceId: Long): Single<List<String>>

    fun updateOrder(deviceId: Long, order: List<String>): Completable

    fun getCmdClicksCount(): Single<Int>

    fun setCmdClicksCount(count: Int): Completable
}
