package com.teldanor.t21crypt.exception;

/**
 * A text could not be decrypted (not Base64, too short, wrong key or damaged).
 */
public class DecrypterException extends CrypterException {

    public DecrypterException(String message) {
        super(message);
    }

    public DecrypterException(String message, Throwable cause) {
        super(message, cause);
    }
}
