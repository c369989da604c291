/*
 * Shows a dialog that cannot be cancelled, built from a BugInformation entity passed in the
 * fragment arguments. The companion's show stores the entity under "entity.key" and shows the
 * fragment under DIALOG_TAG. onCreateDialog inflates the binding and gets the MainVideoStore.
 * onCreateView then fills in the title, message and buttons, records the entity's sendCode through
 * the store and reports the dialog as shown. onDestroy reports it closed through the same store,
 * so it relies on onCreateDialog having assigned store first.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.fragment.startup

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import jp.gr.java_conf.gibsonnishi.activity_ktx.dp2PxInt
import jp.gr.java_conf.gibsonnishi.agfanplayer.R
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.BugInformation
import jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity.DialogFragmentState
import jp.gr.java_conf.gibsonnishi.agfanplayer.databinding.DialogBugInformationBinding
import jp.gr.java_conf.gibsonnishi.agfanplayer.ui.video.MainVideoStore
import jp.gr.java_conf.gibsonnishi.agfanplayer.usecase.business.ResourceProvider
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.DialogScreenManager
import jp.gr.java_conf.gibsonnishi.agfanplayer.util.ext.getParcelableCompat
import jp.gr.java_conf.gibsonnishi.android_view_ktx.setBackgroundTintCompat
import jp.gr.java_conf.gibsonnishi.flux.di.StoreProvider
import jp.gr.java_conf.gibsonnishi.fragment_ktx.safeSingleShow
import jp.gr.java_conf.gibsonnishi.lifecycle_ktx.autocleared.autoCleared
import jp.gr.java_conf.gibsonnishi.logger.Logger

/**
 * BUG情報を表示するためダイアログ
 */
class BugInformationDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject
    lateinit var storeProvider: StoreProvider

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private lateinit var store: MainVideoStore

    /**
     * Assigned in onCreateDialog, which runs before onCreateView reads it.
     */
    private var binding: DialogBugInformationBinding by autoCleared()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity is passed to the provider along with the store class; onCreateView and
        // onDestroy use the store assigned here.
        store = storeProvider.get(requireActivity(), MainVideoStore::class)

        // Inflated with no parent and not attached, because the root is handed to the dialog
        // through setContentView instead of a container.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.dialog_bug_information,
            null,
            false
        )

        val background = binding.root
        background.setBackgroundTintCompat(R.attr.dialogBackground, requireActivity().theme)
        // The back key and outside taps do not close the dialog; only the buttons or other
        // safeDismiss calls do.
        setCancelable(false)
        val dialog = DialogScreenManager.fullscreenCenterDialog(requireActivity())
        dialog.setContentView(binding.root)
        // Pads the decor view by the same 16f on all four sides, insetting the content inside the
        // dialog window.
        dialog.window?.decorView?.setPadding(requireContext().dp2PxInt(16f),
            requireContext().dp2PxInt(16f),
            requireContext().dp2PxInt(16f),
            requireContext().dp2PxInt(16f))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Yields null when the argument is missing, which leads to the early dismiss below.
        val entity: BugInformation? =
            arguments?.getParcelableCompat("entity.key", BugInformation::class.java)

        if (entity == null) {
            // 不正なパラメータは無視する。
            safeDismiss()
            // The returned view is not where the content lives; the content is the binding root
            // already set on the dialog.
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        when {
            // An empty title is set to GONE, so it takes no space in the layout.
            entity.title.isNotEmpty() -> {
                binding.title.text = entity.title
                binding.title.visibility = View.VISIBLE
            }
            else -> {
                binding.title.visibility = View.GONE
            }
        }

        when {
            // Only a non-empty message fills the dialog, marks sendCode as ignored and publishes
            // the shown state. This happens while the view is built, not on a button press, so the
            // code is recorded however the dialog is closed.
            entity.message.isNotEmpty() -> {

                // Messages flagged as containing URLs are parsed as HTML, and LinkMovementMethod
                // makes their links tappable. If parsing throws, the error is logged and the
                // message is shown empty.
                if (entity.messageUrlInclude) {
                    val messageText = try {
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                                Html.fromHtml(entity.message, Html.FROM_HTML_MODE_LEGACY)
                            }
                            else -> {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(entity.message)
                            }
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                        ""
                    }
                    binding.message.movementMethod = LinkMovementMethod.getInstance()
                    binding.message.text = messageText
                } else {
                    binding.message.text = entity.message
                }

                when {
                    // The positive button appears only when both the label and the url are
                    // non-empty; otherwise it is GONE, so its listener cannot fire.
                    entity.openLabel.isNotEmpty() && entity.url.isNotEmpty() -> {
                        binding.btnPositive.text = entity.openLabel
                        binding.btnPositive.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.btnPositive.visibility = View.GONE
                    }
                }

                // 無視コードを更新
                store.actionCreator.updateBugInfoIgnore(entity.sendCode)

                binding.btnNegative.setOnClickListener {
                    safeDismiss()
                }

                binding.btnPositive.setOnClickListener {
                    // Opens the entity's url in the web screen, then closes the dialog.
                    store.actionCreator.showWebActivity(requireActivity(), entity.url)
                    safeDismiss()
                }

                // フラグをON
                store.actionCreator.dialogStateUpdate(DialogFragmentState.show(DIALOG_TAG))
            }
            else -> {
                // メッセージがない場合は表示しない。
                safeDismiss()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Uses the same DIALOG_TAG as the shown state. It also runs when the dialog was dismissed
        // early without publishing a shown state.
        store.actionCreator.dialogStateUpdate(DialogFragmentState.close(DIALOG_TAG))
        super.onDestroy()
    }

    fun safeDismiss() {
        // When the fragment is resumed it closes normally. safeDismiss is also called from
        // onCreateView, before the fragment is resumed, and there it takes the state-loss path.
        if (isResumed) {
            dismiss()
        } else {
            // 再開中でない場合は状態の消失を許して閉じる
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * Shared by the show call and both dialog state updates, so those updates refer to this
         * dialog.
         */
        private const val DIALOG_TAG = "BugInformationDialogFragment"

        fun show(activity: FragmentActivity, bugInformation: BugInformation) {
            newInstance(bugInformation).safeSingleShow(activity, DIALOG_TAG)
        }

        private fun newInstance(entity: BugInformation): BugInformationDialogFragment {
            return BugInformationDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // This key must match the one read in onCreateView.
                    putParcelable("entity.key", entity)
                }
            }
        }
    }
}
