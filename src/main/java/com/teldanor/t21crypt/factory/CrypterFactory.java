package com.teldanor.t21crypt.factory;

import android.text.TextUtils;

import com.teldanor.t21crypt.crypter.AESCrypter;
import com.teldanor.t21crypt.crypter.Crypter;
import com.teldanor.t21crypt.exception.CrypterException;

public class CrypterFactory {

    /**
     * A null method or an empty key gives no crypter.
     */
    public static Crypter buildCrypter(CryptMethod method, String key) throws CrypterException {
        if (method == null) {
            throw new CrypterException("No crypt method");
        }
        if (TextUtils.isEmpty(key)) {
            throw new CrypterException("No key");
        }
        switch (method) {
            case AES:
                return new AESCrypter(key);
            default:
                throw new CrypterException("Unknown crypt method " + method);
        }
    }
}
