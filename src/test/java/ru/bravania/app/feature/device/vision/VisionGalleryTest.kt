/*
 * Tests the dashcam gallery through its screens, and every test starts with openGallery.
 * openGallery seeds a StubServer with one Vision device and timestamped media, signs in, and waits
 * for the gallery adapter to fill. Tests then act on cells through cell() and photoPosition(), and
 * poll with waitUntil for image loading, downloads and navigation. Native graphics mode together
 * with the shadows in @Config lets Fresco draw real images in the JVM, and render() saves
 * screenshots under target. Only openGallery sets the shared device field, so it must run before
 * any other helper.
 */
package ru.bravania.app.feature.device.vision

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.google.gson.JsonObject
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ru.bravania.app.feature.auth.clickPopupMenuItem
import ru.bravania.app.feature.device.DeviceFeatureActivity
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.binding
import ru.bravania.app.feature.device.clickSettingsRow
import ru.bravania.app.feature.device.databinding.FragmentVisionBinding
import ru.bravania.app.feature.device.databinding.FragmentVisionSettingsBinding
import ru.bravania.app.feature.device.deviceList
import ru.bravania.app.feature.device.launch
import ru.bravania.app.feature.device.openStubDevice
import ru.bravania.app.feature.device.settings.ItemSettingType
import ru.bravania.app.feature.device.shown
import ru.bravania.app.feature.device.startedIntent
import ru.bravania.app.feature.device.vision.fullscreen.FullscreenGalleryFragment
import ru.bravania.app.feature.device.vision.fullscreen.VisionFullScreenPhotoFragment
import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryAdapter
import ru.bravania.app.feature.device.vision.gallery.model.Downloaded
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryPhoto
import ru.bravania.app.feature.device.vision.main.VisionFragment
import ru.bravania.app.feature.device.vision.settings.VisionSettingsFragment
import ru.bravania.app.feature.device.waitUntil
import ru.bravania.app.feature.devices.DevicesFeatureActivity
import ru.bravania.stubhost.ShadowDownloadService
import ru.bravania.stubimage.NATIVE_JPEG_TRANSCODER_FACTORY
import ru.bravania.stubimage.NATIVE_MEMORY_CHUNK
import ru.bravania.stubimage.ShadowNativeJpegTranscoderFactory
import ru.bravania.stubimage.ShadowNativeMemoryChunk
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * A dashcam's gallery against the stand-in server: its photo and video listed with the thumbnails the
 * server's media proxy serves, the next page loaded on scrolling to the end, a photo opened in the viewer, downloaded through the host's download
 * service into the app's gallery folder and then saved to the phone's pictures; removed in its settings, the dashcam leaves the
 * device list. Fresco's native code and the download service are stood in for.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h740dp",
    shadows = [ShadowNativeMemoryChunk::class, ShadowNativeJpegTranscoderFactory::class, ShadowDownloadService::class],
    instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY]
)
/**
 * The qualifiers fix a 360x740 dp screen, which sets how many cells are laid out at once and the
 * size of the rendered screenshots.
 */
class VisionGalleryTest {

