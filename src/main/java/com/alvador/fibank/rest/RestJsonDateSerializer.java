/*
 * Jackson serializer that writes every Date as the string returned by WSConfigOkHttp.getTimeSpan,
 * not as a number.
 */
package com.alvador.fibank.rest;

import com.alvador.fibank.config.WSConfigOkHttp;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.ser.std.SerializerBase;

@SuppressWarnings("deprecation")
public class RestJsonDateSerializer extends SerializerBase<Date> {
  public RestJsonDateSerializer() {
    super(Date.class, true);
  }

  @Override
  public void serialize(Date value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    jgen.writeString(WSConfigOkHttp.getTimeSpan(value));
  }
}
