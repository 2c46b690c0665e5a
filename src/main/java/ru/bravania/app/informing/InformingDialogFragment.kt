package ru.bravania.app.informing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogInformingBinding
import ru.bravania.app.databinding.LayoutInformingBalanceOptionExpirationBinding
import ru.bravania.app.databinding.LayoutInformingExtraLowBalanceBinding
import ru.bravania.app.databinding.LayoutInformingMPhoneAccessBinding
import ru.bravania.app.databinding.LayoutInformingMPhoneAccessInfoBinding
import ru.bravania.app.databinding.LayoutInformingTariffOfferBinding
import ru.bravania.app.databinding.LayoutInformingVerticalScrollBinding
import ru.bravania.app.appComponent
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.statistics.StatEvent
import ru.bravania.lib.statistics.StatisticsManager
import ru.bravania.lib.statistics.model.StatEventName
import ru.bravania.lib.statistics.model.StatEventObject
import ru.bravania.lib.statistics.model.StatEventSubject
import ru.bravania.lib.std.android.openCallApp
import ru.bravania.lib.std.android.getThemeResId
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.android.startActivityByUri
import ru.bravania.lib.std.mvvm.of

/**
 * Диалог для инфрормирования пользоавтеля о разлиных событиях.
 *
 * Фича позволяет централизовать отображение диалогов, связанных с информированием пользователя.
 * Все диалоги практиечски ничем не отличаются и по сути являются просто информированием пользователя.
 * Вместе с тем, каждый такой диалог может реагировать на разное нажатие по своим кнопкам.
 * По этой причине фича позволяет создавать просто диалоги с предопределенной цветовой схемой,
 * настраиваемым контнетом (любой View) в плейсхолдере, и универсальный заголовок диалога.
 */