    /**
     * Built with each test instance, so the users, devices and media never carry over between
     * tests.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Set only in openGallery; cell() and render() read it, so calling either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: DeviceFeatureActivity

    @Test
    fun galleryListsItemsWithThumbnails() {
        openGallery()
        val list = device.shown()!!.binding<FragmentVisionBinding>().recyclerView!!
        // Only laid-out rows are collected, and rows without an R.id.image view come out as null
        // and are dropped by mapNotNull, so the two counted cells are the photo and the video.
        val cells = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<SimpleDraweeView>(R.id.image) }
        assertEquals(2, cells.size)
        // hasImage turns true only once Fresco has set a final image on the drawee, so the
        // screenshot below shows thumbnails rather than placeholders.
        assertTrue(waitUntil { cells.all { it.hierarchy.hasImage() } })
        render("vision-gallery")
    }

    @Test
    fun galleryLoadsItsNextPageOnScroll() {
        // The app asks for fifty items at a time.
        val adapter = openGallery(olderPhotos = 50)
        val list = device.shown()!!.binding<FragmentVisionBinding>().recyclerView!!
        // 52 media items are seeded, and only the first page of 50 is listed before any scrolling.
        assertEquals(50, adapter.currentList.count { it is ItemVisionGalleryImpl })
        // Scrolling twenty screen heights goes well past the end of the list, which is what asks
        // for the next page.
        list.scrollBy(0, list.height * 20)
        // 52 = the recent photo and video plus the 50 older photos, so the second page must have
        // been appended.
        assertTrue(waitUntil { adapter.currentList.count { it is ItemVisionGalleryImpl } == 52 })
    }

    @Test
    fun photoOpensInViewer() {
        // Waiting on the thumbnail first means the viewer opens with an image already in Fresco's
        // pipeline.
        val photo = photoPosition(openGallery())
        assertTrue(waitUntil { cell(photo).findViewById<SimpleDraweeView>(R.id.image).hierarchy.hasImage() })
        cell(photo).performClick()
        assertTrue(waitUntil { device.shown() is FullscreenGalleryFragment })
        // The lambda is run again on each poll, because the viewer's pager adds its photo page
        // only after the fullscreen fragment is shown.
        val page = { device.shown()!!.childFragmentManager.fragments.filterIsInstance<VisionFullScreenPhotoFragment>().firstOrNull()?.view }
        assertTrue(waitUntil { page()?.findViewById<SimpleDraweeView>(R.id.imageView)?.hierarchy?.hasImage() == true })
        render("vision-viewer")
    }

    @Test
    fun photoIsDownloaded() {
        val adapter = openGallery()
        val photo = photoPosition(adapter)
        // A long click opens the cell's popup menu, which contains the download action.
        cell(photo).performLongClick()
        clickPopupMenuItem(R.id.download)

        // currentList[photo] is read again on each poll, since the adapter may swap in a new list
        // with new item objects when the status changes.
        assertTrue(waitUntil { (adapter.currentList[photo] as ItemVisionGalleryImpl).downloadStatus is Downloaded })
        // fileUri is a file: URI string; dropping the prefix leaves a plain path.
        val saved = File((adapter.currentList[photo].let { it as ItemVisionGalleryImpl }.downloadStatus as Downloaded).fileUri.removePrefix("file:"))
        // The download lands in the app's own files directory, under vision.
        assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "vision"), saved.parentFile)
        // Reading the file back with a width of 640 pixels shows that a real image was written,
        // not an empty or error body.
        assertEquals(640, ImageIO.read(saved).width)
        // A copy with the same file name must also exist in the public Downloads directory.
        assertTrue(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.name).exists())

        // Downloaded, it is saved to the phone's pictures.
        cell(photo).performLongClick()
        // The same menu action on an already downloaded item saves it to the phone's pictures.
        clickPopupMenuItem(R.id.download)
        // Lists every image row as path plus name, e.g. "Pictures/Vision/" and "a.jpg" give
        // "Pictures/Vision/a.jpg"; trimEnd keeps a trailing slash from being doubled, and the
        // sequence ends when moveToNext returns false.
        val pictures = RuntimeEnvironment.getApplication().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH), null, null, null
        )!!.use { generateSequence { if (it.moveToNext()) it.getString(1).trimEnd('/') + "/" + it.getString(0) else null }.toList() }
        // Exactly one image may exist in the media store, and it must be under Pictures/Vision
        // with the downloaded file's name.
        assertEquals(listOf("Pictures/Vision/" + saved.name), pictures)
    }

    @Test
    fun dashcamIsRemovedFromTheAccount() {
        openGallery()
        device.clickSettingsRow(ItemSettingType.VISION_SETTINGS)
        assertTrue(waitUntil { device.shown() is VisionSettingsFragment })
        val settings = device.shown()!!.binding<FragmentVisionSettingsBinding>()
        // A non-empty IMEI shows the device's data has loaded before removal is asked for.
        assertTrue(waitUntil { settings.imei.text.isNotEmpty() })
        settings.removeDevice.performClick()
        // Removal first asks for confirmation in an AlertDialog, whose positive button is pressed
        // next.
        assertTrue(waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Builds the activity that the removal started; the device list must then be empty.
        launch<DevicesFeatureActivity>(startedIntent()).deviceList(count = 0)
    }

    /** Signs in as the owner of a dashcam with a photo, a video and [olderPhotos] older photos, and opens its gallery. */
    private fun openGallery(olderPhotos: Int = 0): VisionGalleryAdapter {
        // Each app start is a process of its own on a phone; Fresco keeps its pipeline (and so the
        // previous app's server address and session) in a static field that a shared sandbox keeps.
        ReflectionHelpers.setStaticField(ImagePipelineFactory::class.java, "sImagePipeline", null)
        // Called only after Fresco's static pipeline has been cleared, so the next start of the
        // app builds the pipeline again for this server.
        AppServerSetting.storeBeforeStart(server)
        server.addUser(LOGIN, "Secret12")
        // A dashcam on its own: its vision id is its own id.
        val vision = JsonObject().apply { addProperty("online", true); addProperty("is_active", true) }
        // The type 90 and typename "Vision" are passed as given; only the "vision" function is
        // listed.
        val visionId = server.addDevice(LOGIN, "Dashcam", type = 90, typename = "Vision", functions = listOf("vision"), data = JsonObject().apply { add("vision", vision) })
        // Set after addDevice because the id is only known from its return value.
        vision.addProperty("vision_id", visionId)
        // Seconds, matching the times given to addMedia.
        val now = System.currentTimeMillis() / 1000
        // The photo is a minute old and the video two minutes old.
        server.content.addMedia(visionId, "1.jpg", "photo", now - 60)
        server.content.addMedia(visionId, "2.mp4", "video", now - 120)
        // Older photos start an hour back and are each one second older than the last, e.g. old0
        // at now-3600 and old1 at now-3601, so no two share a time.
        repeat(olderPhotos) { server.content.addMedia(visionId, "old$it.jpg", "photo", now - 3600 - it) }
        device = openStubDevice(LOGIN, "Secret12")
        assertTrue(waitUntil { device.shown() is VisionFragment })
        val adapter = device.shown()!!.binding<FragmentVisionBinding>().recyclerView!!.adapter as VisionGalleryAdapter
        // The count to wait for is capped at one page of 50: with no older photos that is 2, and
        // with 50 older photos 52 becomes 50.
        assertTrue(waitUntil { adapter.currentList.count { it is ItemVisionGalleryImpl } == minOf(2 + olderPhotos, 50) })
        return adapter
    }

    /**
     * Returns -1 when the list has no photo, and cell() then fails on a missing view holder.
     */
    private fun photoPosition(adapter: VisionGalleryAdapter) = adapter.currentList.indexOfFirst { it is ItemVisionGalleryPhoto }

    /**
     * Taps go to R.id.card inside the row; if the row is not laid out, the !! throws.
     */
    private fun cell(position: Int): View =
        device.shown()!!.binding<FragmentVisionBinding>().recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.card)

    /** Saves the window as target/<name>.png, drawn again once the drawees' fade-in is over. */
    private fun render(name: String) {
        val root = device.window.decorView
        // The bitmap takes the size of the decor view, so the window must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Three rounds of drawing and then moving the main looper on by one second give the
        // drawees three seconds to finish fading in.
        repeat(3) {
            root.draw(Canvas(bitmap))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // The final draw captures the settled frame, which is the one saved.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; PNG is lossless, so the quality of 100
        // has no effect.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /**
         * The one account used by every test, passed to both addUser and openStubDevice.
         */
        const val LOGIN = "user@example.org"
    }
}
