/*
 * Encrypts a string with an RSA public key.
 */
package com.library.basemodule.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 功能描述：RSA 公钥加密（RSA/ECB/PKCS1Padding，公钥为 Base64 的 X.509，结果为 Base64）
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    /**
     * Any failure while decoding, parsing the key or encrypting is thrown to the caller as an
     * Exception.
     */
    public static String encrypt(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding limits the input to the key size in bytes minus 11, for example 245 bytes
        // of UTF-8 for a 2048-bit key; longer input makes doFinal throw. NO_WRAP keeps the output
        // on one line.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
