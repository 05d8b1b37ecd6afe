/*
 * Maps an Android layout resource id to the binding object for that layout's root view. A static
 * table turns each R.layout id into a small local number from 1 to 59. getDataBinder looks up that
 * number, checks the root view's tag against the one string that layout accepts, and constructs
 * the matching binding from the given component and view. Layouts missing from the table get null,
 * and so does every layout through the multi-view overload. collectDependencies returns one
 * further mapper from the data binding library's base adapters package.
 */
package jp.co.jalmevel.emtgapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sxixm.sp.R;

import app.databinding.MainActivityBindingImpl;
import app.databinding.MenuScreenBindingImpl;
import app.databinding.HomeThumbnailBindingImpl;
import app.databinding.MenuListItemBindingImpl;
import app.databinding.ShowItemBindingImpl;
import app.databinding.WebViewBindingImpl;
import app.databinding.PlayerHomeItemBindingImpl;
import app.databinding.MenuListOtherItemBindingImpl;
import app.databinding.ThumbnailBindingImpl;
import app.databinding.WideOverLayerBindingImpl;
import app.databinding.MovieFullscreenBindingImpl;
import app.databinding.HomeNextLiveBannerContentLayoutBindingImpl;
import app.databinding.MenuListOtherItemMiddleLayoutBindingImpl;
import app.databinding.SimpleFrameBindingImpl;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.MypageBindingImpl;
import app.databinding.MenuListOtherItemRightLayoutBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.BlogItemBindingImpl;
import app.databinding.QrScannerBindingImpl;
import app.databinding.HomeItemBindingImpl;
import app.databinding.DateTitleBindingImpl;
import app.databinding.ButtonIconTextBinding;
import app.databinding.ThumbnailTitleBinding;
import app.databinding.RecyclerSwipeRefreshBinding;
import app.databinding.HomeShowIconsBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.CloseButtonBinding;
import app.databinding.BlogSortBinding;
import app.databinding.PrimaryRecyclerBinding;
import app.databinding.ThumbnailDateTitleBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.ToolbarBinding;
import app.databinding.BlogSortCategoryItemBinding;
import app.databinding.ScrollableListBinding;
import app.databinding.ListItemIconTitleBinding;
import app.databinding.ThumbnailItemBinding;
import app.databinding.SortCategoryBinding;
import app.databinding.FragmentRedirectWebViewBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.PhotoDetailFullscreenContentBinding;
import app.databinding.RelativeContainerBinding;
import app.databinding.SplashPlayerBinding;
import app.databinding.MenuListLinkItemLeftLayoutBinding;
import app.databinding.PhotoViewPagerBinding;
import app.databinding.FragmentEmtgWebViewBinding;
import app.databinding.WebPageBinding;
import app.databinding.MenuListLinkItemRightLayoutBinding;
import app.databinding.HomePagerBinding;
import app.databinding.DummyContentBinding;
import app.databinding.MenuListBinding;
import app.databinding.PhotoDetailVerticalContentLayoutBinding;
import app.databinding.FragmentMainContainerBinding;
import app.databinding.HomeHeaderFullBinding;
import app.databinding.MenuListMainItemRightLayoutBinding;
import app.databinding.RadioContentLayoutBinding;
import app.databinding.PhotoDetailImageBinding;
import app.databinding.VideoItemBindingImpl;
import app.databinding.ContainerBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, whose two getDataBinder overloads and collectDependencies
 * are the entry points the data binding runtime calls. The class holds no instance state. All
 * lookup data lives in the static table, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on this to tell an unknown layout (0) from a known one (1 and
   * up).
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Numbers run consecutively in alphabetical order of the layout names. The switch cases below
   * use these same constants, so renumbering one means keeping the table entry, the case and the
   * group bounds in step.
   */
  private static final int LAYOUT_ACTIVITYMOVIEFULLSCREEN = 2;

  private static final int LAYOUT_ACTIVITYSHOWPUSHNOTIFICATION = 3;

  private static final int LAYOUT_ACTIVITYTICKETMODAL = 4;

  private static final int LAYOUT_BLOGCONTENTHEADERLAYOUT = 5;

  private static final int LAYOUT_BLOGCONTENTLAYOUT = 6;

  private static final int LAYOUT_BLOGHEADERLAYOUT = 7;

  private static final int LAYOUT_BLOGHEADERSORTCATEGORYLISTITEM = 8;

  private static final int LAYOUT_BLOGHEADERSORTCATEGORYLISTLAYOUT = 9;

  private static final int LAYOUT_DUMMYCONTENTLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTEMTGWEBVIEW = 11;

  private static final int LAYOUT_FRAGMENTLOOPVIEWPAGE = 12;

  private static final int LAYOUT_FRAGMENTMAINCONTAINER = 13;

  private static final int LAYOUT_FRAGMENTMENU = 14;

  private static final int LAYOUT_FRAGMENTMODALTICKETWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTMOVIEFULLSCREEN = 16;

  private static final int LAYOUT_FRAGMENTMYPAGE = 17;

  private static final int LAYOUT_FRAGMENTQRLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTRECYCLERBASELAYOUT = 19;

  private static final int LAYOUT_FRAGMENTRECYCLERMENULIST = 20;

  private static final int LAYOUT_FRAGMENTRECYCLERMENULISTSPLITLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTREDIRECTWEBVIEW = 22;

  private static final int LAYOUT_FRAGMENTSPLASH = 23;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 24;

  private static final int LAYOUT_HOMEDUMMYVERTICALCONTENTLAYOUT = 25;

  private static final int LAYOUT_HOMEHEADERLAYOUT = 26;

  private static final int LAYOUT_HOMEMEDIUMBANNERCONTENTLAYOUT = 27;

  private static final int LAYOUT_HOMEMOVIECONTENTLAYOUT = 28;

  private static final int LAYOUT_HOMENEXTLIVEBANNERCONTENTLAYOUT = 29;

  private static final int LAYOUT_HOMESAMPLECONTENTLAYOUT = 30;

  private static final int LAYOUT_HOMESHOWICONCONTENTLAYOUT = 31;

  private static final int LAYOUT_HOMEVERTICALCONTENTLAYOUT = 32;

  private static final int LAYOUT_MEDIACONTENTLAYOUT = 33;

  private static final int LAYOUT_MENUHEADERITEMVIEW = 34;

  private static final int LAYOUT_MENULISTDIVIDERLAYOUT = 35;

  private static final int LAYOUT_MENULISTLINKITEMLEFTLAYOUT = 36;

  private static final int LAYOUT_MENULISTLINKITEMRIGHTLAYOUT = 37;

  private static final int LAYOUT_MENULISTMAINITEMLEFTLAYOUT = 38;

  private static final int LAYOUT_MENULISTMAINITEMRIGHTLAYOUT = 39;

  private static final int LAYOUT_MENULISTMAINITEMVIEW = 40;

  private static final int LAYOUT_MENULISTOTHERITEMLEFTLAYOUT = 41;

  private static final int LAYOUT_MENULISTOTHERITEMMIDDLELAYOUT = 42;

  private static final int LAYOUT_MENULISTOTHERITEMRIGHTLAYOUT = 43;

  private static final int LAYOUT_NEWSCONTENTLAYOUT = 44;

  private static final int LAYOUT_PHOTOCONTENTDETAILLAYOUT = 45;

  private static final int LAYOUT_PHOTOCONTENTPRIMARYLAYOUT = 46;

  private static final int LAYOUT_PHOTOCONTENTSECONDARYLAYOUT = 47;

  private static final int LAYOUT_PHOTODETAILFULLSCREENCONTENT = 48;

  private static final int LAYOUT_PHOTODETAILFULLSCREENLAYOUT = 49;

  /**
   * 50 is the last number of group 0: (50 - 1) / 50 = 0, so this layout is handled by the first
   * switch.
   */
  private static final int LAYOUT_PHOTODETAILNORMALCONTENTLAYOUT = 50;

  /**
   * 51 is the first number of group 1: (51 - 1) / 50 = 1, so this constant and every later one are
   * handled by the second switch.
   */
  private static final int LAYOUT_PHOTODETAILVERTICALCONTENTLAYOUT = 51;

  private static final int LAYOUT_RADIOCONTENTLAYOUT = 52;

  private static final int LAYOUT_SHOWSCONTENTLAYOUT = 53;

  private static final int LAYOUT_THUMBNAILLAYOUT = 54;

  private static final int LAYOUT_VIDEOSCONTENTLAYOUT = 55;

  private static final int LAYOUT_VIEWCIRCLEPROGRESS = 56;

  private static final int LAYOUT_VIEWCUSTOMBUTTON = 57;

  private static final int LAYOUT_VIEWMOVIEFRAGMENTTOOLBAR = 58;

  /**
   * 59 is the highest number, matching the table's initial capacity of 59 below, one slot per
   * layout. A new layout numbered 60 would still fall in group 1, since (60 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIEWWEBFRAGMENTTOOLBAR = 59;

  /**
   * Keyed by the R.layout resource id, with the local number above as the value. The field is
   * public and the array mutable, so a put from elsewhere would change dispatch for every caller.
   * The capacity is only a sizing hint; the array grows if more entries are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Each
    // resource id is put once. A repeated key would overwrite the earlier number rather than add a
    // second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_full_screen, LAYOUT_ACTIVITYMOVIEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_push_notification, LAYOUT_ACTIVITYSHOWPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ticket_modal, LAYOUT_ACTIVITYTICKETMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_content_header_layout, LAYOUT_BLOGCONTENTHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_content_layout, LAYOUT_BLOGCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_header_layout, LAYOUT_BLOGHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_header_sort_category_list_item, LAYOUT_BLOGHEADERSORTCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_header_sort_category_list_layout, LAYOUT_BLOGHEADERSORTCATEGORYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dummy_content_layout, LAYOUT_DUMMYCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emtg_web_view, LAYOUT_FRAGMENTEMTGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loop_view_page, LAYOUT_FRAGMENTLOOPVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_container, LAYOUT_FRAGMENTMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modal_ticket_web_view, LAYOUT_FRAGMENTMODALTICKETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_full_screen, LAYOUT_FRAGMENTMOVIEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_page, LAYOUT_FRAGMENTMYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qr_layout, LAYOUT_FRAGMENTQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_base_layout, LAYOUT_FRAGMENTRECYCLERBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_menu_list, LAYOUT_FRAGMENTRECYCLERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_menu_list_split_layout, LAYOUT_FRAGMENTRECYCLERMENULISTSPLITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_redirect_web_view, LAYOUT_FRAGMENTREDIRECTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_dummy_vertical_content_layout, LAYOUT_HOMEDUMMYVERTICALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_layout, LAYOUT_HOMEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_medium_banner_content_layout, LAYOUT_HOMEMEDIUMBANNERCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_movie_content_layout, LAYOUT_HOMEMOVIECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_next_live_banner_content_layout, LAYOUT_HOMENEXTLIVEBANNERCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_sample_content_layout, LAYOUT_HOMESAMPLECONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_show_icon_content_layout, LAYOUT_HOMESHOWICONCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_vertical_content_layout, LAYOUT_HOMEVERTICALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_content_layout, LAYOUT_MEDIACONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_item_view, LAYOUT_MENUHEADERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_divider_layout, LAYOUT_MENULISTDIVIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_link_item_left_layout, LAYOUT_MENULISTLINKITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_link_item_right_layout, LAYOUT_MENULISTLINKITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_main_item_left_layout, LAYOUT_MENULISTMAINITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_main_item_right_layout, LAYOUT_MENULISTMAINITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_main_item_view, LAYOUT_MENULISTMAINITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_other_item_left_layout, LAYOUT_MENULISTOTHERITEMLEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_other_item_middle_layout, LAYOUT_MENULISTOTHERITEMMIDDLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_list_other_item_right_layout, LAYOUT_MENULISTOTHERITEMRIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_content_layout, LAYOUT_NEWSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_content_detail_layout, LAYOUT_PHOTOCONTENTDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_content_primary_layout, LAYOUT_PHOTOCONTENTPRIMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_content_secondary_layout, LAYOUT_PHOTOCONTENTSECONDARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_fullscreen_content, LAYOUT_PHOTODETAILFULLSCREENCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_fullscreen_layout, LAYOUT_PHOTODETAILFULLSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_normal_content_layout, LAYOUT_PHOTODETAILNORMALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_detail_vertical_content_layout, LAYOUT_PHOTODETAILVERTICALCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_content_layout, LAYOUT_RADIOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shows_content_layout, LAYOUT_SHOWSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_layout, LAYOUT_THUMBNAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videos_content_layout, LAYOUT_VIDEOSCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_circle_progress, LAYOUT_VIEWCIRCLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_button, LAYOUT_VIEWCUSTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_movie_fragment_tool_bar, LAYOUT_VIEWMOVIEFRAGMENTTOOLBAR);
    // Last entry. With 59 puts for 59 constants, each local number from 1 to 59 is stored once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web_fragment_tool_bar, LAYOUT_VIEWWEBFRAGMENTTOOLBAR);
  }

  /**
   * Builds the binding for one inflated root view in four steps: translate layoutId to a local
   * number, reject a view with no tag, pick the group of 50, then compare the tag with that
   * layout's single accepted string and construct the matching binding. Returns null when layoutId
   * is not in the table. Example: R.layout.fragment_splash maps to 23, which is group (23 - 1) /
   * 50 = 0, and a view tagged "layout/fragment_splash_0" gets a new SplashPlayerBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go further. For 0 the method falls through to the final return null
    // without touching the view, so an untagged view of an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by value in every case below. equals is called on the
      // string literal, so a tag of any type can be compared, and a non-String tag simply fails to
      // match.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int index = (localizedLayoutId - 1) / 50;
      // Group 0 covers numbers 1 to 50. Having one switch per group keeps each switch to at most
      // 50 cases; with 59 layouts only groups 0 and 1 exist.
      if(index == 0) {
        switch(localizedLayoutId) {
          // Every case has the same shape. If the tag equals the layout's expected string, it
          // returns a new binding built from component and view. Otherwise it throws
          // IllegalArgumentException naming the layout and the tag received. A case never returns
          // null.
          case  LAYOUT_ACTIVITYMAIN: {
            // The expected tag is "layout/" plus the layout name plus "_0". A view from this
            // layout with any other tag value is rejected.
            if ("layout/activity_main_0".equals(tag)) {
              return new MainActivityBindingImpl(component, view);
            }
            // Throwing instead of returning null reports a wrongly tagged view with its actual tag
            // in the message, rather than leaving the caller with a null binding to trip over
            // later.
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          // Number 2 lands in group (2 - 1) / 50 = 0. The class built for a layout is set only by
          // its case, so changing a layout's binding type means editing this case, not the table.
          case  LAYOUT_ACTIVITYMOVIEFULLSCREEN: {
            if ("layout/activity_movie_full_screen_0".equals(tag)) {
              return new WideOverLayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_movie_full_screen is invalid. Received: " + tag);
          }
          // Number 3, group 0. The exception message quotes the layout name, so a mismatch can be
          // traced back to the layout file whose view was passed in.
          case  LAYOUT_ACTIVITYSHOWPUSHNOTIFICATION: {
            if ("layout/activity_show_push_notification_0".equals(tag)) {
              return new SimpleFrameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_show_push_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTICKETMODAL: {
            if ("layout/activity_ticket_modal_0".equals(tag)) {
              return new FrameLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ticket_modal is invalid. Received: " + tag);
          }
          case  LAYOUT_BLOGCONTENTHEADERLAYOUT: {
            if ("layout/blog_content_header_layout_0".equals(tag)) {
              return new BlogItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for blog_content_header_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BLOGCONTENTLAYOUT: {
            if ("layout/blog_content_layout_0".equals(tag)) {
              return new ThumbnailTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blog_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BLOGHEADERLAYOUT: {
            if ("layout/blog_header_layout_0".equals(tag)) {
              return new BlogSortBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blog_header_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_BLOGHEADERSORTCATEGORYLISTITEM: {
            if ("layout/blog_header_sort_category_list_item_0".equals(tag)) {
              return new BlogSortCategoryItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blog_header_sort_category_list_item is invalid. Received: " + tag);
          }
          // Numbers 8 and 9 are the sort category item and its list container. Each needs its own
          // tag, so passing the item's view with the list's layoutId throws in this case instead
          // of building the wrong class.
          case  LAYOUT_BLOGHEADERSORTCATEGORYLISTLAYOUT: {
            if ("layout/blog_header_sort_category_list_layout_0".equals(tag)) {
              return new SortCategoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for blog_header_sort_category_list_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_DUMMYCONTENTLAYOUT: {
            if ("layout/dummy_content_layout_0".equals(tag)) {
              return new RelativeContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dummy_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEMTGWEBVIEW: {
            if ("layout/fragment_emtg_web_view_0".equals(tag)) {
              return new FragmentEmtgWebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_emtg_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOOPVIEWPAGE: {
            if ("layout/fragment_loop_view_page_0".equals(tag)) {
              return new HomePagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loop_view_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMAINCONTAINER: {
            if ("layout/fragment_main_container_0".equals(tag)) {
              return new FragmentMainContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main_container is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMENU: {
            if ("layout/fragment_menu_0".equals(tag)) {
              return new MenuScreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMODALTICKETWEBVIEW: {
            if ("layout/fragment_modal_ticket_web_view_0".equals(tag)) {
              return new WebViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_modal_ticket_web_view is invalid. Received: " + tag);
          }
          // Number 16. The similarly named activity layout is number 2 and has its own case, tag
          // and binding class, so the two are never mixed up by name.
          case  LAYOUT_FRAGMENTMOVIEFULLSCREEN: {
            if ("layout/fragment_movie_full_screen_0".equals(tag)) {
              return new MovieFullscreenBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_movie_full_screen is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYPAGE: {
            if ("layout/fragment_my_page_0".equals(tag)) {
              return new MypageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_my_page is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTQRLAYOUT: {
            if ("layout/fragment_qr_layout_0".equals(tag)) {
              return new QrScannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_qr_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECYCLERBASELAYOUT: {
            if ("layout/fragment_recycler_base_layout_0".equals(tag)) {
              return new RecyclerSwipeRefreshBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recycler_base_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECYCLERMENULIST: {
            if ("layout/fragment_recycler_menu_list_0".equals(tag)) {
              return new PrimaryRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recycler_menu_list is invalid. Received: " + tag);
          }
          // Number 21: (21 - 1) / 50 = 0, so this split layout is handled in the first switch.
          case  LAYOUT_FRAGMENTRECYCLERMENULISTSPLITLAYOUT: {
            if ("layout/fragment_recycler_menu_list_split_layout_0".equals(tag)) {
              return new ScrollableListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_recycler_menu_list_split_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREDIRECTWEBVIEW: {
            if ("layout/fragment_redirect_web_view_0".equals(tag)) {
              return new FragmentRedirectWebViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_redirect_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPLASH: {
            if ("layout/fragment_splash_0".equals(tag)) {
              return new SplashPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWEBVIEW: {
            if ("layout/fragment_web_view_0".equals(tag)) {
              return new WebPageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEDUMMYVERTICALCONTENTLAYOUT: {
            if ("layout/home_dummy_vertical_content_layout_0".equals(tag)) {
              return new DummyContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_dummy_vertical_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEADERLAYOUT: {
            if ("layout/home_header_layout_0".equals(tag)) {
              return new HomeHeaderFullBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_header_layout is invalid. Received: " + tag);
          }
          // Numbers 25 to 32 are the home layouts. Because they are contiguous, all eight sit
          // together in group 0.
          case  LAYOUT_HOMEMEDIUMBANNERCONTENTLAYOUT: {
            if ("layout/home_medium_banner_content_layout_0".equals(tag)) {
              return new HomeThumbnailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_medium_banner_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEMOVIECONTENTLAYOUT: {
            if ("layout/home_movie_content_layout_0".equals(tag)) {
              return new PlayerHomeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_movie_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMENEXTLIVEBANNERCONTENTLAYOUT: {
            if ("layout/home_next_live_banner_content_layout_0".equals(tag)) {
              return new HomeNextLiveBannerContentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_next_live_banner_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMESAMPLECONTENTLAYOUT: {
            if ("layout/home_sample_content_layout_0".equals(tag)) {
              return new HomeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_sample_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMESHOWICONCONTENTLAYOUT: {
            if ("layout/home_show_icon_content_layout_0".equals(tag)) {
              return new HomeShowIconsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_show_icon_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEVERTICALCONTENTLAYOUT: {
            if ("layout/home_vertical_content_layout_0".equals(tag)) {
              return new LinearContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_vertical_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MEDIACONTENTLAYOUT: {
            if ("layout/media_content_layout_0".equals(tag)) {
              return new ThumbnailDateTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for media_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUHEADERITEMVIEW: {
            if ("layout/menu_header_item_view_0".equals(tag)) {
              return new ListItemIconTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_header_item_view is invalid. Received: " + tag);
          }
          // Number 35, group 0. This divider layout is bound through a container binding, and its
          // tag must still match exactly.
          case  LAYOUT_MENULISTDIVIDERLAYOUT: {
            if ("layout/menu_list_divider_layout_0".equals(tag)) {
              return new ContainerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_divider_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTLINKITEMLEFTLAYOUT: {
            if ("layout/menu_list_link_item_left_layout_0".equals(tag)) {
              return new MenuListLinkItemLeftLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_link_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTLINKITEMRIGHTLAYOUT: {
            if ("layout/menu_list_link_item_right_layout_0".equals(tag)) {
              return new MenuListLinkItemRightLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_link_item_right_layout is invalid. Received: " + tag);
          }
          // The left and right parts of each menu list item are separate layouts (36 to 43) with
          // separate numbers, so each part is checked and bound on its own.
          case  LAYOUT_MENULISTMAINITEMLEFTLAYOUT: {
            if ("layout/menu_list_main_item_left_layout_0".equals(tag)) {
              return new MenuListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_main_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTMAINITEMRIGHTLAYOUT: {
            if ("layout/menu_list_main_item_right_layout_0".equals(tag)) {
              return new MenuListMainItemRightLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_main_item_right_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTMAINITEMVIEW: {
            if ("layout/menu_list_main_item_view_0".equals(tag)) {
              return new MenuListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_main_item_view is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTOTHERITEMLEFTLAYOUT: {
            if ("layout/menu_list_other_item_left_layout_0".equals(tag)) {
              return new MenuListOtherItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_other_item_left_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTOTHERITEMMIDDLELAYOUT: {
            if ("layout/menu_list_other_item_middle_layout_0".equals(tag)) {
              return new MenuListOtherItemMiddleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_other_item_middle_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_MENULISTOTHERITEMRIGHTLAYOUT: {
            if ("layout/menu_list_other_item_right_layout_0".equals(tag)) {
              return new MenuListOtherItemRightLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_list_other_item_right_layout is invalid. Received: " + tag);
          }
          // Number 44, group (44 - 1) / 50 = 0. As in every case, the component passed in goes to
          // the binding constructor unchanged.
          case  LAYOUT_NEWSCONTENTLAYOUT: {
            if ("layout/news_content_layout_0".equals(tag)) {
              return new DateTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for news_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOCONTENTDETAILLAYOUT: {
            if ("layout/photo_content_detail_layout_0".equals(tag)) {
              return new PhotoDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_content_detail_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOCONTENTPRIMARYLAYOUT: {
            if ("layout/photo_content_primary_layout_0".equals(tag)) {
              return new TitleSubtitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_content_primary_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTOCONTENTSECONDARYLAYOUT: {
            if ("layout/photo_content_secondary_layout_0".equals(tag)) {
              return new ThumbnailItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_content_secondary_layout is invalid. Received: " + tag);
          }
          // Numbers 48 to 51 are the photo detail layouts. Numbers 48 to 50 sit here in group 0
          // while 51 falls in group 1, so they are split across the two switches.
          case  LAYOUT_PHOTODETAILFULLSCREENCONTENT: {
            if ("layout/photo_detail_fullscreen_content_0".equals(tag)) {
              return new PhotoDetailFullscreenContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_fullscreen_content is invalid. Received: " + tag);
          }
          case  LAYOUT_PHOTODETAILFULLSCREENLAYOUT: {
            if ("layout/photo_detail_fullscreen_layout_0".equals(tag)) {
              return new PhotoViewPagerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_fullscreen_layout is invalid. Received: " + tag);
          }
          // Number 50, the last case of group 0.
          case  LAYOUT_PHOTODETAILNORMALCONTENTLAYOUT: {
            if ("layout/photo_detail_normal_content_layout_0".equals(tag)) {
              return new PhotoDetailImageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_normal_content_layout is invalid. Received: " + tag);
          }
        }
        // Reached only for a number from 1 to 50 that has no case. Every number in that range has
        // one, so with the current table control does not arrive here.
        return null;
      }
      // Group 1 covers numbers 51 to 100, of which only 51 to 59 are in use. A number of 101 or
      // more would match neither group and reach the final return null.
      if(index == 1) {
        switch(localizedLayoutId) {
          // Same check-then-construct shape as group 0.
          case  LAYOUT_PHOTODETAILVERTICALCONTENTLAYOUT: {
            if ("layout/photo_detail_vertical_content_layout_0".equals(tag)) {
              return new PhotoDetailVerticalContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for photo_detail_vertical_content_layout is invalid. Received: " + tag);
          }
          // Number 52: (52 - 1) / 50 = 1, since integer division drops the remainder of 1.
          case  LAYOUT_RADIOCONTENTLAYOUT: {
            if ("layout/radio_content_layout_0".equals(tag)) {
              return new RadioContentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for radio_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOWSCONTENTLAYOUT: {
            if ("layout/shows_content_layout_0".equals(tag)) {
              return new ShowItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for shows_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_THUMBNAILLAYOUT: {
            if ("layout/thumbnail_layout_0".equals(tag)) {
              return new ThumbnailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for thumbnail_layout is invalid. Received: " + tag);
          }
          // Number 55, group 1.
          case  LAYOUT_VIDEOSCONTENTLAYOUT: {
            if ("layout/videos_content_layout_0".equals(tag)) {
              return new VideoItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for videos_content_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWCIRCLEPROGRESS: {
            if ("layout/view_circle_progress_0".equals(tag)) {
              return new LoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for view_circle_progress is invalid. Received: " + tag);
          }
          // Numbers 56 to 59 are the view_ layouts, all in group 1.
          case  LAYOUT_VIEWCUSTOMBUTTON: {
            if ("layout/view_custom_button_0".equals(tag)) {
              return new ButtonIconTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_custom_button is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWMOVIEFRAGMENTTOOLBAR: {
            if ("layout/view_movie_fragment_tool_bar_0".equals(tag)) {
              return new CloseButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_movie_fragment_tool_bar is invalid. Received: " + tag);
          }
          // Number 59 is the highest, so this is the last case of the last group.
          case  LAYOUT_VIEWWEBFRAGMENTTOOLBAR: {
            if ("layout/view_web_fragment_tool_bar_0".equals(tag)) {
              return new ToolbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for view_web_fragment_tool_bar is invalid. Received: " + tag);
          }
        }
        // Like the group 0 fallback, this is not reached for 51 to 59, since each has a case.
        return null;
      }
    }
    // Reached when layoutId is missing from the table (local number 0), or for a local number
    // beyond the two groups.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null for a null or
   * empty array and for every layoutId. For a known layout it first requires the first view to
   * carry a tag, throwing the same RuntimeException as the single-view form. No layout in the
   * table gets a binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is indexed, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view form. An unknown id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the checks above.
    return null;
  }

  /**
   * Lists further mappers for the data binding runtime to consult alongside this one: here, a
   * single mapper from the androidx base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the one entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper and a new list are built on each call, so a caller can modify the returned list
    // without affecting later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
