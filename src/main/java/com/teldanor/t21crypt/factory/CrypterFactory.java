/*
 * Maps a CryptMethod to its Crypter, passing the key through; constructor failures propagate as
 * CrypterException.
 */
package com.teldanor.t21crypt.factory;

import com.teldanor.t21crypt.crypter.AESCrypter;
import com.teldanor.t21crypt.crypter.Crypter;
import com.teldanor.t21crypt.exception.CrypterException;

public class CrypterFactory {

    public static Crypter buildCrypter(CryptMethod method, String key) throws CrypterException {
        // A null method throws NullPointerException at the switch, before default.
        switch (method) {
            case AES:
                return new AESCrypter(key);
            default:
                throw new CrypterException("Unknown crypt method " + method);
        }
    }
}
