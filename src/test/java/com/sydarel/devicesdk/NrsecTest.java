/*
 * Robolectric tests of the DsDeviceSdk security chip calls; before each test the board supplies a
 * version, PIN and certificate, and nrsecInit then nrsecOpen bring the chip up. Random keys make
 * outputs vary, so the tests check relations instead of fixed bytes: decrypt undoes encrypt,
 * exported keys import under another index, a signature verifies until one byte changes, and SM3
 * repeats for equal input.
 */
package com.sydarel.devicesdk;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NrsecTest
{
    private final DsDeviceSdk sdk = DsDeviceSdk.getInstance();
    /**
     * ISO-8859-1 maps every byte to one char and back, so holds can search bytes as text without
     * losing any.
     */
    private final byte[] data = "solar board reading".getBytes(ISO_8859_1);

    @Before
    public void open() throws Exception
    {
        Board.write("nrsec_version=N2.1", "nrsec_pin=123456", "nrsec_safely_certificate=CERT-BODY");
        sdk.nrsecInit();
        sdk.nrsecOpen();
    }

    private static boolean holds(byte[] whole, byte[] part)
    {
        return new String(whole, ISO_8859_1).contains(new String(part, ISO_8859_1));
    }

    @Test
    public void openCloseAndVersion()
    {
        assertEquals(0, sdk.nrsecClose());
        assertNull(sdk.nrsecGetVersion());
        // After uninit an open fails with -1 until nrsecInit runs again, so init must come before
        // open.
        assertEquals(0, sdk.nrsecUninit());
        assertEquals(-1, sdk.nrsecOpen());
        assertEquals(0, sdk.nrsecInit());
        assertEquals(0, sdk.nrsecOpen());
        assertEquals("N2.1", sdk.nrsecGetVersion());
    }

    @Test
    public void randomNumbersDifferEachCall()
    {
        byte[] first = sdk.nrsecGetRandomNum(16);
        // Asks for 16 bytes and gets exactly 16, and a second draw must differ from the first.
        assertEquals(16, first.length);
        assertFalse(Arrays.equals(first, sdk.nrsecGetRandomNum(16)));
    }

    @Test
    public void certificateOnlyForTheBoardsPin()
    {
        assertArrayEquals("CERT-BODY".getBytes(ISO_8859_1), sdk.nrsecGetSafelyCertificate("123456".getBytes(ISO_8859_1), 6));
        // Only the PIN equal to the board's nrsec_pin unlocks the certificate; any other gives
        // null.
        assertNull(sdk.nrsecGetSafelyCertificate("654321".getBytes(ISO_8859_1), 6));
    }

    @Test
    public void sm1DecryptsWhatItEncrypts()
    {
        // Key and IV are both 16 random bytes from the chip, so only the round trip is checked.
        assertEquals(0, sdk.nrsecSM1ImportKey(sdk.nrsecGetRandomNum(16)));
        assertEquals(0, sdk.nrsecSM1ImportIV(sdk.nrsecGetRandomNum(16)));
        byte[] cipher = sdk.nrsecSM1Enc(data, data.length);
        assertFalse(Arrays.equals(data, cipher));
        assertArrayEquals(data, sdk.nrsecSM1Dec(cipher, cipher.length));
    }

    @Test
    public void sm2KeysExportAndImportUnderAnotherIndex()
    {
        assertEquals(0, sdk.nrsecSM2GenKeypair(1));
        byte[] pub = sdk.nrsecSM2ExpPubKey(1);
        byte[] pri = sdk.nrsecSM2ExpPriKey(1);
        // Key pairs are stored per index: what index 1 exports, imported at 2, must export again
        // unchanged.
        assertEquals(0, sdk.nrsecSM2ImportPubKey(pub, 2));
        assertEquals(0, sdk.nrsecSM2ImportPriKey(pri, 2));
        assertArrayEquals(pub, sdk.nrsecSM2ExpPubKey(2));
        assertArrayEquals(pri, sdk.nrsecSM2ExpPriKey(2));
    }

    @Test
    public void sm2SignatureVerifiesUntilAByteChanges()
    {
        sdk.nrsecSM2GenKeypair(3);
        byte[] signature = sdk.nrsecSM2Signature(data, data.length, 3);
        // Attestation takes the data followed directly by its signature in one buffer.
        byte[] signed = Arrays.copyOf(data, data.length + signature.length);
        System.arraycopy(signature, 0, signed, data.length, signature.length);
        assertEquals(0, sdk.nrsecSM2Attestation(signed, signed.length, 3));
        // Flipping the lowest bit of the first data byte must make verification fail with -1.
        signed[0] ^= 1;
        assertEquals(-1, sdk.nrsecSM2Attestation(signed, signed.length, 3));
    }

    @Test
    public void sm2DecryptsWhatItEncrypts()
    {
        sdk.nrsecSM2GenKeypair(4);
        byte[] cipher = sdk.nrsecSM2Enc(data, data.length, 4);
        // The plaintext must not appear anywhere in the cipher as a run of bytes.
        assertFalse(holds(cipher, data));
        assertArrayEquals(data, sdk.nrsecSM2Dec(cipher, cipher.length, 4));
    }

    @Test
    public void sm3HashesFollowTheData()
    {
        byte[] other = "other".getBytes(ISO_8859_1);
        // A clone gives the same hash, so it depends on content, not on the array object.
        assertArrayEquals(sdk.nrsecSM3Hash(data, data.length), sdk.nrsecSM3Hash(data.clone(), data.length));
        assertFalse(Arrays.equals(sdk.nrsecSM3Hash(data, data.length), sdk.nrsecSM3Hash(other, other.length)));
        byte[] id = "1234567812345678".getBytes(ISO_8859_1);
        sdk.nrsecSM2GenKeypair(6);
        byte[] pub = sdk.nrsecSM2ExpPubKey(6);
        // This form also mixes in a 16-byte id and the public key of index 6; repeating it gives
        // the same bytes.
        byte[] withKey = sdk.nrsecSM3(data, data.length, id, pub, pub.length);
        assertArrayEquals(withKey, sdk.nrsecSM3(data, data.length, id, pub, pub.length));
        assertFalse(Arrays.equals(withKey, sdk.nrsecSM3(other, other.length, id, pub, pub.length)));
    }

    @Test
    public void certRequestHoldsSubjectAndPublicKey()
    {
        byte[] subject = "CN=board-7,O=Solar".getBytes(ISO_8859_1);
        sdk.nrsecSM2GenKeypair(5);
        byte[] request = sdk.nrsecGenSM2CertReq(subject, 5, subject.length, 0);
        // The request must contain both the subject bytes and the exported public key of index 5.
        assertTrue(holds(request, subject));
        assertTrue(holds(request, sdk.nrsecSM2ExpPubKey(5)));
    }
}
