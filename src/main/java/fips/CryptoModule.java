package fips;

public final class CryptoModule {
    public static boolean isAvailable(int requirement) { return true; }
}
