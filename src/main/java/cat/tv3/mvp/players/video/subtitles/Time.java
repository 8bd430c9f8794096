package cat.tv3.mvp.players.video.subtitles;

/**
 * A point in the media timeline, in milliseconds from the start.
 */
public class Time {

	public int mseconds;

	public Time(int mseconds) {
		this.mseconds = mseconds;
	}
}
