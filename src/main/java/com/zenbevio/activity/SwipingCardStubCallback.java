package com.zenbevio.activity;

import android.content.Context;

import com.zenbevio.task.DefaultTask;

/**
 * DefaultTask subclass tied to a SwipingCard that overrides nothing, so the base task's behaviour
 * applies.
 */
class SwipingCardStubCallback extends DefaultTask
{
  final SwipingCard card;

  SwipingCardStubCallback(SwipingCard card, Context context)
  {
    super(context);
    this.card = card;
  }
}
