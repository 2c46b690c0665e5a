/*
 * Stand-ins for the native code of Fresco's image pipeline (libimagepipeline.so and
 * libnative-imagetranscoder.so cannot load on the JVM): a NativeMemoryChunk keeps its bytes in a
 * Java array, found by the address it was given, and the native JPEG transcoder is absent, so the
 * pipeline takes its Java transcoder as on a device without it. A test turns them on with
 * @Config(shadows = [ShadowNativeMemoryChunk::class, ShadowNativeJpegTranscoderFactory::class],
 * instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY]).
 */
package ru.bravania.stubimage

import com.facebook.imageformat.ImageFormat
import com.facebook.imagepipeline.memory.NativeMemoryChunk
import com.facebook.imagepipeline.nativecode.NativeJpegTranscoderFactory
import com.facebook.imagepipeline.transcoder.ImageTranscoder
import java.util.TreeMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The classes the shadows below replace, to be named in @Config(instrumentedPackages). */
const val NATIVE_MEMORY_CHUNK = "com.facebook.imagepipeline.memory.NativeMemoryChunk"
const val NATIVE_JPEG_TRANSCODER_FACTORY = "com.facebook.imagepipeline.nativecode.NativeJpegTranscoderFactory"

@Implements(NativeJpegTranscoderFactory::class)
class ShadowNativeJpegTranscoderFactory {
    @Implementation
    protected fun createImageTranscoder(imageFormat: ImageFormat, isResizingEnabled: Boolean): ImageTranscoder? = null
}

@Implements(NativeMemoryChunk::class)
class ShadowNativeMemoryChunk {

    companion object {
        /** Each allocated block by its first address; blocks never overlap. */
        private val blocks = TreeMap<Long, ByteArray>()
        private var nextAddress = 0x10000L

        /** The class would load libimagepipeline.so here. */
        @JvmStatic
        @Implementation
        fun __staticInitializer__() = Unit

        @JvmStatic
        @Implementation
        protected fun nativeAllocate(size: Int): Long = synchronized(blocks) {
            val address = nextAddress
            nextAddress += size + 16L
            blocks[address] = ByteArray(size)
            address
        }

        @JvmStatic
        @Implementation
        protected fun nativeFree(address: Long) {
            synchronized(blocks) { blocks.remove(address) }
        }

        @JvmStatic
        @Implementation
        protected fun nativeCopyToByteArray(address: Long, array: ByteArray, offset: Int, count: Int) {
            val (block, start) = at(address)
            System.arraycopy(block, start, array, offset, count)
        }

        @JvmStatic
        @Implementation
        protected fun nativeCopyFromByteArray(address: Long, array: ByteArray, offset: Int, count: Int) {
            val (block, start) = at(address)
            System.arraycopy(array, offset, block, start, count)
        }

        @JvmStatic
        @Implementation
        protected fun nativeMemcpy(destination: Long, source: Long, count: Int) {
            val (from, fromStart) = at(source)
            val (to, toStart) = at(destination)
            System.arraycopy(from, fromStart, to, toStart, count)
        }

        @JvmStatic
        @Implementation
        protected fun nativeReadByte(address: Long): Byte {
            val (block, start) = at(address)
            return block[start]
        }

        /** The block that holds [address] and the index of that address in it. */
        private fun at(address: Long): Pair<ByteArray, Int> = synchronized(blocks) {
            val entry = blocks.floorEntry(address) ?: error("no block at $address")
            entry.value to (address - entry.key).toInt()
        }
    }
}
