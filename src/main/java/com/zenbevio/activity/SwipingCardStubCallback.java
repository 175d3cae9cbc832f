package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.task.DefaultTask;

/**
 * Has no overrides. It only ties a DefaultTask to the swiping screen.
 */
class SwipingCardStubCallback extends DefaultTask
{
  final SwipingCard card;

  SwipingCardStubCallback(SwipingCard paramSwipingCard, Context paramContext)
  {
    super(paramContext);
    this.card = paramSwipingCard;
  }
}
