/*
 * Subtitle format contract: parse a reader into a TimedTextObject, or write one out.
 */
package cat.tv3.mvp.players.video.subtitles;

import java.io.IOException;
import java.io.Reader;

public interface TimedTextFileFormat {
	Object toFile(TimedTextObject tto);
	TimedTextObject parseFile(String fileName, Reader src) throws IOException, FatalParsingException;
}
