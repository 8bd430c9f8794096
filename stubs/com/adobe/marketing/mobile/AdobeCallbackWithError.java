/*
 * Stand-in for com.adobe.marketing.mobile.AdobeCallbackWithError (Adobe Experience Platform Mobile SDK).
 * Why: the Adobe mobile SDK is not served by the Maven registry here (no version resolves). This
 * stand-in keeps the privacy status, writes the calls it gets to the log and answers identity
 * requests through the callbacks it is given; nothing is sent anywhere. Only the members
 * the app calls.
 */
package com.adobe.marketing.mobile;

/**
 * A callback that also hears why an answer could not be given.
 */
public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {

    void fail(AdobeError error);
}
