package ru.gardavex.ble.sle;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.gardavex.ble.sle.model.Abilities;
import ru.gardavex.ble.sle.model.FirmwareVersion;
import ru.gardavex.ble.sle.model.InputVariables;
import ru.gardavex.ble.sle.model.OutputVariables;
import ru.gardavex.ble.sle.model.Variables;

/**
 * SSLP manager class.
 */
public interface SSLPManager {

  /**
   * Reads firmware [Abilities]. _Lazy_ operation.
   */
  Single<Abilities> obtainAbilities();

  /**
   * Returns cached [Abilities] or reads them if they were not read already.
   */
  Single<Abilities> getAbilities();

  /**
   * Reads firmware [FirmwareVersion]. _Lazy_ operation.
   */
  Single<FirmwareVersion> obtainVersion();

  /**
   * Returns cached [FirmwareVersion] or reads them if they were not read already.
   */
  Single<FirmwareVersion> getVersion();

  /**
   * Reads variables from grabber. Performs grabber `read` command.
   */
  Single<Variables> read(InputVariables input);

  /**
   * Writes variables to grabber. Performs grabber `write` command.
   */
  Completable write(OutputVariables output);

  /**
   * Resets grabber. Performs grabber `reset` command.
   *
   * **WARNING** Method allows to disable CRC checks.
   *
   * _**If it's disabled, this procedure can damage the Grabber's firmware.
   * Repeating the procedure may or may not produce the desired result.**_
   */
  Completable reset(boolean crcCheckEnabled);

  /**
   * Applies grabber changes. Performs grabber `apply` method.
   */
  Completable apply();
}
