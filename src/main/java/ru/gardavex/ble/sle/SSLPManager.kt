package ru.gardavex.ble.sle

import io.reactivex.Completable
import io.reactivex.Single

import ru.gardavex.ble.sle.model.Abilities
import ru.gardavex.ble.sle.model.FirmwareVersion
import ru.gardavex.ble.sle.model.InputVariables
import ru.gardavex.ble.sle.model.OutputVariables
import ru.gardavex.ble.sle.model.Variables

/**
 * SSLP manager class.
 */
interface SSLPManager {

  /**
   * Reads firmware [Abilities]. _Lazy_ operation.
   */
  fun obtainAbilities(): Single<Abilities>

  /**
   * Returns cached [Abilities] or reads them if they were not read already.
   */
  fun getAbilities(): Single<Abilities>

  /**
   * Reads firmware [FirmwareVersion]. _Lazy_ operation.
   */
  fun obtainVersion(): Single<FirmwareVersion>

  /**
   * Returns cached [FirmwareVersion] or reads them if they were not read already.
   */
  fun getVersion(): Single<FirmwareVersion>

  /**
   * Reads variables from grabber. Performs grabber `read` command.
   */
  fun read(input: InputVariables): Single<Variables>

  /**
   * Writes variables to grabber. Performs grabber `write` command.
   */
  fun write(output: OutputVariables): Completable

  /**
   * Resets grabber. Performs grabber `reset` command.
   *
   * **WARNING** Method allows to disable CRC checks.
   *
   * _**If it's disabled, this procedure can damage the Grabber's firmware.
   * Repeating the procedure may or may not produce the desired result.**_
   */
  fun reset(crcCheckEnabled: Boolean): Completable

  /**
   * Applies grabber changes. Performs grabber `apply` method.
   */
  fun apply(): Completable
}
