/*
 * Holds an office's opening hours as text: weekday, Saturday and Sunday start, end and break
 * times, plus an optional season with a start and end month/day. When it is constructed, and again
 * when it is rebuilt from a parcel, it checks the server clock once to decide whether today falls
 * in its season, and keeps the answer in a flag. By contrast, isCurrentTimeInPeriod reads the
 * server clock on every call, picks the hours for the current weekday and checks the current time
 * against them. The fields pass through a Parcel in one fixed order, which writeToParcel and the
 * parcel constructor share.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.Calendar;
import java.util.Date;

public class OfficeWorkTime implements Parcelable {
	
	/**
	 * All hours are kept as text. isCurrentTimeInPeriod reads each start and end time as two-digit
	 * hours, one separator character, then minutes, as in "08:30".
	 */
	private String breakEnd;
	private String breakStart;
	private String endTime;
	private String satBreakEnd;
	private String satBreakStart;
	private String satEndTime;
	private String satStartTime;
	/**
	 * Only "WINTER" and "SUMMER" are recognised. Anything else, null included, counts as all year
	 * round.
	 */
	private String season;
	/**
	 * Each season bound is read as month/day text: its first two characters are the month, and the
	 * year is appended before parsing with MM/dd/yyyy.
	 */
	private String seasonEnd;
	private String seasonStart;
	private String startTime;
	private String sunBreakEnd;
	private String sunBreakStart;
	private String sunEndTime;
	private String sunStartTime;
	
	/**
	 * This flag is not parcelled and the setters do not update it. It reflects the clock at
	 * construction or at parcel restore, so a long-lived instance keeps its old answer after a
	 * season boundary passes.
	 */
	private boolean isCurrentSeason;

	public OfficeWorkTime(String breakEnd, String breakStart, String endTime,
			String satBreakEnd, String satBreakStart, String satEndTime,
			String satStartTime, String season, String seasonEnd,
			String seasonStart, String startTime, String sunBreakEnd,
			String sunBreakStart, String sunEndTime, String sunStartTime) {
		super();
		this.breakEnd = breakEnd;
		this.breakStart = breakStart;
		this.endTime = endTime;
		this.satBreakEnd = satBreakEnd;
		this.satBreakStart = satBreakStart;
		this.satEndTime = satEndTime;
		this.satStartTime = satStartTime;
		this.season = season;
		this.seasonEnd = seasonEnd;
		this.seasonStart = seasonStart;
		this.startTime = startTime;
		this.sunBreakEnd = sunBreakEnd;
		this.sunBreakStart = sunBreakStart;
		this.sunEndTime = sunEndTime;
		this.sunStartTime = sunStartTime;
		
		// The season flag is worked out once, here or when restored from a parcel, from the server
		// clock; the setters do not recompute it.
		this.setCurrentWorkTime();
		
	}
	
	/**
	 * Sets isCurrentSeason. It is true for an all-year office; otherwise it is true only when the
	 * server's current time lies strictly between the season start and end dates. Any parse
	 * problem lands in the catch and yields false, such as a null or too-short bound or a
	 * non-numeric month.
	 */
	private void setCurrentWorkTime(){
		if(this.getWorkTimeSeason() == WorkTimeSeason.Full) {
			this.isCurrentSeason = true;
			return;
		}
			
		try{
			Calendar currentCal = FibUtilities.getCalednarServer();
			// These take the two-character month of each bound, which is compared below with the
			// current month.
			String startDay = seasonStart.substring(0, 2);
			String endDay = seasonEnd.substring(0, 2);
			int startYear = currentCal.get(Calendar.YEAR);
			int year = startYear;
			// An end month earlier than the start month means the season crosses New Year, so the
			// end date moves to next year, or the start date to last year up to the end month. For
			// example, start "11/01" and end "03/31" in 2024 become 11/01/2024 to 03/31/2025.
			if(Integer.parseInt(endDay) < Integer.parseInt(startDay)) {
				// Calendar months count from zero, so one is added before comparing with the MM
				// text.
				if(currentCal.get(Calendar.MONTH) + 1 <= Integer.parseInt(endDay))
					startYear--;
				else
					year++;
			}
			Date start = FibUtilities.parseDate(seasonStart + "/" + startYear ,"MM/dd/yyyy");
			Date end = FibUtilities.parseDate(seasonEnd + "/" + year ,"MM/dd/yyyy");
			Date currTime = FibUtilities.getCurrTimeServer();
			// If either parse returns null, the flag stays false instead of being compared against
			// a missing date.
			if(start == null || end == null) {
				this.isCurrentSeason = false;
				return;
			}
			// Both ends are exclusive, so a current time exactly at the start or end instant does
			// not count. When this test fails, the flag keeps its default false.
			if(currTime.after(start) & currTime.before(end)) 
				this.isCurrentSeason = true;
		}
		catch(RuntimeException ignored){ 
			this.isCurrentSeason = false;
		}
	}
	
	public enum WorkTimeSeason {
		Full,
		Winter,
		Summer,
	}

	public String getBreakEnd() {
		return breakEnd;
	}

	public void setBreakEnd(String breakEnd) {
		this.breakEnd = breakEnd;
	}

	public String getBreakStart() {
		return breakStart;
	}

	public void setBreakStart(String breakStart) {
		this.breakStart = breakStart;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getSatBreakEnd() {
		return satBreakEnd;
	}

	public void setSatBreakEnd(String satBreakEnd) {
		this.satBreakEnd = satBreakEnd;
	}

	public String getSatBreakStart() {
		return satBreakStart;
	}

	public void setSatBreakStart(String satBreakStart) {
		this.satBreakStart = satBreakStart;
	}

	public String getSatEndTime() {
		return satEndTime;
	}

	public void setSatEndTime(String satEndTime) {
		this.satEndTime = satEndTime;
	}

	public String getSatStartTime() {
		return satStartTime;
	}

	public void setSatStartTime(String satStartTime) {
		this.satStartTime = satStartTime;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getSeasonEnd() {
		return seasonEnd;
	}

	public void setSeasonEnd(String seasonEnd) {
		this.seasonEnd = seasonEnd;
	}

	public String getSeasonStart() {
		return seasonStart;
	}

	public void setSeasonStart(String seasonStart) {
		this.seasonStart = seasonStart;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getSunBreakEnd() {
		return sunBreakEnd;
	}

	public void setSunBreakEnd(String sunBreakEnd) {
		this.sunBreakEnd = sunBreakEnd;
	}

	public String getSunBreakStart() {
		return sunBreakStart;
	}

	public void setSunBreakStart(String sunBreakStart) {
		this.sunBreakStart = sunBreakStart;
	}

	public String getSunEndTime() {
		return sunEndTime;
	}

	public void setSunEndTime(String sunEndTime) {
		this.sunEndTime = sunEndTime;
	}

	public String getSunStartTime() {
		return sunStartTime;
	}

	public void setSunStartTime(String sunStartTime) {
		this.sunStartTime = sunStartTime;
	}
	
	/**
	 * Matches the season text exactly and case-sensitively, so "winter" or an unknown code gives
	 * Full, the same as null.
	 */
	public WorkTimeSeason getWorkTimeSeason(){
		if(this.season == null)
			return WorkTimeSeason.Full;
		if(this.season.equals("WINTER"))
			return WorkTimeSeason.Winter;
		if(this.season.equals("SUMMER"))
			return WorkTimeSeason.Summer;
		return WorkTimeSeason.Full;
	}
	
	public boolean isCurrentSeason(){
		return this.isCurrentSeason;
	}
	
	/**
	 * Parses start and end text such as "HH:mm" and compares the server's current hour and minute
	 * with them. Hours strictly between the two bounds count. In the start hour, only minutes at
	 * or after the start minute count, with no check against the end. In the end hour, minutes up
	 * to and including the end minute count. For start "08:30" and end "17:00": 17:00 and 12:05
	 * are inside, 08:15 is not. A null, short or non-numeric time ends in the catch and returns
	 * false.
	 */
	private boolean isCurrentTimeInPeriod(String startTime, String endTime){
		try{
			int startHours = Integer.parseInt(startTime.substring(0, 2));
			int startMinutes = Integer.parseInt(startTime.substring(3));
			int endHours = Integer.parseInt(endTime.substring(0, 2));
			int endMinutes = Integer.parseInt(endTime.substring(3));
			
			int currentHours = FibUtilities.getCalednarServer().get(Calendar.HOUR_OF_DAY);
			int currentMinutes = FibUtilities.getCalednarServer().get(Calendar.MINUTE);
			if(currentHours > startHours && currentHours < endHours)
				return true;
			if(currentHours == startHours)
				return currentMinutes >= startMinutes;
			if(currentHours == endHours && currentMinutes <= endMinutes)
				return true;
			return false;
		} catch (RuntimeException ignored){
			
		}
		return false;
	}
	
	/**
	 * Calendar.DAY_OF_WEEK gives 1 for Sunday and 7 for Saturday, so those days use their own
	 * hours and every other day uses the weekday hours. Break times are not consulted.
	 */
	public boolean isCurrentTimeInPeriod(){
		int dayOfWeek = FibUtilities.getCalednarServer().get(Calendar.DAY_OF_WEEK);
		if(dayOfWeek == 1)
			return this.isCurrentTimeInPeriod(this.sunStartTime, this.sunEndTime);
		if(dayOfWeek == 7)
			return this.isCurrentTimeInPeriod(this.satStartTime, this.satEndTime);
		return this.isCurrentTimeInPeriod(this.startTime, this.endTime);
	}

	/***
	 * Parcelable implementation
	 * **/
	private OfficeWorkTime(Parcel source){
		// The reads must follow writeToParcel's order exactly; reordering either side shifts every
		// later field.
		this.breakEnd = ParcelableUtils.readString(source);
		this.breakStart = ParcelableUtils.readString(source);
		this.endTime = ParcelableUtils.readString(source);
		this.satBreakEnd = ParcelableUtils.readString(source);
		this.satBreakStart = ParcelableUtils.readString(source);
		this.satEndTime = ParcelableUtils.readString(source);
		this.satStartTime = ParcelableUtils.readString(source);
		this.season = ParcelableUtils.readString(source);
		this.seasonEnd = ParcelableUtils.readString(source);
		this.seasonStart = ParcelableUtils.readString(source);
		this.startTime = ParcelableUtils.readString(source);
		this.sunBreakEnd = ParcelableUtils.readString(source);
		this.sunBreakStart = ParcelableUtils.readString(source);
		this.sunEndTime = ParcelableUtils.readString(source);
		this.sunStartTime = ParcelableUtils.readString(source);
		// The season flag is not in the parcel, so it is worked out again from the clock at
		// restore time.
		this.setCurrentWorkTime();
	}

	public static final Creator<OfficeWorkTime> CREATOR = new Creator<OfficeWorkTime>() {
		@Override
		public OfficeWorkTime createFromParcel(Parcel source) {
			return new OfficeWorkTime(source);
		}

		@Override
		public OfficeWorkTime[] newArray(int size) {
			return new OfficeWorkTime[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel format and must mirror the parcel constructor field for field.
		ParcelableUtils.write(dest, breakEnd);
		ParcelableUtils.write(dest, breakStart);
		ParcelableUtils.write(dest, endTime);
		ParcelableUtils.write(dest, satBreakEnd);
		ParcelableUtils.write(dest, satBreakStart);
		ParcelableUtils.write(dest, satEndTime);
		ParcelableUtils.write(dest, satStartTime);
		ParcelableUtils.write(dest, season);
		ParcelableUtils.write(dest, seasonEnd);
		ParcelableUtils.write(dest, seasonStart);
		ParcelableUtils.write(dest, startTime);
		ParcelableUtils.write(dest, sunBreakEnd);
		ParcelableUtils.write(dest, sunBreakStart);
		ParcelableUtils.write(dest, sunEndTime);
		ParcelableUtils.write(dest, sunStartTime);
	}


}
