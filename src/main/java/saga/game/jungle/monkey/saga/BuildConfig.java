package saga.game.jungle.monkey.saga;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
