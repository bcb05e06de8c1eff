package macs;

public final class HmacFunction implements prf.MacFunction {
    public byte[] compute(byte[] data, int outputLength) { return null; }
}
