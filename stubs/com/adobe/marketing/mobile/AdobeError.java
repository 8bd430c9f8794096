/*
 * Stand-in for com.adobe.marketing.mobile.AdobeError (Adobe Experience Platform Mobile SDK).
 * Why: the Adobe mobile SDK is not served by the Maven registry here (no version resolves). This
 * stand-in keeps the privacy status, writes the calls it gets to the log and answers identity
 * requests through the callbacks it is given; nothing is sent anywhere. Only the members
 * the app calls.
 */
package com.adobe.marketing.mobile;

/**
 * Why a request could not be answered.
 */
public class AdobeError {

    /**
     * The extension that answers the request was not registered, or the SDK was not started.
     */
    public static final AdobeError EXTENSION_NOT_INITIALIZED =
            new AdobeError("general.extension.not.initialized", 11);

    private final String errorName;
    private final int errorCode;

    private AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
