/*
 * Tells a RecyclerView list differ how tariff rows change between lists. Rows keep identity by id,
 * and contents are compared with equals.
 */
package ru.bravania.app.feature.device.sim.tariffs

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.sdk.settings.domain.model.SupportedTariff

class TariffsDiffUtil : DiffUtil.ItemCallback<SupportedTariff>() {

    /**
     * Tariffs are matched by id.
     */
    override fun areItemsTheSame(oldItem: SupportedTariff, newItem: SupportedTariff): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SupportedTariff, newItem: SupportedTariff): Boolean {
        // Asked only for pairs matched by id; a changed field makes it false.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: SupportedTariff, newItem: SupportedTariff): Any {
        return TariffChangePayload.None
    }
}
