package ru.bravania.lib.slnet.model.tracksupport

import com.google.gson.annotations.SerializedName

/**
 * One entry per slice, sending the version already held next to the version needed under the keys
 * below.
 */
class SliceInfo(
    @SerializedName(ID)
    val sliceId: Long,
    @SerializedName(HAVE_VERSION)
    val haveVersion: Int,
    @SerializedName(NEED_VERSION)
    val needVersion: Int
) {

    companion object {
        // 'id' of this slice
        const val ID = "id"

        // version of the slice already held
        const val HAVE_VERSION = "have_version"

        // version of the slice needed
        const val NEED_VERSION = "need_version"
    }

    override fun toString(): String {
        return "SliceInfo{" +
                "sliceId=" + sliceId +
                ", haveVersion=" + haveVersion +
                ", needVersion=" + needVersion +
                '}'
    }

}
