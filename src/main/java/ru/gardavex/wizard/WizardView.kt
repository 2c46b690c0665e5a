/*
 * Lists the calls the wizard presenter makes on its screen: close, error, node content, SMS
 * prompt, button enablement and three label pairs.
 */
package ru.gardavex.wizard

import com.hannesdorfmann.mosby3.mvp.MvpView
import ru.bravania.sdk.wizard.domain.model.Node

interface WizardView : MvpView {

    fun closeWizard()

    fun showError(e: Throwable)

    fun showNode(node: Node)

    fun showSms(phone: String, cmd: String)

    fun setForwardEnabled(enabled: Boolean)

    fun setBackEnabled(enabled: Boolean)

    fun showLabelsYesNo()

    fun showLabelsDoneBack()

    fun showLabelsForwardBack()

}
