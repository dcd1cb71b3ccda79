/*
 * Picks MessageBuilder's default instance by variant: 1 from t2_2, 2 from h3_2, otherwise d2_2.
 */
package app.gen;

public final class DefaultBuilder extends MessageBuilder {
    public DefaultBuilder(int variant) {
        super(variant == 1
                ? t2_2.i()
                : variant == 2
                ? h3_2.i()
                : d2_2.i());
    }
}
