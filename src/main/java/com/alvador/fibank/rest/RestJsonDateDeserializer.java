package com.alvador.fibank.rest;

import com.alvador.fibank.config.WSConfigOkHttp;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

/**
 * Reads the server's date strings, the form RestJsonDateSerializer writes.
 */
public class RestJsonDateDeserializer extends JsonDeserializer<Date> {

  @Override
  public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
    String text = parser.getText();
    if (text == null || text.isEmpty()) {
      return null;
    }
    try {
      return WSConfigOkHttp.fromTimeSpan(text);
    } catch (ParseException e) {
      throw context.weirdStringException(Date.class, e.getMessage());
    }
  }
}
