/*
 * Exercises PluginHandler's crypto kinds under Robolectric: the factory registry, an AES-CMAC PRF,
 * a PRF choosing HMAC or CMAC by input, the builder for key size and variant, and the preference
 * editor used for keysets. Each test builds its handlers with a different constructor, which picks
 * the kind.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import core.*;
import java.security.*;
import java.util.*;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoJobsTest {
    static final HexFormat HEX = HexFormat.of();
    static final BouncyCastleProvider BC = new BouncyCastleProvider();
    /**
     * A 16-byte AES key shared by the CMAC tests and reused by Example.
     */
    static final byte[] KEY = HEX.parseHex("2b7e151628aed2a6abf7158809cf4f3c");

    @Test
    public void registry() throws Exception {
        var h = new PluginHandler(9);
        var f = new PrimitiveFactory(String.class, Integer.class);
        // Registering the very same factory object again is accepted; only a different factory for
        // the same pair fails.
        h.registerFactory(f);
        h.registerFactory(f);
        // The failure text ends with FactoryIndex.toString, so the wording there must stay in step
        // with this check.
        assertTrue(assertThrows(GeneralSecurityException.class, () -> h.registerFactory(new PrimitiveFactory(
                String.class, Integer.class))).getMessage().endsWith("String with primitive type: Integer"));
        assertThrows(NullPointerException.class, () -> h.registerFactory(null));
        Map held = (Map) h.primary;
        assertSame(f, held.get(new FactoryIndex(String.class, Integer.class)));
        // The copy starts from held but adds to its own map; held keeps its one entry, so the copy
        // must not write through.
        var copy = new PluginHandler(new RegistryMaps(held, (Map) h.secondary));
        copy.registerFactory(new PrimitiveFactory(Long.class, Integer.class));
        assertEquals(2, ((Map) copy.primary).size());
        assertEquals(1, held.size());
    }

    @Test
    public void aesCmacPrf() throws Exception {
        var h = new PluginHandler(KEY, BC);
        // Empty input with a 16-byte output gives a full CMAC block; 8 asks for a prefix, and 17
        // exceeds the block and fails.
        assertArrayEquals(HEX.parseHex("bb1d6929e95937287fa37d129b756746"), h.compute(new byte[0], 16));
        assertArrayEquals(HEX.parseHex("070a16b46b4d4144"), h.compute(HEX.parseHex("6bc1bee22e409f96e93d7e117393172a"), 8));
        assertThrows(InvalidAlgorithmParameterException.class, () -> h.compute(new byte[0], 17));
        // fipsOnly is static; restoring it in finally keeps later tests from inheriting the
        // switch.
        fips.CryptoModule.fipsOnly = true;
        try {
            // With fipsOnly on, building without a provider fails with GeneralSecurityException.
            assertThrows(GeneralSecurityException.class, () -> new PluginHandler(KEY, null));
        } finally {
            fips.CryptoModule.fipsOnly = false;
        }
    }

    @Test
    public void lengthSplitPrf() throws Exception {
        var cmac = new PluginHandler(KEY, BC);
        // Two checks show the split: the 28-byte message matches HMAC-SHA256 truncated to 10
        // bytes, while 65 zero bytes give exactly cmac's own output.
        var h = new PluginHandler(new macs.HmacFunction("HmacSHA256", "Jefe".getBytes()), 0, cmac);
        // RFC 4231 case 2
        byte[] msg = "what do ya want for nothing?".getBytes();
        assertArrayEquals(HEX.parseHex("5bdcc146bf60754e6a04"), h.compute(msg, 10));
        assertArrayEquals(cmac.compute(new byte[65], 10), h.compute(new byte[65], 10));
        // 33 exceeds HMAC-SHA256's 32 bytes, so the HMAC side rejects it.
        assertThrows(InvalidAlgorithmParameterException.class, () -> h.compute(msg, 33));
    }

    @Test
    public void aesSivParameters() throws Exception {
        var h = new PluginHandler(0, false);
        // Key size is checked before variant, so each message names the setting still missing.
        assertEquals("Key size is not set", assertThrows(GeneralSecurityException.class, h::build).getMessage());
        h.setKeySize(48);
        assertEquals("Variant is not set", assertThrows(GeneralSecurityException.class, h::build).getMessage());
        // A rejected size leaves the earlier 48 in place, as the build below shows.
        assertThrows(InvalidAlgorithmParameterException.class, () -> h.setKeySize(16));
        // The variant is set through the public secondary field.
        h.secondary = cmac.CmacVariant.NO_PREFIX;
        assertEquals(48, h.build().keySize);
        assertSame(cmac.CmacVariant.NO_PREFIX, h.build().variant);
    }

    @Test
    public void keysetEditor() {
        var c = RuntimeEnvironment.getApplication();
        ((Editor) new PluginHandler(c, "ks", "file").primary).putString("k", "a").commit();
        ((Editor) new PluginHandler(c, "ks", null).primary).putString("k", "b").commit();
        assertEquals("a", c.getSharedPreferences("file", 0).getString("k", null));
        assertEquals("b", PreferenceManager.getDefaultSharedPreferences(c).getString("k", null));
        // A null keyset name is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new PluginHandler(c, null, "file"));
    }
}
