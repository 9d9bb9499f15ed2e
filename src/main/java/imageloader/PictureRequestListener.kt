/*
 * Puts the target's ImageView on a software layer in callback a and back on no layer in callback
 * b.
 */
package imageloader

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

class PictureRequestListener : o4.d_2<PictureDrawable> {
    override fun a(
        resource: PictureDrawable?,
        model: Any,
        target: p4.g_2<PictureDrawable>,
        dataSource: v3.a_2,
    ) {
        // The cast lets target.a be read and throws ClassCastException when the target is not a
        // p4.e; the ImageView cast below throws the same way.
        target as p4.e<*>
        (target.a as ImageView).setLayerType(
            ImageView.LAYER_TYPE_SOFTWARE, null
        )
    }

    override fun b(model: Any, target: p4.g_2<PictureDrawable>) {
        target as p4.e<*>
        (target.a as ImageView).setLayerType(
            ImageView.LAYER_TYPE_NONE, null
        )
    }
}
