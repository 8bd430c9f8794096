package cat.tv3.mvp.players.playlist;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads one VAST document (the ad of a playlist element). An InLine ad gives the media file to
 * play; a Wrapper ad gives the URL of the next VAST document (VASTAdTagURI), which the listener
 * fetches, reads with readWrappedVAST() and attaches with setWrapper(). Impression and tracking
 * URLs are gathered from this document and from every attached wrapper, since all of them must be
 * called for one play of the ad.
 */
public class VASTXmlParser {

    /**
     * Tracking event codes, as the playlist elements ask for them.
     */
    private static final int TRACKING_START = 2;
    private static final int TRACKING_FIRST_QUARTILE = 3;
    private static final int TRACKING_MIDPOINT = 4;
    private static final int TRACKING_THIRD_QUARTILE = 5;
    private static final int TRACKING_COMPLETE = 6;

    private VASTWrapperListener listener;
    private Document document;
    private VASTXmlParser wrapper;

    private String mediaFileUrl;
    private String wrapperUrl;
    private List<String> impressionTrackerUrls = new ArrayList<>();
    private List<Element> trackingElements = new ArrayList<>();

    public interface VASTWrapperListener {
        /**
         * The root document, with its wrappers, is read and has a media file.
         */
        void onVASTReady(VASTXmlParser vastXmlParser);

        /**
         * The document just read is a wrapper pointing at wrapperUrl.
         */
        void onVASTWrapperFound(String wrapperUrl);
    }

    /**
     * The XML is parsed here, so a document that is not well-formed fails at construction.
     */
    public VASTXmlParser(VASTWrapperListener listener, String vastXml)
            throws ParserConfigurationException, SAXException, IOException {
        this.listener = listener;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        factory.setIgnoringComments(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        this.document = builder.parse(new InputSource(new StringReader(vastXml)));
    }

    /**
     * Reads the first document of an ad. If it is a wrapper, the listener resolves the wrapper
     * chain before this returns. The listener is then told the ad is ready, but only if some
     * document of the chain gave a media file.
     */
    public void readRootVast() {
        read();
        if (wrapperUrl != null) {
            listener.onVASTWrapperFound(wrapperUrl);
        }
        if (getMediaFileUrl() != null) {
            listener.onVASTReady(this);
        }
    }

    /**
     * Reads a document reached through a wrapper. A further wrapper is handed to the listener the
     * same way.
     */
    public void readWrappedVAST() {
        read();
        if (wrapperUrl != null) {
            listener.onVASTWrapperFound(wrapperUrl);
        }
    }

    /**
     * Attaches a wrapped document. The listener attaches every document of the chain to the root,
     * the deepest first, so a root that already has one passes the next one down; the chain then
     * holds each document once.
     */
    public void setWrapper(VASTXmlParser wrapper) {
        if (wrapper == this) {
            return;
        }
        if (this.wrapper == null) {
            this.wrapper = wrapper;
        } else {
            this.wrapper.setWrapper(wrapper);
        }
    }

    /**
     * The media file of this document, or else of the first attached document that has one.
     */
    public String getMediaFileUrl() {
        if (mediaFileUrl != null) {
            return mediaFileUrl;
        }
        return wrapper != null ? wrapper.getMediaFileUrl() : null;
    }

    public List<String> getImpressionTrackerUrl() {
        List<String> urls = new ArrayList<>(impressionTrackerUrls);
        if (wrapper != null) {
            urls.addAll(wrapper.getImpressionTrackerUrl());
        }
        return urls;
    }

    /**
     * URLs of the Tracking elements of the given type: 2 start, 3 firstQuartile, 4 midpoint,
     * 5 thirdQuartile, 6 complete. Other codes give an empty list.
     */
    public List<String> getTrackingByType(int type) {
        List<String> urls = new ArrayList<>();
        String eventName = getTrackingEventName(type);
        if (eventName != null) {
            for (Element tracking : trackingElements) {
                String url = getText(tracking);
                if (eventName.equalsIgnoreCase(tracking.getAttribute("event")) && !url.isEmpty()) {
                    urls.add(url);
                }
            }
        }
        if (wrapper != null) {
            urls.addAll(wrapper.getTrackingByType(type));
        }
        return urls;
    }

    private String getTrackingEventName(int type) {
        switch (type) {
            case TRACKING_START:
                return "start";
            case TRACKING_FIRST_QUARTILE:
                return "firstQuartile";
            case TRACKING_MIDPOINT:
                return "midpoint";
            case TRACKING_THIRD_QUARTILE:
                return "thirdQuartile";
            case TRACKING_COMPLETE:
                return "complete";
            default:
                return null;
        }
    }

    /**
     * Takes the first Ad of the document. Reading again starts from scratch.
     */
    private void read() {
        mediaFileUrl = null;
        wrapperUrl = null;
        impressionTrackerUrls.clear();
        trackingElements.clear();

        Element ad = getFirstElement(document.getDocumentElement(), "Ad");
        if (ad == null) {
            return;
        }
        Element inLine = getFirstElement(ad, "InLine");
        Element wrapperElement = getFirstElement(ad, "Wrapper");
        Element adContent = inLine != null ? inLine : wrapperElement;
        if (adContent == null) {
            return;
        }

        NodeList impressions = adContent.getElementsByTagName("Impression");
        for (int i = 0; i < impressions.getLength(); i++) {
            String url = getText(impressions.item(i));
            if (!url.isEmpty()) {
                impressionTrackerUrls.add(url);
            }
        }

        NodeList trackings = adContent.getElementsByTagName("Tracking");
        for (int i = 0; i < trackings.getLength(); i++) {
            trackingElements.add((Element) trackings.item(i));
        }

        if (inLine != null) {
            mediaFileUrl = selectMediaFile(inLine);
        } else {
            Element adTagUri = getFirstElement(wrapperElement, "VASTAdTagURI");
            if (adTagUri != null && !getText(adTagUri).isEmpty()) {
                wrapperUrl = getText(adTagUri);
            }
        }
    }

    /**
     * The first MediaFile with a URL that a native player can open: interactive creatives
     * (VPAID, JavaScript or Flash) are passed over.
     */
    private String selectMediaFile(Element inLine) {
        NodeList mediaFiles = inLine.getElementsByTagName("MediaFile");
        for (int i = 0; i < mediaFiles.getLength(); i++) {
            Element mediaFile = (Element) mediaFiles.item(i);
            String type = mediaFile.getAttribute("type").toLowerCase();
            String apiFramework = mediaFile.getAttribute("apiFramework");
            String url = getText(mediaFile);
            if (!url.isEmpty() && apiFramework.isEmpty()
                    && !type.contains("javascript") && !type.contains("flash")) {
                return url;
            }
        }
        return null;
    }

    private Element getFirstElement(Element parent, String tagName) {
        NodeList nodes = parent.getElementsByTagName(tagName);
        return nodes.getLength() > 0 ? (Element) nodes.item(0) : null;
    }

    /**
     * Element text with CDATA sections included and surrounding white space removed.
     */
    private String getText(Node node) {
        String text = node.getTextContent();
        return text != null ? text.trim() : "";
    }
}
