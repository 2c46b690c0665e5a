/*
 * Turns an ItemsCmd into shortcuts and hands them to the injected ShortcutManager.
 * attachCmdShortcuts takes one of three paths: clear every shortcut when commands are disabled;
 * publish a single security-settings shortcut when neither auth-free control nor biometrics is
 * enabled; or take the first three items and give each a position colour. In that last path, each
 * icon is fetched through Fresco with CmdShortcutPostprocessor, the disk-cached result file is
 * resolved to a URI, and the finished list is published. Both public methods subscribe their work
 * on ioScheduler.
 */
package ru.bravania.app.shortcut

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri

import androidx.core.content.ContextCompat

import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.datasource.BaseBitmapReferenceDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.io.IOException

import ru.bravania.app.R
import ru.bravania.app.android.getUriForFile
import ru.bravania.app.feature.appComponentIntent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent

class CmdShortcutManagerImpl(

    private val context: Context,
    private val ioScheduler: Scheduler,
    private val shortcutManager: ShortcutManager

) : CmdShortcutManager {

    override fun attachCmdShortcuts(
        itemsCmd: ItemsCmd,
        controlWithoutAuth: Boolean,
        biometricsEnabled: Boolean
    ): Completable {
        // Items are cut to three before URL items are dropped, so fewer than three shortcuts can
        // result. For example, with five items where the second has a URL, items 1 and 3 remain
        // and get the first and second colours. Colours follow post-filter indexes, which always
        // stay within 0..2.
        val completable = if (itemsCmd.commandsEnabled) {
            if (controlWithoutAuth || biometricsEnabled) itemsCmd
                .items
                .take(MAX_SHORTCUTS_NUMBER)
                .filterNot(ItemCmd::hasUrl)
                .let { attachCmdShortcuts(toColoredItemsCmd(it)) }
                .ignoreElement()
            else Completable.fromAction(::securitySettingsShortcut)
        } else
            Completable.fromAction(shortcutManager::removeAllShortcuts)

        // Because of subscribeOn, the icon requests and ShortcutManager calls are made from
        // ioScheduler, not the caller's thread.
        return completable
            .doOnSubscribe { SLog.v(TAG, "[attachCmdShortcuts] items: %s, commandsEnabled: %s", itemsCmd.items.size, itemsCmd.commandsEnabled) }
            .doOnComplete { SLog.v(TAG, "[attachCmdShortcuts] completed") }
            .doOnError { SLog.e(TAG, "[attachCmdShortcuts] failed: %s", it) }
            .subscribeOn(ioScheduler)
    }

    /**
     * Publishes a single shortcut that opens security settings. The activity class is looked up by
     * name, so a missing class throws and fails the Completable through fromAction. The flags
     * start that activity in a cleared new task.
     */
    private fun securitySettingsShortcut() {
        val intent = Intent(
            context,
            Class.forName("ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureActivity")
        ).apply {
            action = "ru.bravania.app.feature.securitysettings.ACTION_SECURITY_SETTINGS"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        val title = context.resources.getString(R.string.control_via_shortcuts)
        val icon = createSettingsIcon()

        shortcutManager.setShortcuts(listOf(ItemShortcutResourceBitmap(title, KEY_ADD_SHORTCUT, icon, intent)))
    }

    override fun removeCmdShortcuts(): Completable = Completable
        .fromAction(shortcutManager::removeAllShortcuts)
        .doOnComplete { SLog.v(TAG, "[removeCmdShortcuts] completed") }
        .doOnError { SLog.e(TAG, "[removeCmdShortcuts] failed: %s", it) }
        .subscribeOn(ioScheduler)

    /**
     * flatMapSingle merges the icon fetches as they finish, so list order may differ from input
     * order. setShortcuts runs only once every icon has succeeded; any single failure errors the
     * whole Single and publishes nothing.
     */
    private fun attachCmdShortcuts(itemsCmd: List<ColoredItemCmd>): Single<List<ItemShortcutResourceUri>> = Flowable
        .fromIterable(itemsCmd)
        .flatMapSingle { delegate ->
            prepareIcon(delegate).map { mapToShortcut(delegate, it) }
        }
        .toList()
        .doOnSuccess(shortcutManager::setShortcuts)

    private fun toColoredItemsCmd(itemCmds: List<ItemCmd>): List<ColoredItemCmd> = itemCmds
        .mapIndexed { i, cmd -> ColoredItemCmd(cmd, positionToColor(context, i)) }

    private fun prepareIcon(item: ColoredItemCmd) = fetchImage(
        item.delegate.iconUrl,
        CmdShortcutPostprocessor(item.delegate.iconUrl, item.bgColor)
    )

    /**
     * The decoded bitmap is not returned. Instead, the disk cache entry stored under the
     * postprocessor's cache key is looked up, and its file's URI is emitted as a string. Callbacks
     * run on whichever thread delivers the result, because CallerThreadExecutor is used.
     */
    private fun fetchImage(imageUrl: String, postprocessor: CmdShortcutPostprocessor): Single<String> = Single.create { emitter ->
        val request = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(imageUrl))
            .setPostprocessor(postprocessor)
            .build()
        val source = Fresco.getImagePipeline().fetchDecodedImage(request, this@CmdShortcutManagerImpl)
        source.subscribe(
            object : BaseBitmapReferenceDataSubscriber() {
                override fun onNewResultImpl(bitmapReference: CloseableReference<Bitmap>?) {
                    val key = postprocessor.getPostprocessorCacheKey()
                    val resource = ImagePipelineFactory
                        .getInstance()
                        .diskCachesStoreSupplier
                        .get()
                        .mainFileCache
                        .getResource(key)

                    // Only a file-backed cache entry can give a URI. Anything else, including no
                    // entry for the key, errors the Single.
                    if (resource is FileBinaryResource) {
                        val file = resource.file
                        val uri = context.getUriForFile(file)

                        SLog.i(TAG, "[onNewResultImpl] uri: %s,\n    file: %s", uri, file)

                        emitter.onSuccess("$uri")
                    } else
                        emitter.onError(IllegalStateException("FileBinaryResource expected, but found: $resource"))
                }

                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    SLog.i(TAG, "[onFailureImpl] dataSource: %s", dataSource)
                    // Falls back to an IOException naming the URL when Fresco supplies no failure
                    // cause.
                    emitter.onError(dataSource.failureCause ?: IOException("failed to load $imageUrl"))
                }
            },
            CallerThreadExecutor.getInstance()
        )
        // Disposing the Single closes the Fresco data source, which stops the pending request.
        emitter.setCancellable(source::close)
    }

    private fun mapToShortcut(item: ColoredItemCmd, uri: String): ItemShortcutResourceUri = ItemShortcutResourceUri(
        name = item.delegate.name,
        key = item.delegate.key,
        iconUri = uri,
        destination = toDestination(item.delegate)
    )

    /**
     * Draws the settings drawable centred on a solid square of ICON_SIZE. For example, a source 20
     * px smaller than the canvas is drawn 10 px in from each edge.
     */
    private fun createSettingsIcon(): Bitmap {
        val bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
        val bgColor = ContextCompat.getColor(context, R.color.shortcutSettingsColor)
        val sourceIcon = BitmapFactory.decodeResource(context.resources, ru.bravania.widgetsync.R.drawable.ic_settings_32dp)

        Canvas(bitmap).apply {
            drawColor(bgColor)
            drawBitmap(
                sourceIcon,
                (bitmap.width - sourceIcon.width).toFloat() / 2,
                (bitmap.height - sourceIcon.height).toFloat() / 2,
                null
            )
        }

        return bitmap
    }

    /**
     * The "hijack" key opens the app component intent. Every other key opens the command
     * confirmation screen, passing the command's key and name as extras.
     */
    private fun toDestination(itemCmd: ItemCmd): Intent = when (itemCmd.key) {
        "hijack" -> context.appComponentIntent()
        else -> BaseIntent(
            context,
            Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationActivity")
        ).apply {
            action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_SHORTCUT"
            putExtra("commandKey", itemCmd.key)
            putExtra("commandName", itemCmd.name)
        }
    }

    /**
     * Maps indexes 0, 1 and 2 to the three shortcut colours. Any other index throws
     * IllegalStateException through error().
     */
    private fun positionToColor(context: Context, position: Int) = when (position) {
        POSITION_FIRST -> getColor(context, R.color.shortcutFirstCmdColor)
        POSITION_SECOND -> getColor(context, R.color.shortcutSecondCmdColor)
        POSITION_THIRD -> getColor(context, R.color.shortcutThirdCmdColor)
        else -> error("No such shortcut position: $position")
    }

    private fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Pairs a command with the background colour its icon is postprocessed with.
     */
    private data class ColoredItemCmd(val delegate: ItemCmd, val bgColor: Int)
}

private const val TAG = "CmdShortcutManager"
private const val KEY_ADD_SHORTCUT = "addShortcut"

/**
 * The position constants must cover every index below this limit, or positionToColor throws.
 */
private const val MAX_SHORTCUTS_NUMBER = 3
private const val POSITION_FIRST = 0
private const val POSITION_SECOND = 1
private const val POSITION_THIRD = 2
