package com.quavanor.app.guide;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quavanor.app.activity.house.Act_shakePoint;
import com.quavanor.app.vo.BeatScoreTreeResponseVo;

/**
 * A view that reacts to the phone being shaken (the accelerometer, while the view is shown): onStartShake.
 * The host screen then hands over the result with structBall, or calls parentActivityStopShake when none
 * came, which lets the user shake again.
 */
public abstract class BaseShakeView extends FrameLayout implements SensorEventListener {

    /** Acceleration beyond gravity (m/s²) from which the phone counts as shaken. */
    private static final float SHAKE_THRESHOLD = 12f;

    private final SensorManager sensorManager;

    public BaseShakeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public BaseShakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShakeView(Context context) {
        this(context, null, 0);
    }

    /** The phone was shaken (or the subclass's own trigger fired). */
    public abstract void onStartShake();

    /** Shows the result of the shake. */
    public abstract void setScoreTree(BeatScoreTreeResponseVo vo);

    /** Ready for the next shake. */
    public abstract void restart();

    /** The host screen received the result of the shake: it is shown. */
    public void structBall() {
        setScoreTree(((Act_shakePoint) getContext()).getBeatScoreTree());
    }

    /** The host screen's request failed: the user may shake again. */
    public void parentActivityStopShake() {
        restart();
    }

    /** Stops listening to the sensor. */
    public void release() {
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        sensorManager.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD) {
            onStartShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
