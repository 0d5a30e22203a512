package ui.outline

import android.app.Activity
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import com.pririnex.xiaotu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import popup.PopupBuilder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class RoundRectOutlineProviderTest {

    private fun radius(view: View): Float {
        view.layout(0, 0, 40, 20)
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        assertEquals(Rect(0, 0, 40, 20), Rect().also { outline.getRect(it) })
        return outline.radius
    }

    @Test
    fun popupCornersAreRoundedByDpRadius() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        var popupView: View? = null
        PopupBuilder.showAsDropDown(PopupBuilder().apply {
            layoutId = R.layout.popup_encryption_options
            radius = 4f
            onViewCreated = { v, _ -> popupView = v }
        }, anchor)
        assertTrue(popupView!!.clipToOutline)
        assertEquals(8f, radius(popupView!!))
    }

    @Test
    fun otherModesUseTheRadiusAsGiven() {
        for (mode in listOf(0, 7)) {
            val view = View(RuntimeEnvironment.getApplication()).apply { outlineProvider = RoundRectOutlineProvider(4f, mode) }
            assertEquals(4f, radius(view))
        }
    }
}
