package base;

import lambdas.Callback1;

public final class TextAppends {
    private TextAppends() {
    }

    /**
     * Appends the formatter's text for the item.
     */
    public static void appendElement(StringBuilder builder, Object item, Callback1 formatter) {
        builder.append(formatter.invoke(item));
    }
}
