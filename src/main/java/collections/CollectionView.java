package collections;

import app.camera.control.CallbackDispatcher;

import java.util.ArrayList;
import java.util.StringJoiner;

import kotlin.jvm.functions.Function1;

/**
 * A collection whose toString lists its elements as "[a, b]", with "(this Collection)" where it
 * holds itself.
 */
public final class CollectionView extends ArrayList<Object> {
    @Override
    public String toString() {
        Function1 formatter = new CallbackDispatcher(6, this);
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (Object element : this) {
            joiner.add((String) formatter.invoke(element));
        }
        return joiner.toString();
    }
}
