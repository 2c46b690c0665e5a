/*
 * Builds `SpeechInfoViewModel` for `ViewModelProvider` from the injected interactors and
 * scheduler.
 */
package ru.bravania.app.speechwidget

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Scheduler

import javax.inject.Inject

import ru.bravania.sdk.cmd.domain.CmdInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor

class SpeechInfoViewModelFactory @Inject constructor(
  val deviceInteractor: DeviceInteractor,
  val cmdInteractor: CmdInteractor,
  val scheduler: Scheduler
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    if (modelClass.isAssignableFrom(SpeechInfoViewModel::class.java)) {
      SpeechInfoViewModel(
        deviceInteractor,
        cmdInteractor,
        scheduler
      )
    } else {
      throw IllegalArgumentException("unexpected modelClass: $modelClass")
    } as T
}
