package app.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.res2.LayoutRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerOptionsBindingTest {

    @Test
    fun dataBindingUtilGivesTheHandWrittenBindingWithItsViews() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("dialog_picker_options", context.resources.getResourceEntryName(LayoutRes.dialog_picker_options))
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), LayoutRes.dialog_picker_options, null, false)
        assertTrue(binding is PickerOptionsBinding)
        val picker = binding as PickerOptionsBinding
        assertEquals("Camera", picker.optionOne.text.toString())
        assertEquals("Gallery", picker.optionTwo.text.toString())
        assertEquals(picker.layoutRoot, picker.root)
    }
}
