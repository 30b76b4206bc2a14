// Stand-in for the ad SDK's mediation adapter creator (shrunk name c.c.b.a.g.a.u9): a type only.
package c.c.b.a.g.a;

public class u9 {
}
