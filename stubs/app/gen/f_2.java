package app.gen;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in (plain) for the Cast framework's media router service (machine-made name): t is the
 * router, u its callbacks per selector. No job reaches it.
 */
public class f_2 extends MediaRouterStub {
    public final Map<l1.l_2, Set<l1.m_2.b_2>> u = new HashMap<>();
    public l1.m_2 t;

    public void L3(l1.l_2 selector, int flags) {
    }

    public void Y4(l1.l_2 selector) {
    }
}
