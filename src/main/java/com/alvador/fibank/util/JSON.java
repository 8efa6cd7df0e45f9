/*
 * Converts between objects and JSON text with Jackson 1.x, building a fresh ObjectMapper on every
 * call. Both readers skip JSON properties the target class lacks. readValueServer also applies the
 * custom Date serializer and deserializer set up in createServerJSONMapperInstance. Any Jackson
 * failure is rethrown unchecked as RuntimeFibankException, carrying the original message and that
 * exception's cause.
 */
package com.alvador.fibank.util;

import com.alvador.fibank.exception.RuntimeFibankException;
import com.alvador.fibank.rest.RestJsonDateDeserializer;
import com.alvador.fibank.rest.RestJsonDateSerializer;

import java.util.Date;

import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;

public class JSON {

    /**
     * Uses a plain mapper with default settings and no Date module.
     */
    public static String stringify(Object abstractEntity) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.writeValueAsString(abstractEntity);
        } catch (Exception e) {
            throw new RuntimeFibankException(e.getMessage(), e.getCause());
        }
    }

    public static <T extends Object> T readValue(String json, Class<T> clazz) {
        ObjectMapper mapper = new ObjectMapper();
        // Without this, a JSON field the class does not declare would make reading fail.
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            throw new RuntimeFibankException(e.getMessage(), e.getCause());
        }
    }

    public static <T extends Object> T readValueServer(String json, Class<T> clazz) {
        ObjectMapper mapper = createServerJSONMapperInstance();
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            throw new RuntimeFibankException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Public so callers can reuse the server mapper, and the module applies the same Date handling
     * to both reading and writing.
     */
    public static ObjectMapper createServerJSONMapperInstance() {
        ObjectMapper mapper = new ObjectMapper();
        SimpleModule dateModule = new SimpleModule("DateModule", new Version(1, 0, 0, null));
        dateModule.addDeserializer(Date.class, new RestJsonDateDeserializer());
        dateModule.addSerializer(Date.class, new RestJsonDateSerializer());
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.registerModule(dateModule);
        return mapper;
    }

}
