/*
 * Covers the avatar upload path. A tiny PNG is written to the cache and registered as a MediaStore
 * image. It is chosen through the account toolbar's photo action and the picker dialog's gallery
 * button, then handed back to the activity as a picker result. The test then waits for three
 * things: the view model's profile to hold an avatar URL on the server, Fresco's memory cache to
 * hold that URL's bitmap, and the image read back over HTTP to keep its width. Native graphics
 * mode, the listed shadows and the instrumented packages let Fresco decode under Robolectric.
 */
package ru.bravania.app.feature.profile

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.facebook.drawee.backends.pipeline.Fresco
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.bravania.app.feature.auth.shownBinding
import ru.bravania.app.feature.auth.shownFragment
import ru.bravania.app.feature.auth.signIn
import ru.bravania.app.feature.auth.waitUntil
import ru.bravania.app.feature.profile.databinding.FragmentAccountBinding
import ru.bravania.app.feature.profile.databinding.FragmentDialogImagePickerBinding
import ru.bravania.app.feature.profileComponentIntent
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.stubimage.NATIVE_JPEG_TRANSCODER_FACTORY
import ru.bravania.stubimage.NATIVE_MEMORY_CHUNK
import ru.bravania.stubimage.ShadowNativeJpegTranscoderFactory
import ru.bravania.stubimage.ShadowNativeMemoryChunk
import ru.bravania.stubserver.AppServerSetting
import ru.bravania.stubserver.StubServer

/**
 * A picture chosen in the system's picker is uploaded as the avatar, and the account screen then loads it
 * from the server. Fresco's native code can't load on the JVM: its stand-ins are turned on here.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ShadowNativeMemoryChunk::class, ShadowNativeJpegTranscoderFactory::class],
    instrumentedPackages = [NATIVE_MEMORY_CHUNK, NATIVE_JPEG_TRANSCODER_FACTORY]
)
class AvatarTest {

    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun uploadsPictureFromGallery() {
        AppServerSetting.storeBeforeStart(server)
        server.addUser("user@example.org", "Secret12")
        signIn("user@example.org", "Secret12")
        val app = RuntimeEnvironment.getApplication()
        // The file and the MediaStore row are separate: the row only provides a content Uri, and
        // its bytes come from this file through the stream supplier registered below.
        val picture = File(app.cacheDir, "picked.png")
        // insert returns null on failure, hence the !!; the display name and MIME type describe
        // the row as a PNG image.
        val picked = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        // The image is an 8 by 8 RGB bitmap with one red pixel at the origin. The width of 8 is
        // what the last assertion reads back from the server.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xFF0000) }, "png", picture)
        val activity = Robolectric.buildActivity(
            ProfileFeatureActivity::class.java,
            profileComponentIntent(app, FeatureDestination.Profile.Root)
        ).setup().get()
        val account = activity.shownBinding<FragmentAccountBinding>(R.id.nav_host_profile)
        assertTrue(waitUntil { account.userLogin.text.toString() == "user@example.org" })

        // The photo action opens the picker dialog as a child fragment of the account screen,
        // which is then found by its tag.
        account.toolbar.menu.performIdentifierAction(R.id.action_photo, 0)
        val screen = activity.shownFragment(R.id.nav_host_profile)
        assertTrue(waitUntil { screen.childFragmentManager.findFragmentByTag("ImagePickerDialogFragment") != null })
        val dialog = screen.childFragmentManager.findFragmentByTag("ImagePickerDialogFragment") as DialogFragment
        DataBindingUtil.getBinding<FragmentDialogImagePickerBinding>(dialog.requireView())!!.galleryPicker.performClick()
        // Robolectric records the intent started for a result instead of launching a picker, so
        // the test reads it and answers it itself.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // The gallery button must start the system photo picker action.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.action)
        // This is registered before the result arrives, so opening the picked Uri yields the PNG
        // file's bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { picture.inputStream() }
        // RESULT_OK with the Uri as data is the shape of the answer after a user picks an image.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))

        // The test polls until the profile's avatar URI has one or more characters, then
        // "/avatar/", then one or more characters ending in ".large".
        assertTrue(waitUntil { account.viewModel!!.profile.value!!.avatarUri.matches(Regex(".+/avatar/.+\\.large")) })
        val avatarUrl = account.viewModel!!.profile.value!!.avatarUri
        // A hit in Fresco's bitmap memory cache shows the account screen fetched and decoded the
        // avatar, not just stored its URL.
        assertTrue(waitUntil { Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(avatarUrl)) })
        // Reading the URL directly checks that the server serves an image still 8 pixels wide.
        assertEquals(8, ImageIO.read(URL(avatarUrl)).width)
    }
}
