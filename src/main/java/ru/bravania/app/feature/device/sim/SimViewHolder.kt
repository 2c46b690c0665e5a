/*
 * Binds one SimInfo to a SIM card row: data binding fills the layout, click listeners forward taps
 * to the SimListener, and an included hint panel shows a balance warning or the tariff connecting
 * status. The nested tariffs list uses a TariffsAdapter with this holder as its TariffsListener,
 * so a tariff tap comes back through onTariffClick and is paired with the last bound item. The
 * init block installs the adapter and item decorations once per holder, while bind resets every
 * per-item view on each call so a recycled row keeps nothing from its previous SIM.
 */
package ru.bravania.app.feature.device.sim

import android.content.res.ColorStateList
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.core.widget.ImageViewCompat
import ru.bravania.app.databinding.LayoutHintBinding
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterSimCardItemBinding
import ru.bravania.app.feature.device.sim.model.SimInfo
import ru.bravania.app.feature.device.sim.model.SimTariffExpirationSoon
import ru.bravania.app.feature.device.sim.tariffs.TariffsAdapter
import ru.bravania.app.feature.device.sim.tariffs.TariffsListener
import ru.bravania.app.ui.BottomDividerDecoration
import ru.bravania.app.ui.TitleDecoration
import ru.bravania.app.ui.TopMarginDecoration
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.sdk.settings.domain.model.SupportedTariff
import ru.bravania.sdk.settings.domain.model.TariffConnectingStatus
import ru.bravania.sdk.settings.domain.model.TariffStatusImpl

class SimViewHolder(
    private val binding: AdapterSimCardItemBinding,
    private val listener: SimListener
) : RecyclerView.ViewHolder(binding.root), TariffsListener {

    /**
     * Null until the first bind; tariff taps that arrive before then are dropped.
     */
    private var item: SimInfo? = null

    private val adapter = TariffsAdapter(this)
    /**
     * Asserted non-null, so constructing the holder throws if the hint view cannot be bound as a
     * data-binding layout.
     */
    private val hint = DataBindingUtil.bind<LayoutHintBinding>(binding.hint)!!

    init {
        val context = itemView.context
        binding.tariffs.run {
            // Qualified with this@SimViewHolder because inside run the bare name adapter resolves
            // to the RecyclerView's own adapter property.
            adapter = this@SimViewHolder.adapter
            val titleBackgroundColor = context.getThemeColor(ru.bravania.app.R.attr.sectionBackgroundColor)
            // Draws the tariffs title above the item at position 0, on the theme's section
            // background.
            addItemDecoration(
                TitleDecoration(
                    context = context,
                    text = context.getString(R.string.tariffs_title),
                    position = 0,
                    backgroundColor = titleBackgroundColor,
                    marginStart = 16f
                )
            )
            addItemDecoration(TopMarginDecoration(context, 16))
            addItemDecoration(BottomDividerDecoration(context))
        }
    }

    fun bind(item: SimInfo, showOneSimActiveDesc: Boolean) {
        this.item = item

        binding.item = item
        binding.showOneSimActiveDesc = showOneSimActiveDesc

        // Listeners are set again on every bind so each lambda captures the current item rather
        // than one from an earlier binding of this recycled row.
        binding.helpButton.setOnClickListener { listener.onHelpButtonClick(item) }
        binding.paymentButton.setOnClickListener {
            listener.onMakePaymentClick(item)
        }
        binding.phoneNumberText.setOnClickListener {
            listener.onCopyPhoneClick(item)
        }
        binding.copyPhoneButton.setOnClickListener {
            listener.onCopyPhoneClick(item)
        }
        binding.currentTariffLayout.setOnClickListener {
            listener.onDailyPaymentClick(item)
        }

        // The panel is shown when the balance is low or about to expire, or when a tariff status
        // hint applies; its title and action button are always hidden.
        hint.root.isVisible = item.run { isLowBalanceOrAboutToExpire || isTariffStatusHintVisible }
        hint.title.isGone = true
        hint.action.isGone = true

        hint.cancel.run {
            // The hide button appears only for an ERROR connecting status, and its tap carries no
            // item.
            val isError = (item.tariffStatus as? TariffStatusImpl)?.status == TariffConnectingStatus.ERROR
            isVisible = isError
            text = itemView.context.getString(R.string.hide)
            setOnClickListener { listener.onHideErrorClick() }
        }

        setHintIcon(item)
        setHintDescription(item)

        // Line limit is reset on each bind so the full description is always shown.
        hint.description.maxLines = Integer.MAX_VALUE
    }

    /**
     * Picks the description in priority order: ERROR shows the mapped error text, PENDING shows
     * the pending text, then extra-low balance, then an expiration date, otherwise empty. For
     * example, a row that is both PENDING and extra-low shows only the pending text.
     */
    private fun setHintDescription(item: SimInfo) {
        val status = (item.tariffStatus as? TariffStatusImpl)?.status
        hint.description.text = when {
            // The hard cast holds because status can equal ERROR only when the safe cast above
            // succeeded.
            status == TariffConnectingStatus.ERROR -> itemView.context.mapErrorDescription(
                (item.tariffStatus as TariffStatusImpl).errorDescription)
            status == TariffConnectingStatus.PENDING -> itemView.context.getString(R.string.tariff_status_pending_text)
            item.extraLowBalance -> itemView.context.getString(R.string.top_up_balance_needed)
            item.expiration is SimTariffExpirationSoon -> itemView.context.getString(
                R.string.balance_option_expiration_soon,
                (item.expiration as SimTariffExpirationSoon).date
            )
            else -> ""
        }
    }

    /**
     * Uses the hint drawable when a tariff status hint is visible and the warning drawable
     * otherwise; the tint is the critical colour for ERROR, the primary colour for PENDING, and
     * none for any other status.
     */
    private fun setHintIcon(item: SimInfo) {
        val status = (item.tariffStatus as? TariffStatusImpl)?.status
        hint.image.setImageResource(
            if (item.isTariffStatusHintVisible) ru.bravania.app.R.drawable.ic_hint
            else R.drawable.ic_warning
        )
        val tint = when (status) {
            TariffConnectingStatus.ERROR -> ru.bravania.app.R.attr.criticalIconColor
            TariffConnectingStatus.PENDING -> ru.bravania.app.R.attr.primaryIconColor
            else -> null
        }?.let { itemView.context.getThemeColor(it) }?.let { ColorStateList.valueOf(it) }
        // A null tint clears any tint left over from an earlier binding of this row.
        ImageViewCompat.setImageTintList(hint.image, tint)
    }

    /**
     * Tariff taps come from the nested adapter and are forwarded together with the SIM this row
     * currently shows.
     */
    override fun onTariffClick(tariff: SupportedTariff) {
        item?.let { listener.onTariffClick(it, tariff) }
    }
}
