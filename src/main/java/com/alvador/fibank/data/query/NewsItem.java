/*
 * News and offer entries, with static helpers that split an array into offers (type "add") and
 * news, sort entries newest first with undated ones last, and keep entries modified within the
 * last week or month. The raw type string is stored and mapped to the Type enum on each read.
 */
package com.alvador.fibank.data.query;

import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class NewsItem {
	public static enum Type {ADD, NEWS, BLCOK};
	public static enum Period {MONTH, WEEK};

	private Integer newsId;
	private String imageUrl;
	private String newsLink;
	private String newsDescription;
	private Date modified;
	private String type;
	private String newsTitle;
	
	public NewsItem() {
		super();
	}

	public Integer getNewsId() {
		return newsId;
	}

	public void setNewsId(Integer newsId) {
		this.newsId = newsId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * Leading and trailing whitespace is trimmed from the image URL; null is stored as null.
	 */
	public void setImageUrl(String imageUrl) {
		if (imageUrl != null)
			this.imageUrl = imageUrl.trim();
		else
			this.imageUrl = imageUrl;
	}

	public String getNewsLink() {
		return newsLink;
	}

	public void setNewsLink(String newsLink) {
		this.newsLink = newsLink;
	}

	public String getNewsDescription() {
		return newsDescription;
	}

	public void setNewsDescription(String newsDescription) {
		this.newsDescription = newsDescription;
	}

	public void setType(String value) {
		this.type = value;
	}

	public Date getModified() {
		return modified;
	}

	public void setModified(Date modified) {
		this.modified = modified;
	}
	
	/**
	 * "add" maps to ADD and "block" to BLCOK; any other string, including different casing, maps
	 * to NEWS.
	 */
	public Type getType() {
		if (this.type.equals("add"))
			return Type.ADD;
		else if (this.type.equals("block"))
			return Type.BLCOK;
		else
			return Type.NEWS;
		
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	
	/**
	 * Keeps every non-offer entry that has both a title and a modified date, in input order.
	 */
	public static List<NewsItem> getNews(NewsItem[] news) {
		List<NewsItem> result = new ArrayList<>();
		for(NewsItem item : news) {
			if (item.getType() != Type.ADD) {
                if (item.getNewsTitle() != null && item.getModified() != null) {
                    result.add(item);
                }
            }
		}
		
		return result;
	}
	
	public static List<NewsItem> getOffers(NewsItem[] news) {
		List<NewsItem> result = new ArrayList<>();
		for(NewsItem item : news) {
			if (item.getType() == Type.ADD) {
                result.add(item);
            }
		}
		
		return result;
	}
	
	/**
	 * Sorts the list in place, newest first.
	 */
	public static void sortByModifiedDesc(List<NewsItem> list) {
		if (list == null)
			return;
		Collections.sort(list, new Comparator<NewsItem>() {
		    public int compare(NewsItem o1, NewsItem o2) {
		        // Undated entries sort after dated ones: if only o1 lacks a date the result is 1 -
		        // 0 = 1, and if both lack one it is 0.
		        if (o1.getModified() == null || o2.getModified() == null)
		        	return (o1.getModified() == null ? 1 : 0) - (o2.getModified() == null ? 1 : 0);
		        if (o1.getModified().after(o2.getModified()))
		        	return -1;
		        if (o1.getModified().before(o2.getModified()))
		        	return 1;
		        return 0;
		    }
		});
	}
	
	/**
	 * The boundary is one week or one month before the current time as given by FibUtilities.
	 * Undated items are dropped, and items dated exactly at the boundary are kept because before
	 * is strict. Input order is preserved.
	 */
	public static List<NewsItem> getNewsForPeriod(List<NewsItem> news, Period p) {
		Date boundaryDate = null;
		switch (p) {
		case WEEK:
			boundaryDate = FibUtilities.getTimeOneWeekAgo(FibUtilities.getCurrTime());
			break;
		case MONTH:
			boundaryDate = FibUtilities.getTimeOneMonthAgo(FibUtilities.getCurrTime());
			break;
		}
		
		List<NewsItem> result = new ArrayList<>(); 
		for(NewsItem item : news) {
			Date newsModified = item.getModified();
			if (newsModified == null)
				continue;
			if (newsModified.before(boundaryDate))
				continue;

			result.add(item);
		}
		
		return result;
	}
}
