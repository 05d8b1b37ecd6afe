/*
 * Pairs a url with a type string as public fields; the empty constructor leaves both null for
 * later assignment.
 */
package app.viewmodel;

public class WhiteListInfo {
	public String url;
	public String type;

	public WhiteListInfo() {
	}

	public WhiteListInfo(String url, String type) {
		this.url = url;
		this.type = type;
	}

	@Override
	public String toString() {
		return "EmtgWhiteListViewModel.WhiteListInfo" + "("
				+ "mUrl=" + url
				+ ", mType=" + type
				+ ")";
	}
}
