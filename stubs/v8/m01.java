package v8;

/**
 * Stand-in for a merged Mobile Ads SDK internal (machine-made name) that holds an owner and a kind.
 */
public final class m01 {

    public final Object a;
    public final int b;

    public m01(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }
}
