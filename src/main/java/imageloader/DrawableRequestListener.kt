/*
 * Stops the given animatable whenever either callback fires; callback a also invalidates the image
 * view so that it redraws.
 */
package imageloader

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView

class DrawableRequestListener(
    private val animatable: t2.d_2,
    private val imageView: AppCompatImageView,
) : o4.d_2<Drawable> {
    override fun a(
        resource: Drawable?,
        model: Any?,
        target: p4.g_2<Drawable>?,
        dataSource: v3.a_2?,
    ) {
        animatable.stop()
        imageView.invalidate()
    }

    override fun b(model: Any?, target: p4.g_2<Drawable>?) {
        animatable.stop()
    }
}
