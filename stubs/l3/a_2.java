// Stand-in for an SDK set-up call (l3.a_2.a()) that the app's push start makes; the SDK is unknown and not served by
// the Maven registry, so there is nothing to set up.
package l3;

public final class a_2 {

    private a_2() {
    }

    public static void a() {
    }
}
