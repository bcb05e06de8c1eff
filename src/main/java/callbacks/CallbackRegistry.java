package callbacks;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRegistry {
    public final Map<Integer, Object> callbacks = new HashMap<>();
}
