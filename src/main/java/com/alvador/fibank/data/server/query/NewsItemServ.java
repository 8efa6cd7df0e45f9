package com.alvador.fibank.data.server.query;

import java.util.Date;

/**
 * One news or banner item as getMobileNews sends it; the request reads it into NewsItem, which
 * has the same fields.
 */
public class NewsItemServ {

	private Integer newsId;
	private String imageUrl;
	private String newsLink;
	private String newsDescription;
	private Date modified;
	private String type;
	private String newsTitle;
}
