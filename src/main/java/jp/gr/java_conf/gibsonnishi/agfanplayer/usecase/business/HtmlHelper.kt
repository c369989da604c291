/*
 * Builds and cleans HTML for program descriptions: it joins title, personality and detail
 * fragments into one themed page, turns bare URLs into links, and converts HTML into a Spanned
 * with image tags swapped for bracketed text. Detail text goes through createDetailHtml, where
 * nonLinkUrlFix builds a map from original fragment to replacement using linkedTagFix (rewritten
 * anchors) and imageLinks (image sources to leave alone). That map is then applied by plain string
 * replacement. The public createHtml overloads concatenate the fragments and end in the private
 * Resources.Theme version, which reads theme colors into a CSS block. Jsoup is used to find tags,
 * while edits are made on the original string.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Singleton
import jp.gr.java_conf.gibsonnishi.logger.Logger
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import org.jsoup.Jsoup

@Singleton
class HtmlHelper(private val context: Context) {

    /**
     * Image tags are replaced by text stubs before parsing; any exception while replacing or
     * parsing is logged and a red "error" span is returned instead.
     */
    fun fromHtmlWithOutImageTag(html: String): Spanned {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(replaceImage(html), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(replaceImage(html))
            }
        } catch (e: Exception) {
            Logger.e(e)
            createErrorMessage()
        }
    }

    fun createTitleHtml(title: String): String {
        return "<h4>$title</h4>"
    }

    fun createPersonalityHtml(personality: String): String {
        return """
            <p class="program-personality">$personality</p>
        """.trimIndent()
    }

    fun createDetailHtml(detail: String): String {
        val fixedLinkHtml = nonLinkUrlFix(detail)
        var result = detail

        // Each key is an exact substring of detail, either an original anchor tag or a bare URL,
        // so replacing it rewrites anchors and wraps bare URLs in new links; the order follows
        // HashMap iteration.
        fixedLinkHtml.forEach {
            result = result.replace(it.key, it.value)
        }

        return result
    }

    fun createHtml(
        title: String,
        personality: String,
        detail: String,
        theme: Int
    ): String {
        context.setTheme(theme)
        return createHtml("$title$personality$detail", theme)
    }

    fun createHtml(
        title: String,
        personality: String,
        detail: String,
        theme: Resources.Theme
    ): String {
        return createHtml("$title$personality$detail", theme)
    }

    private fun createHtml(
        html: String,
        theme: Int
    ): String {
        context.setTheme(theme)
        return createHtml(html, context.theme)
    }

    private fun createHtml(html: String, theme: Resources.Theme): String {
        // The three %s slots take, in order, the body rule, the link rule and the page content.
        val HTML_STATEMENT = """<html><head><style type="text/css">%s%s</style></head><body>%s</body></html>"""
        // body で指定する hex color
        var originBodyTextHexColor = ""
        // a で指定する hex color
        var originLinkTextHexColor = ""
        // ボディテキスト色
        val bodyTextHexColor = String.format("%06X", 0xFFFFFF)
        // リンクテキスト色
        val linkTextHexColor = String.format("%06X", 0xCDDC39)

        return try {
            originBodyTextHexColor = bodyTextHexColor
            originLinkTextHexColor = linkTextHexColor
            val typedValue = TypedValue()

            // プライマリ色が取得できた場合のみアクセント色を取得する
            try {
                // If resolving the primary color throws, both colors keep their defaults; if only
                // the accent step throws, the body keeps the primary color and the link keeps its
                // default.
                theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                val primaryColor = ContextCompat.getColor(context, typedValue.resourceId)
                // Masking with 0xFFFFFF drops the alpha byte so the CSS gets exactly six hex
                // digits, e.g. 0xFF3F51B5 becomes "3F51B5".
                originBodyTextHexColor = String.format("%06X", 0xFFFFFF and primaryColor)

                theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
                val accentColor = ContextCompat.getColor(context, typedValue.resourceId)
                originLinkTextHexColor = String.format("%06X", 0xFFFFFF and accentColor)
            } catch (e: Exception) {
                Logger.e(e)
            }

            val bodyStyle =
                "body{color: #$originBodyTextHexColor;max-width:100%;height:auto;}"
            val aStyle = "a{color: #$originLinkTextHexColor;}"

            String.format(HTML_STATEMENT, bodyStyle, aStyle, html)
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }
    }

    private fun replaceImage(html: String): String {
        val doc = Jsoup.parse(html)
        val imageStubReplaceMaps: MutableMap<String, String> = hashMapOf()
        val imgElement = doc.getElementsByTag("img")

        imgElement.forEach {
            // convert <img src=".../icon_3.gif"> -> [3]
            val uri = Uri.parse(it.attr("src"))
            // For example, src ".../icon_3.gif" gives the last segment "icon_3.gif", then "3",
            // stored as "[3]"; a src with no path segment gives key "" and stub "[]".
            val key = uri?.lastPathSegment?.replace(".gif", "")?.replace("icon_", "") ?: ""

            // Keyed by Jsoup's serialized form of the tag, so a replacement happens only where the
            // input spells the tag exactly that way; identical tags share one entry.
            imageStubReplaceMaps[it.toString()] = "[${key.uppercase(Locale.getDefault())}]"
        }

        var afterHtml = html
        imageStubReplaceMaps.forEach {
            afterHtml = afterHtml.replace(it.key, it.value)
        }

        return afterHtml
    }

    private fun createErrorMessage(): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color=\"#ff0000\">error</font>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color=\"#ff0000\">error</font>")
        }

    /**
     * URLが埋め込まれたタグがあれば置き換える
     * @return HashMap<元のURL, 置き換えるタグのURL>
     */
    private fun nonLinkUrlFix(string: String): HashMap<String, String> {
        val linkSet = imageLinks(string)
        val linkedTags = linkedTagFix(string)
        val p = Pattern.compile("((https?|ftp)(://[-_.!~*'()a-zA-Z0-9;/?:@&=+\$,%#]+))")
        val sequence = p.toRegex().findAll(string)

        // 画像URL以外のURLを抽出
        val urlSet = arrayListOf<String>()
        val noLinkPlaceUrlSet = arrayListOf<String>()
        for (s in sequence) {
            // Image sources are excluded so URLs inside img src are never wrapped in links.
            if (!linkSet.contains(s.value)) {
                urlSet.add(s.value)
            }
        }

        // どの<a>タグにも含まれていないURLのみ対象にする
        outer@ for (url in urlSet) {
            for (tag in linkedTags.keys) {
                // A URL found anywhere in an existing anchor's HTML, in its href or its text, is
                // skipped, because linkedTagFix already rewrites that anchor.
                if (tag.contains(url)) {
                    continue@outer
                }
            }
            noLinkPlaceUrlSet.add(url)
        }

        for (s in noLinkPlaceUrlSet) {
            // Bare URLs go into the same map as the rewritten anchors, so one replacement pass in
            // createDetailHtml handles both; this href is written without quotes.
            linkedTags[s] = "<a href=$s>$s</a>"
        }

        return linkedTags
    }

    /**
     * <a>タグを href とテキストのみのタグに置き換える
     */
    private fun linkedTagFix(string: String): HashMap<String, String> {
        val doc = Jsoup.parse(string)
        val map: HashMap<String, String> = hashMapOf() // <html: <a>...</a>, html: <a>...</a>>

        doc.body().select("a").forEach {
            val html = it.toString()
            val url = it.attr("href") ?: ""
            val name = it.text() ?: url
            val separateTarget = " target=\"_blank\" rel=\"noopener\""

            // Anchors whose serialized HTML carries target blank with rel noopener keep those two
            // attributes; every other attribute is dropped, leaving only href and the anchor's
            // text.
            val newTag = if (html.contains("target=\"_blank\" rel=\"noopener\"")) {
                "<a href=${"\"$url\""}$separateTarget>$name</a>"
            } else {
                "<a href=${"\"$url\""}>$name</a>"
            }

            map[html] = newTag
        }

        return map
    }

    private fun imageLinks(string: String): ArrayList<String> {
        val linksSet = arrayListOf<String>()
        val doc = Jsoup.parse(string)
        // Collects the src of every img in document order, keeping duplicates and empty values.
        doc.getElementsByTag("img").forEach {
            val src = it.attr("src")
            Logger.d("src:" + src)
            linksSet.add(src)
        }

        return linksSet
    }
}
