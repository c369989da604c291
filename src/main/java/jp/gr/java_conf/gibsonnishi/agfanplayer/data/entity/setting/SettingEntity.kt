/*
 * Models one settings-list row: a separator, a switch, or an entry that opens an activity or
 * fragment by tag. Each companion factory creates a Builder with the type fixed, presets that
 * type's field, runs the caller's lambda, then builds.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.setting

data class SettingEntity(val id: Int,
                         val iconImageId: Int,
                         val text: String,
                         val detail: String,
                         var isCheckedSwitch: Boolean,
                         val itemType: ItemType,
                         val fragmentTag: String,
                         val activityTag: String) {

    enum class ItemType(val id: Int) {
        SEPARATOR(2),
        SWITCH(3),
        REQUEST_ACTIVITY(4),
        REQUEST_FRAGMENT(5)
    }

    class Builder(private val id: Int, private val itemType: ItemType) {
        /**
         * An icon id of -1 means no icon was set, and unset text and tags stay empty.
         */
        var iconImageId = -1
        var text = ""
        var detail = ""
        var isCheckedSwitch = false
        var fragmentTag = ""
        var activityTag = ""

        fun build(): SettingEntity {
            return SettingEntity(id = id, iconImageId = iconImageId, text = text, detail = detail, isCheckedSwitch = isCheckedSwitch, itemType = itemType, fragmentTag = fragmentTag, activityTag = activityTag)
        }
    }

    companion object {
        /**
         * Uses id -1 with no lambda, so every other field keeps its Builder default.
         */
        fun separator() = Builder(-1, ItemType.SEPARATOR).build()

        fun buildSwitch(id: Int, isChecked: Boolean, f: Builder.() -> Unit): SettingEntity {
            val builder = Builder(id, ItemType.SWITCH)
            builder.isCheckedSwitch = isChecked
            // The lambda runs after the preset, so it can override it: buildSwitch(1, true) {
            // isCheckedSwitch = false } yields an unchecked switch.
            f.invoke(builder)
            return builder.build()
        }

        fun buildNextActivity(id: Int, tag: String, f: Builder.() -> Unit): SettingEntity {
            val builder = Builder(id, ItemType.REQUEST_ACTIVITY)
            builder.activityTag = tag
            f.invoke(builder)
            return builder.build()
        }

        fun buildNextFragment(id: Int, tag: String, f: Builder.() -> Unit): SettingEntity {
            val builder = Builder(id, ItemType.REQUEST_FRAGMENT)
            builder.fragmentTag = tag
            f.invoke(builder)
            return builder.build()
        }
    }
}
