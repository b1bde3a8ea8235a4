/*
 * Builds a Retrofit converter factory whose Gson turns JSON into Joda DateTime values and back.
 * create builds a new Gson on every call, with the nested adapter registered for DateTime only, so
 * every other type keeps Gson's default handling.
 */
package com.nhn.android.navertv.base.network.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.nhn.android.navertv.base.utils.DateTimeUtils;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

import retrofit2.converter.gson.GsonConverterFactory;

public class JodaDateTimeConverterFactory {
	/**
	 * Each call builds its own Gson, so factories made here share no state.
	 */
	public static GsonConverterFactory create() {
		return GsonConverterFactory.create(gson());
	}

	private static Gson gson() {
		GsonBuilder builder = new GsonBuilder();

		builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
		return builder.create();
	}

	public static class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

		@Override
		public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
			DateTime result = null;
			// An empty string gives a null DateTime instead of a parse error.
			if (json.getAsString() == null || json.getAsString().isEmpty()) {
				return result;
			}

			if (!json.isJsonPrimitive()) {
				return result;
			}

			// Strings go through DateTimeUtils.toDateTime. Numbers are read as epoch milliseconds,
			// so 0 gives the 1970-01-01T00:00Z instant in the default zone.
			if (((JsonPrimitive) json).isString()) {
				result = DateTimeUtils.toDateTime(json.getAsString());
			} else if (((JsonPrimitive) json).isNumber()) {
				result = new DateTime(json.getAsLong());
			}

			return result;
		}

		/**
		 * Writes the ISO-8601 text from DateTime.toString, with its zone offset.
		 */
		@Override public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.toString());
		}
	}
}
