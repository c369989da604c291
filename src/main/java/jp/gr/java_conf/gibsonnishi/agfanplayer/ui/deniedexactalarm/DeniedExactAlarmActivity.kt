/*
 * Explains that exact alarms are not allowed. It applies the stored theme, then inflates a layout
 * with two buttons. The positive one opens the system screen for granting exact alarms to this
 * package. The negative one only closes, and both paths finish the activity. Other code starts it
 * through intent(context).
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.deniedexactalarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityDeniedExactAlarmBinding

import kotlinx.coroutines.launch

//正確なアラームが許可されていないことを説明し、システムの設定画面へ案内するアクティビティ
class DeniedExactAlarmActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var themeRepository: ThemeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selected theme is read from storage, so the layout is inflated once it is applied.
        lifecycleScope.launch {
            setTheme(themeRepository.getSelectedTheme())
            val binding = DataBindingUtil.setContentView<ActivityDeniedExactAlarmBinding>(
                this@DeniedExactAlarmActivity,
                R.layout.activity_denied_exact_alarm
            )
            binding.btnPositive.setOnClickListener {
                startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName"))
                )
                // Finishing right away means coming back from settings does not land on this
                // explanation again.
                finish()
            }
            binding.btnNegative.setOnClickListener { finish() }
        }
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, DeniedExactAlarmActivity::class.java)
    }
}
