/*
 * Contract the wizard UI talks to. observeNode streams the active node, the apply* methods edit
 * fields of the node currently shown, and getForward, getBack, jumpTo, end and reset move between
 * nodes. In WizardInteractorImpl, an apply* call made while a node of another type is active is
 * ignored, and end always leads back to NodeIntro.
 */
package ru.bravania.sdk.wizard.domain

import io.reactivex.Flowable
import ru.bravania.sdk.wizard.domain.model.AddType
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeBeaconType
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeType
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType

interface WizardInteractor {

    fun observeNode(): Flowable<Node>
    fun reset()
    fun end()
    fun jumpTo(node: Node)

    fun applyPhone(phone: String)
    fun applyPin(pin: String)
    fun applyImei(imei: String)
    fun applyName(name: String)
    fun applyPassword(pass: String)
    fun applyAction(action: NodeIntro.Action)
    fun applyBeaconType(type: NodeBeaconType.Type)
    fun applyType(type: NodeType.Type)
    fun applyCode(code: String)
    fun applyVisionLinkType(type: NodeVisionLinkType.Type)
    fun applyOwnerPhone(phone: String)
    fun applySerial(serial: String)
    fun applyTargetPhone(phone: String)
    fun applySigmodAddType(type: AddType)
    fun applyDeviceLink(deviceId: Long, deviceName: String)

    fun getForward()
    fun getBack()
}
