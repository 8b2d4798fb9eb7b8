package counters;

public final class ConfigHolder {
    public static int version;
}
