/*
 * Connects the data binding library to this module's layouts. Given an inflated view and its
 * layout resource id, it builds the matching generated binding class, and given a layout tag
 * string, it returns the resource id. INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to local case
 * numbers, InnerLayoutIdLookup maps tags to resource ids, and InnerBrLookup names the bindable
 * property ids. Each layout must agree across the constants, both tables and the switch, so adding
 * one means touching all four. collectDependencies reports no other mappers.
 */
package com.common.frame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ad.report.MediaHelper;

import com.common.frame.databinding.ActivityBaseBindingImpl;
import com.common.frame.databinding.ActivityBaseWebBindingImpl;
import com.common.frame.databinding.ActivityContainerBindingImpl;
import com.common.frame.databinding.ActivityRecyclerViewBindingImpl;
import com.common.frame.databinding.DialogCommomTipsBindingImpl;
import com.common.frame.databinding.DialogTipsBindingImpl;
import com.common.frame.databinding.DialogVideoTutorialBindingImpl;
import com.common.frame.databinding.FragmentBaseWebBindingImpl;
import com.common.frame.databinding.FragmentRecyclerViewBindingImpl;
import com.common.frame.databinding.ItemImageBindingImpl;
import com.common.frame.databinding.ItemNavigationBindingImpl;
import com.common.frame.databinding.RootLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for an id it does not hold,
   * so 0 can mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBASEWEB = 2;

  private static final int LAYOUT_ACTIVITYCONTAINER = 3;

  private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 4;

  private static final int LAYOUT_DIALOGCOMMOMTIPS = 5;

  private static final int LAYOUT_DIALOGTIPS = 6;

  private static final int LAYOUT_DIALOGVIDEOTUTORIAL = 7;

  private static final int LAYOUT_FRAGMENTBASEWEB = 8;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 9;

  private static final int LAYOUT_ITEMIMAGE = 10;

  private static final int LAYOUT_ITEMNAVIGATION = 11;

  private static final int LAYOUT_ROOTLAYOUT = 12;

  /**
   * Keyed by R.layout id and valued by the case numbers above; sized for the twelve layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_commom_tips, LAYOUT_DIALOGCOMMOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_tutorial, LAYOUT_DIALOGVIDEOTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_web, LAYOUT_FRAGMENTBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_layout, LAYOUT_ROOTLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_image gives 10, the tag must then equal "layout/item_image_0",
    // and an ItemImageBindingImpl is built on the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout whose root view has no tag fails at once with a RuntimeException instead
      // of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Comparing the literal with equals also rejects a tag that is not a String, which then
          // throws IllegalArgumentException like any other mismatch.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_base is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBASEWEB: {
          if ("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_base_web is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_container is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRECYCLERVIEW: {
          if ("layout/activity_recycler_view_0".equals(tag)) {
            return new ActivityRecyclerViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for activity_recycler_view is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCOMMOMTIPS: {
          if ("layout/dialog_commom_tips_0".equals(tag)) {
            return new DialogCommomTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_commom_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_tips is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGVIDEOTUTORIAL: {
          if ("layout/dialog_video_tutorial_0".equals(tag)) {
            return new DialogVideoTutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for dialog_video_tutorial is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBASEWEB: {
          if ("layout/fragment_base_web_0".equals(tag)) {
            return new FragmentBaseWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_base_web is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recycler_view_0".equals(tag)) {
            return new FragmentRecyclerViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for fragment_recycler_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_image is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNAVIGATION: {
          if ("layout/item_navigation_0".equals(tag)) {
            return new ItemNavigationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for item_navigation is invalid. Received: ", tag));
        }
        case  LAYOUT_ROOTLAYOUT: {
          if ("layout/root_layout_0".equals(tag)) {
            return new RootLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(MediaHelper.concatObject("The tag for root_layout is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every owned case either
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an owned layout, only the first view's tag is checked. A missing tag still throws;
    // otherwise the method returns null, as no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    return result;
  }

  /**
   * Indexes 0 to 3 are the BR ids. Id 0, "_all", is the id the binding library uses to mean every
   * property.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isSelect");
      sKeys.put(2, "listener");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Each key is the tag on a layout's root view, the layout path plus a _0 suffix, and must equal
   * the string getDataBinder compares against.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_base_web_0", R.layout.activity_base_web);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
      sKeys.put("layout/dialog_commom_tips_0", R.layout.dialog_commom_tips);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_video_tutorial_0", R.layout.dialog_video_tutorial);
      sKeys.put("layout/fragment_base_web_0", R.layout.fragment_base_web);
      sKeys.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_navigation_0", R.layout.item_navigation);
      sKeys.put("layout/root_layout_0", R.layout.root_layout);
    }
  }
}
