package ru.bravania.stubhost

// Stand-in for the phone's H.264 video decoder (a device's hardware; Robolectric lists no media
// codecs): install() lists it among the phone's codecs and lets Robolectric's MediaCodec run it,
// passing each access unit through as its decoded frame, so a player learns the video's size from
// the stream's format and shows its frames as it does on a phone. A test installs it before the
// player starts.

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

object HostVideoDecoder {

    private const val NAME = "c2.host.avc.decoder"
    private const val BUFFER_SIZE = 512 * 1024

    fun install() {
        val profiles = listOf(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh)
            .map { CodecProfileLevel().apply { profile = it; level = CodecProfileLevel.AVCLevel51 } }
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) })
            .setProfileLevels(profiles.toTypedArray())
            .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible))
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(false).setIsHardwareAccelerated(true).setIsVendor(true)
                .setCapabilities(capabilities).build()
        )
        ShadowMediaCodec.addDecoder(NAME, ShadowMediaCodec.CodecConfig(BUFFER_SIZE, BUFFER_SIZE) { input, output -> output.put(input) })
        // The player keeps the codecs it found for a type; the phone's list is read again.
        MediaCodecUtil.clearDecoderInfoCache()
    }
}
