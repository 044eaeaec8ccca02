/*
 * Holds one named theme parameter whose type code chooses which value field is meaningful, and
 * prints it as name:value.
 */
package app.theme2;

import androidx.annotation.NonNull;

/**
 * Именованное значение параметра. Бывают параметры следующих типов:
 * - int
 * - float
 * - color
 * - boolean
 * - string
 * - dimension
 */
public final class ThemeValue {
    /**
     * Distinct codes stored in type; toString matches on them and prints ???? for any other value.
     */
    public static final int TYPE_INT = 900;
    public static final int TYPE_FLOAT = 901;
    public static final int TYPE_COLOR = 902;
    public static final int TYPE_STRING = 903;
    public static final int TYPE_BOOLEAN = 904;
    public static final int TYPE_DIMENSION = 905;

    //< имя параметра
    public String name;
    //< целочисленное значение параметра; также используется для цветов
    public int intValue;
    //< значение параметра с плавающей запятой
    public float floatValue;
    //< значение параметра-логического значения
    public boolean boolValue;
    //< значение текстового параметра
    public String stringValue;
    //< тип параметра
    public int type;

    public static String formatArgb(int value) {
        // Zero-padding and then keeping the last 8 characters gives exactly 8 lowercase hex
        // digits, so 0xFF00FF becomes #00ff00ff and -1 becomes #ffffffff.
        String string = "00000000" + Integer.toHexString(value);
        return "#" + string.substring(string.length() - 8);
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // A null name prints as null, since StringBuilder appends the text null.
        builder.append(name).append(':');
        // A color reuses intValue but prints through formatArgb, so 255 gives name:#000000ff;
        // float and dimension both print floatValue.
        switch (type) {
            case TYPE_INT:
                builder.append(intValue);
                break;
            case TYPE_COLOR:
                builder.append(formatArgb(intValue));
                break;
            case TYPE_FLOAT:
            case TYPE_DIMENSION:
                builder.append(floatValue);
                break;
            case TYPE_BOOLEAN:
                builder.append(boolValue);
                break;
            case TYPE_STRING:
                builder.append(stringValue);
                break;
            default:
                builder.append("????");
                break;
        }
        return builder.toString();
    }
}
