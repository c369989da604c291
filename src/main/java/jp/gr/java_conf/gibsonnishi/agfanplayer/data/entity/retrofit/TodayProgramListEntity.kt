/*
 * Holds today's program list, which starts as null, with equality and hashing delegated to it.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

class TodayProgramListEntity {
    val program: List<TodayProgramEntity>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayProgramListEntity) return false

        if (this.program != other.program) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension returns 0 when program is null.
        return program.hashCode()
    }

    override fun toString(): String {
        return "TodayProgramListEntity(program=$program)"
    }
}
