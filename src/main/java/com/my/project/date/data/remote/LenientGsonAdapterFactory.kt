/*
 * Gson asks this factory for an adapter for every type except JSON trees. It wraps Gson's own
 * adapter for that type, which it would otherwise have used. Reading goes through the wrapper, and
 * so does every field, element and map value within the value, so each of them fails on its own. A
 * value at the top level that cannot be converted makes the whole result null.
 */
package com.my.project.date.data.remote

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Makes one bad value cost only itself: each value is read as a JSON tree first and then converted,
 * so a malformed or mismatched field (e.g. an object where a list is expected) reads as null, or
 * as the primitive's default, instead of failing the whole response.
 */
class LenientGsonAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // JSON trees are what this factory reads with, so they keep Gson's own adapter
        if (JsonElement::class.java.isAssignableFrom(type.rawType)) return null
        // Skips this factory when looking up the adapter, so the wrapper does not wrap itself and
        // recurse.
        val delegate = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // Writing is never lenient and goes straight to the wrapped adapter.
                delegate.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                // Reading the whole value first leaves the reader after it even when the conversion fails
                val tree = JsonParser.parseReader(reader)
                return try {
                    delegate.fromJsonTree(tree)
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
    }
}
