package cat.tv3.mvp.players.video.subtitles;

/**
 * Class to represent a fatal exception, during the parsing process,
 * that do not allow the process to advance.
 */
public class FatalParsingException extends Exception{

	private static final long serialVersionUID = 6798827566637277804L;
	private String parsingErrror;
	
	public FatalParsingException(String detail) {
		super(detail);
		parsingErrror = detail;
	}
	
	/**
	 * Returns the same detail text that was passed to the constructor.
	 */
	@Override
	public String getLocalizedMessage() {
		return parsingErrror;
	}
}
