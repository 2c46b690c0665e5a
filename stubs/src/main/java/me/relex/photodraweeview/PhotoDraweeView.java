// Stand-in for PhotoDraweeView (me.relex:photodraweeview): the registry serves no version of it,
// and the full-screen vision photo page lays it out and zooms it through these members.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco drawee that shows one photo and zooms it between a minimum and a maximum scale, by
 * pinch or through {@link #setScale(float)}.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private float scale = 1f;

    private final ScaleGestureDetector scaleDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
        setScale(scale);
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
        setScale(scale);
    }

    public float getScale() {
        return scale;
    }

    /** Clamped to [minimumScale, maximumScale]; the minimum scale shows the whole photo. */
    public void setScale(float scale) {
        this.scale = Math.max(minimumScale, Math.min(maximumScale, scale));
        if (this.scale == minimumScale) {
            setPivotX(getWidth() / 2f);
            setPivotY(getHeight() / 2f);
        }
        setScaleX(this.scale);
        setScaleY(this.scale);
    }

    public void setPhotoUri(Uri uri) {
        setImageURI(uri, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
