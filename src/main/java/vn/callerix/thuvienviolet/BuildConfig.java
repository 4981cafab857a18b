package vn.callerix.thuvienviolet;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
