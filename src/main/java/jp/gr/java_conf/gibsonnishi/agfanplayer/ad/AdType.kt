/*
 * Declares an empty AdType object, separate from the enum nested in AdRewardFrequency.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ad

object AdType
