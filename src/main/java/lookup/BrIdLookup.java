/*
 * A static table, filled once when the class loads and sized for its two entries.
 */
package lookup;

import android.util.SparseArray;

import com.pririnex.xiaotu.BR;

/**
 * BR ids to variable names, read by DataBinderMapperImpl.convertBrIdToString.
 */
public class BrIdLookup {
  public static final SparseArray<String> keys = new SparseArray<String>(2);

  static {
    keys.put(BR._all, "_all");
    keys.put(BR.page, "page");
  }
}
