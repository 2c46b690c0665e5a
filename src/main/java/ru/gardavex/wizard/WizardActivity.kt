/*
 * Hosts the setup wizard as a single Mosby MVP screen: the presenter decides which step Node comes
 * next, and the activity swaps in the matching fragment, relabels and enables the forward and back
 * buttons, and opens the SMS app when asked. Button taps go straight to the presenter, and the
 * presenter is resumed and paused with the activity. A Dagger component is built here before
 * anything else so that both the presenter and the step fragments can draw their dependencies from
 * it.
 */
package ru.gardavex.wizard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.hannesdorfmann.mosby3.mvp.MvpActivity

import kotlinx.android.synthetic.main.activity_wizard.*

import ru.bravania.app.getAppComponent
import ru.bravania.app.locale.LocaleManager
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.sdk.wizard.domain.model.Node

class WizardActivity : MvpActivity<WizardView, WizardPresenter>(), WizardView {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WizardActivity::class.java))
        }
    }

    /**
     * Wraps the base context so that every string and layout in this screen resolves with the
     * locale chosen by LocaleManager rather than the system one.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.applyLocale(newBase))
    }

    internal lateinit var featureComponent: WizardFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because Mosby creates the presenter there through
        // createPresenter, which reads this field; fragments restored by super.onCreate may also
        // reach it through wizardFeatureComponent.
        featureComponent =
            DaggerWizardFeatureComponent.builder().appComponent(application.getAppComponent()).build()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wizard)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        wizFwdBtn.setOnClickListener { presenter.getForward() }
        wizBackBtn.setOnClickListener { presenter.getBack() }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Closing needs confirmation; the dialog cannot be dismissed by tapping outside it, and
        // only OK ends the wizard through the presenter, while Cancel just closes the dialog.
        close.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(getString(ru.bravania.app.R.string.app_name))
                .setNegativeButton(getString(ru.bravania.app.R.string.cancel), null)
                .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ -> presenter.end() }
                .setCancelable(false)
                .setMessage(getString(R.string.wiz_cancel))
                .show()
        }
    }

    override fun createPresenter(): WizardPresenter = featureComponent.buildWizardPresenter()

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    /**
     * Back, including the toolbar arrow, finishes the activity directly without telling the
     * presenter, unlike the close button.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun showLabelsForwardBack() {
        wizFwdBtn.setText(R.string.wizard_next)
        wizBackBtn.setText(R.string.wizard_back)
    }

    override fun showLabelsYesNo() {
        wizFwdBtn.setText(R.string.wizard_yes)
        wizBackBtn.setText(R.string.wizard_no)
    }

    override fun showLabelsDoneBack() {
        wizFwdBtn.setText(R.string.wizard_done)
        wizBackBtn.setText(R.string.wizard_back)
    }

    override fun setForwardEnabled(enabled: Boolean) {
        // The text colour is switched along with the enabled flag, so a disabled button also looks
        // dimmed.
        wizFwdBtn.setTextColor(if (enabled)
            getThemeColor(ru.bravania.app.R.attr.colorLight)
        else
            getThemeColor(ru.bravania.app.R.attr.disableTextColor))
        wizFwdBtn.isEnabled = enabled
    }

    override fun setBackEnabled(enabled: Boolean) {
        wizBackBtn.setTextColor(if (enabled)
            getThemeColor(ru.bravania.app.R.attr.colorLight)
        else
            getThemeColor(ru.bravania.app.R.attr.disableTextColor))
        wizBackBtn.isEnabled = enabled
    }

    override fun showNode(node: Node) {
        SLog.v("WizardView", "[showNode] node: %s", node)
        // The commit runs at once and does not throw if state was already saved, so a step can
        // change while the activity is stopping; WizardFactory throws for NodeEnd, so that node
        // must not reach here.
        supportFragmentManager.beginTransaction()
            .replace(R.id.wiz_content, WizardFactory.getFragment(node))
            .commitNowAllowingStateLoss()
    }

    override fun showError(e: Throwable) {
        // Errors are only logged; nothing is shown to the user.
        SLog.e("WizardView", e, "[showError] error: %s", e)
    }

    override fun closeWizard() {
        finish()
    }

    override fun showSms(phone: String, cmd: String) {
        // Opens the messaging app addressed to phone with cmd prefilled as the message body; the
        // user still has to send it.
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.data = Uri.parse("sms:$phone")
        smsIntent.putExtra("sms_body", cmd)
        startActivity(smsIntent)
    }
}
