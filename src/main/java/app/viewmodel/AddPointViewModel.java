/*
 * Carries a single success flag for adding points, set by the constructor and printed by toString.
 */
package app.viewmodel;

public class AddPointViewModel {
	public boolean addPointSuccess;

	@Override
	public String toString() {
		return "EmtgAddPointViewModel" + "("
				+ "mAddPointSuccess=" + addPointSuccess
				+ ")";
	}

	public AddPointViewModel(boolean addPointSuccess) {
		this.addPointSuccess = addPointSuccess;
	}
}
