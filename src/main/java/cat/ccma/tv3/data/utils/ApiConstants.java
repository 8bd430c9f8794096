/*
 * Fixed strings for the app's network setup: a base URL and file name for the dynamic
 * configuration file, and an app identifier.
 */
package cat.ccma.tv3.data.utils;

public class ApiConstants {

	public final static String DYNAMIC_API_BASE_URL = "https://statics.tvapp.example/apps/mobils/icat/conf/";
	public final static String DYNAMIC_API_PATH = "icat.xml";
	public final static String ADOBE_EXPERIENCE_APP_ID = "YOUR_ADOBE_EXPERIENCE_APP_ID";
}
