package cat.tv3.mvp.players.video.subtitles;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * SubRip (.srt) reader and writer. A cue is an optional counter line, a timing line
 * "00:00:01,000 --> 00:00:04,000" and one or more text lines, ended by a blank line. The reader
 * also takes WebVTT text: a "WEBVTT" header, "." before the milliseconds, times without hours and
 * cue settings after the end time. Blocks without a timing line (headers, NOTE, STYLE) and cues
 * whose times can't be read are skipped.
 */
public class FormatSRT implements TimedTextFileFormat {

	private static final String TIMING_SEPARATOR = "-->";
	private static final String LINE_BREAK = "<br />";

	public FormatSRT() {
	}

	/**
	 * Text lines of a cue are joined with "<br />", because the player shows them through
	 * Html.fromHtml, which would fold plain line breaks. Two cues with the same start time are
	 * both kept: the later one is moved 1 ms on in the map key only.
	 */
	@Override
	public TimedTextObject parseFile(String fileName, Reader src) throws IOException {
		TimedTextObject tto = new TimedTextObject();
		BufferedReader reader = new BufferedReader(src);
		try {
			Caption caption = null;
			StringBuilder text = new StringBuilder();
			String line;
			boolean firstLine = true;
			while ((line = reader.readLine()) != null) {
				if (firstLine) {
					// A byte order mark may come before the first line.
					if (line.startsWith("\uFEFF")) {
						line = line.substring(1);
					}
					firstLine = false;
				}
				line = line.trim();

				if (line.contains(TIMING_SEPARATOR)) {
					// A new timing line also ends a cue that had no blank line after it.
					addCaption(tto, caption, text);
					text.setLength(0);
					caption = parseTiming(line);
				} else if (line.isEmpty()) {
					addCaption(tto, caption, text);
					text.setLength(0);
					caption = null;
				} else if (caption != null) {
					if (text.length() > 0) {
						text.append(LINE_BREAK);
					}
					text.append(line);
				}
				// Lines before a timing line (counters, headers, notes) are not caption text.
			}
			addCaption(tto, caption, text);
		} finally {
			reader.close();
		}
		return tto;
	}

	/**
	 * Gives the captions as SRT lines, numbered from 1 in time order.
	 */
	@Override
	public String[] toFile(TimedTextObject tto) {
		List<String> lines = new ArrayList<>();
		int counter = 1;
		for (Caption caption : tto.captions.values()) {
			lines.add(Integer.toString(counter++));
			lines.add(formatTime(caption.start) + " " + TIMING_SEPARATOR + " " + formatTime(caption.end));
			for (String textLine : caption.content.split(LINE_BREAK)) {
				lines.add(textLine);
			}
			lines.add("");
		}
		return lines.toArray(new String[0]);
	}

	private void addCaption(TimedTextObject tto, Caption caption, StringBuilder text) {
		if (caption == null) {
			return;
		}
		caption.content = text.toString();
		int key = caption.start.mseconds;
		while (tto.captions.containsKey(key)) {
			key++;
		}
		tto.captions.put(key, caption);
	}

	/**
	 * Null when either time can't be read.
	 */
	private Caption parseTiming(String line) {
		int separator = line.indexOf(TIMING_SEPARATOR);
		String start = line.substring(0, separator).trim();
		String end = line.substring(separator + TIMING_SEPARATOR.length()).trim();
		// WebVTT cue settings may follow the end time.
		int space = end.indexOf(' ');
		if (space != -1) {
			end = end.substring(0, space);
		}
		int startMs = parseTime(start);
		int endMs = parseTime(end);
		if (startMs < 0 || endMs < 0) {
			return null;
		}
		Caption caption = new Caption();
		caption.start = new Time(startMs);
		caption.end = new Time(endMs);
		return caption;
	}

	/**
	 * "hh:mm:ss,mmm", "hh:mm:ss.mmm" or "mm:ss.mmm" in milliseconds, or -1 when it can't be read.
	 */
	private int parseTime(String value) {
		try {
			String[] parts = value.replace(',', '.').split(":");
			if (parts.length < 2 || parts.length > 3) {
				return -1;
			}
			int hours = parts.length == 3 ? Integer.parseInt(parts[0]) : 0;
			int minutes = Integer.parseInt(parts[parts.length - 2]);
			String secondsPart = parts[parts.length - 1];
			int dot = secondsPart.indexOf('.');
			int seconds = Integer.parseInt(dot == -1 ? secondsPart : secondsPart.substring(0, dot));
			int millis = 0;
			if (dot != -1) {
				// "5" is 500 ms and "05" is 50 ms, as fractions of a second.
				String fraction = (secondsPart.substring(dot + 1) + "000").substring(0, 3);
				millis = Integer.parseInt(fraction);
			}
			return ((hours * 60 + minutes) * 60 + seconds) * 1000 + millis;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private String formatTime(Time time) {
		int ms = time.mseconds;
		return String.format(java.util.Locale.US, "%02d:%02d:%02d,%03d",
				ms / 3600000, (ms / 60000) % 60, (ms / 1000) % 60, ms % 1000);
	}
}