class InformingDialogFragment : SLBottomSheetDialog<FragmentDialogInformingBinding>() {
    companion object {
        private const val TAG = "InformingDialogFragment"

        /**
         * JvmOverloads gives Java callers open(fm, data), which uses the default TAG.
         */
        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, data: InformingComposedData, tag: String = TAG): InformingDialogFragment? {
            return if (fm != null) {
                SLog.v(TAG, "[open] data: %s, tag: %s", data, tag)
                // show() commits the transaction under this tag, and close() must use the same tag
                // to find the dialog. With a null FragmentManager nothing is shown and null is
                // returned.
                newInstance(data).apply { show(fm, tag) }
            } else null
        }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            // The result is null when fm is null, when nothing has this tag, or when the fragment
            // found is not a DialogFragment. In that last case nothing is dismissed.
            return fm?.findFragmentByTag(tag)?.run {
                SLog.v(TAG, "[close] tag: %s", tag)
                (this as? DialogFragment)?.run {
                    dismissAllowingStateLoss()
                }
            }
        }

        private fun newInstance(data: InformingComposedData): InformingDialogFragment {
            return InformingDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DATA, data)
                }
            }
        }

        /**
         * The same key is used by newInstance to write the data and by onCreate to read it.
         */
        private const val EXTRA_DATA = "data"
    }

    private lateinit var viewModelFactory: InformingViewModelFactory
    private lateinit var viewModel: InformingViewModel

    /**
     * Assigned in onCreate, which runs before onActivityCreated and any click handler that reads
     * it.
     */
    private lateinit var data: InformingComposedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Since API 33 (TIRAMISU) the typed getParcelable overload is used, and older releases
        // fall back to the untyped one. If newInstance did not supply the arguments, checkNotNull
        // throws an IllegalStateException, so open() is the only supported way to create this
        // dialog.
        data = checkNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(EXTRA_DATA, InformingComposedData::class.java)
        else arguments?.getParcelable<InformingComposedData>(EXTRA_DATA)) { "type must be provided" }
    }

    override fun onInflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDialogInformingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_informing, container, attachToParent)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // All observers are bound to viewLifecycleOwner, so they go away with the view. When the
        // view is recreated, LiveData delivers the current type again and the content is rebuilt.
        super.onActivityCreated(savedInstanceState)

        // Получаем фабрику, предварительно созданную среди даггер конпонентов. Через эту фабрику
        // создаём вью модель, чтобы инжектнулись нужные завичимости
        viewModelFactory = requireActivity()
                .appComponent
                .informingViewComponent
                .type(data.type)
                .build()
                .viewModelFactory
        // The ViewModel is scoped to this fragment, so a type switched through updateType outlives
        // a configuration change. The factory itself is only seeded with the initial data.type
        // from the arguments.
        viewModel = viewModelFactory.of(this).get(InformingViewModel::class.java)

        // Подписываемся на изменение типа диалога
        viewModel.type.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Изменяем заголовок
            setTitle(getString(when (it) {
                // This when and the one in setContent are expressions over the enum. A new
                // InformingType will not compile until both get a branch.
                InformingType.VERTICAL_SCROLL -> R.string.informing_setup_main_screen_title
                InformingType.M_PHONE_ACCESS -> R.string.informing_m_phone_access_title
                InformingType.M_PHONE_ACCESS_INFO -> R.string.informing_m_phone_access_info_title
                InformingType.EXTRA_LOW_BALANCE -> R.string.informing_extra_low_balance_title
                InformingType.BALANCE_OPTION_EXPIRATION -> R.string.informing_balance_option_expires_title
                InformingType.TARIFF_OFFER -> R.string.informing_tariff_discount_offer_title
            }))

            // Задаём контент
            setContent(it)
        }

        // Подписываемся на выполнение процесса
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Запрещаем перетаскивание диалога во время выполнения процесса. Перетаскивание
            // может запустить сразу несколько процессов.
            (dialog as? BottomSheetDialog)?.behavior?.run {
                // Dragging stays disabled for exactly as long as inProgress is true, and
                // isCancelable follows the same flag.
                isDraggable = !it
            }

            // Запрещаем закрывать диалог во время выполнения процесса. Иначе, каких-то результатов
            // мы не получим.
            isCancelable = !it
        }

        // Подписываемся на подтверждение закрытия диалога
        viewModel.onDismiss.observe(viewLifecycleOwner) {
            // dismissAllowingStateLoss does not throw if the state has already been saved, which
            // can happen when the event arrives late. The same call is used for every close in
            // this class.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Хэлпер для удобстава инициализации контента диалога.
     */
    private fun setContent(type: InformingType) {
        // Получаем плейсхолдер для контента
        val content = contentBinding.content

        // Очищаем плейсхолдер от предыдущего контент, хранящегося под определенным
        // типом диалога
        content.removeAllViews()

        // Создаём вью, в зависимоти от типа контента
        val contentView = when(type) {
            // Each type change inflates a fresh layout and sets fresh listeners. That is why
            // setContent clears the placeholder first, so only one content view is present at a
            // time.
            InformingType.VERTICAL_SCROLL -> getVerticalScrollLayout()
            InformingType.M_PHONE_ACCESS -> getMPhoneAccessLayout()
            InformingType.M_PHONE_ACCESS_INFO -> getMPhoneAccessInfoLayout()
            InformingType.EXTRA_LOW_BALANCE -> getExtraLowBalanceLayout()
            InformingType.BALANCE_OPTION_EXPIRATION -> getBalanceOptionExpirationLayout()
            InformingType.TARIFF_OFFER -> getTariffDiscountOfferLayout()
        }

        // Добавляем контент
        content.addView(contentView)
    }

    /**
     * Получение макета для типа диалога [InformingType.VERTICAL_SCROLL]
     */
    private fun getVerticalScrollLayout(): View {
        // Инфлейтим вью
        val binding = DataBindingUtil.inflate<LayoutInformingVerticalScrollBinding>(layoutInflater, R.layout.layout_informing_vertical_scroll, null, false)

        // Задаём иконку
        setImageResource(binding.root.context.getThemeResId(R.attr.informingVerticalScrollIcon))

        // Подписываемся на нажатие на кнопку настройки
        binding.setup.setOnClickListener {
            // Создаём ссылку
            val url = Uri.Builder()
                    .scheme(it.context.getString(R.string.feature_scheme_https))
                    .authority(it.context.getString(R.string.feature_host_mbi_starline))
                    .path(it.context.getString(R.string.feature_path_device_settings_personalization))
                    .build()

            // Открываем
            it.context.startActivityByUri(url)

            // Собираем статистистику нажатия на кнопку "Настроить"
            collectConfigureTapEvent()

            // Закрываем диалог
            dismissAllowingStateLoss()
        }

        // The root is inflated without a parent, and setContent adds it to the placeholder.
        return binding.root
    }

    /**
     * Получение макета для типа диалога [InformingType.M_PHONE_ACCESS]
     */
    private fun getMPhoneAccessLayout(): View {
        // Инфлейтим вью
        val binding = DataBindingUtil.inflate<LayoutInformingMPhoneAccessBinding>(layoutInflater,
                R.layout.layout_informing_m_phone_access, null, false)

        // Подписываемся на нажатие на кнопку задания пароля
        binding.setPassword.setOnClickListener {
            // Меняем тип диалога
            viewModel.updateType(InformingType.M_PHONE_ACCESS_INFO)
        }

        // Подписываемся на нажатие на кнопку "Не показывать"
        binding.doNotShow.setOnClickListener {
            // Закрываем диалог
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    /**
     * Получение макета для типа диалога [InformingType.M_PHONE_ACCESS_INFO]
     */
    private fun getMPhoneAccessInfoLayout(): View {
        // Инфлейтим вью
        val binding = DataBindingUtil.inflate<LayoutInformingMPhoneAccessInfoBinding>(layoutInflater,
                R.layout.layout_informing_m_phone_access_info, null, false)

        // Подписываемся на нажатие на кнопку "Позвонить"
        binding.call.setOnClickListener {
            // Получаем данные и открываем приложение звонков с указанным номером
            (data.additionalData as? MPhoneInformingData)?.let { mPhone ->
                requireContext().openCallApp(mPhone.devicePhone, false)
            }

            // Закрываем диалог
            dismissAllowingStateLoss()
        }

        // If additionalData is not MPhoneInformingData, no call is started, but the dialog still
        // closes.
        return binding.root
    }

    /**
     * Получение макета для типа диалога [InformingType.EXTRA_LOW_BALANCE]
     */
    private fun getExtraLowBalanceLayout(): View {
        // Инфлейтим вью
        val binding = DataBindingUtil.inflate<LayoutInformingExtraLowBalanceBinding>(layoutInflater,
                R.layout.layout_informing_extra_low_balance, null, false)

        // Получаем данные
        val extra = (data.additionalData as? ExtraLowBalanceInformingData) ?: run {
            // Without ExtraLowBalanceInformingData the layout is returned with no listeners and
            // its default visibility, so none of its buttons react.
            return binding.root
        }

        // Настраиваем кнопки в зависимости от того, известен ли номер телефона
        when (val phone = extra.phone) {
            // Если номер известен, показываем его и задаём кнопку для его копирования
            is ExtraLowBalanceInformingData.PhoneImpl -> {
                // formatNumber uses the device locale country as the default region and returns
                // null when it cannot format. In that case the raw number is shown.
                binding.phone.text = PhoneNumberUtils.formatNumber(phone.phone, Locale.getDefault().country) ?: run {
                    phone.phone
                }

                // Задаём обработчик нажатия на кнопку для коприования номера
                binding.copy.setOnClickListener {
                    // Получаем системный буфер обмена
                    with(context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager) {
                        // Если удаётся получить сервис, через буфер обмена копируем номер телефона
                        if (this != null) {
                            // The clipboard always gets the raw phone.phone, not the formatted
                            // text shown in binding.phone. The clip label is left empty.
                            setPrimaryClip(ClipData.newPlainText("", phone.phone))

                            // Показываем пользователю сообщение о том, что номер скопирован
                            showShortToast(R.string.copied_to_clipboard_phone)
                        } else {
                            // В противном случае показываем ошибку
                            showShortToast(R.string.unable_to_copy_phone_number)
                        }
                    }
                }

                // Задаём текст кнопки, как пополнить баланс
                binding.topUp.text = getString(R.string.top_up_balance)

                // Задаём нажатие на кнопку пополнения баланса
                binding.topUp.setOnClickListener {
                    // Открываем инструкцию по пополнению баланса
                    requireContext().startActivityByUri(Uri.parse(extra.url))

                    // Закрываем диалог
                    dismissAllowingStateLoss()

                    // Собираем статистику нажатия на пополнение баланса
                    InformingStatisticsManager.collectTopUpEvent(extra.operator, TopUpBalanceState.CONFIRMED)
                }
            }

            // When OTHER
            else -> {
                // Задаём текст кнопки и нажатие
                binding.topUp.text = getString(R.string.more_info)
                // This branch also reports CONFIRMED, just like the known-phone branch. Only skip
                // reports DECLINED.
                binding.topUp.setOnClickListener {
                    // Создаём ссылку
                    val url = Uri.Builder()
                            .scheme(getString(R.string.feature_scheme_https))
                            .authority(getString(R.string.feature_host_mbi_starline))
                            .path(getString(R.string.feature_path_siminfo))
                            .build()

                    // Открываем
                    requireContext().startActivityByUri(url)

                    // Закрываем диалог
                    dismissAllowingStateLoss()

                    // Собираем статистику нажатия на пополнение баланса
                    InformingStatisticsManager.collectTopUpEvent(extra.operator, TopUpBalanceState.CONFIRMED)
                }
            }
        }

        // Прячем/показываем номер телефона и кнопку для копирования номера
        binding.phone.visibility = if (extra.phone is ExtraLowBalanceInformingData.PhoneImpl) View.VISIBLE
            else View.GONE
        // Phone and copy are shown only for PhoneImpl. This runs after the when, so it applies in
        // both branches.
        binding.copy.visibility = if (extra.phone is ExtraLowBalanceInformingData.PhoneImpl) View.VISIBLE
            else View.GONE

        // Задаём нажатие на кнопку Пропустить
        binding.skip.setOnClickListener {
            // Закрываем диалог
            dismissAllowingStateLoss()

            // Собираем статистику нажатия на пропуск пополнения баланса
            InformingStatisticsManager.collectTopUpEvent(extra.operator, TopUpBalanceState.DECLINED)
        }

        return binding.root
    }

    /**
     * Получение макета для типа диалога [InformingType.BALANCE_OPTION_EXPIRATION]
     */
    private fun getBalanceOptionExpirationLayout(): View {
        // Инфлейтим вью
        val binding = DataBindingUtil.inflate<LayoutInformingBalanceOptionExpirationBinding>(layoutInflater,
                R.layout.layout_informing_balance_option_expiration, null, false)

        // Получаем данные и задаём дату
        (data.additionalData as? BalanceOptionExpiresData)?.let { extra ->
            binding.description.text = getString(R.string.informing_balance_option_expires_description, extra.date)
        }

        // Подписыываемся на нажатие на кнопку "Ок"
        binding.ok.setOnClickListener {
            // Закрываем дилог
            dismissAllowingStateLoss()

            // Собираем статистику нажатия на OK
            InformingStatisticsManager.collectTariffExpireOkTapEvent()
        }

        // Without BalanceOptionExpiresData the description keeps the text from the layout.
        return binding.root
    }

    /**
     * Получение макета для типа диалога [InformingType.TARIFF_OFFER]
     */
    private fun getTariffDiscountOfferLayout(): View {
        // Задаём фон
        setImageResource(R.drawable.tariff_offer_bg)
        // The header image fields are set before inflating, so the header matches this type when
        // the content is added.
        setImageScaleType(ImageView.ScaleType.FIT_CENTER)
        setImageBackgroundColorResource(R.color.tariff_offer_bg_color)

        // Инфлейтим вью
        val binding = DataBindingUtil.inflate<LayoutInformingTariffOfferBinding>(layoutInflater,
                R.layout.layout_informing_tariff_offer, null, true)

        // Подписываемся на нажатие на кнопку "Ок"
        binding.okButton.setOnClickListener {
            // Создаём ссылку
            val url = Uri.Builder()
                    .scheme(getString(R.string.feature_scheme_https))
                    .authority(getString(R.string.feature_host_mbi_starline))
                    .path(getString(R.string.feature_path_siminfo))
                    .build()

            // Открываем
            requireContext().startActivityByUri(url)

            // Закрываем дилог
            dismissAllowingStateLoss()

            // Собираем статистику нажатия на OK
            InformingStatisticsManager.collectTariffDiscountOkTapEvent()
        }

        return binding.root
    }

    /*
     * Collect тэпа на кнопку «Настроить» в информировании.
     */
    private fun collectConfigureTapEvent() {
        // inform_type comes from data.type, which is the type the dialog was opened with, not the
        // current ViewModel type. Example: VERTICAL_SCROLL is reported as "vertical_scroll".
        StatEvent.Builder()
                .name(StatEventName.TAP)
                .obj(StatEventObject.BUTTON)
                .subject(StatEventSubject.USER)
                .space("main")
                .screen("inform_dialog")
                .customParam("inform_type", "${data.type.name.lowercase()}")
                .build()
                .run { StatisticsManager.collect(this) }
                .report()
    }
}
