/*
 * Tests two of PluginHandler's secure-storage pieces: the preference files it opens, and the
 * biometric unlock that puts a cipher on StorageState and answers the callback. The test itself is
 * the callback. It records ok-prefixed results and raw exceptions in one list, so both order and
 * count can be checked.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.*;
import android.hardware.biometrics.BiometricPrompt.*;
import java.util.*;
import javax.crypto.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import securestore.*;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest implements securestore.Callback {
    Context app = RuntimeEnvironment.getApplication();
    List<Object> calls = new ArrayList<>();
    StorageState state = new StorageState();
    /**
     * The handler shares state with the test, so a cipher set during onSuccess can be read back
     * from state.
     */
    PluginHandler handler = new PluginHandler(state, this);

    public void onSuccess(Object r) {
        calls.add("ok" + r);
    }

    public void onError(Exception e) {
        calls.add(e);
    }

    void auth(CryptoObject crypto) {
        // A fresh factory is set before each result is delivered; the result is built by
        // reflection from the given crypto object and the int 2.
        state.cipherFactory = new CipherFactory();
        handler.onSuccess(ReflectionHelpers.callConstructor(AuthenticationResult.class, from(CryptoObject.class, crypto),
                from(int.class, 2)));
    }

    @Test
    public void configFiles() throws Exception {
        String name = "FlutterSecureStorageConfiguration";
        // The first file's name gets ":v" appended, while the second uses the bare name.
        PluginHandler config = new PluginHandler(app, "v");
        ((SharedPreferences) config.primary).edit().putString("k", "own").commit();
        ((SharedPreferences) config.secondary).edit().putString("k", "all").commit();
        // A new package context finds the values by file name alone, proving both files were
        // written under those names.
        Context fresh = app.createPackageContext(app.getPackageName(), 0);
        assertEquals("own", fresh.getSharedPreferences(name + ":v", 0).getString("k", ""));
        assertEquals("all", fresh.getSharedPreferences(name, 0).getString("k", ""));
    }

    @Test
    public void unlock() throws Exception {
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        auth(new CryptoObject(cipher));
        // Decrypting with the same key proves that state.cipher used the authenticated cipher;
        // onSuccess then reported null.
        byte[] sealed = state.cipher.apply("secret".getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key);
        assertEquals("secret", new String(cipher.doFinal(sealed)));
        assertEquals(List.of("oknull"), calls);
    }

    @Test
    public void failures() {
        // Without a crypto object, onSuccess passes a NullPointerException to onError instead of
        // throwing it, and a later onError forwards its exception unchanged.
        auth(null);
        Exception e = new Exception();
        handler.onError(e);
        assertTrue(calls.get(0) instanceof NullPointerException);
        assertEquals(List.of(calls.get(0), e), calls);
    }
}
