/*
 * Holds the program list built from a timetable page. Equality and hashing are delegated to that
 * list, so the order of programs matters.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.JsoupParser
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.converter.TimetableParser

/**
 * Names TimetableParser as the Jsoup converter for this type.
 */
@JsoupParser(TimetableParser::class)
class TimetableEntity(
    val programs: List<TimetableProgramEntity>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimetableEntity) return false

        if (this.programs != other.programs) return false

        return true
    }

    override fun hashCode(): Int {
        return programs.hashCode()
    }

    override fun toString(): String {
        return "TimetableEntity(programs=$programs)"
    }
}
