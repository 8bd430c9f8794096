package com.teldanor.t21crypt.factory;

/**
 * Ciphers CrypterFactory can build.
 */
public enum CryptMethod {
    AES
}
