package jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for String: a JSON null reads as "", and a null String is written as "".
 */
class StringConverter : JsonSerializer<String?>, JsonDeserializer<String> {
    override fun serialize(src: String?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src ?: "")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String =
        if (json is JsonNull) "" else json.asString
}
