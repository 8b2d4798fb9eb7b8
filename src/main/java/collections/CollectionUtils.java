package collections;

import java.util.List;
import java.util.Objects;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Whether the list holds the item. A null item (a frame without the key) is looked up too, and
     * no list throws for it.
     */
    public static boolean containsItem(List list, Object item) {
        return list.stream().anyMatch(element -> Objects.equals(element, item));
    }
}
