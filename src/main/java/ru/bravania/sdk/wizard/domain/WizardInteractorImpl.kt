/*
 * Drives a step-by-step device-adding wizard as a state machine over immutable Node values held in
 * a BehaviorSubject. Every change goes through setActive, which persists the node through
 * WizardRepository and then emits it. handleNode is subscribed to that subject, so each emission
 * at once starts what the node's state calls for: an SMS watcher that fills in a PIN or IMEI, or a
 * UserInteractor request whose result comes back as a copied node in a Completed or Failed state.
 * The UI reads observeNode, edits fields through the apply* methods, and moves on with getForward
 * and getBack, which ask WizardRouter for the next or previous node when no in-place state change
 * applies. The last saved node is restored on construction, and NodeEnd always turns into a fresh
 * NodeIntro.
 */
package ru.bravania.sdk.wizard.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import ru.gardavex.sdk.wizard.domain.WizardSmsManager
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.execute
import ru.bravania.sdk.wizard.domain.exception.CodeFormatException
import ru.bravania.sdk.wizard.domain.exception.CodeTriesException
import ru.bravania.sdk.wizard.domain.exception.DeviceAlreadyMineException
import ru.bravania.sdk.wizard.domain.exception.DeviceHasGsmModuleException
import ru.bravania.sdk.wizard.domain.exception.DeviceNotFoundException
import ru.bravania.sdk.wizard.domain.exception.DeviceOccupiedException
import ru.bravania.sdk.wizard.domain.exception.InvalidImeiException
import ru.bravania.sdk.wizard.domain.exception.InvalidSerialFormatException
import ru.bravania.sdk.wizard.domain.exception.LinkToSharedDeviceException
import ru.bravania.sdk.wizard.domain.exception.MaxAttemptsLimitReachedException
import ru.bravania.sdk.wizard.domain.exception.PermissionDeniedException
import ru.bravania.sdk.wizard.domain.exception.PinNotExistsException
import ru.bravania.sdk.wizard.domain.exception.ServerInternalException
import ru.bravania.sdk.wizard.domain.exception.VisionCMSRequestException
import ru.bravania.sdk.wizard.domain.exception.VisionCMSResponseException
import ru.bravania.sdk.wizard.domain.exception.WrongPinException
import ru.bravania.sdk.wizard.domain.model.AddType
import ru.bravania.sdk.wizard.domain.model.BleSerialStateCompleted
import ru.bravania.sdk.wizard.domain.model.BleSerialStateFailed
import ru.bravania.sdk.wizard.domain.model.BleSerialStateInProgress
import ru.bravania.sdk.wizard.domain.model.BleSerialStateNone
import ru.bravania.sdk.wizard.domain.model.Error
import ru.bravania.sdk.wizard.domain.model.InputState
import ru.bravania.sdk.wizard.domain.model.InputStateCompleted
import ru.bravania.sdk.wizard.domain.model.InputStateFailed
import ru.bravania.sdk.wizard.domain.model.InputStateInProgress
import ru.bravania.sdk.wizard.domain.model.InputStateNone
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM13Phone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25ActivationCodeInput
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25AddType
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25Input
import ru.bravania.sdk.wizard.domain.model.NodeBeaconM25RequestPin
import ru.bravania.sdk.wizard.domain.model.NodeBeaconMonitoring
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPassword
import ru.bravania.sdk.wizard.domain.model.NodeBeaconPhone
import ru.bravania.sdk.wizard.domain.model.NodeBeaconType
import ru.bravania.sdk.wizard.domain.model.NodeBleDevices
import ru.bravania.sdk.wizard.domain.model.NodeEnd
import ru.bravania.sdk.wizard.domain.model.NodeHereDone
import ru.bravania.sdk.wizard.domain.model.NodeHereInput
import ru.bravania.sdk.wizard.domain.model.NodeIntro
import ru.bravania.sdk.wizard.domain.model.NodeSigmodAddType
import ru.bravania.sdk.wizard.domain.model.NodeSigmodInput
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin
import ru.bravania.sdk.wizard.domain.model.NodeTransferInput
import ru.bravania.sdk.wizard.domain.model.NodeType
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDevice
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkDeviceInput
import ru.bravania.sdk.wizard.domain.model.NodeVisionLinkType
import ru.bravania.sdk.wizard.domain.model.NodeVisionStandaloneInput
import ru.bravania.sdk.wizard.domain.model.SmsState
import ru.bravania.sdk.wizard.domain.model.WizardRouter

