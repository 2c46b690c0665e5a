package ru.bravania.sdk.tracksupport.domain.model

import java.util.Date
import ru.bravania.lib.slnet.model.tracksupport.NodeSupport

/**
 * A parking on the track: the point where the car stood, how many minutes it stood there, and the
 * start and end of the requested period, in milliseconds.
 */
class ParkingNode : NodeSupport {

    var duration: Int = 0
    var startPeriod: Long = 0L
    var endPeriod: Long = 0L

    constructor(node: NodeSupport) : super(node)

    /**
     * The node's place and speed with another time.
     */
    constructor(node: NodeSupport, date: Date) : super(node, date)

    override fun toString(): String {
        return "ParkingNode{" +
                "node=" + super.toString() +
                ", duration=" + duration +
                ", startPeriod=" + startPeriod +
                ", endPeriod=" + endPeriod +
                '}'
    }
}
