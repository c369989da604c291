/*
 * Declares callbacks receiving a nullable fragment tag, activity tag, or a title.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.settings.fragment

interface FragmentActionListener {

    fun onChangeFragment(tag: String?)

    fun onShowActivity(tag: String?)

    fun onTitle(title: String)
}
