package securestore;

import javax.crypto.Cipher;

public class CipherFactory {
    public Object createCipher(Object config, Cipher cipher) throws Exception { return null; }
}
