/*
 * Turns theme-screen events into dispatched ThemeAction values and applies theme side effects to
 * the activity. Repository reads run in actionCreatorScope coroutines and publish their results
 * through the dispatcher, while selectedTheme dispatches on the caller's thread. setReplaceTheme
 * applies a theme resource and recolours the system bars from it. themeTempChangeAnimation fades
 * the dialog's colours and backgrounds over 500 ms toward targets read from the activity's current
 * theme attributes, so a new theme should be applied first for the colours to change. updateTheme
 * saves a changed choice, reports RESULT_OK or RESULT_CANCELED and finishes the activity.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.theme

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrColorCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.getAttrDrawableCompat
import jp.gr.java_conf.gibsonnishi.activity_ktx.navigationBarColor
import jp.gr.java_conf.gibsonnishi.activity_ktx.statusBarColor
import jp.gr.java_conf.gibsonnishi.agfanplayer.App
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeComp
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.theme.ThemeEntity
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.repository.ThemeRepository
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.ActivityThemeBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.di.scope.ActivityScope
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.animation.DrawableEvaluator
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.flux.ActionCreator
import kotlinx.coroutines.launch

@ActivityScope
class ThemeActionCreator(
    private var dispatcher: ThemeDispatcher,
    private val themeRepository: ThemeRepository,
    private val resourceProvider: ResourceProvider
) : ActionCreator() {

    /**
     * Both dispatches run in order inside one coroutine, so receivers see LoadThemeList before
     * SelectedTheme.
     */
    fun fetchThemeList() {
        actionCreatorScope.launch {
            dispatcher.dispatch(ThemeAction.LoadThemeList(themeRepository.themeList()))
            dispatcher.dispatch(ThemeAction.SelectedTheme(themeRepository.getThemeComp()))
        }
    }

    fun fetchThemeName() {
        actionCreatorScope.launch {

            val name = themeRepository.getThemeEntity().name
            // Joins the localized prefix and the name with a full-width colon; a name of "Dark"
            // gives the prefix followed by "：Dark".
            val result = resourceProvider.getString(R.string.curret_theme) + "：" + name
            dispatcher.dispatch(ThemeAction.ThemeName(result))

        }
    }


    /**
     * This is not launched in actionCreatorScope. switchTheme is called on the passed instance,
     * and that same instance is dispatched only if isMismatch is then true; otherwise nothing is
     * dispatched.
     */
    fun selectedTheme(newThemeEntity: ThemeEntity, themeComp: ThemeComp) {
        themeComp.switchTheme(newThemeEntity)
        if (themeComp.isMismatch) {
            dispatcher.dispatch(ThemeAction.SelectedTheme(themeComp))
        }
    }

    /**
     * setTheme must come first, because colorPrimaryDark is resolved afterwards from the replaced
     * theme and then used for both the status bar and the navigation bar.
     */
    fun setReplaceTheme(activity: AppCompatActivity, theme: Int) {
        activity.setTheme(theme)
        val primaryColor =
            activity.getAttrColorCompat(R.attr.colorPrimaryDark)
        activity.statusBarColor(primaryColor)
        activity.navigationBarColor(primaryColor)
    }

    fun themeTempChangeAnimation(
        activity: AppCompatActivity,
        themeComp: ThemeComp,
        binding: ActivityThemeBinding
    ) {

        // Fades the title background from the old theme's sample colour to the new theme's sample
        // colour. Both are colour resource ids resolved through ContextCompat.
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(activity, themeComp.oldTheme.sampleColor),
            ContextCompat.getColor(activity, themeComp.newTheme.sampleColor)
        )
            .apply {
                duration = 500L
            }
            .apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    binding.title.setBackgroundColor(animation.getAnimatedValue() as Int)
                })
            }
            .start()

        // Starts from the title's text colour as currently shown. A single animator drives the
        // title and both buttons, so their text colours stay in step.
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            binding.title.currentTextColor,
            activity.getAttrColorCompat(android.R.attr.textColorPrimary)
        )
            .apply {
                duration = 500L
            }
            .apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    binding.title.setTextColor(animation.getAnimatedValue() as Int)
                    binding.btnNegative.setTextColor(animation.getAnimatedValue() as Int)
                    binding.btnPositive.setTextColor(animation.getAnimatedValue() as Int)

                }
                )
            }
            .start()


        // The message text fades on its own animator toward the theme's normal text colour,
        // starting from its current colour.
        ValueAnimator.ofObject(
            ArgbEvaluator(),
            binding.message.currentTextColor,
            activity.getAttrColorCompat(R.attr.theme_normalTextColor)
        )
            .apply {
                duration = 500L
            }
            .apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    binding.message.setTextColor(animation.getAnimatedValue() as Int)
                })
            }
            .start()


        // This background is swapped at once, with no animation, unlike the recycler view and
        // button backgrounds below.
        binding.layoutBackground.background =
            activity.getAttrDrawableCompat(R.attr.theme_backgroundColorDrawable1)

        // DrawableEvaluator produces an intermediate Drawable on each frame, and that Drawable is
        // assigned directly as the background.
        ValueAnimator.ofObject(
            DrawableEvaluator(),
            binding.recyclerView.background,
            activity.getAttrDrawableCompat(R.attr.theme_backgroundColorDrawable2)
        )
            .apply {
                duration = 500L
            }
            .apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    binding.recyclerView.background = animation.getAnimatedValue() as Drawable
                })

            }
            .start()

        // Both buttons target the same lightColorDrawable attribute, but each runs its own
        // animator starting from its own current background.
        ValueAnimator.ofObject(
            DrawableEvaluator(),
            binding.btnPositive.background,
            activity.getAttrDrawableCompat(R.attr.theme_lightColorDrawable)
        )
            .apply {
                duration = 500L
            }
            .apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    binding.btnPositive.background = (animation.getAnimatedValue() as Drawable)
                })
            }
            .start()

        ValueAnimator.ofObject(
            DrawableEvaluator(),
            binding.btnNegative.background,
            activity.getAttrDrawableCompat(R.attr.theme_lightColorDrawable)
        )
            .apply {
                duration = 500L
            }
            .apply {
                addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
                    binding.btnNegative.background = animation.getAnimatedValue() as Drawable
                })

            }
            .start()
    }

    /**
     * Runs in a coroutine. If the stored selection already equals entity.theme, nothing is written
     * and the result is RESULT_CANCELED.
     */
    fun updateTheme(entity: ThemeEntity, activity: Activity) {
        actionCreatorScope.launch {
            if (themeRepository.getSelectedTheme() == entity.theme) {
                activity.setResult(Activity.RESULT_CANCELED)
            } else {
                // The choice is saved by id before the App is told to apply the theme resource,
                // and only then is RESULT_OK set.
                themeRepository.updateThemeType(entity.id)
                App.app(activity).updateTheme(entity.theme)
                activity.setResult(Activity.RESULT_OK)
            }

            // finish runs on both branches, so the activity always closes; the caller tells the
            // two outcomes apart only by the result code.
            activity.finish()
        }
    }


}
