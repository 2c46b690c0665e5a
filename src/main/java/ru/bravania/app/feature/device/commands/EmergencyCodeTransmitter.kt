/*
 * One subject serves both roles, so codes published here reach current subscribers of
 * getEmergencyCode.
 */
package ru.bravania.app.feature.device.commands

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class EmergencyCodeTransmitter : EmergencyCodePublisher, EmergencyCodeProvider {

    /**
     * Codes published with no subscriber are dropped, and later subscribers never see earlier
     * codes.
     */
    private val emergencyCodeInternal = PublishSubject.create<String>()

    override fun getEmergencyCode(): Flowable<String> {
        return emergencyCodeInternal.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun publishEmergencyCode(code: String) {
        emergencyCodeInternal.onNext(code)
    }
}
