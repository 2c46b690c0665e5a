/*
 * Holds the phone and cmd shown by the request-pin screen as LiveData. On creation it takes the
 * first NodeSigmodRequestPin that the interactor emits and copies that node's phone and cmd into
 * the state. Edits and picked contacts go through applyPhone. applyPhone strips formatting, sends
 * the result to the interactor and stores it.
 */
package ru.bravania.app.feature.wizard.steps.sigmod.requestpin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Scheduler
import ru.bravania.lib.std.mvvm.BaseViewModel
import ru.bravania.sdk.wizard.domain.WizardInteractor
import ru.bravania.sdk.wizard.domain.model.NodeSigmodRequestPin

private const val EMPTY = ""
private const val ID_OBSERVE_NODE = 1

class SigmodRequestPinViewModel(
  private val wizardInteractor: WizardInteractor,
  cmd: String?,
  private val uiScheduler: Scheduler
) : BaseViewModel() {

  /**
   * Matches runs of parentheses, whitespace and hyphens; for example "(12) 3-4" becomes "1234",
   * while a leading plus is kept.
   */
  private val phoneRegex = "[()\\s-]+".toRegex()

  private val phoneInternal = MutableLiveData<String>().apply { value = EMPTY }

  val phone: LiveData<String> = phoneInternal

  /**
   * A null cmd falls back to empty until a node supplies one.
   */
  private val cmdInternal = MutableLiveData<String>().apply { value = cmd ?: EMPTY }

  val cmd: LiveData<String> = cmdInternal

  init {
    observeNode()
  }

  private fun observeNode() {
    // take(1) applies only the first matching node and ignores later ones; showNode runs on the UI
    // scheduler because it sets LiveData values.
    add(
      ID_OBSERVE_NODE,
      wizardInteractor.observeNode()
        .filter { it is NodeSigmodRequestPin }
        .map { it as NodeSigmodRequestPin }
        .take(1)
        .observeOn(uiScheduler)
        .subscribe { showNode(it) }
    )
  }

  private fun showNode(node: NodeSigmodRequestPin) {
    phoneInternal.value = node.phone
    cmdInternal.value = node.cmd
  }

  /**
   * acceptable phone without format.
   */
  fun applyPhone(phone: String) {
    // Compares the raw input with the stored value, which is the stripped form, so "(1) 2" is
    // still sent again even after "12" was stored.
    if (phoneInternal.value == phone) return
    val phoneWithoutTrash = phone.replace(phoneRegex, EMPTY)
    // The also block runs only after the interactor call returns, so if that call throws, the
    // stored phone is not updated.
    wizardInteractor.applyPhone(phoneWithoutTrash)
      .also { phoneInternal.value = phoneWithoutTrash }
  }

  /**
   * The signature fits a text-change listener; only the new text is used.
   */
  fun onPhoneChanged(newValue: CharSequence, start: Int, before: Int, count: Int) {
    applyPhone(newValue.toString())
  }
}
