/*
 * Turns menu responses into MenuInfo entries, and also offers a built-in default menu and a copy
 * helper. The constructor walks the responses in order and skips nulls. It parses the two order
 * strings into ints, with -1 as the fallback, and passes strings through Objects.nullToEmpty and
 * flags through Objects.isFlagSet. createDefault runs a fixed set of responses through the same
 * constructor, so the default list follows the same parsing rules. The comparators in this package
 * then sort entries by homeOrder or menuOrder.
 */
package app.viewmodel;

import app.util.Objects;

import java.util.ArrayList;
import java.util.List;

import util.log.Logger;
import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;

public class MenuListViewModel {
	/**
	 * Initialized at declaration, so the constructor's early return on null or empty input leaves
	 * an empty list rather than null.
	 */
	public List<MenuInfo> menuInfos = new ArrayList<>();

	/**
	 * homeOrder and menuOrder hold -1 when the response value could not be parsed, which puts such
	 * entries first under an ascending sort.
	 */
	public static class MenuInfo extends ThumbnailInfo {
		public String name;
		public boolean newFlag;
		public boolean membersOnly;
		public boolean homeFlag;
		public int homeOrder;
		public boolean menuFlag;
		public int menuOrder;
		public boolean thumbnailFlag;
		public String url;

		@Override
		public String toString() {
			return "EmtgMenuViewModel.MenuInfo" + "("
					+ "mName=" + name
					+ ", mNewFlag=" + newFlag
					+ ", mMembersOnly=" + membersOnly
					+ ", mHomeFlag=" + homeFlag
					+ ", mHomeOrder=" + homeOrder
					+ ", mMenuFlag=" + menuFlag
					+ ", mMenuOrder=" + menuOrder
					+ ", mThumbnailFlag=" + thumbnailFlag
					+ ", mUrl=" + url
					+ ")";
		}

		public MenuInfo() {
		}

		public MenuInfo(String name, boolean newFlag, boolean membersOnly, boolean homeFlag, int homeOrder, boolean menuFlag, int menuOrder, boolean thumbnailFlag, String url) {
			this.name = name;
			this.newFlag = newFlag;
			this.membersOnly = membersOnly;
			this.homeFlag = homeFlag;
			this.homeOrder = homeOrder;
			this.menuFlag = menuFlag;
			this.menuOrder = menuOrder;
			this.thumbnailFlag = thumbnailFlag;
			this.url = url;
		}
	}

	@Override
	public String toString() {
		return "EmtgMenuViewModel" + "("
				+ "mMenuInfoArray=" + menuInfos
				+ ")";
	}

	public MenuListViewModel(List<EmtgMenuResponse> menus) {
		if (menus == null || menus.isEmpty()) return;

		for (EmtgMenuResponse menu : menus) {
			if (menu == null) continue;

			// -1 is kept if parsing fails. Integer.valueOf throws NumberFormatException for null
			// as well as for non-numeric text, so "5" yields 5, while "" or null yields -1 and
			// logs a warning.
			int homeOrder = -1;
			try {
				homeOrder = Integer.valueOf(menu.getHomeOrder());
			} catch (NumberFormatException e) {
				Logger.warn("home order is invalid: " + e.toString());
			}

			// Parsed independently of homeOrder, so a bad value in one field does not affect the
			// other.
			int menuOrder = -1;
			try {
				menuOrder = Integer.valueOf(menu.getMenuOrder());
			} catch (NumberFormatException e) {
				Logger.warn("menu order is invalid: " + e.toString());
			}

			MenuInfo menuInfo = new MenuInfo(
					Objects.nullToEmpty(menu.getName()),
					Objects.isFlagSet(menu.getNewFlag()),
					Objects.isFlagSet(menu.getIsMembersOnly()),
					Objects.isFlagSet(menu.getHomeFlag()),
					homeOrder,
					Objects.isFlagSet(menu.getMenuFlag()),
					menuOrder,
					Objects.isFlagSet(menu.getThumbnailFlag()),
					Objects.nullToEmpty(menu.getUrl())
			);
			// The thumbnail is inherited from ThumbnailInfo rather than passed to the constructor,
			// so it is assigned here.
			menuInfo.thumbnail = Objects.nullToEmpty(menu.getThumbnail());
			menuInfos.add(menuInfo);
		}
	}

	/**
	 * Builds a new MenuInfo from every field of the given one, thumbnail included. It reads no
	 * state of this view model, and a null argument fails on the first field access.
	 */
	public final MenuInfo copy(MenuInfo menu) {
		MenuInfo copiedMenu = new MenuInfo(
				menu.name,
				menu.newFlag,
				menu.membersOnly,
				menu.homeFlag,
				menu.homeOrder,
				menu.menuFlag,
				menu.menuOrder,
				menu.thumbnailFlag,
				menu.url
		);
		copiedMenu.thumbnail = menu.thumbnail;
		return copiedMenu;
	}

	/**
	 * Feeds a fixed list of responses through the normal constructor, so a menu exists without any
	 * response input. Entries keep this insertion order until a comparator sorts them.
	 */
	public static MenuListViewModel createDefault() {
		ArrayList<EmtgMenuResponse> menus = new ArrayList<>();

		menus.add(new EmtgMenuResponse("RADIO", "", "0", "0", "1", "1", "1", "5", "1", ""));
		menus.add(new EmtgMenuResponse("PHOTO", "", "0", "0", "1", "2", "1", "6", "1", ""));
		menus.add(new EmtgMenuResponse("VIDEOS", "", "0", "0", "1", "3", "1", "4", "1", ""));
		menus.add(new EmtgMenuResponse("SHOWS", "", "0", "0", "1", "4", "1", "3", "1", ""));
		menus.add(new EmtgMenuResponse("HOME", "", "0", "0", "1", "5", "0", "0", "0", ""));
		menus.add(new EmtgMenuResponse("NEWS", "", "0", "0", "1", "6", "1", "1", "1", ""));
		menus.add(new EmtgMenuResponse("MEDIA", "", "0", "0", "1", "7", "1", "2", "1", ""));
		menus.add(new EmtgMenuResponse("BLOG", "", "0", "0", "1", "8", "1", "7", "1", ""));
		menus.add(new EmtgMenuResponse("MESSAGE", "", "0", "0", "0", "0", "1", "8", "1", "https://sp.fansite.example/qa/"));
		menus.add(new EmtgMenuResponse("BIOGRAPHY", "", "0", "0", "0", "0", "1", "1", "0", "https://sp.fansite.example/feature/bio_app"));
		menus.add(new EmtgMenuResponse("DISCOGRAPHY", "", "0", "0", "0", "0", "1", "2", "0", "https://sp.fansite.example/discography/"));
		menus.add(new EmtgMenuResponse("CALENDAR", "", "0", "0", "0", "0", "1", "3", "0", "https://sp.fansite.example/live_information/calendar/"));
		menus.add(new EmtgMenuResponse("WALLPAPER", "", "0", "0", "0", "0", "1", "4", "0", "https://sp.fansite.example/feature/wallpaper_free"));
		menus.add(new EmtgMenuResponse("GOODS", "", "0", "0", "0", "0", "1", "5", "0", "https://sp.fansite.example/news/10/"));
		menus.add(new EmtgMenuResponse("LINK", "", "0", "0", "0", "0", "1", "6", "0", "https://sp.fansite.example/feature/link"));

		return new MenuListViewModel(menus);
	}
}
