/*
 * Renders a fixed sample program entry through HtmlHelper into a WebView. onCreate builds an
 * InformationEntity holding markup, links and HTML entities. It turns the entry's name and
 * personality, plus a separate sample detail string, into HTML fragments and logs the detail
 * fragment. A coroutine then reads the selected theme and loads the combined page.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.boot

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.retrofit.InformationEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityBrowserBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view.OpenLinkWebViewClient
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.HtmlHelper
import jp.gr.java_conf.gibsonnishi.flux.launchBy
import jp.gr.java_conf.gibsonnishi.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebTestActivity : AppCompatActivity() {
    /**
     * The layout is installed only on first access, which happens when the WebView client is set
     * in onCreate, after super.onCreate.
     */
    private val binding: ActivityBrowserBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_browser)
    }

    lateinit var themeRepository: ThemeRepository

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Below Android O, clear the night mode bits from the override configuration
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // ANDing with the inverted mask zeroes the night field (UI_MODE_NIGHT_UNDEFINED) and
            // keeps the UI mode type bits unchanged.
            overrideConfiguration.uiMode = overrideConfiguration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK.inv())
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned here, because the coroutine below reads this lateinit field and would
        // throw if it were unset.
        themeRepository = ThemeRepository(this)
        val htmlHelper = HtmlHelper(this)

        val information = InformationEntity(
            programName = "井口裕香のむ～～～ん ⊂(　＾ω＾)⊃",
            personality = "<img src=\"https://icraft.hs.llnwd.net/ic-www/p.gif\">井口裕香",
            "<div><img src=\"https://icraft.hs.llnwd.net/ic-www/p.gif\">テスト<br>" +
                    " リンクテスト<a href=\"https://twitter.com/hashtag/muuun\" target=\"_blank\" rel=\"noopener\">#muuun</a><br>" +
                    "＜番組公式Twitter＞https://twitter.com/_lovelunch_<br><br>" +
                    "番組公式Twitter：<a href=\"https://twitter.com/tfo_agonp\" target=\"_blank\" rel=\"noopener\">https://twitter.com/tfo_agonp</a></div>"
        )
        binding.webView.webViewClient = OpenLinkWebViewClient()

        val title = htmlHelper.createTitleHtml(information.programName)
        val personality = htmlHelper.createPersonalityHtml(information.personality)
        // Mixes bare ampersands with numeric and named entities, so the detail conversion gets
        // each kind of input.
        val tmpDetail = "アンパサンド; ドル:&#036; #ハッシュタグ、TEST&ダブルクォーテーション&ldquo;ダメにしちゃう&hellip;&rdquo;かもしれないラジオ、それがダメラジです。ムービック作品やグッズなどの最新情報をお伝えしつつ、二人の普段のトークをほぼ実寸大（？）でおとどけしちゃうラジオ番組。仲良し二人でしゃべってると、ちょっと&ldquo;ダメ&rdquo;なことばかり話しちゃいそうなので、ぜひ皆さんのメールで支えてくださいね！"
        val detail = htmlHelper.createDetailHtml(tmpDetail)
        Logger.d(detail)
        lifecycleScope.launchBy {
            // WebView must be touched on the main thread, so the block switches to
            // Dispatchers.Main whatever dispatcher launchBy uses.
            withContext(Dispatchers.Main) {
                val theme = themeRepository.getSelectedTheme()
                val html = htmlHelper.createHtml(title, personality, detail, theme)
                // With a null base URL only absolute links in the page resolve. The charset is
                // given both in the MIME type and as the encoding.
                binding.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
            }
        }
    }
}
