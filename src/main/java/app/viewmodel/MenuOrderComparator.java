/*
 * Orders MenuInfo items by ascending menuOrder; for example, 3 against 1 gives 2. A null item
 * compares equal to anything, and non-MenuInfo arguments fail the cast.
 */
package app.viewmodel;

import java.util.Comparator;

public class MenuOrderComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		MenuListViewModel.MenuInfo lItem = (MenuListViewModel.MenuInfo) lhs;
		MenuListViewModel.MenuInfo rItem = (MenuListViewModel.MenuInfo) rhs;
		if (lItem != null && rItem != null) {
			return lItem.menuOrder - rItem.menuOrder;
		} else {
			return 0;
		}
	}

	public MenuOrderComparator(MenuListViewModel menuListViewModel) {
	}
}
