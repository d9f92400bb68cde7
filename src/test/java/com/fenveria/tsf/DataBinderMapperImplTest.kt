/*
 * Walks every id in DataBinderMapperImpl.layoutIds, inflates each layout through DataBindingUtil
 * and collects one message per layout that fails, rather than stopping at the first failure. A
 * layout fails when it yields no binding, when its binding class lies outside the app. and
 * databinding. packages, when its root view is not tied back to that binding, or when anything is
 * thrown, in which case the whole cause chain is appended. The single assertion then prints every
 * failure at once.
 */
package com.fenveria.tsf

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout the mapper knows inflates through DataBindingUtil into one of the project's bindings. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        // The AppTheme wrapper lets layouts that resolve theme attributes inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val ids = DataBinderMapperImpl.layoutIds
        val failures = (0 until ids.size()).mapNotNull { i ->
            val name = context.resources.getResourceEntryName(ids.keyAt(i))
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ids.keyAt(i), FrameLayout(context), false)
                val cls = binding?.javaClass?.name
                when {
                    binding == null -> "$name: no binding"
                    !cls!!.startsWith("app.") && !cls.startsWith("databinding.") -> "$name: $cls"
                    DataBindingUtil.getBinding<ViewDataBinding>(binding.root) !== binding -> "$name: root not bound"
                    else -> null
                }
            } catch (e: Throwable) {
                "$name: $e" + generateSequence(e.cause) { it.cause }.joinToString("") { " <- $it" }
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
