/*
 * Describes one drawer row: its id, kind, label, icon, and separator color, which the view holders
 * read when binding.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.adapter.drawer

interface IDrawerItem {
    val id: Int
    val itemType: ItemType
    val text: String
    val iconResId: Int
    val separatorColor: Int
    val separatorColorRes: Int

    /**
     * Each row kind carries a fixed int id from 0 to 4.
     */
    enum class ItemType(val id: Int) {
        ITEM(0),
        TITLE(1),
        SEPARATOR(2),
        AD(3),
        TEMP(4),
        ;
    }
}
