package com.prinonia.agent.xf.ui.widget.seekbar;

/**
 * 自定义拖动条实体
 */

public class RangeSeekEntity {

    /**
     * 当前值
     */
    int currentValue = 0;

    /**
     * 步数
     */
    int stepCount = 100;

    private int minValue = 0;

    private int maxValue = 100;

    private int step = 1;

    private double precision = 0.1;


    public RangeSeekEntity(int minValue, int maxValue, int step, double percision) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.precision = percision;
        this.currentValue = minValue;
        // Integer division truncates. For example, 0..100 with step 3 gives 33. A step of 0 throws
        // ArithmeticException.
        this.stepCount = (maxValue - minValue) / step;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }


    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * stepCount is not recomputed when min, max or step change. Only the constructor and
     * setStepCount set it.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {

    }

    public double getPrecision() {
        return precision;
    }

    public void setPrecision(double percision) {
        this.precision = percision;
    }
}
