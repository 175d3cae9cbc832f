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
 * Takes the downloaded key pair and loads it into the card reader. A failed download ends the
 * swiping screen.
 */
class SwipingCardUpdateCallback extends UpdateKeyTask
{
  final SwipingCard card;

  SwipingCardUpdateCallback(SwipingCard paramSwipingCard, Context paramContext)
  {
    super(paramContext);
    this.card = paramSwipingCard;
  }

  @Override
  public void onKeyReceived(String paramString1, String paramString2)
  {
    // LIANDI readers take the second key exactly as delivered.
    if (this.card.posService.getPosMode() == PosMode.LIANDI)
    {
      this.card.posService.loadKey(paramString1, paramString2);
      return;
    }
    CardReader localCardReader = this.card.posService;
    // readers other than LIANDI get the key padded to 16 characters
    StringBuilder localStringBuilder = new StringBuilder(String.valueOf(paramString2));
    // For a 10-character key, padding(6) is appended. A key longer than 16 characters gives a
    // negative count.
    localCardReader.loadKey(paramString1, localStringBuilder.append(DialogUtil.padding(16 - paramString2.length())).toString());
  }

  @Override
  public void showError(JSONObject paramJSONObject, String paramString1, String paramString2)
  {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast localToast = Toast.makeText(this.card, this.card.getString(ResourceUtil.getStringId(this.card, "ll_swiping_update_TMK")), 0);
    if (!(localToast instanceof Toast))
    {
      localToast.show();
    }
    else
    {
      VdsAgent.showToast(localToast);
    }
    // Any key-download error finishes the activity after the toast.
    this.card.finish();
  }
}
