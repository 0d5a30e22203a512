package ui.permission

import android.Manifest.permission.*
import android.animation.ValueAnimator
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.*
import android.graphics.drawable.ColorDrawable
import android.view.*
import android.view.ViewGroup.LayoutParams.*
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator.PoolableDigestContainer
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.pririnex.xiaotu.ui.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import picker.PermissionFragment
import tabs.TabContentView
import java.util.concurrent.ConcurrentSkipListMap

@RunWith(RobolectricTestRunner::class)
class ViewPermissionHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeIsPaddedByTheStatusBar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.supportFragmentManager.findFragmentByTag("home")!!.requireView()
        val pad = { top: Int ->
            ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, top, 0, 0)).build())
            root.paddingTop
        }
        assertEquals(pad(0) + 48, pad(48))
    }

    private fun padded(lp: ViewGroup.LayoutParams): List<Int> {
        val v = View(app).apply { layoutParams = lp }
        ViewPermissionHelper(0).handleInset(v, Insets.of(1, 2, 3, 4))
        return listOf(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom)
    }

    @Test
    fun insetsAwayFromTheAttachedEdgesAreDropped() {
        val frame = { g: Int, size: Int -> FrameLayout.LayoutParams(size, size, g) }
        assertEquals(listOf(0, 0, 3, 4), padded(frame(Gravity.BOTTOM or Gravity.RIGHT, WRAP_CONTENT)))
        assertEquals(listOf(1, 2, 3, 4), padded(frame(Gravity.BOTTOM or Gravity.RIGHT, MATCH_PARENT)))
        assertEquals(listOf(1, 2, 3, 4), padded(frame(Gravity.CENTER, WRAP_CONTENT)))
        assertEquals(listOf(1, 2, 0, 0), padded(ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)))
        val c = { init: ConstraintLayout.LayoutParams.() -> Unit -> ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply(init) }
        assertEquals(listOf(1, 0, 0, 4), padded(c { leftToLeft = PARENT_ID; rightToRight = PARENT_ID; bottomToBottom = PARENT_ID }))
        assertEquals(listOf(0, 2, 3, 0), padded(c { rightToRight = PARENT_ID; topToTop = PARENT_ID }))
    }

    @Test
    fun permissionsAreCheckedByMediaType() {
        assertTrue(ViewPermissionHelper.hasPermissions(app, null))
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        assertTrue(ViewPermissionHelper.hasPermissionForType(1, app))
        assertFalse(ViewPermissionHelper.hasPermissionForType(0, app))
        shadowOf(app).grantPermissions(READ_MEDIA_VIDEO)
        assertTrue(ViewPermissionHelper.hasPermissionForType(2, app))
        assertTrue(ViewPermissionHelper.hasPermissionForType(0, app))
        assertFalse(ViewPermissionHelper.hasPermissionForType(3, app))
        assertFalse(ViewPermissionHelper.hasPermissions(app, arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_AUDIO)))
    }

    @Test
    fun missingPermissionsAreRequestedThroughPermissionFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PermissionFragment()
        val plain = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "p").add(plain, "f").commitNow()
        var granted = 0
        val callback = PermissionResultCallback { granted++ }
        ViewPermissionHelper.requestPermissions(PermissionFragment(), arrayOf(CAMERA), callback)
        ViewPermissionHelper.requestPermissions(plain, arrayOf(CAMERA), callback)
        assertNull(shadowOf(activity).lastRequestedPermission)
        ViewPermissionHelper.requestPermissions(fragment, arrayOf(CAMERA), callback)
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), asked.requestedPermissions)
        assertEquals(0, granted)
        // the one request the user sees answers the fragment
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        assertEquals(1, granted)
        shadowOf(app).grantPermissions(CAMERA)
        ViewPermissionHelper.requestPermissions(fragment, arrayOf(CAMERA), callback)
        assertEquals(2, granted)
    }

    @Test
    fun attachToLayoutKeepsTheViewAsOnlyChild() {
        val layout = FrameLayout(app)
        val old = FrameLayout(app)
        val moved = View(app).also { old.addView(it) }
        ViewPermissionHelper.attachToLayout(View(app), layout)
        ViewPermissionHelper.attachToLayout(moved, layout)
        assertEquals(listOf(1, 0), listOf(layout.childCount, old.childCount))
        assertSame(moved, layout.getChildAt(0))
        assertEquals(MATCH_PARENT, moved.layoutParams.width)
        val fresh = View(app)
        ViewPermissionHelper.attachToLayout(fresh, layout)
        val lp = fresh.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(WRAP_CONTENT, Gravity.CENTER), listOf(lp.width, lp.gravity))
        layout.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(p: View?, c: View?) = fail()
            override fun onChildViewRemoved(p: View?, c: View?) = fail()
        })
        ViewPermissionHelper.attachToLayout(fresh, layout)
        layout.setOnHierarchyChangeListener(null)
        ViewPermissionHelper.attachToLayout(null, layout)
        assertEquals(0, layout.childCount)
    }

    @Test
    fun tabIndicatorCoversTheTabContent() {
        val tabs = TabLayout(app)
        assertEquals(RectF(), ViewPermissionHelper.getTabIndicatorRect(tabs, null))
        val narrow = TabContentView(app).apply { addView(View(app)); layout(100, 0, 300, 80); getChildAt(0).layout(0, 0, 10, 20) }
        val wide = TabContentView(app).apply { addView(View(app)); layout(300, 0, 500, 80); getChildAt(0).layout(0, 0, 100, 40) }
        assertEquals(RectF(188f, 30f, 212f, 50f), ViewPermissionHelper.getTabIndicatorRect(tabs, narrow))
        assertEquals(RectF(350f, 20f, 450f, 60f), ViewPermissionHelper.getTabIndicatorRect(tabs, wide))
        val indicator = ColorDrawable().apply { setBounds(0, 70, 0, 80) }
        ViewPermissionHelper(0).updateIndicatorBounds(tabs, narrow, wide, 0.5f, indicator)
        assertEquals(Rect(269, 70, 331, 80), indicator.bounds)
        val plain = View(app).apply { layout(5, 6, 7, 8) }
        assertEquals(RectF(5f, 6f, 7f, 8f), ViewPermissionHelper.getTabIndicatorRect(tabs, plain))
        tabs.isTabIndicatorFullWidth = true
        assertEquals(RectF(100f, 0f, 300f, 80f), ViewPermissionHelper.getTabIndicatorRect(tabs, narrow))
    }

    @Test
    fun constructsByTypeAndDigestsWithSha256() {
        assertTrue(ViewPermissionHelper(13).construct() is LinkedHashMap<*, *>)
        assertTrue(ViewPermissionHelper(14).construct() is LinkedHashSet<*>)
        assertTrue(ViewPermissionHelper(intArrayOf(), ValueAnimator()).construct() is ConcurrentSkipListMap<*, *>)
        val shared = ViewPermissionHelper.getInstance()!!
        assertSame(shared, ViewPermissionHelper.getInstance())
        assertTrue(shared.construct() is ConcurrentSkipListMap<*, *>)
        val digest = (shared.create() as PoolableDigestContainer).messageDigest
        assertEquals("SHA-256", digest.algorithm)
        assertNotSame(digest, (shared.create() as PoolableDigestContainer).messageDigest)
    }
}
