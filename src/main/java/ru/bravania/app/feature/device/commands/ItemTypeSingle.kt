/*
 * Lists the one-shot command kinds as singleton objects under a sealed class. Each object
 * overrides toString with a fixed label in place of the default class name plus hash code, so the
 * label is the same on every run.
 */
package ru.bravania.app.feature.device.commands

/**
 * A when over ItemTypeSingle can be exhaustive without an else branch. Adding an object here makes
 * each such when fail to compile until it handles the new kind.
 */
sealed class ItemTypeSingle : ItemType() {

    /**
     * Each kind has a single instance, so comparing with == and testing with is give the same
     * answer.
     */
    object Poke : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Poke"
        }
    }

    object Hijack : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Hijack"
        }
    }

    object Out : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Out"
        }
    }

    object Call : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Call"
        }
    }

    object Valet : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Valet"
        }
    }

    object Reboot : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Reboot :"
        }
    }

    /**
     * ArmStop and ArmStart are objects distinct from ItemTypeToggle.Arm; a check for one never
     * matches the other.
     */
    object ArmStop : ItemTypeSingle() {
        override fun toString(): String {
            return "ArmStop"
        }
    }

    object ArmStart : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.ArmStart"
        }
    }

    object ShockBypass : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.ShockBypass"
        }
    }

    object AddSensBypass : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.AddSensBypass"
        }
    }

    object TiltBypass : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.TiltBypass"
        }
    }

    /**
     * Likewise, IgnStop and IgnStart are separate from ItemTypeToggle.Ign, so code must handle the
     * stop, start and toggle forms on their own.
     */
    object IgnStop : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.IgnStop"
        }
    }

    object IgnStart : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.IgnStart"
        }
    }

    object Webasto : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Webasto"
        }
    }

    object GsmControl : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.GsmControl"
        }
    }

    object HandsFree : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.HandsFree"
        }
    }

    object DisarmTrunk : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.DisarmTrunk"
        }
    }

    object Panic : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Panic"
        }
    }

    object GetBalance : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.GetBalance"
        }
    }

    object UpdateInfo : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.UpdateInfo"
        }
    }

    object Lock : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.Lock"
        }
    }

    object UpdatePosition : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.UpdatePosition"
        }
    }

    object PushMessage : ItemTypeSingle() {
        override fun toString(): String {
            return "Type.PushMessage"
        }
    }

}
