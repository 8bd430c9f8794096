/*
 * Checks that FormatSRT reorders SRT captions by start time, joins multi-line text with a break
 * tag, and drops a caption whose time can't be parsed.
 */
package cat.tv3.mvp.players.video.subtitles;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FormatSRTTest {

    @Test
    public void srtTextGivesItsCaptionsInTimeOrder() throws Exception {
        // The input mixes a leading byte-order mark, CRLF and LF endings, numbering out of order,
        // an unreadable time "0x" and an hour-long offset, 01:00:00,000 giving 3600000 ms.
        String srt = "\uFEFF2\r\n00:00:04,500 --> 00:00:06,000\r\nDos\r\nlínies\r\n\r\n"
                + "1\n00:00:01,000 --> 00:00:03,250\nU\n\n"
                + "3\n00:00:0x,000 --> 00:00:09,000\nTemps il·legible\n\n"
                + "4\n01:00:00,000 --> 01:00:02,000\nUna hora\n";
        TimedTextObject tto = new FormatSRT().parseFile("test.srt", new StringReader(srt));

        List<String> captions = new ArrayList<>();
        // The expected list is in start order, so iterating the captions map must yield that
        // order.
        for (Caption caption : tto.captions.values()) {
            captions.add(caption.start.mseconds + "-" + caption.end.mseconds + " " + caption.content);
        }
        assertEquals(List.of("1000-3250 U", "4500-6000 Dos<br />línies", "3600000-3602000 Una hora"), captions);
    }
}
