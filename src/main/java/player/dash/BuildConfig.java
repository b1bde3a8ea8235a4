package player.dash;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.android.videoplayer.extension.dash";
  public static final String BUILD_TYPE = "release";
}
