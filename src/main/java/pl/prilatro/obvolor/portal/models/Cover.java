/*
 * Holds a main and a mini image URL, fixed at construction, which toString prints in quotes.
 */
package pl.prilatro.obvolor.portal.models;

public class Cover {

	private String mainUrl, miniUrl;
	
	public Cover(String mainUrl, String miniUrl) {
		this.mainUrl = mainUrl;
		this.miniUrl = miniUrl;
	}
	
	public String getMainUrl() {
		return mainUrl;
	}
	
	public String getMiniUrl() {
		return miniUrl;
	}
	
	@Override
	public String toString() {
		return "Cover{" +
				"mainUrl='" + mainUrl + '\'' +
				", miniUrl='" + miniUrl + '\'' +
				'}';
	}
}
