package cat.tv3.mvp.players.video.subtitles;

/**
 * The Caption object represent the subtitle captions which will be displayed at certain start
 * and ending times. It may or may not contain styling and positioning information.
 */
public class Caption {

	/**
	 * The text content (actual subtitle) of the caption.
	 */
	public String content = "";
	
	/**
	 * The time to show the subtitle.
	 */
	public Time start;

	/**
	 * The time to remove the subtitle.
	 */
	public Time end;

	/**
	 * Either may stay null, since a caption need not carry styling or positioning.
	 */
	public Style style;

	public Region region;
}
