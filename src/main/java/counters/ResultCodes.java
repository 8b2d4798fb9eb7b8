package counters;

public final class ResultCodes {
    public static int code;
}
