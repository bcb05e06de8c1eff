/*
 * A keyed function giving outputLength bytes for data, failing with GeneralSecurityException.
 */
package prf;

import java.security.GeneralSecurityException;

public interface MacFunction {
    byte[] compute(byte[] data, int outputLength) throws GeneralSecurityException;
}
