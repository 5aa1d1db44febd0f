/*
 * Maps layout resource ids to generated binding objects for the data-binding runtime. A static
 * table turns each supported R.layout id into a local code from 1 to 11. getDataBinder looks up
 * that code, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding class. Layouts not in the table give null. The activity_home2 layout is
 * assembled here step by step: its views are gathered into an index array, passed to
 * ActivityHome2Binding, linked to the included content binding and stored on the root view.
 */
package com.velrelor.bassboosterbluetooth;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrelor.bassboosterbluetooth.adapters.CustomViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import binding.BinderMapper;
import binding.LayoutBinding;

import bindings.ActivityAllElectricDrumBinding;
import bindings.ActivityDrumBinding;
import bindings.ActivityHome2Binding;
import bindings.ActivityMainBinding;
import bindings.ActivityMusicPlayerBinding;
import bindings.ActivityNotificationBinding;
import bindings.ActivitySettingBinding;
import bindings.ActivityThemeBinding;
import bindings.ActivityHome2ContentBinding;
import bindings.AdsLayoutBannerBinding;
import bindings.DialogWarningBinding;
import bindings.ItemThemeBinding;

public class DataBinderMapperImpl extends BinderMapper {

  /**
   * Local layout codes start at 1 because the lookup table returns 0 for an unknown id, and
   * getDataBinder treats 0 as not handled.
   */
  private static final int LAYOUT_ACTIVITYALLELECTRICDRUM = 1;

  private static final int LAYOUT_ACTIVITYDRUM = 2;

  private static final int LAYOUT_ACTIVITYHOME2 = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMUSICPLAYER = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYTHEME = 8;

  private static final int LAYOUT_ADSLAYOUTBANNER = 9;

  private static final int LAYOUT_DIALOGWARNING = 10;

  private static final int LAYOUT_ITEMTHEME = 11;

  /**
   * Keyed by R.layout id and sized 11 to hold the entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs one layout resource with its local code. A new layout needs both an entry
    // here and a case in getDataBinder, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_electric_drum, LAYOUT_ACTIVITYALLELECTRICDRUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drum, LAYOUT_ACTIVITYDRUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home2, LAYOUT_ACTIVITYHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_player, LAYOUT_ACTIVITYMUSICPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_layout_banner, LAYOUT_ADSLAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warning, LAYOUT_DIALOGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
  }

  @Override
  public final List<BinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added, the androidx base adapters mapper, which is
    // returned as this mapper's only dependency.
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final LayoutBinding getDataBinder(View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so an id from another module skips
    // the switch and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on a known layout is treated as an error and throws, rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLELECTRICDRUM: {
          // Every case compares the tag with "layout/<name>_0". A mismatch, such as a tag from
          // another layout variant, throws IllegalArgumentException carrying the received tag.
          if("layout/activity_all_electric_drum_0".equals(tag)) {
            return new ActivityAllElectricDrumBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_all_electric_drum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRUM: {
          if("layout/activity_drum_0".equals(tag)) {
            return new ActivityDrumBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_drum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME2: {
          if("layout/activity_home2_0".equals(tag)) {
            Object includes = ActivityHome2Binding.INCLUDED_LAYOUTS;
            // Ánh xạ 18 view của layout vào mảng theo chỉ số
            Object[] bindings = LayoutBinding.mapBindings(view, 18, ActivityHome2Binding.INCLUDED_LAYOUTS, ActivityHome2Binding.VIEWS_WITH_IDS);
            // Array slots follow the layout's view indices. Slot 2 holds the included content
            // layout's binding rather than a View, which is why it is cast to
            // ActivityHome2ContentBinding.
            FrameLayout frameLayout8 = (FrameLayout) bindings[8];
            RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
            ImageView imageView17 = (ImageView) bindings[17];
            ImageView imageView16 = (ImageView) bindings[16];
            ImageView imageView15 = (ImageView) bindings[15];
            TextView textView11 = (TextView) bindings[11];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView4 = (ImageView) bindings[4];
            FrameLayout frameLayout0 = (FrameLayout) bindings[0];
            FrameLayout frameLayout10 = (FrameLayout) bindings[10];
            LinearLayout linearLayout12 = (LinearLayout) bindings[12];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            ActivityHome2ContentBinding contentBinding = (ActivityHome2ContentBinding) bindings[2];
            SwitchMaterial switchMaterial7 = (SwitchMaterial) bindings[7];
            TabLayout tabLayout5 = (TabLayout) bindings[5];
            TextView textView14 = (TextView) bindings[14];
            TextView textView13 = (TextView) bindings[13];
            CustomViewPager viewPager9 = (CustomViewPager) bindings[9];
            // Only slots 8, 1, 0, 10, 2 and 7 reach the constructor, which is given null as its
            // first argument.
            ActivityHome2Binding binding = new ActivityHome2Binding(null, view, frameLayout8, relativeLayout1, frameLayout0, frameLayout10, contentBinding, switchMaterial7);
            // -1L sets all 64 bits of dirtyFlags, marking every tracked field dirty before
            // invalidateAll runs below.
            binding.dirtyFlags = -1L;
            // Clears the plain tags of the two containers now that mapBindings has located them.
            binding.mainContainer.setTag(null);
            binding.contentContainer.setTag(null);
            // Links the included binding back to the binding that contains it. This step is
            // skipped when the include slot came back null.
            LayoutBinding included = binding.contentBinding;
            if (included != null) {
              included.containingBinding = binding;
            }
            // Stores the binding under the R.id.dataBinding key so it can be read back from the
            // root view by that key.
            view.setTag(R.id.dataBinding, binding);
            // invalidateAll runs last, after the included binding is linked and the root view is
            // tagged.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAYER: {
          if("layout/activity_music_player_0".equals(tag)) {
            return new ActivityMusicPlayerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_music_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEME: {
          if("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSLAYOUTBANNER: {
          if("layout/ads_layout_banner_0".equals(tag)) {
            return new AdsLayoutBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for ads_layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNING: {
          if("layout/dialog_warning_0".equals(tag)) {
            return new DialogWarningBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME: {
          if("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that is not in the lookup table.
    return null;
  }

  @Override
  public final LayoutBinding getDataBinderForViews(View[] views, int layoutId) {
    // An empty array returns null before views[0] would be indexed.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. A null tag on a known layout throws; otherwise the
    // method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
