/*
 * Builds a text encryptor for the Crypter interface. The constructor turns the key text into an
 * AES key once. encrypt puts a random IV in front of the cipher text and Base64-encodes both, and
 * decrypt splits that layout apart again. The key and the random source are the shared state, and
 * a new Cipher is obtained for each call.
 */
package com.teldanor.t21crypt.crypter;

import android.util.Base64;

import com.teldanor.t21crypt.exception.CrypterException;
import com.teldanor.t21crypt.exception.DecrypterException;
import com.teldanor.t21crypt.exception.EncrypterException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding. The 256-bit key is the SHA-256 of the key text. Each
 * encryption draws a fresh 16-byte IV, written before the cipher text; the whole is Base64 (no
 * line breaks), so one text encrypts differently each time and decrypts back to itself.
 */
public class AESCrypter implements Crypter {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private final SecretKeySpec secretKey;
    private final SecureRandom random = new SecureRandom();

    public AESCrypter(String key) throws CrypterException {
        try {
            // SHA-256 always yields 32 bytes, so a key text of any length gives an AES-256 key; a
            // null key throws NullPointerException here, which is not caught.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            secretKey = new SecretKeySpec(keyBytes, "AES");
        } catch (NoSuchAlgorithmException e) {
            throw new CrypterException("SHA-256 is not available", e);
        }
    }

    @Override
    public String encrypt(String message) throws EncrypterException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            // A Cipher keeps state between init and doFinal, so each call gets its own.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
            // Layout is the 16 IV bytes, then the cipher text; e.g. a 5-byte message pads to one
            // 16-byte block, giving 32 bytes, which Base64 turns into 44 characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncrypterException("Could not encrypt", e);
        }
    }

    @Override
    public String decrypt(String message) throws DecrypterException {
        byte[] in;
        try {
            in = Base64.decode(message, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            throw new DecrypterException("Not Base64", e);
        }
        // The shortest valid input is 16 IV bytes plus one 16-byte block, so 16 bytes or fewer can
        // hold no cipher text; longer inputs that are not a whole number of blocks fail in doFinal
        // instead.
        if (in.length <= IV_LENGTH) {
            throw new DecrypterException("Too short to hold an AES text");
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_LENGTH)));
            // A wrong key or damaged bytes typically show up here as a padding failure, a
            // GeneralSecurityException reported as DecrypterException.
            byte[] decrypted = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new DecrypterException("Could not decrypt", e);
        }
    }
}
