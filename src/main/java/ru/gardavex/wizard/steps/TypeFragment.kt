/*
 * Lets the user pick a device type. It inflates the type layout and sets the title on the host
 * activity's toolbar. Taps on the four option containers become presenter.select calls with the
 * matching NodeType.Type. The presenter is built from the host activity's wizard feature
 * component. The selection comes back through showType, which toggles the checkmark images so that
 * at most the one for the given type is visible.
 */
package ru.gardavex.wizard.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.wizard.R
import ru.bravania.sdk.wizard.domain.model.NodeType

class TypeFragment : MvpFragment<TypeView, TypePresenter>(), TypeView {

    companion object {
        fun newInstance() = TypeFragment()
    }

    /**
     * Requires an attached activity, because activity!! throws if the presenter is created while
     * the fragment is detached.
     */
    override fun createPresenter(): TypePresenter =
        activity!!.getWizardFeatureComponent().typeViewComponentBuilder
            .build()
            .buildPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wiz_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as WizardActivity)
            .findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)?.title = getString(R.string.device_type)

        // Each container selects exactly one type. A tap only sends the choice, and the checkmark
        // changes when showType is called back.
        view.findViewById<FrameLayout>(ru.bravania.app.feature.wizard.R.id.beaconView)
            .setOnClickListener { presenter.select(NodeType.Type.BEACON) }
        view.findViewById<FrameLayout>(ru.bravania.app.feature.wizard.R.id.sigmodView)
            .setOnClickListener { presenter.select(NodeType.Type.SIGMOD) }
        view.findViewById<FrameLayout>(ru.bravania.app.feature.wizard.R.id.hereView)
            .setOnClickListener { presenter.select(NodeType.Type.HERE) }
        view.findViewById<FrameLayout>(ru.bravania.app.feature.wizard.R.id.deviceTransferView)
            .setOnClickListener { presenter.select(NodeType.Type.TRANSFER_DEVICE) }
    }

    override fun showType(type: NodeType.Type) {
        // view!! assumes the fragment still has its view; a call after the view is destroyed
        // throws.
        val root = view!!
        // For example, SIGMOD makes sigmodCheckbox visible and hides the other three.
        root.findViewById<ImageView>(ru.bravania.app.feature.wizard.R.id.beaconCheckbox).visibility =
            if (type == NodeType.Type.BEACON) View.VISIBLE else View.GONE
        root.findViewById<ImageView>(ru.bravania.app.feature.wizard.R.id.sigmodCheckbox).visibility =
            if (type == NodeType.Type.SIGMOD) View.VISIBLE else View.GONE
        root.findViewById<ImageView>(ru.bravania.app.feature.wizard.R.id.hereCheckbox).visibility =
            if (type == NodeType.Type.HERE) View.VISIBLE else View.GONE
        root.findViewById<ImageView>(ru.bravania.app.feature.wizard.R.id.deviceTransferCheckbox).visibility =
            if (type == NodeType.Type.TRANSFER_DEVICE) View.VISIBLE else View.GONE
    }

    override fun showError(e: Throwable) {
    }
}
