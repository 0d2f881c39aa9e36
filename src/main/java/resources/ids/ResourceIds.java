/*
 * Exposes one int, assigned during class initialization, so readers never inline it.
 */
package resources.ids;

public final class ResourceIds {
    public static final int primaryId;

    static {
        primaryId = 2131362604;
    }
}
