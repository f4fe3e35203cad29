/*
 * Converts a push message Bundle into a Gson JSON tree. Every entry is read as a string. The "car"
 * entry holds JSON text that is parsed and rebuilt as a nested object, and the other entries
 * become JSON strings.
 */
package com.lorrodex.common

import android.os.Bundle
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.json.JSONObject
import java.lang.reflect.Type

class PushMessageSerializer : JsonSerializer<Bundle> {

    override fun serialize(src: Bundle?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null or empty bundle produces null, so no object is written.
        if (src == null ||
            src.isEmpty
        ) {
            return null
        }

        val jsonObject = JsonObject()
        for (key in src.keySet()) {
            if (key == "car") {
                // Throws if the car value is missing or is not JSON object text.
                val nestedJsonObject = JSONObject(src.getString(key))

                val nestedObject = JsonObject()
                val keys = nestedJsonObject.names()
                for (i in 0 until keys.length()) {
                    val nestedKey = keys.get(i) as String
                    nestedObject.add(
                        nestedKey,
                        context?.serialize(nestedJsonObject.get(nestedKey))
                    )
                }

                jsonObject.add(
                    key, nestedObject
                )
            } else {
                jsonObject.add(
                    key,
                    context?.serialize(src.getString(key))
                )
            }
        }

        return jsonObject
    }
}
