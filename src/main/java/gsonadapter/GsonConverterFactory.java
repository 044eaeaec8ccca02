/*
 * Builds Gson-backed converters for a REST client, one per body type. Both factory methods look up
 * a TypeAdapter for the requested Type from the one Gson held here and wrap it with that same
 * Gson, so every converter made by a factory shares its configuration.
 */
package gsonadapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import converter.GsonResponseConverter;
import rest.Converter;
import rest.ConverterFactory;
import rest.RestClient;

public final class GsonConverterFactory extends ConverterFactory {

    /**
     * Only wraps the given Gson; no copy or default is made.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The method annotations and client are ignored; only the type chooses the adapter.
     */
    @Override
    public Converter newResponseConverter(
            Type type,
            Annotation[] methodAnnotations,
            RestClient retrofit) {
        return new GsonResponseConverter(
                gson,
                gson.getAdapter(
                        TypeToken.get(
                                type)));
    }

    /**
     * Same lookup as for responses, but wrapped in a request converter; both annotation arrays and
     * the client are unused.
     */
    @Override
    public Converter newRequestConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            RestClient retrofit) {
        return new GsonRequestConverter(
                gson,
                gson.getAdapter(
                        TypeToken.get(
                                type)));
    }
}
