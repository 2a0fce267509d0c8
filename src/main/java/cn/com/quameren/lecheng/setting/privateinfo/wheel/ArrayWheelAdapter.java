/*
 * Serves a string array to a wheel by index, with an item count and a width estimate; the numeric
 * constructors leave the array null, so they report zero items.
 */
package cn.com.quameren.lecheng.setting.privateinfo.wheel;

public class ArrayWheelAdapter implements WheelAdapter {
    
    // items
    String items[];
    private int minValue, maxValue;
    
    private String format;

    public ArrayWheelAdapter() {
        this(0, 9);
    }

    public ArrayWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public ArrayWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    //构造函数
    public ArrayWheelAdapter(String items[]) {
        this.items = items;
        minValue = 0;
        maxValue = items.length-1;
    }

    
    // Contract
    @Override
    public int getItemsCount() {
        // A null array counts as empty.
        return items == null ? 0 : items.length;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Offset by minValue, which is 0 for the array constructor.
            return items[minValue+index];
        }
        return null;
    }

    @Override
    public int getMaximumLength() {
        // Digits of the larger magnitude, plus one for a minus sign: the range -5..12 gives 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int maxLen = Integer.toString(max).length();
        if (minValue < 0) {
            maxLen++;
        }
        return maxLen;
    }
}
