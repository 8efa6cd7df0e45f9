/*
 * Turns a server JSON envelope either into a typed ResultRepr or into a flattened data-only JSON
 * string. createRepresentation maps the "value" node to DomainObjectRepr or DomainListRepr, chosen
 * by its "resourceType". It then binds the whole root to SuccessResultRepr and sets its type and
 * value. createSimpleJson walks the tree instead: a DomainObject becomes an object keyed by its
 * id, and a DomainList becomes an array of such objects built from "items". Any other type throws
 * UnsupportedOperationException. The instance has no fields, and each call builds its own
 * ObjectMapper.
 */
package com.alvador.fibank.rest.persistance;

import com.alvador.fibank.rest.representations.DomainListRepr;
import com.alvador.fibank.rest.representations.DomainObjectRepr;
import com.alvador.fibank.rest.representations.ResourceInstanceRepr;
import com.alvador.fibank.rest.representations.ResultRepr;
import com.alvador.fibank.rest.representations.ResultValueReprType;
import com.alvador.fibank.rest.representations.SuccessResultRepr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

public class JsonParser {
  private static final String TYPE_TAG = "type";
  private static final String RES_TYPE_TAG = "resourceType";
  private static final String VALUE_TAG = "value";
  private static final String ID_TAG = "id";
  private static final String PROPERTIES_TAG = "properties";
  private static final String ITEMS_TAG = "items";
  private static JsonParser INSTANCE;

  public static ResultRepr createRepresentation(String json) throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    JsonNode node = mapper.readTree(json);

    JsonParser parser = JsonParser.getInstance();
    ResultRepr representation = parser.processRootNode(mapper, node);
    return representation;
  }

  public static String createSimpleJson(String json) throws Exception {
    ObjectMapper mapper = new ObjectMapper();
    JsonNode node = mapper.readTree(json);

    JsonParser parser = JsonParser.getInstance();
    String simpleJson = parser.createDataJson(mapper, node);
    return simpleJson;
  }

  /**
   * Lazy creation with double-checked locking on ResultValueReprType.class. The parser holds no
   * state, so one instance serves all callers.
   */
  private static JsonParser getInstance() {
    if (INSTANCE == null) {
      synchronized (ResultValueReprType.class) {
        if (INSTANCE == null) {
          INSTANCE = new JsonParser();
        }
      }
    }
    return INSTANCE;
  }


  private ResultRepr processRootNode(ObjectMapper mapper, JsonNode node) throws Exception {
    JsonNode typeNode = node.path(TYPE_TAG);
    // The value is parsed before the root, so an unsupported resourceType fails before any root
    // binding is attempted.
    ResourceInstanceRepr value = processValueNode(mapper, node.path(VALUE_TAG));
    SuccessResultRepr representation = mapper.readValue(node, SuccessResultRepr.class);
    // The type and value are set explicitly after binding, so they replace whatever readValue
    // produced for those fields.
    representation.setType(ResultValueReprType.forString(typeNode.asText()));
    representation.setValue(value);
    return representation;
  }

  private ResourceInstanceRepr processValueNode(ObjectMapper mapper, JsonNode node) throws IOException {
    ResourceInstanceRepr value;
    ResultValueReprType resType = ResultValueReprType.forString(node.path(RES_TYPE_TAG).asText());
    switch (resType) {
      case DomainObject:
        value = mapper.readValue(node, DomainObjectRepr.class);
        break;
      case DomainList:
        value = mapper.readValue(node, DomainListRepr.class);
        break;
      default:
        throw new UnsupportedOperationException("Resource type is not implemented: " + resType);
    }
    return value;
  }


  private String createDataJson(ObjectMapper mapper, JsonNode parent) throws IOException {
    ByteArrayOutputStream outputWriter = new ByteArrayOutputStream();
    JsonFactory factory = new JsonFactory();
    JsonGenerator jsonGenerator = factory.createJsonGenerator(outputWriter);
    try {
      createDataObject(mapper, parent, jsonGenerator);
      jsonGenerator.flush();
      // The generator is closed before toString so that all buffered output reaches the stream.
      // The finally block closes it again for the failure path, and an exception from that second
      // close is ignored.
      jsonGenerator.close();

      return outputWriter.toString();
    } finally {
      try {
        jsonGenerator.close();
      } catch (Exception e) {
        // do nothing when trying to do double close
      }
    }
  }

  private void createDataObject(ObjectMapper mapper, JsonNode parent, JsonGenerator jsonGenerator) throws IOException {
    // Reads "type" on the root node, whereas processValueNode selects by "resourceType" on the
    // value node.
    ResultValueReprType resType = ResultValueReprType.forString(parent.path(TYPE_TAG).asText());
    switch (resType) {
      case DomainObject:
        createDataDomainObject(mapper, parent, jsonGenerator);
        break;
      case DomainList:
        jsonGenerator.writeStartArray();
        // findValue searches the node and its descendants and returns the first "items" match.
        // Example: a list with two items yields [{"a":{...}},{"b":{...}}].
        JsonNode items = parent.findValue(ITEMS_TAG);
        Iterator<JsonNode> iter = items.getElements();
        while (iter.hasNext()) {
          JsonNode rootObj = iter.next();
          createDataDomainObject(mapper, rootObj, jsonGenerator);
        }

        jsonGenerator.writeEndArray();
        break;
      default:
        throw new UnsupportedOperationException("Resource type is not implemented: " + resType);
    }
  }

  private void createDataDomainObject(ObjectMapper mapper, JsonNode parent, JsonGenerator jsonGenerator) throws IOException {
    jsonGenerator.writeStartObject();
    // The outer object holds a single field named by the object's id. For example,
    // {"id":"acc","properties":[{"id":"iban","value":"X"}]} becomes {"acc":{"iban":"X"}}.
    jsonGenerator.writeObjectFieldStart(parent.path(ID_TAG).getTextValue());
    // findValue returns the first "properties" field found in this node or its descendants.
    JsonNode properties = parent.findValue(PROPERTIES_TAG);
    Iterator<JsonNode> iter = properties.getElements();
    while (iter.hasNext()) {
      JsonNode propertyObj = iter.next();
      createDataPropertyObject(mapper, propertyObj, jsonGenerator);
    }

    jsonGenerator.writeEndObject();
    // Two end markers are needed: the first closes the id-named inner object, the second closes
    // the outer wrapper.
    jsonGenerator.writeEndObject();
  }

  private void createDataPropertyObject(ObjectMapper mapper, JsonNode parent, JsonGenerator jsonGenerator) throws IOException {
    // Each property becomes one field named by its id, with the value written as its own JSON type.
    jsonGenerator.writeFieldName(parent.findValue(ID_TAG).getTextValue());
    mapper.writeTree(jsonGenerator, parent.findValue(VALUE_TAG));
  }
}
