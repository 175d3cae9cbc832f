package com.zenbevio.activity;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zenbevio.device.CardReader;
import com.zenbevio.device.PosMode;
import com.zenbevio.task.UpdateKeyTask;
import com.zenbevio.util.DialogUtil;
import com.zenbevio.util.ResourceUtil;

import org.json.JSONObject;

/**
 * UpdateKeyTask callback for SwipingCard. It loads a received key into the card reader, and the
 * check value's format depends on the reader's PosMode. On error it shows a key-update toast and
 * finishes the activity.
 */
class SwipingCardUpdateCallback extends UpdateKeyTask
{
  final SwipingCard card;

  SwipingCardUpdateCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }

  @Override
  public void onKeyReceived(String key, String checkValue)
  {
    // LIANDI readers take the check value exactly as received.
    if (this.card.posService.getPosMode() == PosMode.LIANDI)
    {
      this.card.posService.loadKey(key, checkValue);
      return;
    }
    CardReader reader = this.card.posService;
    // readers other than LIANDI get the key padded to 16 characters
    StringBuilder paddedCheckValue = new StringBuilder(String.valueOf(checkValue));
    // For example, an 8-character checkValue gets padding(8) appended, giving 16 characters before
    // loadKey.
    reader.loadKey(key, paddedCheckValue.append(DialogUtil.padding(16 - checkValue.length())).toString());
  }

  @Override
  public void showError(JSONObject json, String code, String message)
  {
    Toast toast = Toast.makeText(this.card, this.card.getString(ResourceUtil.getStringId(this.card, "ll_swiping_update_TMK")), Toast.LENGTH_SHORT);
    if (!(toast instanceof Toast))
    {
      toast.show();
    }
    else
    {
      VdsAgent.showToast(toast);
    }
    // A failed key update ends the activity right after the toast is shown.
    this.card.finish();
  }
}
