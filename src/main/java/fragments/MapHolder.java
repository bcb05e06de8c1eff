/*
 * Base class giving subclasses one public map that keeps insertion order.
 */
package fragments;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapHolder {
    public Map entries = new LinkedHashMap();
}
