package com.alvador.fibank.data.server.query;

/**
 * An office's opening hours for one season as the server sends them: weekday, Saturday and
 * Sunday start, end and break times, as text.
 */
public class TypIbOfficeWorkTimeServ {

	private String breakEnd;
	private String breakStart;
	private String endTime;
	private String satBreakEnd;
	private String satBreakStart;
	private String satEndTime;
	private String satStartTime;
	private String season;
	private String seasonEnd;
	private String seasonStart;
	private String startTime;
	private String sunBreakEnd;
	private String sunBreakStart;
	private String sunEndTime;
	private String sunStartTime;

	public String getBreakEnd() {
		return breakEnd;
	}

	public String getBreakStart() {
		return breakStart;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getSatBreakEnd() {
		return satBreakEnd;
	}

	public String getSatBreakStart() {
		return satBreakStart;
	}

	public String getSatEndTime() {
		return satEndTime;
	}

	public String getSatStartTime() {
		return satStartTime;
	}

	public String getSeason() {
		return season;
	}

	public String getSeasonEnd() {
		return seasonEnd;
	}

	public String getSeasonStart() {
		return seasonStart;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getSunBreakEnd() {
		return sunBreakEnd;
	}

	public String getSunBreakStart() {
		return sunBreakStart;
	}

	public String getSunEndTime() {
		return sunEndTime;
	}

	public String getSunStartTime() {
		return sunStartTime;
	}
}
