/*
 * Carries out settings reads and writes and device queries by forwarding them to the network
 * client's settings API, and serves as the provider's fallback worker. Reads reduce input
 * variables to bare ids, and writes convert output variables to typed form before sending. Apply
 * and reset do no device work: apply completes at once, and reset only logs on the given
 * scheduler. The version lookup goes through the device interactor and rejects blank firmware
 * strings, while abilities are fetched and mapped to domain device properties.
 */
package ru.bravania.sdk.xmlsettings.data.engine.worker

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.None
import ru.bravania.lib.slnet.model.device.InputVariableIds
import ru.bravania.lib.slnet.model.device.InputVariables
import ru.bravania.lib.slnet.model.device.OutputVariables
import ru.bravania.lib.slnet.model.device.TypedVariables
import ru.bravania.lib.slnet.model.device.Variable
import ru.bravania.lib.slnet.model.device.Variables
import ru.bravania.lib.slnet.model.device.asTypedVariables
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.xmlsettings.data.XmlSettingsHasForceRemote
import ru.bravania.sdk.xmlsettings.data.XmlSettingsSlpWorker
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext
import ru.bravania.sdk.xmlsettings.domain.model.DeviceProperties
import ru.bravania.sdk.xmlsettings.domain.model.mapToDomain

private const val TAG = "XmlSettingsSlpGsm"

internal class XmlSettingsSlpGsm(
  private val slnetClient: SlnetClient,
  private val deviceInteractor: DeviceInteractor,
  private val scheduler: Scheduler
) : XmlSettingsSlpWorker, XmlSettingsHasForceRemote {

  /**
   * Only each input variable's id is sent, through mapToVariableIds.
   */
  override fun slpRead(deviceId: Long, input: InputVariables): Single<Variables> {
    SLog.d(TAG, "[slpRead] deviceId = $deviceId input = $input")
    return slnetClient.settingsXml.slpRead(
      deviceId = deviceId,
      input = input.mapToVariableIds()
    )
  }

  override fun slpWrite(deviceId: Long, variables: OutputVariables): Single<None> {
    SLog.d(TAG, "[slpWrite] deviceId = $deviceId variables = $variables")
    return slnetClient.settingsXml.slpWrite(
      deviceId = deviceId,
      variables = variables.asTypedVariables()
    )
  }

  /**
   * There is no apply step for this worker, so this completes immediately without touching the
   * scheduler.
   */
  override fun slpApply(deviceId: Long): Completable {
    SLog.d(TAG, "[slpApply] no args")
    return Completable.complete()
  }

  override fun slpReset(deviceId: Long, crcCheckEnabled: Boolean): Completable {
    return Completable
      .fromAction { SLog.d(TAG, "[slpReset] no args") }
      .subscribeOn(scheduler)
  }

  /**
   * Subscribes on the scheduler and reads the device's firmware field. A value that is empty or
   * only whitespace, such as " ", fails with NoFirmwareVersionSlpException. Errors from getDevice
   * pass through unchanged.
   */
  override fun slpGetVersion(deviceId: Long): Single<String> {
    return deviceInteractor.getDevice(deviceId)
      .subscribeOn(scheduler)
      .doOnSubscribe { SLog.d(TAG, "[slpGetVersion] no args") }
      .doFinally { SLog.d(TAG, "[slpGetVersion] finished") }
      .doOnSuccess { SLog.d(TAG, "[slpGetVersion] next = %s", it) }
      .map { it.firmware }
      .flatMap { version ->
        if (version.isBlank()) {
          Single.error(NoFirmwareVersionSlpException("no version located"))
        } else {
          Single.just(version)
        }
      }
      .doOnSuccess { SLog.d(TAG, "[slpGetVersion] version = %s", it) }
  }

  /**
   * The abilities request runs on the scheduler, and its result is converted with mapToDomain.
   */
  override fun slpGetDeviceProperties(deviceId: Long): Single<DeviceProperties> {
    return slnetClient.settingsXml.getAbilities(deviceId = deviceId)
      .subscribeOn(scheduler)
      .map { it.mapToDomain() }
  }

  /**
   * The context is not consulted. Each entry k to v becomes Variable(k) to v with the value kept
   * as is, and every pair is logged at verbose level.
   */
  override fun mapOutputVariables(
    context: XmlSettingsContext,
    variables: TypedVariables
  ): OutputVariables {
    return OutputVariables(
      variables = variables.getMap().entries.associate {
        val variable = Variable(it.key)
        val value = it.value
        SLog.v(TAG, "[mapOutputVariables] variable = %s value = %s", variable, value)
        variable to value
      }
    )
  }

  private fun InputVariables.mapToVariableIds(): InputVariableIds {
    return InputVariableIds(variables.map { it.id })
  }

}
