package com.lorrodex.common

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Serializes lists into a JSON array, null or empty lists are written as null
 */
class GsonListAdapter: JsonSerializer<List<Any?>> {

    override fun serialize(
        src: List<Any?>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement? {
        // Returning null instead of an empty array means Gson leaves the field out unless null
        // serialization is turned on.
        if (src.isNullOrEmpty()) {
            return null
        }

        return JsonArray().apply {
            // Each element goes through the context, so adapters registered for the element types
            // still apply.
            src.forEach { element ->
                add(context.serialize(element))
            }
        }
    }
}
