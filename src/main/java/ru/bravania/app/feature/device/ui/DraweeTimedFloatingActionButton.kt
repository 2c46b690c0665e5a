/*
 * A timed floating action button shows images loaded through Fresco's Drawee pipeline. A lazily
 * built DraweeHolder owns the image hierarchy and the current controller, and the holder's
 * top-level drawable becomes the button's image. The view's attach, detach and temporary-detach
 * callbacks are forwarded to the holder so that it can start or release loading. Both the URI
 * setters and the ImageRequest setter build a fresh controller that is handed the previous one,
 * then install it on the holder.
 */
package ru.bravania.app.feature.device.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.DraweeHolder
import com.facebook.imagepipeline.request.ImageRequest
import ru.bravania.lib.std.kotlin.lazyNone

class DraweeTimedFloatingActionButton : TimedFloatingActionButton {

    /**
     * The holder is built on first access, which happens at the latest when the view attaches.
     * Building it also replaces the button's drawable with the hierarchy's top-level drawable.
     */
    private val draweeHolder: DraweeHolder<GenericDraweeHierarchy> by lazyNone {
        val hierarchy = GenericDraweeHierarchyBuilder(resources)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .build()
        DraweeHolder.create(hierarchy, context).apply {
            setImageDrawable(topLevelDrawable)
        }
    }
    val hierarchy: GenericDraweeHierarchy get() = draweeHolder.hierarchy
    /**
     * When the theme supplies an image tint, its default colour is applied as a colour filter so
     * that it also affects the drawee's drawable.
     */
    constructor(context: Context) : super(context) { imageTintList?.let { setColorFilter(it.defaultColor) }}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { imageTintList?.let { setColorFilter(it.defaultColor) }}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { imageTintList?.let { setColorFilter(it.defaultColor) }}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching lets the holder release its controller's image while the view is off screen.
        draweeHolder.onDetach()
        draweeHolder.hierarchy
    }
    /**
     * A temporary detach is handled like a full detach, and the matching finish below re-attaches
     * the holder.
     */
    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        draweeHolder.onDetach()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        draweeHolder.onAttach()
    }
    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        draweeHolder.onAttach()
    }

    /**
     * Returning true for the holder's drawable lets its invalidations and animations redraw this
     * view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return who === draweeHolder.topLevelDrawable || super.verifyDrawable(who)
    }
    @Deprecated("Use this method only when using this class as an ordinary ImageView.")
    override fun setImageResource(@DrawableRes resId: Int) {
        // The controller is cleared so the holder stops driving the image before a plain resource
        // replaces it.
        draweeHolder.controller = null
        super.setImageResource(resId)
    }

    /**
     * This entry point and the string overloads all funnel into setImageURI(uri, callerContext)
     * with a null caller context.
     */
    override fun setImageURI(uri: Uri?) {
        setImageURI(uri, null)
    }

    fun setImageURI(uriString: String?) {
        setImageURI(uriString, null)
    }

    fun setImageURI(uriString: String?, callerContext: Any?) {
        val uri = if (uriString != null) Uri.parse(uriString) else null
        setImageURI(uri, callerContext)
    }

    fun setImageURI(uri: Uri?, callerContext: Any?) {
        // Passing the old controller lets the builder reuse it instead of allocating a new one for
        // every image.
        val controller = Fresco.newDraweeControllerBuilder()
                // The builder starts with no caller context, so a null one is simply not set.
                .also { builder -> callerContext?.let { builder.setCallerContext(it) } }
                .setUri(uri)
                .setOldController(draweeHolder.controller)
                .build()
        draweeHolder.controller = controller
    }

    /**
     * This follows the same path as the URI setter but takes a fully configured request.
     */
    fun setImageRequest(request: ImageRequest?) {
        val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeHolder.controller)
                .build()
        draweeHolder.controller = controller
    }
}
