/*
 * Key for the factory registry: two indexes are equal when both their key type and primitive type
 * are the same class.
 */
package core;

import java.util.Objects;

public final class FactoryIndex {
    private final Class<?> keyType;
    private final Class<?> primitiveType;

    public FactoryIndex(Class<?> keyType, Class<?> primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }

    @Override
    public boolean equals(Object o) {
        // Compares classes by identity; equal indexes hash alike because hashCode uses the same
        // two fields.
        return o instanceof FactoryIndex && ((FactoryIndex) o).keyType == keyType
                && ((FactoryIndex) o).primitiveType == primitiveType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyType, primitiveType);
    }

    // Ends the failure message of registerFactory.
    @Override
    public String toString() {
        // String and Integer give "String with primitive type: Integer", the suffix the registry
        // test checks for.
        return keyType.getSimpleName() + " with primitive type: " + primitiveType.getSimpleName();
    }
}
