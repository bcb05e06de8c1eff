package fragments;

import java.util.Map;

public abstract class MapHolder {
    public Map entries;
}
