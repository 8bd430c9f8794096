/*
 * Picks one image URL for the current screen from a set of size variants, each described by a
 * "WIDTHxHEIGHT" size string. Public entry points wrap their input in Imatges and call the private
 * transform with an ideal aspect ratio and two tolerances; it splits variants into close and wide
 * ratio groups, picks a candidate per group by screen width on phones or half the screen height on
 * tablets, chooses among candidates, then completes the URL. The static wide flag is set only by
 * transformWide; both methods are static synchronized, sharing the class lock, so no other call
 * sees it set.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.PatternsCompat;

import cat.ccma.tv3.CatRadioApplication;
import cat.ccma.tv3.domain.model.generic.Imatge;
import cat.ccma.tv3.domain.model.generic.Imatges;
import cat.ccma.tv3.model.generic.ImatgeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtils {

    /**
     * Ideal ratios are width over height: 16/6 is about 2.667, used by transformWide, and 16/9
     * about 1.778, used by the other entry points.
     */
    private static final double RATIO_16_6 = 16 / 6d;
    private static final double RATIO_16_9 = 16 / 9d;
    /**
     * Tolerances on the ratio difference: within RATIO_RANGE an image is a close match, beyond it
     * but within RATIO_RANGE_WIDE (or RATIO_RANGE_WIDER for transformWide) a wide match, and
     * anything farther is ignored.
     */
    private static final double RATIO_RANGE = 0.15;
    private static final double RATIO_RANGE_WIDE = 0.51;
    private static final double RATIO_RANGE_WIDER = 1.99;

    /**
     * Both groups capture digits only and matches() needs the whole string, so "1920x1080" is
     * accepted but "1920X1080" or an empty size is not.
     */
    private static final String SIZE_REGEX = "(\\d+)x(\\d+)";

    /**
     * Read by transform at its final step to decide whether a close-ratio pick is kept over the
     * screen-fitting one.
     */
    private static boolean wide;

    /**
     * Close-ratio images of exactly one of these heights go into the recommended list.
     */
    private static final int preferredHeight1 = 184;
    private static final int preferredHeight2 = 378;
    private static final int preferredHeight3 = 570;

    private static final String AUDIO_TYPE = "WCR_AUDIO";

    public static final String ENLARGED_EXPANDED_AUDIO_PREFERRED_TYPE = "240x350";
    public static final String SQUARE_EXPANDED_AUDIO_PREFERRED_TYPE = "314x314";

    /**
     * The finally block clears the flag even when transform throws, so a later call never runs in
     * wide mode.
     */
    public static synchronized String transformWide(Imatges imatges, Context context) {
        wide = true;
        try {
            return transform(imatges, context, RATIO_16_6, RATIO_RANGE, RATIO_RANGE_WIDER);
        } finally {
            wide = false;
        }
    }

    /**
     * A null or empty list is not set, leaving the new Imatges with whatever list it starts with.
     */
    public static String transform(List<Imatge> imatgeList, Context context, double ratio) {
        Imatges result = new Imatges();

        if (imatgeList != null && !imatgeList.isEmpty()) {
            result.setImatgeList(imatgeList);
        }

        return transform(result, context, ratio, RATIO_RANGE, RATIO_RANGE_WIDE);
    }

    public static String transformForExpandedPlayer(List<Imatge> imatgeList, Context context, double ratio) {

        String resultImageUrl = "";
        if (imatgeList != null) {
            for (Imatge imatge : imatgeList) {
                // The first image in list order with either expanded-player size wins, and its URL
                // is returned as stored, without the scheme completion done by transform.
                if (TextUtils.equals(imatge.getMida(), ENLARGED_EXPANDED_AUDIO_PREFERRED_TYPE) || TextUtils
                        .equals(imatge.getMida(), SQUARE_EXPANDED_AUDIO_PREFERRED_TYPE)) {
                    resultImageUrl = imatge.getText();
                    break;
                }
            }
        }

        // When no size matched, or the matching image has a null or empty URL, the ratio-based
        // choice is used instead.
        if (!TextUtils.isEmpty(resultImageUrl)) {
            return resultImageUrl;
        }

        Imatges result = new Imatges();

        if (imatgeList != null && !imatgeList.isEmpty()) {
            result.setImatgeList(imatgeList);
        }

        return transform(result, context, ratio, RATIO_RANGE, RATIO_RANGE_WIDE);
    }

    /**
     * Uses the 16/9 ideal with the standard close and wide tolerances.
     */
    public static String transform(Imatges imatges, Context context) {
        return transform(imatges, context, RATIO_16_9, RATIO_RANGE, RATIO_RANGE_WIDE);
    }

    private static synchronized String transform(Imatges imatges, Context context, double idealRatio, double ratioRangeClose,
            double ratioRangeWide) {
        String closeUrl = null;
        ImatgeModel mainCloseImage = null;
        ImatgeModel mainWideImage = null;

        List<ImatgeModel> recommendedList = new ArrayList<>();
        List<ImatgeModel> closeRatio = new ArrayList<>();
        List<ImatgeModel> closeRatioList = new ArrayList<>();
        List<ImatgeModel> wideRatio = new ArrayList<>();

        int halfHeight = ScreenUtils.getScreenHeight(context) / 2;
        int width = ScreenUtils.getScreenWidth(context);

        if (imatges != null) {
            Pattern pattern = Pattern.compile(SIZE_REGEX);

            if (imatges.getImatgeList() != null) {
                // If any image has the audio type, the non-audio entries are removed through the
                // iterator of the list from getImatgeList(), so that only audio images are weighed
                // below.
                if (imagesContainSpecialAudioType(imatges.getImatgeList())) {
                    Iterator<Imatge> iterator = imatges.getImatgeList().iterator();
                    while (iterator.hasNext()) {
                        if (!AUDIO_TYPE.equals(iterator.next().getTipologia())) {
                            iterator.remove();
                        }
                    }
                }

                // Search images with an adequate aspect ratio and size
                for (Imatge imatge : imatges.getImatgeList()) {
                    ImatgeModel image = new ImatgeModel();
                    image.setText(imatge.getText());
                    if (imatge.getMida() != null) {
                        image.setMida(imatge.getMida());
                    } else {
                        // A null size becomes the empty string, which the size pattern never
                        // matches, so such an image is skipped.
                        image.setMida(Constants.EMPTY_TEXT);
                    }

                    Matcher matcher = pattern.matcher(image.getMida());
                    if (matcher.matches()) {
                        // Integer.valueOf throws NumberFormatException for a number beyond the int
                        // range, which ends the whole call.
                        int imageWidth = Integer.valueOf(matcher.group(1));
                        image.setWidth(imageWidth);
                        int imageHeight = Integer.valueOf(matcher.group(2));
                        image.setHeight(imageHeight);

                        // With the 16/9 ideal, 1920x1080 gives 1.778 and a difference of 0, so it
                        // is close; 800x600 gives 1.333, a difference of 0.444 within 0.51, so it
                        // is wide; 500x500 differs by 0.778 and is dropped. With 16/6, 1920x1080
                        // differs by 0.889, within 1.99, so it is wide. A height of 0 gives NaN or
                        // Infinity, which fails both checks.
                        double imageRatio = (double) imageWidth / imageHeight;
                        image.setRatio(imageRatio);

                        double imageRatioDiff = imageRatio - idealRatio;

                        if (Math.abs(imageRatioDiff) <= ratioRangeClose) {
                            closeRatioList.add(image);
                        } else if (Math.abs(imageRatioDiff) <= ratioRangeWide) {
                            wideRatio.add(image);
                        }
                    }
                }

                // Search recommended height images to fill the screen or half-screen
                for (ImatgeModel image : closeRatioList) {
                    if (image.getHeight() == preferredHeight1 || image.getHeight() == preferredHeight2 || image
                            .getHeight() == preferredHeight3) {
                        recommendedList.add(image);
                    }
                }
                // Up to three candidates end up in closeRatio: one from the recommended heights,
                // one from all close-ratio images, and one from the wide ones.
                if (recommendedList.size() > 0) {
                    if (CatRadioApplication.isTablet()) {
                        Collections.sort(recommendedList, ImatgeModel.getHeightComparator());
                        mainCloseImage = recommendedList.get(0);
                        // The list is walked in comparator order, keeping the tallest image no
                        // taller than half the screen and stopping at the first taller one; if
                        // none fits, the first element stays chosen. The phone branch and the two
                        // blocks below work the same way, by width against the full screen width.
                        for (ImatgeModel image : recommendedList) {

                            if (image.getHeight() <= halfHeight) {
                                if (image.getHeight() > mainCloseImage.getHeight()) {
                                    mainCloseImage = image;
                                }
                            } else if (image.getHeight() >= halfHeight) {
                                break;
                            }
                        }
                    } else {
                        Collections.sort(recommendedList, ImatgeModel.getWidthComparator());
                        mainCloseImage = recommendedList.get(0);
                        for (ImatgeModel image : recommendedList) {
                            if (image.getWidth() <= width) {
                                if (image.getWidth() > mainCloseImage.getWidth()) {
                                    mainCloseImage = image;
                                }
                            } else if (image.getWidth() > width) {
                                break;
                            }
                        }
                    }

                    closeRatio.add(mainCloseImage);

                }

                if (closeRatioList.size() > 0) {
                    if (CatRadioApplication.isTablet()) {
                        Collections.sort(closeRatioList, ImatgeModel.getHeightComparator());
                        // This replaces the recommended pick in mainCloseImage; since recommended
                        // images come from closeRatioList, mainCloseImage ends up non-null exactly
                        // when that list is non-empty.
                        mainCloseImage = closeRatioList.get(0);
                        for (ImatgeModel image : closeRatioList) {
                            if (image.getHeight() <= halfHeight) {
                                if (image.getHeight() > mainCloseImage.getHeight()) {
                                    mainCloseImage = image;
                                }
                            } else if (image.getHeight() >= halfHeight) {
                                break;
                            }
                        }
                    } else {
                        Collections.sort(closeRatioList, ImatgeModel.getWidthComparator());
                        mainCloseImage = closeRatioList.get(0);
                        for (ImatgeModel image : closeRatioList) {
                            if (image.getWidth() <= width) {
                                if (image.getWidth() > mainCloseImage.getWidth()) {
                                    mainCloseImage = image;
                                }
                            } else if (image.getWidth() > width) {
                                break;
                            }
                        }
                    }
                    closeRatio.add(mainCloseImage);
                }
                if (wideRatio.size() > 0) {
                    if (CatRadioApplication.isTablet()) {
                        Collections.sort(wideRatio, ImatgeModel.getHeightComparator());
                        mainWideImage = wideRatio.get(0);
                        for (ImatgeModel image : wideRatio) {
                            if (image.getHeight() <= halfHeight) {
                                if (image.getHeight() > mainWideImage.getHeight()) {
                                    mainWideImage = image;
                                }
                            } else if (image.getHeight() >= halfHeight) {
                                break;
                            }
                        }
                    } else {
                        Collections.sort(wideRatio, ImatgeModel.getWidthComparator());
                        mainWideImage = wideRatio.get(0);
                        for (ImatgeModel image : wideRatio) {
                            if (image.getWidth() <= width) {
                                if (image.getWidth() > mainWideImage.getWidth()) {
                                    mainWideImage = image;
                                }
                            } else if (image.getWidth() > width) {
                                break;
                            }
                        }
                    }
                    closeRatio.add(mainWideImage);
                }
            }
        }
        // Search main closed image which fits screen size
        if (closeRatio.size() > 0) {
            ImatgeModel fittingImage;
            // On tablets the last candidate in height order that fits within half the screen is
            // taken, else the first one; on phones the first in width-comparator order is taken.
            if (CatRadioApplication.isTablet()) {
                Collections.sort(closeRatio, ImatgeModel.getHeightComparator());
                fittingImage = closeRatio.get(0);
                for (ImatgeModel image : closeRatio) {
                    if (image.getHeight() <= halfHeight) {
                        fittingImage = image;
                    } else {
                        break;
                    }
                }
            } else {
                Collections.sort(closeRatio, ImatgeModel.getWidthComparator());
                fittingImage = closeRatio.get(0);
            }
            // In wide mode the close-ratio image is kept when there is one
            if (!wide || mainCloseImage == null) {
                mainCloseImage = fittingImage;
            }
        }

        if (mainCloseImage != null) {
            closeUrl = mainCloseImage.getText();
        }
        // Add image protocol if needed
        if (closeUrl != null) {
            if (closeUrl.startsWith("//statics.broadcaster.example")) {
                closeUrl = "https:" + closeUrl;
            } else if (closeUrl.startsWith("https:/") && !closeUrl.contains("https://")) {
                closeUrl = closeUrl.replace("https:/", "https://");
            } else if (!PatternsCompat.WEB_URL.matcher(closeUrl).matches()) {
                closeUrl = "https://statics.broadcaster.example/multimedia/" + closeUrl;
            }
        }

        // The result is null when no image had a size matching the pattern within the wide
        // tolerance.
        return closeUrl;
    }

    /**
     * Decides whether the non-audio entries are filtered out; a null tipologia never counts as the
     * audio type.
     */
    private static boolean imagesContainSpecialAudioType(List<Imatge> imatgeList) {
        for (Imatge item : imatgeList) {
            if (AUDIO_TYPE.equals(item.getTipologia())) {
                return true;
            }
        }

        return false;
    }
}
