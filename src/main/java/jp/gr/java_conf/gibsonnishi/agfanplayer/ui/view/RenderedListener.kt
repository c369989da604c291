/*
 * Declares RenderedListener, a marker interface with no members.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

interface RenderedListener
