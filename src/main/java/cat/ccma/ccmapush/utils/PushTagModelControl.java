/*
 * Holds one row of a tag subscription list: the Airship tag, its display text, its position,
 * whether it is a place tag and whether the user is subscribed. createDefaultPushTagList builds
 * one unsubscribed row per PushTagEnum constant. The two static checks scan such a list for
 * subscribed rows, and UtilsPush.enableAirshipTagPush reads tagAirShip and activeSubscription from
 * it to add or remove channel tags.
 */
package cat.ccma.ccmapush.utils;

import java.util.ArrayList;
import java.util.List;

public class PushTagModelControl {

    /**
     * In the default list, id and numberIntoList both equal the row's index; only the setters make
     * them differ.
     */
    private int id;
    private int numberIntoList;
    private String descriptionTagInView;
    /**
     * Exact tag string put on or taken off the Airship channel, taken from PushTagEnum.value.
     */
    private String tagAirShip;
    private boolean activeSubscription;
    private boolean isPlaceTag;

    public PushTagModelControl(int id, int numberIntoList, String descriptionTagInView, String tagAirShip, boolean activeSubscription, boolean isPlaceTag) {
        this.id = id;
        this.numberIntoList = numberIntoList;
        this.descriptionTagInView = descriptionTagInView;
        this.tagAirShip = tagAirShip;
        this.activeSubscription = activeSubscription;
        this.isPlaceTag = isPlaceTag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumberIntoList() {
        return numberIntoList;
    }

    public void setNumberIntoList(int numberIntoList) {
        this.numberIntoList = numberIntoList;
    }

    public String getDescriptionTagInView() {
        return descriptionTagInView;
    }

    public void setDescriptionTagInView(String descriptionTagInView) {
        this.descriptionTagInView = descriptionTagInView;
    }

    public String getTagAirShip() {
        return tagAirShip;
    }

    public void setTagAirShip(String tagAirShip) {
        this.tagAirShip = tagAirShip;
    }

    public boolean isActiveSubscription() {
        return activeSubscription;
    }

    public void setActiveSubscription(boolean activeSubscription) {
        this.activeSubscription = activeSubscription;
    }

    public boolean isPlaceTag() {
        return isPlaceTag;
    }

    public void setPlaceTag(boolean placeTag) {
        isPlaceTag = placeTag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PushTagModelControl that = (PushTagModelControl) o;
        // isPlaceTag is not compared. descriptionTagInView and tagAirShip must be non-null on this
        // object, or the call throws NullPointerException.
        return id == that.id && numberIntoList == that.numberIntoList && activeSubscription == that.activeSubscription && descriptionTagInView.equals(that.descriptionTagInView) && tagAirShip.equals(that.tagAirShip);
    }

    public static List<PushTagModelControl> createDefaultPushTagList() {
        List<PushTagModelControl> pushTagModelControlList = new ArrayList<>();
        List<PushTagEnum> pushTagList = PushTagEnum.createDefaultList();
        for (int i = 0; i < pushTagList.size(); i++) {
            PushTagEnum pushTagEnum = pushTagList.get(i);
            // For index 4, Barcelona, this gives id 4, position 4, text Catalunya Central i
            // Barcelona, tag Barcelona, unsubscribed and a place tag.
            PushTagModelControl md = new PushTagModelControl(i, i, pushTagEnum.getNameCategory(), pushTagEnum.value, false, PushTagEnum.isPlaceTag(pushTagEnum));

            pushTagModelControlList.add(md);
        }
        return pushTagModelControlList;
    }

    /**
     * Stops at the first subscribed row, so an empty list returns true; a null list throws.
     */
    public static boolean isAllItemsDisabled(List<PushTagModelControl> pushTagModelControlList) {
        boolean isAll = true;

        for (PushTagModelControl pushTagModelControl : pushTagModelControlList) {
            if (pushTagModelControl.isActiveSubscription()) {
                isAll = false;
                break;
            }
        }

        return isAll;
    }

    /**
     * Always the opposite of isAllItemsDisabled, so an empty list gives false.
     */
    public static boolean isSomeItemEnabled(List<PushTagModelControl> pushTagModelControlList) {
        boolean someEnabled = false;

        for (PushTagModelControl pushTagModelControl : pushTagModelControlList) {
            if (pushTagModelControl.isActiveSubscription()) {
                someEnabled = true;
                break;
            }
        }

        return someEnabled;
    }
}
