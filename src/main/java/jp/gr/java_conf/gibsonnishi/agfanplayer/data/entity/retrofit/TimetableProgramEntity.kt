package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit

import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.room.DailyProgramEntity

/** A programme of the daily timetable page, as the parsers build it. */
typealias TimetableProgramEntity = DailyProgramEntity
