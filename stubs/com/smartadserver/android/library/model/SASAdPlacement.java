/*
 * Stand-in for com.smartadserver.android.library.model.SASAdPlacement (Smart AdServer display SDK).
 * Why: the Smart AdServer SDK is not served by the Maven registry here (no version resolves), and
 * there is no ad server to deliver ads. Every banner and interstitial load reports a failed load,
 * so the app's no-ad branches run. Only the members the app calls.
 */
package com.smartadserver.android.library.model;

/**
 * Where an ad is asked for: site, page, format and keyword targeting.
 */
public class SASAdPlacement {

    private final long siteId;
    private final String pageId;
    private final long formatId;
    private final String keywordTargeting;

    public SASAdPlacement(long siteId, String pageId, long formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }

    @Override
    public String toString() {
        return "site " + siteId + ", page " + pageId + ", format " + formatId
                + (keywordTargeting == null || keywordTargeting.isEmpty() ? "" : ", keywords " + keywordTargeting);
    }
}
