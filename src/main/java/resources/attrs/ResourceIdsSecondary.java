/*
 * Exposes one int, assigned during class initialization, so readers never inline it.
 */
package resources.attrs;

public final class ResourceIdsSecondary {
    public static final int secondaryId;

    static {
        secondaryId = 2131166064;
    }
}
