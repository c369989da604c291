// A stand-in for SmartTabLayout's title provider (the served smarttablayout 2.0.0 has none): gives
// the tab title of each page.
package com.ogaclejapan.smarttablayout

interface TabTitleProvider {
    fun getPageTitle(position: Int): CharSequence?
}
