package com.teldanor.t21crypt.exception;

/**
 * A text could not be encrypted.
 */
public class EncrypterException extends CrypterException {

    public EncrypterException(String message, Throwable cause) {
        super(message, cause);
    }
}
