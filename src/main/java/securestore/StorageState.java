package securestore;

public final class StorageState {
    public Object cipher;
    public CipherFactory cipherFactory;
    public Object config;
}
