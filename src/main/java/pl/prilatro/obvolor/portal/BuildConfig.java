package pl.prilatro.obvolor.portal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lt.go3.android.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lithuania";
  public static final int VERSION_CODE = 386;
  public static final String VERSION_NAME = "1.22.6";

  public static final boolean UAT = false;
  public static final boolean RELEASE = false;
  public static final boolean DEV = false;
  public static final boolean IS_AVOD = false;
  public static final boolean IS_LAUNCHER = false;
  public static final boolean IS_STB = false;

  public static final Integer API_VERSION = 2;
  public static final String BASE_URL_API = "https://tv.example/api/";
  public static final String BASIC_AUTH = "";
  public static final String DEFAULT_LANGUAGE = "LT";
  public static final String IPRESSO_ENDPOINT = "https://amb-lt.ipresso.pl";
  public static final String WEB_URL = "https://tv.example";
  public static final String REDIRECT_URL = "https://www.vendor.example/";
  public static final boolean SHOW_DEBUG_INFO_ON_UI = false;
  public static final List<Pair<String, String>> CREDENTIALS_LOGIN = new ArrayList<Pair<String, String>>();

  public BuildConfig() {
  }

	private static int sequenceBase = 1;

	private static int sequenceIndex;

	static {
	// sequenceBase + 87 is even here, so the failing branch is not taken
	int i = sequenceBase + 87;
	sequenceIndex = i % 128;
	if (i % 2 != 0) {
		((Object) null).hashCode();
		throw null;
	}
}

}
