/*
 * Shows one SupportedTariff in a row and reports row taps to TariffsListener.
 */
package ru.bravania.app.feature.device.sim.tariffs

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterTariffItemBinding
import ru.bravania.sdk.settings.domain.model.SupportedTariff

class TariffViewHolder(
    private val binding: AdapterTariffItemBinding,
    private val listener: TariffsListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: SupportedTariff? = null

    init {
        // The click handler is set once and reads item at click time, so rebinding a recycled
        // holder changes which tariff is reported. A click before bind does nothing.
        itemView.setOnClickListener {
            item?.let(listener::onTariffClick)
        }
    }

    fun bind(item: SupportedTariff) {
        this.item = item
        binding.setItem(item)
    }
}
