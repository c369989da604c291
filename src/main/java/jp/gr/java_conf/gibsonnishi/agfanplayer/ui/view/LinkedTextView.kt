/*
 * Sends taps on links in the view's text to a Kotlin callback instead of the default link
 * handling. setOnUrlClickListener stores the callback and registers the view as its own touch
 * listener. Each touch is then passed to MutableLinkMovementMethod along with a SpannableString
 * copy of the text. That method hands URLSpan targets to the listener as a Uri and runs the
 * onClick of any other ClickableSpan.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.ui.view

import android.content.Context
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import jp.gr.java_conf.gibsonnishi.logger.Logger

open class LinkedTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs), View.OnTouchListener {
    private val mMutableLinkMovementMethod = MutableLinkMovementMethod()
    private var listener: OnUrlClickListener? = null

    /**
     * The bridge listener is set again on every touch, and the movement method is called directly
     * instead of being installed; afterwards movementMethod and focusability are cleared.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        mMutableLinkMovementMethod.setOnUrlClickListener(object : MutableLinkMovementMethod.OnUrlClickListener {

            override fun onUrlClick(widget: TextView, uri: Uri) {
                listener?.onUrlClick(widget, uri)
            }

        })

        // Works on a new SpannableString, so the selection set on DOWN affects the copy and not
        // the displayed text.
        val b = mMutableLinkMovementMethod.onTouchEvent(this, SpannableString(text), event)

        movementMethod = null
        isFocusable = false

        // True only when the touch is over a link, which consumes the event.
        return b
    }

    fun setOnUrlClickListener(onUrlClick: (TextView, Uri)->Unit){
        listener = object : OnUrlClickListener {
            override fun onUrlClick(widget: TextView, uri: Uri) {
                onUrlClick.invoke(widget, uri)
            }
        }
        setOnTouchListener(this)
    }

    class MutableLinkMovementMethod : LinkMovementMethod() {
        private var listener: OnUrlClickListener? = null

        /**
         * Only DOWN and UP are handled; any other action returns false.
         */
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                // Turns the touch point into a character offset: remove the padding, add the
                // scroll, pick the line from y, then the offset from x.
                val off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                // Every ClickableSpan covering that offset is returned; only the first one is
                // used.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        // A URLSpan goes to the listener only when one is set; otherwise the
                        // span's own onClick runs, with exceptions logged.
                        if (link[0] is URLSpan && listener != null) {
                            val url = Uri.parse((link[0] as URLSpan).url)
                            listener?.onUrlClick(widget, url)
                        } else {
                            try {
                                link[0].onClick(widget)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Logger.e("link click exception", e)
                            }
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On DOWN, the link's full span range is selected.
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                    }
                    return true
                } else {
                    // A touch off any link clears the selection and falls through to false.
                    Selection.removeSelection(buffer)
                }
            }
            return false
        }

        fun setOnUrlClickListener(l: OnUrlClickListener) {
            this.listener = l
        }

        /**
         * The nested listener is what the movement method calls; LinkedTextView adapts it to its
         * own listener.
         */
        interface OnUrlClickListener {
            fun onUrlClick(widget: TextView, uri: Uri)
        }
    }


    interface OnUrlClickListener {
        fun onUrlClick(widget: TextView, uri: Uri)
    }

}
