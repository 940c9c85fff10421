/*
 * Converts between JSON text and Java objects through one Jackson mapper shared by all callers,
 * built once when the class loads; both methods rethrow Jackson's unchecked exceptions as checked
 * IOException.
 */
package com.atlassian.applinks.core.json;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.IOException;

import tools.jackson.core.JacksonException;
import tools.jackson.core.json.JsonFactory;
import tools.jackson.databind.ObjectMapper;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.module.jakarta.xmlbind.JakartaXmlBindAnnotationIntrospector;

public class JsonParser {
  private static final ObjectMapper mapper = createMapper();

  /**
   * The mapper keeps Jackson 2 default behaviour, takes property names and rules from Jakarta XML
   * Binding annotations, and leaves out properties whose value is null when writing.
   */
  private static ObjectMapper createMapper() {
    final JsonFactory jsonFactory = JsonFactory.builderWithJackson2Defaults().build();

    final JsonMapper.Builder builder = JsonMapper.builder(jsonFactory).configureForJackson2();
    return builder
        .annotationIntrospector(new JakartaXmlBindAnnotationIntrospector())
        .changeDefaultPropertyInclusion(incl -> incl.withValueInclusion(JsonInclude.Include.NON_NULL))
        .build();
  }

  public static <T> T parse(String json, Class<T> clazz) throws IOException {
    try {
      return mapper.readValue(json, clazz);
    } catch (JacksonException e) {
      // Wrapping keeps the original Jackson exception as the cause.
      throw new IOException(e);
    }
  }

  public static String toJson(Object target) throws IOException {
    try {
      return mapper.writeValueAsString(target);
    } catch (JacksonException e) {
      throw new IOException(e);
    }
  }
}
