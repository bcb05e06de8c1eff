/*
 * Describes a factory by the key type and primitive type it serves; the registry indexes it by
 * that pair.
 */
package core;

public class PrimitiveFactory {
    public final Class<?> keyType;
    public final Class<?> primitiveType;

    public PrimitiveFactory(Class<?> keyType, Class<?> primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }
}
