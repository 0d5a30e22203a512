/*
 * Gathers view and permission helpers in one class that implements many library interfaces.
 * Companion functions are stateless: placing one view in a FrameLayout, measuring a tab's
 * indicator rectangle, and checking and requesting runtime permissions, plus a lazily created
 * shared instance. Instance methods turn insets into padding, slide a tab indicator using the
 * companion's rectangle helper, create digest containers and collections, and answer many getters
 * with fixed integers. Its only state, type, picks what construct() returns.
 */
package ui.permission

import options.ConfigBuilder
import animation.InterpolationUtils
import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide.RequestOptionsFactory
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator.PoolableDigestContainer
import com.bumptech.glide.util.pool.FactoryPools.Factory
import com.bumptech.glide.util.pool.FactoryPools.Resetter
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.ObjectConstructor
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.shape.config.ICompoundButtonStyleable
import com.hjq.shape.config.IShapeDrawableStyleable
import com.hjq.shape.config.ITextColorStyleable
import com.luck.picture.lib.permissions.PermissionResultCallback
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper.InsetHandler
import app.utils.AppUtils
import tabs.TabContentView
import picker.PermissionFragment
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentSkipListMap

//view相关ui工具
open class ViewPermissionHelper(val type: Int): Resetter<Any>, InsetHandler, RequestOptionsFactory,
    Factory<Any>, IPermissionInterceptor, IShapeDrawableStyleable, ITextColorStyleable, ICompoundButtonStyleable, ObjectConstructor<Any> {
    /**
     * Sets type to 8, so construct() on such an instance takes the ConcurrentSkipListMap branch.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(8)

    companion object{//懒汉单例
        private var instance: ViewPermissionHelper?=null
        fun getInstance():ViewPermissionHelper?{
            // The first call creates the instance with type 0; the second null check inside the
            // lock lets a caller that waited on the lock reuse the instance made meanwhile.
            if (instance==null){
                synchronized(ViewPermissionHelper::class.java){
                    if (instance==null){
                        instance= ViewPermissionHelper(0)
                    }
                }
            }
            return instance
        }
        // Makes view the only child of layout. A null view just empties the layout; if view is
        // already the only child nothing changes, so repeat calls do not detach and re-add it.
        fun attachToLayout(view: View?, layout: FrameLayout) {//附加到布局
            if (view == null) {
                layout.removeAllViews()
            } else if (!(layout.childCount == 1 && layout.getChildAt(0) == view)) {//去重
                // addView throws while a view still has a parent, so it is detached first, even
                // from this layout; default params, wrap content and centred, are set only when it
                // has none.
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
                if (view.layoutParams == null) {
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.CENTER
                    view.layoutParams = layoutParams
                }
                layout.removeAllViews()
                layout.addView(view)
            }
        }
        // Only for a TabContentView with a non-full-width indicator is the rect the content size
        // centred in the tab, at least 24dp wide; otherwise it is the tab's own bounds, and a null
        // tab gives an empty RectF. Example: tab 100..300 by 0..48, content 10x20, 24dp = 24px:
        // rect 188,14,212,34; integer halving drops a pixel from odd sizes.
        fun getTabIndicatorRect(tabLayout: TabLayout, tabView: View?): RectF {//用来处理TabLayout选项卡指示器计算位置
            if (tabView == null) {
                return RectF()
            }
            if (!tabLayout.isTabIndicatorFullWidth && tabView is TabContentView) {
                //标准材料选项卡视图获取过程
                val contentWidth: Int = tabView.contentWidth
                val contentHeight: Int = tabView.contentHeight
                val minTabWidth: Int = ViewUtils.dpToPx(tabView.context, 24).toInt()
                val tabWidth = if (contentWidth < minTabWidth) minTabWidth else contentWidth
                val centerX = (tabView.left + tabView.right) / 2
                val centerY = (tabView.top + tabView.bottom) / 2
                val left = centerX - tabWidth / 2
                val top = centerY - contentHeight / 2
                val right = centerX + tabWidth / 2
                val bottom = centerY + contentHeight / 2
                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }
            //对于其他选项卡视图，使用视图自身的矩形
            return RectF(
                tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat()
            )
        }
        // Returns false at the first permission not granted to the application context; a null or
        // empty array counts as all granted.
        fun hasPermissions(context: Context,permissions:Array<String>?): Boolean {
            if (permissions != null) { for (permission in permissions) {//检查是否已获取全部权限
                if (ContextCompat.checkSelfPermission(context.applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                } } }
            return true
        }
        // From API level TIRAMISU on, type 1 checks image, 2 video and 3 audio media access, and
        // any other type needs both image and video; earlier levels check READ_EXTERNAL_STORAGE
        // whatever the type.
        fun hasPermissionForType(thisType:Int,context: Context):Boolean{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return when (thisType) {
                    1 -> {
                        hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                    }
                    2 -> {
                        hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                    }
                    3 -> {
                        hasPermissions(context, arrayOf( Manifest.permission.READ_MEDIA_AUDIO))
                    }
                    else -> {
                        hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_IMAGES)) &&
                                hasPermissions(context, arrayOf(Manifest.permission.READ_MEDIA_VIDEO))
                    }
                }
            } else {
                return hasPermissions(context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
        // Returns without calling the callback at all when the activity is gone or the fragment is
        // not a PermissionFragment, the type that holds permissionCallback. The array is wrapped
        // in a one-element list, so the nested loops walk just this array.
        fun requestPermissions(fragment: Fragment, permissions:Array<String>, callback:PermissionResultCallback){
            ArrayList<Array<String>>().apply { this.add(permissions) }.let { listPermissions->
                if (AppUtils.isActivityGone(fragment.activity) || fragment !is PermissionFragment)return
                val activity = fragment.activity
                val noPermissionList=ArrayList<String>()
                for (pers in listPermissions) {
                    for (p in pers) {
                        if (ContextCompat.checkSelfPermission(activity!!, p) != PackageManager.PERMISSION_GRANTED) {
                            noPermissionList.add(p)
                        }
                    }
                }
                // Only permissions not yet granted are requested. The callback is stored on the
                // fragment only in that case; when everything is granted, its onGranted() is called right
                // away.
                if (noPermissionList.size > 0) {
                    fragment.permissionCallback = callback
                    val permissionArray = noPermissionList.toTypedArray()
                    fragment.requestPermissions(permissionArray, 10086)
                } else {
                    callback.onGranted() }
            }
        }
    }
    /**
     * This and every other one- or two-letter getter below return a fixed integer and read no
     * state, so type and call order do not affect them.
     */
    override fun a(): Int=46

    override fun j(): Int=12

    override fun E(): Int=11

    override fun e0(): Int=26

    override fun a0(): Int=17

    override fun A(): Int=40

    override fun B(): Int=22

    override fun H(): Int=36

    override fun p(): Int=28

    override fun b(): Int=30

    override fun L(): Int=31

    override fun x(): Int = 10

    override fun k0(): Int=15

    override fun X(): Int=51

    override fun i(): Int=59

    override fun b0(): Int=25

    override fun s(): Int=7

    override fun W(): Int = 8

    override fun N(): Int=23

    override fun d(): Int=35

    override fun n(): Int = 54

    override fun e(): Int=33

    override fun h(): Int=41

    override fun F(): Int = 44

    override fun J(): Int = 57

    override fun K(): Int=43

    override fun d0(): Int=47

    override fun l(): Int=24

    override fun R(): Int=32

    override fun w(): Int = 56

    override fun m(): Int=64

    override fun q(): Int=65

    override fun Z(): Int=58

    override fun f0(): Int=63

    override fun g(): Int=62

    override fun f(): Int=29

    override fun z(): Int=19

    override fun O(): Int=45

    override fun Y(): Int=16

    override fun t(): Int=27

    override fun build(): ConfigBuilder = ConfigBuilder()

    override fun U(): Int=37

    override fun r(): Int=20

    override fun Q(): Int=38

    override fun j0(): Int=18

    override fun V(): Int=53

    override fun I(): Int=49

    override fun c(): Int=50

    override fun T(): Int=6

    override fun reset(obj: Any) {

    }


    override fun h0(): Int=52

    /**
     * Sets the insets as padding, but drops the one on a side the view is not anchored to. With
     * ConstraintLayout params only a WRAP_CONTENT dimension is trimmed: pinned to the parent's
     * left (top) it loses the right (bottom) inset, else pinned to the parent's right (bottom) it
     * loses the left (top) one; pinned both ways, the left/top check wins.
     */
    override fun handleInset(view: View, insets: Insets) {//根据布局参数和gravity清除不需要的边距，再设置为padding
        var leftInset: Int = insets.left
        var rightInset: Int = insets.right
        var topInset: Int = insets.top
        var bottomInset: Int = insets.bottom
        val lp = view.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            if (lp.width== ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (lp.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                    rightInset = 0
                } else if (lp.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    leftInset = 0
                }
            }
            if (lp.height== ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (lp.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                    bottomInset = 0
                } else if (lp.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                    topInset = 0
                }
            }
        } else {
            val gravity: Int = if (lp is FrameLayout.LayoutParams) {
                lp.gravity
            } else {
                FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
            }
            // Unspecified gravity, also used for params that are not FrameLayout params, counts as
            // top-left.
            var finalGravity: Int = gravity
            if (finalGravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                finalGravity = Gravity.TOP or Gravity.LEFT
            }
            // Each axis is trimmed only when that size is not MATCH_PARENT. START masks to LEFT;
            // centred gravity matches no branch, so both insets stay. Example: BOTTOM|RIGHT, wrap
            // content, left,top,right,bottom insets 10,20,30,40 give padding 0,0,30,40 in the same
            // order.
            if (lp.width!= ViewGroup.LayoutParams.MATCH_PARENT) {
                when (finalGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT -> rightInset = 0
                    Gravity.RIGHT -> leftInset = 0
                }
            }
            if (lp.height!= ViewGroup.LayoutParams.MATCH_PARENT) {
                when (finalGravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> bottomInset = 0
                    Gravity.BOTTOM -> topInset = 0
                }
            }
        }
        view.setPadding(leftInset, topInset, rightInset, bottomInset)
    }

    /**
     * Returns a new empty collection by type: 13 gives a LinkedHashMap, 14 a LinkedHashSet, and
     * anything else, such as 0 from getInstance, a ConcurrentSkipListMap.
     */
    override fun construct(): Any {
        return when (type) {
            13 -> {
                LinkedHashMap<Any, Any>()
            }
            14 -> {
                LinkedHashSet<Any>()
            }
            else -> {
                ConcurrentSkipListMap<Any, Any>()
            }
        }
    }
    /**
     * Each call wraps a fresh SHA-256 MessageDigest in a PoolableDigestContainer; the checked
     * NoSuchAlgorithmException is rethrown unchecked.
     */
    override fun create(): Any {
        try {
            return PoolableDigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    open fun computeRatio(x: Float, y: Float): Float {
       return 1f
    }

    override fun y(): Int= 9

    /**
     * Left and right edges are blended by fraction between the two tabs' rectangles, cut to Int
     * first, while top and bottom keep the drawable's current bounds; a null tab's empty rect
     * counts as edges at 0.
     */
    open fun updateIndicatorBounds(tabLayout: TabLayout, startTab: View?, endTab: View?, fraction: Float, indicator: Drawable) {//计算指示器位置
        val start: RectF = getTabIndicatorRect(tabLayout, startTab)
        val end: RectF = getTabIndicatorRect(tabLayout, endTab)
        indicator.setBounds(
            InterpolationUtils.lerp(start.left.toInt(), end.left.toInt(), fraction),
            indicator.bounds.top,
            InterpolationUtils.lerp(start.right.toInt(), end.right.toInt(), fraction),
            indicator.bounds.bottom
        )
    }
    override fun o0(): Int=14

    override fun C(): Int=42

    override fun D(): Int=13

    override fun u(): Int=48

    override fun S(): Int=55

    override fun P(): Int=34

    override fun k(): Int = 39

    override fun i0(): Int=61

    override fun c0(): Int=21

    override fun n0(): Int=60


}
