package com.teldanor.t21crypt.exception;

/**
 * A crypter could not be built (unknown method or no such algorithm on the device).
 */
public class CrypterException extends Exception {

    public CrypterException(String message) {
        super(message);
    }

    public CrypterException(String message, Throwable cause) {
        super(message, cause);
    }
}
