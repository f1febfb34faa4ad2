package com.torremex.sunset;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.torremex.sunset";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 12;

  public static final String VERSION_NAME = "1.1";

  public static final String GOOGLE_MAPS_API_KEY = "YOUR_GOOGLE_MAPS_API_KEY";

  public static final String GOOGLE_ADMOB_KEY = "YOUR_GOOGLE_ADMOB_APP_ID";

  public static final String WEB_ID_CLIENT = "YOUR_WEB_CLIENT_ID";

  public static final String WEATHER_API_KEY = "YOUR_WEATHER_API_KEY";

  // The sunset-times and weather APIs: replacement servers on this machine (stubs/, README)
  public static final String SUNSET_API_BASE_URL = "http://127.0.0.1:8091/";

  public static final String WEATHER_API_BASE_URL = "http://127.0.0.1:8092/";

}
