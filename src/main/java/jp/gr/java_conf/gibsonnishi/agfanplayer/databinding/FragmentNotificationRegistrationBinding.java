/*
 * Holds the views of the notification registration screen: background, title, program name and
 * target time labels, time input, three checkboxes, and close and registration buttons. The
 * portrait and landscape Impls both fill these same ten fields, so code holding this type works
 * with either layout.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/fragment_notification_registration.xml and res/layout-land/fragment_notification_registration.xml: the views the code reads, found by id in the Impls.
 */
public abstract class FragmentNotificationRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView targetTime;

  /**
   * This is an editable time input; the binding only keeps the reference and never reads its text.
   */
  @NonNull
  public final EditText timeEdit;

  @NonNull
  public final CheckBox checkboxShowDialog;

  @NonNull
  public final CheckBox checkboxTone;

  @NonNull
  public final CheckBox checkboxRepeat;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonRegistration;

  /**
   * Button, CheckBox and EditText all extend TextView, so a lookup passed to the wrong TextView
   * slot throws no ClassCastException. Both Impls must keep exactly this order.
   */
  protected FragmentNotificationRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogBackground,
      TextView title,
      TextView programName,
      TextView targetTime,
      EditText timeEdit,
      CheckBox checkboxShowDialog,
      CheckBox checkboxTone,
      CheckBox checkboxRepeat,
      Button buttonClose,
      Button buttonRegistration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBackground = dialogBackground;
    this.title = title;
    this.programName = programName;
    this.targetTime = targetTime;
    this.timeEdit = timeEdit;
    this.checkboxShowDialog = checkboxShowDialog;
    this.checkboxTone = checkboxTone;
    this.checkboxRepeat = checkboxRepeat;
    this.buttonClose = buttonClose;
    this.buttonRegistration = buttonRegistration;
  }
}
