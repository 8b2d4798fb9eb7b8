package lambdas;

public interface Callback2 {
    Object invoke(Object arg1, Object arg2);
}
