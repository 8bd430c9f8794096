package cat.tv3.mvp.players.video.subtitles;

/**
 * The styling of a caption. SRT carries no style blocks, so parsed captions leave it null.
 */
public class Style {
}
