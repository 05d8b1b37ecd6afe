/*
 * Orders MenuInfo items by ascending homeOrder; for example, 2 against 5 gives -3. A null item
 * compares equal to anything, and non-MenuInfo arguments fail the cast.
 */
package app.viewmodel;

import java.util.Comparator;

public class HomeOrderComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		MenuListViewModel.MenuInfo lItem = (MenuListViewModel.MenuInfo) lhs;
		MenuListViewModel.MenuInfo rItem = (MenuListViewModel.MenuInfo) rhs;
		if (lItem != null && rItem != null) {
			return lItem.homeOrder - rItem.homeOrder;
		} else {
			return 0;
		}
	}

	public HomeOrderComparator(MenuListViewModel menuListViewModel) {
	}
}
