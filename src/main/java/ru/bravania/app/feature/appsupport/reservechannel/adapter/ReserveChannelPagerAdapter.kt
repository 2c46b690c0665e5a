/*
 * Supplies the reserve-channel pager with two pages: SMS commands at position 0 and voice commands
 * at position 1. createFragment and getTabTitle map positions through the same constants, which
 * keeps each page and its title matched. Any other position throws IllegalStateException.
 */
package ru.bravania.app.feature.appsupport.reservechannel.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.reservechannel.commands.SMSCommandsFragment
import ru.bravania.app.feature.appsupport.reservechannel.commands.VoiceCommandsFragment

/**
 * Must equal the number of positions handled below. Raising it without adding branches makes
 * createFragment throw.
 */
private const val PAGE_COUNT = 2
private const val PAGE_SMS_COMMANDS = 0
private const val PAGE_VOICE_COMMANDS = 1

/**
 * The fragment is both the pager's host and the source of the tab title strings.
 */
class ReserveChannelPagerAdapter(private val context: Fragment) : FragmentStateAdapter(context) {
    override fun getItemCount(): Int = PAGE_COUNT

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            PAGE_SMS_COMMANDS -> SMSCommandsFragment.newInstance()
            PAGE_VOICE_COMMANDS -> VoiceCommandsFragment.newInstance()
            else -> throw IllegalStateException("unexpected position: $position")
        }
    }

    /**
     * Called by TabLayoutMediator once per tab. For example, position 1 returns the
     * voice_commands_title string.
     */
    fun getTabTitle(position: Int): String {
        return when (position) {
            PAGE_SMS_COMMANDS -> context.getString(R.string.sms_commands_title)
            PAGE_VOICE_COMMANDS -> context.getString(R.string.voice_commands_title)
            else -> throw IllegalStateException("unexpected position: $position")
        }
    }
}
