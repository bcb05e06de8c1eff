package core;

import java.util.Map;

public final class RegistryMaps {
    public Map factories;
    public Map wrappers;
}
