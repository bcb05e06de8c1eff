/*
 * An insertion-ordered key-value holder; EMPTY is one shared instance created with an empty map.
 */
package extras;

public class Extras extends fragments.MapHolder {
    public static final Extras EMPTY = new Extras();
}
