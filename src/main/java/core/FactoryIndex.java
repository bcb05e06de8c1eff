package core;

public final class FactoryIndex {
    public FactoryIndex(Class<?> keyType, Class<?> primitiveType) {}
}
