/*
 * Bundles three version-check outcomes as public booleans, set together by the constructor and
 * printed by toString. No logic here relates one flag to another.
 */
package app.viewmodel;

public class VersionViewModel {
	public boolean shouldForceUpdate;
	public boolean shouldNoticeNewVersion;
	public boolean latestVersion;

	@Override
	public String toString() {
		return "VersionViewModel" + "("
				+ "mShouldNeedsForceUpdate=" + shouldForceUpdate
				+ ", mShouldNoticeNewVersion=" + shouldNoticeNewVersion
				+ ", mLatestVersion=" + latestVersion
				+ ")";
	}

	/**
	 * The arguments map one to one onto the fields, in declaration order.
	 */
	public VersionViewModel(boolean shouldForceUpdate, boolean shouldNoticeNewVersion, boolean latestVersion) {
		this.shouldForceUpdate = shouldForceUpdate;
		this.shouldNoticeNewVersion = shouldNoticeNewVersion;
		this.latestVersion = latestVersion;
	}
}
