package cat.ccma.tv3.view.components;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.tv3.model.AlphabetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Alphabet index shown beside an alphabetical list. It holds one letter per AlphabetModel,
 * stacked top to bottom. Touching or dragging over a letter scrolls the list to the first row of
 * that letter and shows the bubble with the row's index text; the bubble hides a moment after the
 * finger lifts. While the list scrolls, the letter of the topmost visible row is shown selected.
 * In featured mode the list is not alphabetical, so the index ignores touches and scrolling.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    private static final int BUBBLE_HIDE_DELAY = 1000;
    private static final float LETTER_TEXT_SIZE_SP = 11f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideBubble = new Runnable() {
        @Override
        public void run() {
            if (bubble != null) {
                bubble.setVisibility(INVISIBLE);
            }
        }
    };

    private final List<AlphabetModel> alphabet = new ArrayList<>();
    private TextView bubble;
    private RecyclerView recyclerView;
    private boolean featuredMode;
    private int selectedIndex = -1;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!featuredMode) {
                selectLetterOfFirstVisibleRow();
            }
        }
    };

    /**
     * Gives the index text of a row, or null when the position is outside the list. Implemented
     * by the list's adapter.
     */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
    }

    /**
     * The bubble starts hidden and is shown only while the index is touched.
     */
    public void initialiseView(TextView bubble) {
        this.bubble = bubble;
        if (bubble != null) {
            bubble.setVisibility(INVISIBLE);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Replaces the letters. Each letter takes an equal share of the index height; none starts
     * selected.
     */
    public void setUpAlphabet(List<AlphabetModel> alphabetModels) {
        alphabet.clear();
        removeAllViews();
        selectedIndex = -1;
        if (alphabetModels == null) {
            return;
        }
        alphabet.addAll(alphabetModels);
        for (AlphabetModel alphabetModel : alphabet) {
            TextView letter = new TextView(getContext());
            letter.setText(alphabetModel.getLetter());
            letter.setGravity(Gravity.CENTER);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, LETTER_TEXT_SIZE_SP);
            letter.setIncludeFontPadding(false);
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /**
     * Featured mode hides the bubble and stops the index from reacting; leaving it selects the
     * letter of the row on top again.
     */
    public void setFeaturedMode(boolean featuredMode) {
        this.featuredMode = featuredMode;
        if (featuredMode) {
            handler.removeCallbacks(hideBubble);
            if (bubble != null) {
                bubble.setVisibility(INVISIBLE);
            }
        } else {
            selectLetterOfFirstVisibleRow();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (featuredMode || alphabet.isEmpty() || recyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacks(hideBubble);
                setPressed(true);
                scrollToLetterAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                handler.postDelayed(hideBubble, BUBBLE_HIDE_DELAY);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(hideBubble);
        super.onDetachedFromWindow();
    }

    /**
     * The touched letter is the one whose share of the height holds y; touches above or below the
     * index go to the first or last letter.
     */
    private void scrollToLetterAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        int index = (int) ((y - getPaddingTop()) / height * alphabet.size());
        index = Math.max(0, Math.min(index, alphabet.size() - 1));

        int position = alphabet.get(index).getPosition();
        // Both lists use a LinearLayoutManager or its subclass GridLayoutManager.
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        selectLetter(index);
        showBubble(index, position, y);
    }

    private void showBubble(int index, int position, float y) {
        if (bubble == null) {
            return;
        }
        String text = null;
        if (recyclerView.getAdapter() instanceof BubbleTextGetter) {
            text = ((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(position);
        }
        bubble.setText(text != null ? text : alphabet.get(index).getLetter());
        bubble.setVisibility(VISIBLE);
        // The bubble is centred on the finger, kept within the height of the index.
        float bubbleY = getY() + y - bubble.getHeight() / 2f;
        float minY = getY();
        float maxY = getY() + getHeight() - bubble.getHeight();
        bubble.setY(Math.max(minY, Math.min(bubbleY, maxY)));
    }

    private void selectLetterOfFirstVisibleRow() {
        if (recyclerView == null || alphabet.isEmpty()) {
            return;
        }
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // The letter whose first row is the last one at or above the top row.
        int index = 0;
        for (int i = 0; i < alphabet.size(); i++) {
            if (alphabet.get(i).getPosition() <= first) {
                index = i;
            } else {
                break;
            }
        }
        selectLetter(index);
    }

    private void selectLetter(int index) {
        if (index == selectedIndex) {
            return;
        }
        if (selectedIndex >= 0 && selectedIndex < getChildCount()) {
            styleLetter(getChildAt(selectedIndex), false);
        }
        selectedIndex = index;
        if (index >= 0 && index < getChildCount()) {
            styleLetter(getChildAt(index), true);
        }
    }

    private static void styleLetter(View view, boolean selected) {
        view.setSelected(selected);
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
