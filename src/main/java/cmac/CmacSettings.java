package cmac;

public final class CmacSettings {
    public CmacSettings(int keySize, CmacVariant variant) {}
}
