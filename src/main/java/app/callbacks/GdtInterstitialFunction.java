/*
 * Adapts a mediation bridge to a UnifiedInterstitialAD. call turns the incoming ValueSet into a
 * SparseArray and passes it to applyFunction, which picks a branch by numeric id. The create
 * branch has to run first, because load and the video settings act only when interstitialAD is
 * non-null. Video option and durations come from a map under fixed keys, while extra user data
 * goes to GlobalSetting. get and values return null.
 */
package app.callbacks;

import helper.ActivityHelper;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import app.utils.AppUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.Map;
import java.util.function.Function;

/**
 * 类描述：GdtInterstitial插屏函数类
 */
public final class GdtInterstitialFunction extends AdnAdapterBaseFunction implements Bridge {

    /**
     * Set only by the create branch, and only when the context is an Activity; until then, load
     * and video settings do nothing.
     */
    public UnifiedInterstitialAD interstitialAD;

    public Function callback;

    public AdapterCallback adapterCallback;

    /**
     * Built once per instance and passed as the listener to every UnifiedInterstitialAD this
     * instance creates, so it outlives any single ad.
     */
    public final CallbackAdapter listener = new CallbackAdapter(this, 0);

    public GdtInterstitialFunction() {
    }

    @Override
    public Object applyFunction(int id, SparseArray params, Class type) {
        // create the interstitial ad
        if (id == 40017) {
            String adnId = MediationValueUtil.objectValue(params.get(50000), String.class, null);
            Context context = MediationValueUtil.objectValue(params.get(10000), Context.class, null);

            AppUtils.logDebug("createUnifiedInterstitialAD context = " + context + " adnId = " + adnId);

            // A null or non-Activity context skips creation silently, which leaves any earlier
            // interstitialAD in place.
            if (context instanceof Activity) {
                interstitialAD = new UnifiedInterstitialAD(((Activity) context), adnId, listener);

                // Compares the thread name with "gm_t_main"; creating the ad on any other thread
                // is reported through ActivityHelper, but the ad is still created.
                if (!Thread.currentThread().getName().equals("gm_t_main"))
                    ActivityHelper.reportOffMainThread(context, GdtInterstitialFunction.class.getName());
            }
        // load the ad
        } else if (id == 40002) {
            Object obj = MediationValueUtil.objectValue(params.get(10004), Object.class, null);
            AppUtils.logDebug("load ad bridge = " + obj);
            if (interstitialAD != null) {
                // callback is replaced only when an ad exists, so a load before creation drops the
                // supplied bridge object.
                callback = AdnAdapterBridgeWrapper.covertToFunction(obj);
                interstitialAD.loadAD();
            }
        // set video option
        } else if (id == 40018) {
            Map map = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            AppUtils.logDebug("setVideoOption map = " + map);
            // The default is built first, so a missing map, a missing key or a value that is not a
            // VideoOption still applies a default option.
            VideoOption option = new VideoOption.Builder().build();
            if (map != null) {
                Object value = map.get("key_gdt_video_option");
                if (value instanceof VideoOption)
                    option = (VideoOption) value;
            }
            if (interstitialAD != null) {
                interstitialAD.setVideoOption(option);
            }
        // set max video duration
        } else if (id == 40019) {
            Map map = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            com.kwad.components.ad.h.a.a.c.w("setMaxVideoDuration map = ", map);
            if (map != null) {
                Object value = map.get("key_gdt_max_video_duration");
                if (value instanceof Integer) {
                    int maxVideoDuration = (int) value;
                    // Only positive Integer values reach the SDK: 30 is passed on, while 0, -5 or
                    // a String "30" leave the setting untouched.
                    if (maxVideoDuration > 0) {
                        if (interstitialAD != null) {
                            interstitialAD.setMaxVideoDuration(maxVideoDuration);
                        }
                    }
                }
            }
        // set min video duration
        } else if (id == 40020) {
            Map map = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            com.kwad.components.ad.h.a.a.c.w("setMinVideoDuration map = ", map);
            if (map != null) {
                Object value = map.get("key_gdt_min_video_duration");
                if (value instanceof Integer) {
                    int minVideoDuration = (int) value;
                    if (minVideoDuration > 0) {
                        if (interstitialAD != null) {
                            interstitialAD.setMinVideoDuration(minVideoDuration);
                        }
                    }
                }
            }
        // set extra user data
        } else if (id == 40025) {
            Map map = MediationValueUtil.objectValue(params.get(50010), Map.class, null);
            com.kwad.components.ad.h.a.a.c.w("setExtraUserData map = ", map);
            if (map != null) {
                // Applied through GlobalSetting rather than the ad, so it takes effect even when
                // no interstitialAD has been created.
                GlobalSetting.setExtraUserData(map);
            }
        }
        return null;
    }

    @Override
    public Object call(int i, ValueSet valueSet, Class aClass) {
        // The result of applyFunction is discarded; every branch returns null anyway.
        applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), aClass);
        return null;
    }

    @Override
    public SparseArray get() {
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

}
