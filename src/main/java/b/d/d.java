/*
 * Holds four int constants: three are fixed in their declarations, and CardView is set in the
 * static initializer.
 */
package b.d;

public final class d {
    public static final int Base_CardView = 2131623948;
    public static final int CardView;
    public static final int CardView_Dark = 2131624101;
    public static final int CardView_Light = 2131624102;

    static {
        CardView = 2131624100;
    }
}
