package cat.ccma.tv3.model;

/**
 * One entry of the fast scroller's index: a letter and the list position of the first row under
 * that letter.
 */
public class AlphabetModel {

    private final int position;
    private final String letter;
    private final boolean selected;

    public AlphabetModel(int position, String letter, boolean selected) {
        this.position = position;
        this.letter = letter;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isSelected() {
        return selected;
    }
}
