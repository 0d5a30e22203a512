/*
 * A static map from root tag strings to layout resource ids, filled once when the class loads.
 * Keys must match exactly, so a tag not among these six gets null from get.
 */
package lookup;

import com.pririnex.xiaotu.R;

import java.util.HashMap;

/**
 * Root tags of the data-binding layouts to their layout ids, read by
 * DataBinderMapperImpl.getLayoutId.
 */
public class LayoutIdLookup {
  public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(6);

  static {
    keys.put("layout/activity_main_0", R.layout.activity_main);
    keys.put("layout/activity_splash_0", R.layout.activity_splash);
    keys.put("layout/dialog_qr_result_0", R.layout.dialog_qr_result);
    keys.put("layout/dialog_scan_type_0", R.layout.dialog_scan_type);
    keys.put("layout/fragment_mine_0", R.layout.fragment_mine);
    keys.put("layout/fragment_tab1_0", R.layout.fragment_tab1);
  }
}
