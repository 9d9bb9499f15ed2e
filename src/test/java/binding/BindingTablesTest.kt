/*
 * Reads the layout id tables of three generated DataBinderMapperImpl classes, inflates each layout
 * through DataBindingUtil into a FrameLayout parent with the app theme, and collects every
 * failure: a null binding, a final view or included-binding field left null, or an exception
 * reported by its root cause. All failures are compared at once against an empty list, so one run
 * reports every broken layout. The layoutInflater helper is also used by ControlWordsTest and
 * keeps fragment containers empty.
 */
package binding

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import com.allaro.education.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Walks the mappers' tables: every layout inflates, through DataBindingUtil, to its binding with every
 * bound view (a final view or included-binding field) set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingTablesTest {
    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        // The theme wrapper lets the theme attributes that the layouts reference resolve without
        // the app's activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cnaps)
        val inflater = layoutInflater(context)
        val tables = listOf(
            com.allaro.education.DataBinderMapperImpl.layoutIds,
            com.solralor.base.DataBinderMapperImpl.layoutIdToCode,
            com.solralor.testengine.DataBinderMapperImpl.layoutIds
        )
        val failures = mutableListOf<String>()
        val names = mutableSetOf<String>()
        // The keys of each table are layout resource ids, read by position.
        for (table in tables) for (i in 0 until table.size()) {
            val layout = table.keyAt(i)
            val name = context.resources.getResourceEntryName(layout)
            // Names are kept in a set, so a layout listed in two tables counts once.
            names += name
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, FrameLayout(context), false)
                if (binding == null) failures += "$name: no binding"
                else unbound(binding).forEach { failures += "$name: ${binding.javaClass.simpleName}.$it is null" }
            } catch (e: Throwable) {
                // Follows the cause chain to its end, so the report shows the deepest cause rather
                // than the wrapping exception.
                failures += "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Requires 146 distinct layouts, so a layout dropped from every table fails the test even
        // when all the others inflate.
        assertEquals(146, names.size)
    }

    /**
     * Walks from the concrete class up to ViewDataBinding, because the generated Impl class
     * extends the binding class that declares the view fields.
     */
    private fun unbound(binding: ViewDataBinding): List<String> {
        val names = mutableListOf<String>()
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                // Only final instance fields count, and static or non-final fields are skipped.
                if (Modifier.isStatic(field.modifiers) || !Modifier.isFinal(field.modifiers)) continue
                field.isAccessible = true
                if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                if (field.get(binding) == null) names += field.name
            }
            type = type.superclass
        }
        return names
    }
}

/**
 * The namespace used to read the android:id and android:tag attributes of a fragment container.
 */
private const val ANDROID = "http://schemas.android.com/apk/res/android"

/** An inflater for the layouts alone: a fragment container stays empty (the screens' own tests start their fragments). */
internal fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context).cloneInContext(context).apply {
    // Returning null lets the inflater build every other view; a FragmentContainerView is built
    // with the context-only constructor, so a named fragment is not created, and its id and tag
    // are copied by hand so that lookups by them still work.
    factory = LayoutInflater.Factory { name, ctx, attrs ->
        if (name != FragmentContainerView::class.java.name) null
        else FragmentContainerView(ctx).apply {
            id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID)
            tag = attrs.getAttributeValue(ANDROID, "tag")
        }
    }
}
