/*
 * Feeds tariff lists into a RecyclerView. setData hands each new list to ListAdapter, which diffs
 * it against the current list using TariffsDiffUtil and rebinds changed rows through
 * TariffViewHolder. Every holder receives the same listener, so taps from any row reach a single
 * TariffsListener.
 */
package ru.bravania.app.feature.device.sim.tariffs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterTariffItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.sdk.settings.domain.model.SupportedTariff

class TariffsAdapter(
    private val listener: TariffsListener
) : ListAdapter<SupportedTariff, TariffViewHolder>(TariffsDiffUtil()), BindableAdapter<List<SupportedTariff>> {

    override fun setData(data: List<SupportedTariff>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<AdapterTariffItemBinding>(inflater, R.layout.adapter_tariff_item, parent, false)

        return TariffViewHolder(binding, listener)
    }

    /**
     * Looks up the item for this position in the current submitted list and binds it.
     */
    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) = holder.bind(getItem(position))

}
