/*
 * Builds a Retrofit Gson converter whose Gson reads and writes Joda DateTime values. create() is
 * the entry point, and gson() registers DateTimeTypeConverter for DateTime, so every DateTime
 * field in request and response bodies goes through that adapter.
 */
package com.nhn.android.navertv.network.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.nhn.android.navertv.utils.DateTimeUtils;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Joda DateTime Converter
 *
 * Retrofit에 사용할 DateTime 컨버터
 */
public class JodaDateTimeConverterFactory {

    public static GsonConverterFactory create() {
        return GsonConverterFactory.create(gson());
    }

    private static Gson gson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

        return gsonBuilder.create();
    }

    /**
     * JsonSerializer와 JsonDeserializer 구현
     */
    public static class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Empty strings and non-primitive elements give null instead of a parse attempt.
            if (json.getAsString() == null || json.getAsString().isEmpty() || !json.isJsonPrimitive())
                return null;
            if (((JsonPrimitive) json).isString()) {
                // Text is handed to DateTimeUtils.toDateTime for parsing.
                return DateTimeUtils.toDateTime(((JsonPrimitive) json).getAsString());
            } else if (((JsonPrimitive) json).isNumber()) {
                // A JSON number is read as milliseconds since the epoch, so 1500 becomes a
                // DateTime 1.5 seconds after it.
                long time = json.getAsLong();
                return new DateTime(time);
            }
            // Booleans, and any other primitive that is neither string nor number, give null.
            return null;
        }

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            // Always written as a string in DateTime.toString()'s ISO 8601 form, never as a
            // number.
            return new JsonPrimitive(src.toString());
        }
    }
}
