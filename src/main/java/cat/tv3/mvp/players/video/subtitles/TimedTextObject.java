package cat.tv3.mvp.players.video.subtitles;

import java.util.TreeMap;

/**
 * The captions of one subtitle file, keyed by start time in milliseconds, so iterating
 * captions.values() gives them in time order.
 */
public class TimedTextObject {

	public TreeMap<Integer, Caption> captions = new TreeMap<>();
}
