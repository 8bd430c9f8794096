package com.teldanor.t21crypt.crypter;

import com.teldanor.t21crypt.exception.DecrypterException;
import com.teldanor.t21crypt.exception.EncrypterException;

/**
 * Encrypts a text into a printable string and back, with the key it was built with.
 */
public interface Crypter {

    String encrypt(String message) throws EncrypterException;

    String decrypt(String message) throws DecrypterException;
}
