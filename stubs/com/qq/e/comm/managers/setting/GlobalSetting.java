// Stand-in for GDT's GlobalSetting: keeps the extra user data process-wide.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static Map extraUserData;

    public static void setExtraUserData(Map map) {
        extraUserData = map;
    }
}
