package cat.ccma.tv3.listener;

/**
 * Interface to handle dialog click events
 */
public interface DialogListener {
    /**
     * Only the positive click carries an extra object along with the tag.
     */
    void onPositiveClickDialog(int tag, Object object);
    void onNegativeClickDialog(int tag);
}
