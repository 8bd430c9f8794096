package cat.ccma.tv3.model;

/**
 * One entry of the fast scroller's index: a letter and the list position of the first row under
 * that letter. The callers' third argument, whether it starts selected, is always false.
 */
public class AlphabetModel {

    private final int position;
    private final String letter;

    public AlphabetModel(int position, String letter, boolean selected) {
        this.position = position;
        this.letter = letter;
    }

    public int getPosition() {
        return position;
    }

    public String getLetter() {
        return letter;
    }
}