private const val TAG = "WizardInteractor"
private const val BEACON_TYPE_M13 = "M13"
private const val BEACON_TYPE_M15_M17 = "beacon"
/**
 * Keys for the subscriptions container. Each SMS watcher and each server request is registered
 * under one of these keys, so handleNode can later pass a watcher's key to subscriptions.remove
 * once its input is finished. Requests of the same kind share a key, such as the two
 * activation-code overloads or addBeacon and addBeaconM13.
 */
private const val ID_ADD_SIGMOD = 1
private const val ID_ADD_TRACKER = 2
private const val ID_ADD_BEACON = 3
private const val ID_PIN = 4
private const val ID_IMEI = 5
private const val ID_TRANSFER_DEVICE = 6
private const val ID_MOVE_DEVICE_WITHOUT_GSM = 7
private const val ID_ADD_DEVICE_BY_CODE = 8
private const val ID_ADD_HERE = 9
private const val ID_ADD_VISION = 10

/**
 * scheduler is passed to execute by the public operations other than jumpTo, and to observeOn on
 * every SMS and request stream, so results reach setActive on that scheduler.
 */
internal class WizardInteractorImpl(private val userInteractor: UserInteractor,
                                    @Suppress("MemberVisibilityCanBePrivate") private val wizardRepository: WizardRepository,
                                    private val router: WizardRouter,
                                    private val smsManager: WizardSmsManager,
                                    private val scheduler: Scheduler) : WizardInteractor {

    /**
     * Holds the long-running SMS watchers and server requests under the ID_* keys; it is released
     * on NodeEnd and on reset, the two points where the wizard starts over.
     */
    private val subscriptions = Disposables()
    /**
     * Single holder of the active node. The BehaviorSubject keeps the latest value, which every
     * operation reads through nodeObservable.value. That value stays null until restore has
     * emitted, and until then the operations that read it do nothing.
     */
    private val nodeObservable = BehaviorSubject.create<Node>()
    /**
     * Public view of the subject. LATEST backpressure means a slow consumer skips intermediate
     * nodes and sees only the newest one, and a new subscriber first gets the current node, which
     * the subject replays.
     */
    private val node = nodeObservable.toFlowable(BackpressureStrategy.LATEST)

    init {
        // handleNode must be subscribed before restore emits; otherwise a restored node, such as
        // an InProgress input, would not restart its SMS watcher or request.
        nodeObservable.subscribe(::handleNode)
        subscriptions.release()
        // Loads the last persisted node. If it was saved mid-request in the InProgress state,
        // re-emitting it makes handleNode send that request again.
        restore()
    }

    /**
     * Every caller gets the same Flowable instance.
     */
    override fun observeNode(): Flowable<Node> = node

    /**
     * Advances the wizard. For input nodes, a press first changes state in place instead of
     * navigating: a completed form in None moves to InProgress, which makes handleNode send the
     * request, and a completed form in Failed moves back to None so the user can edit and retry.
     * router.forward picks the next node only when no such case matches, including when the form
     * is not completed or is already InProgress or Completed. Example: NodeTransferInput with
     * state None and completed true becomes InProgress; after the request succeeds it is
     * Completed, and the next press goes to router.forward.
     */
    override fun getForward() {
        execute(scheduler) {
            // Does nothing when no node has been emitted yet.
            nodeObservable.value?.let { t ->
                SLog.d(TAG, "[getForward] current node: %s", t)
                // A null result from router.forward leaves the active node unchanged, because
                // setActive runs only for a non-null result.
                val nodeForIntegrationWithVision: Node? = when {
                    // Заготовили sms
                    t is NodeBeaconMonitoring && t.state == SmsState.COMPOSE && t.completed -> {
                        // This class sends no SMS itself; the node only records the SENT state.
                        t.copy(state = SmsState.SENT)
                    }
                    // заготовили добавление
                    t is NodeBeaconInput && t.state is InputStateNone && t.completed -> {
                        // Entering InProgress is what starts the server request: handleNode sees
                        // the new state and calls addBeacon.
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeBeaconM13Input && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeSigmodInput && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeBeaconM25Input && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    // заготовили добавление - здесь
                    t is NodeHereInput && t.state is InputStateNone && t.completed -> {
                        // For the here form, InProgress makes handleNode call addHere.
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeTransferInput && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeActivationCodeInput && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeBeaconM25ActivationCodeInput && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeVisionStandaloneInput && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeVisionLinkDevice && t.state is InputStateNone && t.completed -> {
                        t.copy(state = InputStateInProgress)
                    }
                    t is NodeBleDevices && t.state is BleSerialStateNone && t.completed -> {
                        // The BLE serial node uses its own BleSerialState values but takes the
                        // same None-to-InProgress step, which launches moveDeviceWithoutGsm.
                        t.copy(state = BleSerialStateInProgress)
                    }
                    // заготовили повторное добавление
                    t is NodeBeaconInput && t.state is InputStateFailed && t.completed -> {
                        // Retry path: a failed form that is still completed goes back to None,
                        // which clears the error. For the beacon and sigmod forms, handleNode then
                        // restarts the SMS watcher if the IMEI or PIN is still empty.
                        t.copy(state = InputStateNone)
                    }
                    t is NodeBeaconM13Input && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeSigmodInput && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeBeaconM25Input && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    // заготовили повторное добавление
                    t is NodeHereInput && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeTransferInput && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeActivationCodeInput && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeBeaconM25ActivationCodeInput && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeVisionStandaloneInput && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeVisionLinkDevice && t.state is InputStateFailed && t.completed -> {
                        t.copy(state = InputStateNone)
                    }
                    t is NodeBleDevices && t.state is BleSerialStateFailed && t.completed -> {
                        // The BLE node's retry returns it to BleSerialStateNone, so the next press
                        // can send the serial again.
                        t.copy(state = BleSerialStateNone)
                    }
                    else -> router.forward(t)
                }
                nodeForIntegrationWithVision?.let(::setActive)
            }
        }
    }

    /**
     * Unlike getForward, this has no in-place state handling; it always applies whatever
     * router.back returns for the current node.
     */
    override fun getBack() {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new = router.back(t)
                setActive(new)
            }
        }
    }

    override fun end() {
        execute(scheduler) {
            // setActive saves and emits NodeEnd, handleNode releases all subscriptions for it, and
            // setActive then replaces it with a new NodeIntro, so NodeIntro is also what ends up
            // saved.
            val new = NodeEnd
            setActive(new)
        }
    }

    /**
     * Unlike end, this sets NodeIntro directly. handleNode has no branch for NodeIntro, so keyed
     * subscriptions are released here first.
     */
    override fun reset() {
        execute(scheduler) {
            subscriptions.release()
            val new = NodeIntro()
            setActive(new)
        }
    }

    /**
     * Sets the node without the execute(scheduler) wrapper the other operations use, so
     * persistence, emission and handleNode run on the caller's thread. handleNode treats the node
     * like any other, so jumping to an InProgress input starts its request.
     */
    override fun jumpTo(node: Node) {
        setActive(node)
    }

    /**
     * Selection methods like this one act only on their matching node type and log and ignore any
     * other active node. Picking the value that is already set gives null from takeIf, so nothing
     * is saved or emitted again and handleNode is not rerun.
     */
    override fun applyType(type: NodeType.Type) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new: NodeType? = when (t) {
                    is NodeType -> t
                            .takeIf { type != t.type }
                            ?.copy(type = type)
                    else -> {
                        SLog.w(TAG, "[applyType] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Same rule as applyType, for NodeVisionLinkType.
     */
    override fun applyVisionLinkType(type: NodeVisionLinkType.Type) {
        execute(scheduler) {
            nodeObservable.value?.let { active ->
                val new: NodeVisionLinkType? = when (active) {
                    is NodeVisionLinkType -> active
                            .takeIf { type != active.type }
                            ?.copy(type = type)
                    else -> {
                        SLog.w(TAG, "[applyVisionLinkType] skip: %s", active)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Same rule as applyType, for NodeBeaconType.
     */
    override fun applyBeaconType(type: NodeBeaconType.Type) {
        execute(scheduler) {
            nodeObservable.value?.let { active ->
                val new: NodeBeaconType? = when (active) {
                    is NodeBeaconType -> active
                            .takeIf { type != active.type }
                            ?.copy(type = type)
                    else -> {
                        SLog.w(TAG, "[applyBeaconType] skip: %s", active)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Valid only while NodeIntro is active; the chosen action is stored on it for the next
     * getForward to hand to router.forward.
     */
    override fun applyAction(action: NodeIntro.Action) {
        execute(scheduler) {
            nodeObservable.value?.let { active ->
                val new: NodeIntro? = when (active) {
                    is NodeIntro -> active
                            .takeIf { action != active.action }
                            ?.copy(action = action)
                    else -> {
                        SLog.w(TAG, "[applyAction] skip: %s", active)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Shared by two node types: the AddType value is stored on NodeSigmodAddType or on
     * NodeBeaconM25AddType, whichever is active.
     */
    override fun applySigmodAddType(type: AddType) {
        execute(scheduler) {
            nodeObservable.value?.let { active ->
                val new: Node? = when (active) {
                    is NodeSigmodAddType -> active
                            .takeIf { type != active.type }
                            ?.copy(type = type)
                    is NodeBeaconM25AddType -> active
                            .takeIf { type != active.type }
                            ?.copy(type = type)
                    else -> {
                        SLog.w(TAG, "[applySigmodAddType] skip: %s", active)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Writes the phone into whichever phone-bearing node is active. An unchanged value yields null
     * from takeIf, so an identical edit does not rerun handleNode.
     */
    override fun applyPhone(phone: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new: Node? = when (t) {
                    is NodeBeaconPhone -> {
                        t
                            .takeIf { t.phone != phone }
                            ?.copy(phone = phone)
                    }
                    is NodeBeaconM13Phone -> {
                        t
                            .takeIf { t.phone != phone }
                            ?.copy(phone = phone)
                    }
                    is NodeSigmodRequestPin -> {
                        t
                            .takeIf { t.phone != phone }
                            ?.copy(phone = phone)
                    }
                    is NodeBeaconM25RequestPin -> {
                        t
                            .takeIf { t.phone != phone }
                            ?.copy(phone = phone)
                    }
                    is NodeHereInput -> {
                        // NodeHereInput has no plain phone field, so the value goes into
                        // ownerPhone, the same field applyOwnerPhone sets and addHere later sends
                        // as the owner.
                        t
                            .takeIf { t.ownerPhone != phone }
                            ?.copy(ownerPhone = phone)
                    }
                    else -> {
                        SLog.w(TAG, "[applyPhone] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Each accepted change is emitted again, so handleNode runs again for the edited form. For a
     * beacon form still in None with an empty IMEI, that calls observeImei again.
     */
    override fun applyName(name: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new: Node? = when (t) {
                    is NodeBeaconInput -> {
                        t
                            .takeIf { t.name != name }
                            ?.copy(name = name)
                    }
                    is NodeBeaconM13Input -> {
                        t
                            .takeIf { t.name != name }
                            ?.copy(name = name)
                    }
                    is NodeSigmodInput -> {
                        t
                            .takeIf { t.name != name }
                            ?.copy(name = name)
                    }
                    is NodeBeaconM25Input -> {
                        t
                            .takeIf { t.name != name }
                            ?.copy(name = name)
                    }
                    is NodeHereInput -> {
                        // For NodeHereInput the name is stored in targetPhone, the field
                        // applyTargetPhone also sets. addHere sends it as the target phone, and
                        // UserInteractorImpl sends it as the device name too.
                        t
                            .takeIf { t.targetPhone != name }
                            ?.copy(targetPhone = name)
                    }
                    is NodeVisionStandaloneInput -> {
                        t
                            .takeIf { t.name != name }
                            ?.copy(name = name)
                    }
                    else -> {
                        SLog.w(TAG, "[applyName] skip; active is an inappropriate: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * A typed PIN goes into the same field observePin fills from SMS. Once it is non-empty,
     * handleNode no longer starts a PIN watcher for that form.
     */
    override fun applyPin(pin: String) {
        execute(scheduler) {
            nodeObservable.value?.let { active ->
                val new: Node? = when (active) {
                    is NodeSigmodInput -> {
                        active
                            .takeIf { active.pin != pin }
                            ?.copy(pin = pin)
                    }
                    is NodeBeaconM25Input -> {
                        active
                            .takeIf { active.pin != pin }
                            ?.copy(pin = pin)
                    }
                    else -> {
                        SLog.w(TAG, "[applyPin] skip; active is an inappropriate: %s", active)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Only NodeBeaconPassword carries a password.
     */
    override fun applyPassword(pass: String) {
        execute(scheduler) {
            nodeObservable.value?.let { active ->
                val new: NodeBeaconPassword? = when (active) {
                    is NodeBeaconPassword -> {
                        active
                            .takeIf { active.pass != pass }
                            ?.copy(pass = pass)
                    }
                    else -> {
                        SLog.w(TAG, "[applyPassword] skip: %s", active)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Vision nodes receive their IMEI only here. On the two beacon input nodes the same field can
     * instead be filled by observeImei, and a non-empty value stops handleNode from starting
     * another IMEI watcher.
     */
    override fun applyImei(imei: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new: Node? = when (t) {
                    is NodeBeaconInput -> {
                        t
                            .takeIf { t.imei != imei }
                            ?.copy(imei = imei)
                    }
                    is NodeBeaconM13Input -> {
                        t
                            .takeIf { t.imei != imei }
                            ?.copy(imei = imei)
                    }
                    is NodeVisionStandaloneInput -> {
                        t
                            .takeIf { t.imei != imei }
                            ?.copy(imei = imei)
                    }
                    is NodeVisionLinkDeviceInput -> {
                        t
                            .takeIf { t.imei != imei }
                            ?.copy(imei = imei)
                    }
                    else -> {
                        SLog.w(TAG, "[applyImei] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Three nodes accept a code: the transfer form and both activation-code forms. The value is
     * later sent unchanged as the request's code.
     */
    override fun applyCode(code: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new: Node? = when (t) {
                    is NodeTransferInput -> {
                        t
                            .takeIf { t.code != code }
                            ?.copy(code = code)
                    }
                    is NodeActivationCodeInput -> {
                        t
                                .takeIf { t.code != code }
                                ?.copy(code = code)
                    }
                    is NodeBeaconM25ActivationCodeInput -> {
                        t
                            .takeIf { t.code != code }
                            ?.copy(code = code)
                    }
                    else -> {
                        SLog.w(TAG, "[applyTransferCode] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * The serial is what moveDeviceWithoutGsm later passes to addDeviceBySerial.
     */
    override fun applySerial(serial:String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                val new: Node? = when (t) {
                    is NodeBleDevices -> {
                        t
                            .takeIf { t.serial != serial }
                            ?.copy(serial = serial)
                    }
                    else -> {
                        SLog.w(TAG, "[applySerial] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Same field as the NodeHereInput branch of applyName.
     */
    override fun applyTargetPhone(phone: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                SLog.d(TAG, "[applyTargetPhone] node: %s", t)
                val new: Node? = when (t) {
                    is NodeHereInput -> {
                        t
                            .takeIf { t.targetPhone != phone }
                            ?.copy(targetPhone = phone)
                    }
                    else -> {
                        SLog.w(TAG, "[applyTargetPhone] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * Same update as the NodeHereInput branch of applyPhone.
     */
    override fun applyOwnerPhone(phone: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                SLog.d(TAG, "[applyOwnerPhone] node: %s", t)
                val new: Node? = when (t) {
                    is NodeHereInput -> {
                        t
                            .takeIf { t.ownerPhone != phone }
                            ?.copy(ownerPhone = phone)
                    }
                    else -> {
                        SLog.w(TAG, "[applyOwnerPhone] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    /**
     * The id and the name are written together, and a copy is made if either one differs.
     * addVision later sends deviceId as masterDeviceId.
     */
    override fun applyDeviceLink(deviceId: Long, deviceName: String) {
        execute(scheduler) {
            nodeObservable.value?.let { t ->
                SLog.d(TAG, "[applyDeviceLink] node: %s", t)
                val new: Node? = when (t) {
                    is NodeVisionLinkDevice -> {
                        t
                            .takeIf { t.deviceId != deviceId || t.deviceName != deviceName }
                            ?.copy(deviceId = deviceId, deviceName = deviceName)
                    }
                    else -> {
                        SLog.w(TAG, "[applyDeviceLink] skip: %s", t)
                        null
                    }
                }
                new?.let(::setActive)
            }
        }
    }

    // PRIVATE

    private fun restore() {
        // Runs through execute like the public operations. The restored node goes through
        // setActive, so it is saved again and handleNode reacts to it.
        execute(scheduler) {
            // WizardRepositoryImpl.getLast falls back to a new NodeIntro when nothing usable is
            // stored, so restore activates a node even on first use.
            val restored = wizardRepository.getLast()
            SLog.i(TAG, "[restore] restored: %s", restored)
            setActive(restored)
        }
    }

    /**
     * Reacts to every emitted node, including each field edit, so what it does depends on the
     * state and not on the transition. For the forms that may wait for an SMS, it starts a watcher
     * in None, sends the request in InProgress, and passes the watcher's key to
     * subscriptions.remove once the form is Completed or Failed. The other request nodes act only
     * in InProgress. Results come back as new nodes through setActive, which re-enters here with a
     * Completed or Failed state.
     */
    private fun handleNode(node: Node) {
        when (node) {
            is NodeBeaconInput -> {
                // InProgress sends the request, and Completed or Failed drops the IMEI watcher's
                // key.
                when (node.state) {
                    is InputStateNone -> {
                        // если imei пустой - ожидаем его из sms
                        if (node.imei.isEmpty()) {
                            // Once the IMEI field is filled, by typing or by SMS, later emissions
                            // no longer start a watcher.
                            observeImei()
                        }
                    }
                    is InputStateInProgress -> addBeacon(node)
                    is InputStateCompleted,
                    is InputStateFailed -> subscriptions.remove(ID_IMEI)
                }
            }
            is NodeBeaconM13Input -> {
                // Same flow as NodeBeaconInput, but the request goes out with the M13 type string.
                when (node.state) {
                    is InputStateNone -> {
                        // если imei пустой - ожидаем его из sms
                        if (node.imei.isEmpty()) {
                            observeImei()
                        }
                    }
                    is InputStateInProgress -> addBeaconM13(node)
                    is InputStateCompleted,
                    is InputStateFailed -> subscriptions.remove(ID_IMEI)
                }
            }
            is NodeBeaconM25Input -> {
                // NodeBeaconM25Input reuses the sigmod PIN watcher and request. Its own copy
                // lambdas keep the result on a NodeBeaconM25Input.
                when (node.state) {
                    is InputStateNone -> {
                        // если pin пустой - ожидаем его из sms
                        if (node.pin.isEmpty()) {
                            observePin()
                        }
                    }
                    is InputStateInProgress -> addSigmod(
                            name = node.name,
                            phone = node.phone,
                            pin = node.pin,
                            getCompletedNode = { node.copy(state = InputStateCompleted) },
                            getFailedNode = { node.copy(state = InputStateFailed(it.mapError())) })
                    is InputStateCompleted,
                    is InputStateFailed -> subscriptions.remove(ID_PIN)
                }
            }
            is NodeSigmodInput -> {
                when (node.state) {
                    is InputStateNone -> {
                        // если pin пустой - ожидаем его из sms
                        if (node.pin.isEmpty()) {
                            observePin()
                        }
                    }
                    is InputStateInProgress -> addSigmod(
                            name = node.name,
                            phone = node.phone,
                            pin = node.pin,
                            getCompletedNode = { node.copy(state = InputStateCompleted) },
                            getFailedNode = { node.copy(state = InputStateFailed(it.mapError())) })
                    is InputStateCompleted,
                    is InputStateFailed -> subscriptions.remove(ID_PIN)
                }
            }
            is NodeVisionStandaloneInput -> {
                // Vision, here, transfer and activation-code nodes have no SMS step; only
                // InProgress triggers their request.
                if (node.state is InputStateInProgress) {
                    addVision(node)
                }
            }
            is NodeVisionLinkDevice -> {
                if (node.state is InputStateInProgress) {
                    addVision(node)
                }
            }
            is NodeHereInput -> {
                if (node.state is InputStateInProgress) {
                    addHere(node)
                }
            }
            is NodeTransferInput -> {
                if (node.state is InputStateInProgress) {
                    transferDevice(node)
                }
            }
            is NodeActivationCodeInput -> {
                if (node.state is InputStateInProgress) {
                    addDeviceByActivationCode(node)
                }
            }
            is NodeBeaconM25ActivationCodeInput -> {
                if (node.state is InputStateInProgress) {
                    addDeviceByActivationCode(node)
                }
            }
            is NodeBleDevices -> {
                // The BLE node's trigger is BleSerialStateInProgress rather than an InputState.
                if (node.state is BleSerialStateInProgress) {
                    moveDeviceWithoutGsm(node)
                }
            }
            is NodeEnd -> {
                // NodeEnd closes the flow: all outstanding watchers and requests are released
                // before setActive swaps in NodeIntro.
                subscriptions.release()
            }
            else -> {}
        }
    }

    /**
     * Feeds PINs parsed from incoming SMS into the active PIN form. Messages with an empty sender
     * or no parsed PIN are filtered out; parsePin yields empty text for any body it cannot read. A
     * PIN is applied only while NodeSigmodInput or NodeBeaconM25Input is active in None and its
     * phone equals the sender address exactly, so differently formatted numbers do not match. A
     * matching SMS overwrites any PIN already typed.
     */
    private fun observePin() {
        // Registered under ID_PIN, so the Completed and Failed branches of handleNode can remove
        // it.
        subscriptions.add(ID_PIN, smsManager.observePin()
                .observeOn(scheduler)
                .doFinally { SLog.v(TAG, "[observePin] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[observePin] subscribed") }
                .doOnNext { SLog.v(TAG, "[observePin] sms: %s", it) }
                .filter { it.address.isNotEmpty() && it.pin.isNotEmpty() }
                .subscribe(
                        { sms ->
                            // pin из sms подставляется в форму ввода, если номер отправителя совпадает
                            nodeObservable.value?.let { t ->
                                when (t) {
                                    is NodeSigmodInput -> {
                                        val newActive: NodeSigmodInput? = t
                                                .takeIf { t.state is InputStateNone && t.phone == sms.address }
                                                ?.copy(pin = sms.pin)
                                        // Emitting the filled form re-enters handleNode, which no
                                        // longer starts a PIN watcher now that the PIN is
                                        // non-empty.
                                        newActive?.let(::setActive)
                                    }
                                    is NodeBeaconM25Input -> {
                                        val newActive: NodeBeaconM25Input? = t
                                                .takeIf { t.state is InputStateNone && t.phone == sms.address }
                                                ?.copy(pin = sms.pin)
                                        newActive?.let(::setActive)
                                    }
                                    else -> {
                                        /* do nothing */
                                    }
                                }
                            }
                        },
                        { SLog.e(TAG, "[observePin] failed: %s", it) }))
    }

    /**
     * Same shape as observePin, but for IMEIs on NodeBeaconInput and NodeBeaconM13Input. The
     * sender must equal the node's phone, and the node must still be in None.
     */
    private fun observeImei() {
        subscriptions.add(ID_IMEI, smsManager.observeImei()
                .observeOn(scheduler)
                .doFinally { SLog.v(TAG, "[observeImei] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[observeImei] subscribed") }
                .doOnNext { SLog.v(TAG, "[observeImei] sms: %s", it) }
                .filter { it.address.isNotEmpty() && it.imei.isNotEmpty() }
                .subscribe(
                        { sms ->
                            // imei из sms подставляется в форму ввода, если номер отправителя совпадает
                            nodeObservable.value?.let { t ->
                                when (t) {
                                    is NodeBeaconInput -> {
                                        val newActive: NodeBeaconInput? = t
                                                .takeIf { t is NodeBeaconInput && t.state is InputStateNone && t.phone == sms.address }
                                                ?.copy(imei = sms.imei)
                                        // The IMEI from the SMS replaces whatever is already in
                                        // the field.
                                        newActive?.let(::setActive)
                                    }
                                    is NodeBeaconM13Input -> {
                                        val newActive: NodeBeaconM13Input? = t
                                                .takeIf { t.state is InputStateNone && t.phone == sms.address }
                                                ?.copy(imei = sms.imei)
                                        newActive?.let(::setActive)
                                    }
                                    else -> {
                                        /* do nothing */
                                    }
                                }
                            }
                        },
                        { SLog.e(TAG, "[observeImei] failed: %s", it) }))
    }

    /**
     * Получает [getCompletedNode] для того, чтобы сформировать ноду с состоянием [InputState]
     * если задача завершилась успехом, и [getFailedNode] с соответствующим полученной
     * ошибке исходом
     */
    private fun addSigmod(name: String, phone: String, pin: String,
                          getCompletedNode: () -> Node,
                          getFailedNode: (Throwable) -> Node) {
        // Both sigmod-style forms share ID_ADD_SIGMOD. The lambdas copy the node captured when
        // handleNode saw InProgress, so the result node keeps those field values.
        subscriptions.add(ID_ADD_SIGMOD, userInteractor
                .addSigmod(name, phone, pin)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addSigmod] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addSigmod] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(getCompletedNode())
                        },
                        {
                            setActive(getFailedNode(it))
                        }))
    }

    /**
     * Sends targetPhone and ownerPhone. On success the wizard moves to the separate NodeHereDone
     * node rather than a Completed copy. On failure it keeps the form with the mapped error, so
     * getForward can reset it to None for a retry.
     */
    private fun addHere(node: NodeHereInput) {
        subscriptions.add(ID_ADD_HERE, userInteractor
                .addHere(node.targetPhone, node.ownerPhone)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addHere] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addHere] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(NodeHereDone)
                        },
                        {
                            // mapError turns known exception types into Error values; anything
                            // else becomes Error.UNEXPECTED.
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Success and failure are written back as copies of the same form, so getForward afterwards
     * either moves on from Completed or sets up a retry from Failed.
     */
    private fun transferDevice(node: NodeTransferInput) {
        subscriptions.add(ID_TRANSFER_DEVICE, userInteractor
                .transferDevice(node.code)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[transferDevice] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[transferDevice] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Sends node.serial through addDeviceBySerial; results use the BleSerialState values instead
     * of InputState.
     */
    private fun moveDeviceWithoutGsm(node: NodeBleDevices) {
        subscriptions.add(ID_MOVE_DEVICE_WITHOUT_GSM, userInteractor
                .addDeviceBySerial(node.serial)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[moveDeviceWithoutGsm] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[moveDeviceWithoutGsm] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = BleSerialStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = BleSerialStateFailed(error)))
                        }))
    }

    /**
     * One of two overloads for the two activation-code forms. Both send only the code and share
     * ID_ADD_DEVICE_BY_CODE.
     */
    private fun addDeviceByActivationCode(node: NodeActivationCodeInput) {
        subscriptions.add(ID_ADD_DEVICE_BY_CODE, userInteractor
                .addDeviceByActivationCode(node.code)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addDeviceByActivationCode] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addDeviceByActivationCode] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Same request as the other overload, keeping the result on a
     * NodeBeaconM25ActivationCodeInput.
     */
    private fun addDeviceByActivationCode(node: NodeBeaconM25ActivationCodeInput) {
        subscriptions.add(ID_ADD_DEVICE_BY_CODE, userInteractor
                .addDeviceByActivationCode(node.code)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addDeviceByActivationCode] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addDeviceByActivationCode] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Sends the form's name, phone and IMEI with the type string beacon. addBeaconM13 differs only
     * in its type string and shares ID_ADD_BEACON.
     */
    private fun addBeacon(node: NodeBeaconInput) {
        subscriptions.add(ID_ADD_BEACON, userInteractor
                .addBeacon(node.name, node.phone, "beacon", node.imei)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addBeacon] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addBeacon] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    private fun addBeaconM13(node: NodeBeaconM13Input) {
        subscriptions.add(ID_ADD_BEACON, userInteractor
                .addBeacon(node.name, node.phone, "M13", node.imei)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addBeaconM13] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addBeaconM13] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Standalone vision device: sends the IMEI and name, leaving masterDeviceId at its null
     * default.
     */
    private fun addVision(node: NodeVisionStandaloneInput) {
        subscriptions.add(ID_ADD_VISION, userInteractor
                .addVision(node.imei, node.name)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addVision] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addVision] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Linked vision device: sends the IMEI with deviceId as masterDeviceId and no name, and shares
     * ID_ADD_VISION with the standalone variant.
     */
    private fun addVision(node: NodeVisionLinkDevice) {
        subscriptions.add(ID_ADD_VISION, userInteractor
                .addVision(node.imei, masterDeviceId = node.deviceId)
                .observeOn(scheduler)
                .doOnDispose { SLog.v(TAG, "[addVision] unsubscribed") }
                .doOnSubscribe { SLog.v(TAG, "[addVision] subscribed: %s", node) }
                .subscribe(
                        {
                            setActive(node.copy(state = InputStateCompleted))
                        },
                        {
                            val error = it.mapError()
                            setActive(node.copy(state = InputStateFailed(error)))
                        }))
    }

    /**
     * Translates request failures into the Error stored in a Failed state. The when checks types
     * in order, and if one of these exceptions extends another, the first one listed wins. Unknown
     * throwables are logged and become Error.UNEXPECTED, so every request failure ends in a Failed
     * node.
     */
    private fun Throwable.mapError(): Error {
        return when (this) {
            is WrongPinException -> Error.WRONG_PIN
            is DeviceOccupiedException -> Error.DEVICE_OCCUPIED
            is DeviceAlreadyMineException -> Error.DEVICE_ALREADY_MINE
            is PinNotExistsException -> Error.PIN_NOT_EXISTS
            is ServerInternalException -> Error.SERVER_INTERNAL
            is PermissionDeniedException -> Error.PERMISSION_DENIED
            is CodeTriesException -> Error.CODE_TRIES
            is CodeFormatException -> Error.CODE_FORMAT
            is InvalidSerialFormatException -> Error.SERIAL_FORMAT
            is MaxAttemptsLimitReachedException -> Error.MAX_ATTEMPTS
            is DeviceHasGsmModuleException -> Error.HAS_GSM_MODULE
            is DeviceNotFoundException -> Error.DEVICE_NOT_FOUND
            is InvalidImeiException -> Error.INVALID_IMEI
            is LinkToSharedDeviceException -> Error.LINK_TO_SHARED_DEVICE
            is VisionCMSRequestException -> Error.VISION_CMS_REQUEST
            is VisionCMSResponseException -> Error.VISION_CMS_RESPONSE
            else -> {
                SLog.e(TAG, "[map] failed; unexpected error: %s", this)
                Error.UNEXPECTED
            }
        }
    }

    /**
     * Сохраняет ноду в репозиторий и эмитит её подписчикам.
     * После [NodeEnd] визард сразу возвращается к [NodeIntro]
     */
    private fun setActive(active: Node) {
        SLog.d(TAG, "[setActive] active: %s", active)
        // Saved before emitting, so the persisted node is already the new one while handleNode
        // reacts; the Boolean result of saveLast is not used.
        wizardRepository.saveLast(active)
        // onNext runs handleNode synchronously on this subscriber, so any request or watcher for
        // this node has been subscribed before setActive returns.
        nodeObservable.onNext(active)

        // Example: end emits NodeEnd, handleNode releases subscriptions, then this branch saves
        // and emits NodeIntro(); the recursion stops because NodeIntro is not NodeEnd.
        when(active){
            is NodeEnd -> setActive(NodeIntro())
            else -> {}
        }
    }

    companion object {
        private const val TAG = "WizardInteractor"
    }
}
