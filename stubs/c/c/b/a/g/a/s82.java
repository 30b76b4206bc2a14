// Stand-in for the ad SDK's ad loader creator (shrunk name c.c.b.a.g.a.s82): a type only.
package c.c.b.a.g.a;

public class s82 {
}
