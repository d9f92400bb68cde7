package kotlin.collections;

/** A flag the shrinker placed in this package; FlagResetDismissListener mode 1 clears it. */
public final class DialogFlag {
    public static boolean showing;
}
