/*
 * The kind of reserve-channel command list, SMS or voice, that each row's binding receives.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands.adapter

enum class ReserveChannelListType {
    SMS,
    VOICE
}
