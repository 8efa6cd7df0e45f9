/*
 * Connects four data-bound notification layouts to their generated binding classes. getDataBinder
 * turns an R.layout id into a local number from 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP, requires
 * the root view's tag to match that layout's "layout/<name>_0" string, and then builds the
 * matching binding. getLayoutId does the reverse, from a tag to an R.layout id, and
 * convertBrIdToString maps binding variable ids 0 to 2 to their names. All three tables are
 * static, filled once in static initializers, and only read after that.
 */
package eu.wellevex.sdk.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.wellevex.sdk.base.databinding.NotificationMultimediaHologramHelpBindingImpl;
import eu.wellevex.sdk.base.databinding.NotificationMultimediaHologramIntroBindingImpl;
import eu.wellevex.sdk.base.databinding.NotificationPermissionDeniedEventBindingImpl;
import eu.wellevex.sdk.base.databinding.NotificationPermissionDeniedItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a 0 means the layout is not one of these four.
   */
  private static final int LAYOUT_NOTIFICATIONMULTIMEDIAHOLOGRAMHELP = 1;

  private static final int LAYOUT_NOTIFICATIONMULTIMEDIAHOLOGRAMINTRO = 2;

  private static final int LAYOUT_NOTIFICATIONPERMISSIONDENIEDEVENT = 3;

  private static final int LAYOUT_NOTIFICATIONPERMISSIONDENIEDITEM = 4;

  /**
   * Maps each R.layout id to its local number from 1 to 4; the static block below fills it and the
   * methods here only read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.wellevex.sdk.base.R.layout.notification_multimedia_hologram_help, LAYOUT_NOTIFICATIONMULTIMEDIAHOLOGRAMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.wellevex.sdk.base.R.layout.notification_multimedia_hologram_intro, LAYOUT_NOTIFICATIONMULTIMEDIAHOLOGRAMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.wellevex.sdk.base.R.layout.notification_permission_denied_event, LAYOUT_NOTIFICATIONPERMISSIONDENIEDEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(eu.wellevex.sdk.base.R.layout.notification_permission_denied_item, LAYOUT_NOTIFICATIONPERMISSIONDENIEDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 and falls through to the final return null, and the
    // view's tag is never examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For any of the four known layouts the tag is required, so a null tag throws
      // RuntimeException before any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to one exact string. For example, the layout mapped to 3 needs
      // the tag layout/notification_permission_denied_event_0, and any other tag, including
      // another layout's tag, throws IllegalArgumentException with the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_NOTIFICATIONMULTIMEDIAHOLOGRAMHELP: {
          if ("layout/notification_multimedia_hologram_help_0".equals(tag)) {
            return new NotificationMultimediaHologramHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_multimedia_hologram_help is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONMULTIMEDIAHOLOGRAMINTRO: {
          if ("layout/notification_multimedia_hologram_intro_0".equals(tag)) {
            return new NotificationMultimediaHologramIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_multimedia_hologram_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPERMISSIONDENIEDEVENT: {
          if ("layout/notification_permission_denied_event_0".equals(tag)) {
            return new NotificationPermissionDeniedEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_permission_denied_event is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPERMISSIONDENIEDITEM: {
          if ("layout/notification_permission_denied_item_0".equals(tag)) {
            return new NotificationPermissionDeniedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_permission_denied_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. For a known layout only the first view's tag is
    // checked and a null tag throws; every other path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a tag such as layout/notification_multimedia_hologram_intro_0 into its R.layout id and
    // returns 0 for an unknown tag, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the variable name for id 0, 1 or 2, and null for any other id, because
    // SparseArray.get yields null on a miss.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists exactly one dependent mapper, from the androidx base adapters library, and builds a
    // new list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is filled by the static initializer on the first read of
   * sKeys and not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "style");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder checks. When a layout is added or
   * renamed, this table, the constants and INTERNAL_LAYOUT_ID_LOOKUP must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/notification_multimedia_hologram_help_0", eu.wellevex.sdk.base.R.layout.notification_multimedia_hologram_help);
      sKeys.put("layout/notification_multimedia_hologram_intro_0", eu.wellevex.sdk.base.R.layout.notification_multimedia_hologram_intro);
      sKeys.put("layout/notification_permission_denied_event_0", eu.wellevex.sdk.base.R.layout.notification_permission_denied_event);
      sKeys.put("layout/notification_permission_denied_item_0", eu.wellevex.sdk.base.R.layout.notification_permission_denied_item);
    }
  }
}
