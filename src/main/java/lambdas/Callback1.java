package lambdas;

public interface Callback1 {
    Object invoke(Object arg);
}
