package cat.tv3.mvp.players.video.subtitles;

/**
 * The region where a subtitle will be shown.
 */
public class Region {
}
